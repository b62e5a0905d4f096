/*
 * Draws the Grach model with a Grach_zatvor part that slides with recoil, plus an optional compens
 * or silencer muzzle part, and spawns a 9-type casing on each shot. renderSpecial scales to 0.1
 * and calls renderModel and postRender in inventory mode. renderModel queues every part into one
 * buffer and ends the render pass at the end.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class GrachRenderer
    extends FirstPersonItemRenderer {

    public GrachRenderer(ModelLoader2 models) {
        super(new ItemModel(Textures.GRACH), models);
        this.inHand = true;
    }

    @Override
    public void renderSpecial(ItemStack2 stack) {
        float scale = 0.1F;
        GL11.glScalef(scale, scale, scale);
        renderModel(stack, DisplayContext.Mode.INVENTORY);
        postRender(stack, DisplayContext.Mode.INVENTORY);
    }

    @Override
    public void renderModel(ItemStack2 stack, DisplayContext.Mode mode) {

        RenderBuffer buffer = RenderManager.getBuffer(false);
        // The push/pop pair limits the recoil translate to Grach_zatvor, so the muzzle parts drawn
        // after the pop are not shifted.
        GL11.glPushMatrix();
        Textures.models.grach.bind(buffer, true, 2);
        ModelRegistry.render("Grach", buffer);
        // The bolt moves along z by -0.2 per unit of recoilKick; recoilKick 0.5 moves it by -0.1.
        GL11.glTranslatef(0.0F, 0.0F, recoilKick * -0.2F);
        ModelRegistry.render("Grach_zatvor", buffer);
        RenderHelper.finish(buffer);
        GL11.glPopMatrix();

        if (stack.hasAttachments()) {
            String muzzle = getAttachment(stack, AttachmentSlots.PartType.muzzle);
            // Muzzle parts are set up with ModelUtil.apply on the sightA part instead of a bind
            // call. Because muzzle holds a single string, at most one of the two is drawn.
            if (muzzle.equals("stvol_pp_compens")) {
                ModelUtil.apply(Textures.attachments.sightA.getPart());
                ModelRegistry.render("stvol_pp_compens", buffer);
            }
            if (muzzle.equals("stvol_pp_silencer")) {
                ModelUtil.apply(Textures.attachments.sightA.getPart());
                ModelRegistry.render("stvol_pp_silencer", buffer);
            }
        }

        RenderManager.end();
    }

    @Override
    public void onTransform(DisplayContext.Mode mode) {
    }

    @Override
    public void postRender(ItemStack2 stack, DisplayContext.Mode mode) {
    }
    
    @Override
    public void fireWeapon(ItemStack2 stack, DisplayContext.Mode mode, EntityPlayer2 player) {
        Vector3f leftHand, rightHand;
        // The nearer hand pair is used only outside EQUIPPED mode with idleTicks at zero or below;
        // the other pair is pushed out to x 1.7 and 0.45 further along z for the right hand.
        if (mode != DisplayContext.Mode.EQUIPPED && Game.player.idleTicks <= 0) {
            leftHand = new Vector3f(-0.3f + Camera.swayX / 4f, -0.1f, 0.4f);
            rightHand = new Vector3f(+1.2f, Camera.swayX / 10f, -0.6f + Camera.swayX / 1.7f);
        }
        else {
            leftHand = new Vector3f(-0.28f + Camera.swayX / 4f, -0.18f, 0.48000002f);
            rightHand = new Vector3f(+1.7f, Camera.swayX / 10f, -0.6f + Camera.swayX / 1.7f + 0.45f);
        }
        // The true flag and SLEEVE_9 type are handed to the base class together with both hand
        // positions.
        spawnShellCasing(stack, rightHand, leftHand, true, ShellCasingRenderer.SleeveType.SLEEVE_9, player);
    }

    @Override
    public void onReloadComplete() {
        this.shooting = false;
    }
}
