// Stand-in for the renderer's base of a renderer built from a data stream (host: the renderer): it keeps what it is
// given and the data's id, header and content; prepare readies it before use.
package unnamed;

public abstract class ChunkRendererBase {
    public RenderWorld world;
    public Mesh mesh;
    public String name;
    public int index;
    public Texture texture;
    public DataStream stream;
    public int dataId;
    public Object header;
    public ContentWrapper content;

    public ChunkRendererBase(RenderWorld world, Mesh mesh, String name, int index, Texture texture, DataStream stream) {
        this.world = world;
        this.mesh = mesh;
        this.name = name;
        this.index = index;
        this.texture = texture;
        this.stream = stream;
    }

    public abstract void prepare() throws PrepareException;
}
