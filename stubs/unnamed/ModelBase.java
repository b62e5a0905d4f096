// Stand-in for the game's entity model base (host: Minecraft).
package unnamed;

public class ModelBase {
    public void render(EntityPlayer entity, float limbSwing, float swingAmount, float age, float headYaw, float headPitch, float scale) {
    }
}
