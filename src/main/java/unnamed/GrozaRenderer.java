/*
 * Draws the Groza model with a recoil-driven zatvor. When the stack has attachments it also draws
 * a laser, either the Groza_Cev part or the default Groza_pricel part, one scope and a silencer.
 * It spawns a 545-type casing per shot. Each attachment group binds its own texture and is flushed
 * with RenderHelper.finish, and a final finish plus RenderManager.end close the pass.
 * renderSpecial scales to 0.1 and calls only renderModel in inventory mode.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class GrozaRenderer
    extends FirstPersonItemRenderer {

    public GrozaRenderer(ModelLoader2 models) {
        super(new ItemModel(Textures.GROZA), models);
        this.inHand = true;
    }

    @Override
    public void renderSpecial(ItemStack2 stack) {
        float scale = 0.1F;
        GL11.glScalef(scale, scale, scale);
        renderModel(stack, DisplayContext.Mode.INVENTORY);
    }

    @Override
    public void renderModel(ItemStack2 stack, DisplayContext.Mode mode) {
        RenderBuffer buffer = RenderManager.getBuffer(false);

        GL11.glPushMatrix();
            // This bind overload takes six arguments, unlike the three-argument binds used for
            // most attachments; the groza_silencer bind uses it too.
            Textures.models.groza.bind(buffer, false, true, true, true, 1);
            ModelRegistry.render("Groza", buffer);
            // The zatvor moves +0.2 along z per unit of recoilKick, the opposite sign to the
            // Grach, Kedr and Kiparis bolts. The pop that follows keeps the attachments in place.
            GL11.glTranslatef(0.0F, 0.0F, recoilKick * 0.2F);
            ModelRegistry.render("zatvor", buffer);
            RenderHelper.finish(buffer);
        GL11.glPopMatrix();

        if (stack.hasAttachments()) {

            resetFirstPerson(mode);

            {
                final String laser = getAttachment(stack, AttachmentSlots.PartType.lcu);
                // The laser texture is bound and flushed even when the lcu slot names neither
                // laser, so this block runs whenever attachments exist.
                Textures.attachments.laser.bind(buffer, true, 10);

                if (laser.equals("laser_red")) {
                    ModelRegistry.render("laser1L", buffer);
                }

                if (laser.equals("laser_green")) {
                    ModelRegistry.render("laser2L", buffer);
                }

                RenderHelper.finish(buffer);
            }

            {
                // Exactly one of Groza_Cev and Groza_pricel is drawn. Any non-empty cevik value
                // selects Groza_Cev, whatever its name.
                if (!getAttachment(stack, AttachmentSlots.PartType.cevik).isEmpty()) {
                    Textures.attachments.cevik.bind(buffer, false, 0);
                    ModelRegistry.render("Groza_Cev", buffer);
                    RenderHelper.finish(buffer);
                }
                else {
                    Textures.models.groza.bind(buffer, false, 0);
                    ModelRegistry.render("Groza_pricel", buffer);
                    RenderHelper.finish(buffer);
                }

                // Every scope value here turns on first-person aiming except scope_2x, which calls
                // setFirstPersonHolding and binds sightD with false and 0.
                final String scope = getAttachment(stack, AttachmentSlots.PartType.scope);
                if (scope.equals("scope_rusarm")) {
                    this.setFirstPersonAiming(true, mode);
                    Textures.attachments.sightA.bind(buffer, true, 1);
                    ModelRegistry.render("scope_rusarm", buffer);
                    RenderHelper.finish(buffer);
                }
                if (scope.equals("scope_okr3")) {
                    this.setFirstPersonAiming(true, mode);
                    Textures.attachments.sightC.bind(buffer, true, 1);
                    ModelRegistry.render("scope_okr3", buffer);
                    RenderHelper.finish(buffer);
                }
                if (scope.equals("scope_pk06")) {
                    this.setFirstPersonAiming(true, mode);
                    Textures.attachments.sightA.bind(buffer, true, 1);
                    ModelRegistry.render("scope_pk06", buffer);
                    RenderHelper.finish(buffer);
                }
                if (scope.equals("scope_col_open")) {
                    this.setFirstPersonAiming(true, mode);
                    Textures.attachments.sightB.bind(buffer, true, 1);
                    ModelRegistry.render("scope_col_open", buffer);
                    RenderHelper.finish(buffer);
                }
                if (scope.equals("scope_2x")) {
                    this.setFirstPersonHolding(true, mode);
                    Textures.attachments.sightD.bind(buffer, false, 0);
                    ModelRegistry.render("scope_2x", buffer);
                    RenderHelper.finish(buffer);
                }
            }

            // Only the exact groza_silencer value draws a silencer; other muzzle values draw
            // nothing.
            if (getAttachment(stack, AttachmentSlots.PartType.muzzle).equals("groza_silencer")) {
                Textures.attachments.silencer.bind(buffer, false, true, true, true, 0);
                ModelRegistry.render("groza_silencer", buffer);
                RenderHelper.finish(buffer);
            }
        }

        // Flushes anything still queued and then ends the pass, with or without attachments.
        RenderHelper.finish(buffer);
        RenderManager.end();
    }

    @Override
    public void onTransform(DisplayContext.Mode mode) {
    }

    
    @Override
    public void fireWeapon(ItemStack2 stack, DisplayContext.Mode mode, EntityPlayer2 player) {
        Vector3f leftHand, rightHand;
        if (mode != DisplayContext.Mode.EQUIPPED && Game.player.idleTicks <= 0) {
            leftHand = new Vector3f(-0.3f + Camera.swayX / 4f, -0.1f, 0.4f);
            rightHand = new Vector3f(+1.2f, Camera.swayX / 10f, -0.6f + Camera.swayX / 1.7f);
        }
        else {
            leftHand = new Vector3f(-0.28f + Camera.swayX / 4f, -0.18f, 0.48000002f);
            rightHand = new Vector3f(+1.7f, Camera.swayX / 10f, -0.6f + Camera.swayX / 1.7f + 0.45f);
        }
        spawnShellCasing(stack, rightHand, leftHand, true, ShellCasingRenderer.SleeveType.SLEEVE_545, player);
    }

    @Override
    public void onReloadComplete() {
        this.shooting=false;
    }

    /**
     * Returns the grozaAux part, not the part of the main groza texture.
     */
    public ModelPart2 getModelPart() {
        return Textures.models.grozaAux.getPart();
    }
}
