package unnamed;

/** Posted while a player is drawn in a screen's preview: the player, its renderer and the textures it is shown in. */
public class RenderEvent {
    public final EntityPlayer2 player;
    public final LayerRenderer renderer;
    public final String[] textures;

    public RenderEvent(EntityPlayer2 player, LayerRenderer renderer, String... textures) {
        this.player = player;
        this.renderer = renderer;
        this.textures = textures;
    }
}
