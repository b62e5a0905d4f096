// Stand-in for the renderer's threaded chunk updates (host: the renderer): no update is ever in flight to finish.
package unnamed;

public class RenderSync {
    public static void finish() {
    }
}
