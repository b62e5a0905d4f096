// Stand-in for the game's entity model base (host: Minecraft).
package unnamed;

public class ModelBase {
    public void render(EntityPlayer entity, float limbSwing, float swingAmount, float age, float headYaw, float headPitch, float scale) {
    }

    /** The size of the model's texture, in pixels. */
    public int textureWidth = 64;
    public int textureHeight = 32;
}
