/*
 * Builds a renderer from a RendererData by copying its id and header and wrapping its content;
 * prepare does nothing.
 */
package unnamed;

public class ChunkDataRenderer extends ChunkRendererBase
{
    public ChunkDataRenderer(RenderWorld world, Mesh mesh, String name, int index, Texture texture, RendererData data, DataStream stream)
    {
        super(world, mesh, name, index, texture, stream);
        dataId = data.id;
        header = data.getHeader();
        content = new ContentWrapper(data.getContent());
    }

    @Override
    public void prepare() throws PrepareException
    {
    }
}
