/*
 * Holds an ordered array of ModelLayer renderers and draws them in sequence, but only after
 * setInitialized(true) has been called; until then render does nothing.
 */
package unnamed;

public class CompositeRenderer
{
    public ModelLayer[] renderers;
    public boolean initialized;


    public CompositeRenderer()
    {
        renderers = new ModelLayer[0];
        initialized = false;
    }

    public void render(HandModel itemModel, EntityPlayer2 itemStack, float f, float f1)
    {
        // ConfigDownloadListener sets this only after a successful parse, so layers are skipped
        // until then.
        if (initialized)
        {
            for (ModelLayer renderer : renderers)
            {
                renderer.render(itemModel, itemStack, f, f1);
            }
        }
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    public void setInitialized(boolean initialized)
    {
        this.initialized = initialized;
    }

    public ModelLayer[] getRenderers()
    {
        return renderers;
    }

    public void addRenderer(ModelLayer renderer)
    {
        renderers = (ModelLayer[])GameUtil.append(renderers, renderer);
    }

}
