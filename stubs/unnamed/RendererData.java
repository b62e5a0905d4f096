// Stand-in for the renderer's data of one renderer (host: the renderer): its id, header and content.
package unnamed;

public class RendererData {
    public int id;
    private final Object header;
    private final Object content;

    public RendererData(int id, Object header, Object content) {
        this.id = id;
        this.header = header;
        this.content = content;
    }

    public Object getHeader() {
        return header;
    }

    public Object getContent() {
        return content;
    }
}
