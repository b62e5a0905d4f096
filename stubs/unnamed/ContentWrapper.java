// Stand-in for the renderer's wrapper of a renderer's content (host: the renderer).
package unnamed;

public class ContentWrapper {
    public final Object content;

    public ContentWrapper(Object content) {
        this.content = content;
    }
}
