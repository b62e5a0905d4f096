/*
 * Renders the pm part with a recoil-driven zatvor, plus an optional compens or silencer muzzle and
 * a big or stock magazine, and spawns a 9-type casing per shot. renderSpecial scales to 0.1 and
 * calls renderModel and then postRender in inventory mode. All parts share one buffer, and
 * RenderManager.end closes the pass.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class PmRenderer
    extends FirstPersonItemRenderer {

    public PmRenderer(ModelLoader2 models) {
        super(new ItemModel(Textures.PM), models);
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
        // The push/pop pair keeps the recoil shift on zatvor only; the attachment parts below are
        // drawn at the unshifted matrix.
        GL11.glPushMatrix();
            Textures.models.pm.bind(buffer, true, 2);
            ModelRegistry.render("pm", buffer);
            // The zatvor slides along x, not z as in the other renderers, by 0.4 per unit of
            // recoilKick; recoilKick 0.5 moves it by 0.2.
            GL11.glTranslatef(recoilKick * 0.4f, 0, 0);
            ModelRegistry.render("zatvor", buffer);
            RenderHelper.finish(buffer);
        GL11.glPopMatrix();

        if (stack.hasAttachments()) {
            String muzzle = super.getAttachment(stack, AttachmentSlots.PartType.muzzle);
            // Both muzzle options apply the sightA part, and since muzzle is a single string at
            // most one of them is drawn.
            if (muzzle.equals("stvol_pp_compens")) {
                ModelUtil.apply(Textures.attachments.sightA.getPart());
                ModelRegistry.render("stvol_pp_compens", buffer);
            }
            if (muzzle.equals("stvol_pp_silencer")) {
                ModelUtil.apply(Textures.attachments.sightA.getPart());
                ModelRegistry.render("stvol_pp_silencer", buffer);
            }
            final String magazine = super.getAttachment(stack, AttachmentSlots.PartType.magazine);
            if (magazine.equals("mag_pm_big")) {
                // mag_pm_big applies Textures.attachments.magBig directly, not through getPart
                // like the other applied parts.
                ModelUtil.apply(Textures.attachments.magBig);
                ModelRegistry.render("mag_pm_big", buffer);
            }
            // The stock magazine is drawn only inside the attachments branch and only when the
            // magazine slot is empty, so a stack without attachments gets no magazine part.
            if (magazine.equals("")) {
                ModelUtil.apply(Textures.models.pm.getPart());
                ModelRegistry.render("mag_pm_stok", buffer);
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
        // The nearer hand pair is used only outside EQUIPPED mode with idleTicks at zero or below,
        // and both pairs shift with Camera.swayX.
        if (mode != DisplayContext.Mode.EQUIPPED && Game.player.idleTicks <= 0) {
            leftHand = new Vector3f(-0.3f + Camera.swayX / 4f, -0.1f, 0.4f);
            rightHand = new Vector3f(+1.2f, Camera.swayX / 10f, -0.6f + Camera.swayX / 1.7f);
        }
        else {
            leftHand = new Vector3f(-0.28f + Camera.swayX / 4f, -0.18f, 0.48000002f);
            rightHand = new Vector3f(+1.7f, Camera.swayX / 10f, -0.6f + Camera.swayX / 1.7f + 0.45f);
        }
        spawnShellCasing(stack, rightHand, leftHand, true, ShellCasingRenderer.SleeveType.SLEEVE_9, player);
    }

    @Override
    public void onReloadComplete() { this.shooting = false; }
}
