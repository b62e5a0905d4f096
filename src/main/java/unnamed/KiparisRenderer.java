/*
 * Draws the kiparis model with a recoil-driven zatvor. When the stack has attachments it also
 * draws a magazine, a muzzle part, a handle, a cevik part and one of two scopes. It spawns a
 * 9-type casing per shot. The cevik part depends on both the scope and handle slots, and it
 * borrows the kedr part when either is filled. renderSpecial scales to 0.1 and calls renderModel
 * and then postRender in inventory mode. A final RenderHelper.finish and RenderManager.end close
 * each pass.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class KiparisRenderer
    extends FirstPersonItemRenderer {

    public KiparisRenderer(ModelLoader2 models) {
        super(new ItemModel(Textures.KIPARIS), models);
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
        GL11.glPushMatrix();
            Textures.models.kiparis.bind(buffer, false, 0);
            ModelRegistry.render("kiparis", buffer);
            // The zatvor moves -0.3 along z per unit of recoilKick, between the Grach and Kedr
            // offsets; recoilKick 1 moves it by -0.3.
            GL11.glTranslatef(0.0F, 0.0F, recoilKick * -0.3F);
            ModelRegistry.render("zatvor", buffer);
            RenderHelper.finish(buffer);
        GL11.glPopMatrix();

        if (stack.hasAttachments()) {
            this.resetFirstPerson(mode);

            final String magazine = super.getAttachment(stack, AttachmentSlots.PartType.magazine);
            ModelUtil.apply(Textures.models.kiparis.getPart());
            // Only mag_kiparis_big or an empty slot draws a magazine; any other value leaves the
            // magazine off.
            if (magazine.equals("mag_kiparis_big")) {
                ModelRegistry.render("mag_kiparis_big", buffer);
            }
            if (magazine.equals("")) {
                ModelRegistry.render("mag_kiparis_stok", buffer);
            }

            final String muzzle = super.getAttachment(stack, AttachmentSlots.PartType.muzzle);
            if (muzzle.equals("stvol_pp_compens")) {
                ModelUtil.apply(Textures.attachments.sightA.getPart());
                ModelRegistry.render("stvol_pp_compens", buffer);
            }
            if (muzzle.equals("stvol_pp_silencer")) {
                ModelUtil.apply(Textures.attachments.sightA.getPart());
                ModelRegistry.render("stvol_pp_silencer", buffer);
            }

            final String handle = super.getAttachment(stack, AttachmentSlots.PartType.handle);
            // The sightA part is applied before the handle check, whether or not a handle is
            // drawn.
            ModelUtil.apply(Textures.attachments.sightA.getPart());
            if (handle.equals("ruchka_ak_rk1")) {
                ModelRegistry.render("ruchka_ak_rk1", buffer);
            }
            if (handle.equals("ruchka_ak_rk6")) {
                ModelRegistry.render("ruchka_ak_rk6", buffer);
            }

            final String scope = super.getAttachment(stack, AttachmentSlots.PartType.scope);
            // cevik_kiparis_stok is drawn only when both the scope and handle slots are empty. If
            // either is filled, cevik_kedr is drawn instead with the kedr texture part applied.
            if (scope.equals("") && super.getAttachment(stack, AttachmentSlots.PartType.handle).equals("")) {
                ModelUtil.apply(Textures.models.kiparis.getPart());
                ModelRegistry.render("cevik_kiparis_stok", buffer);
            }
            else {
                ModelUtil.apply(Textures.models.kedr.getPart());
                ModelRegistry.render("cevik_kedr", buffer);
            }
            // Each scope binds sightA, turns on first-person aiming and is flushed at once.
            if (scope.equals("scope_rusarm")) {
                this.setFirstPersonAiming(true, mode);
                Textures.attachments.sightA.bind(buffer, true, 1);
                ModelRegistry.render("scope_rusarm", buffer);
                RenderHelper.finish(buffer);
            }
            if (scope.equals("scope_pk06")) {
                this.setFirstPersonAiming(true, mode);
                Textures.attachments.sightA.bind(buffer, true, 1);
                ModelRegistry.render("scope_pk06", buffer);
                RenderHelper.finish(buffer);
            }

        }
        else {
            // With no attachments at all, the stock magazine is still drawn.
            ModelUtil.apply(Textures.models.kiparis.getPart());
            ModelRegistry.render("mag_kiparis_stok", buffer);
        }
        // The final flush covers the parts queued with ModelUtil.apply in either branch.
        RenderHelper.finish(buffer);
        RenderManager.end();
    }

    @Override
    public void onTransform(DisplayContext.Mode mode) {
    }

    @Override
    public void fireWeapon(ItemStack2 stack, DisplayContext.Mode mode, EntityPlayer2 player) {
        Vector3f leftHand, rightHand;
        // The nearer hand pair is used only outside EQUIPPED mode with idleTicks at zero or below;
        // with swayX 1.7 the other pair puts rightHand at z 0.85, from -0.6 + 1 + 0.45.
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
    public void onReloadComplete() {
        this.shooting = false;
    }
}
