/*
 * Draws this weapon model, a bolt part that slides with the inherited recoilKick value, and any
 * handle, laser and scope attachments on the stack, then spawns SLEEVE_545 casings on firing.
 * renderModel shares one buffer for the whole draw. It binds the body material, draws the body,
 * and shifts only the bolt inside a matrix push/pop. It then draws at most one part per attachment
 * slot, plus a rail under any scope. renderSpecial draws the same model in INVENTORY mode at a
 * tenth of the scale.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class Ak9ItemRenderer extends FirstPersonItemRenderer {
    public Ak9ItemRenderer(final ModelLoader2 modelLoader) {
        super(new ItemModel(Textures.ak9Location), modelLoader);
        inHand = true;
    }

    @Override
        public void renderSpecial(final ItemStack2 stack) {
        final float scale = 0.1f;
        // The 0.1 scale is left on the caller's matrix; unlike the other renderers in this
        // document, no postRender follows.
        GL11.glScalef(scale, scale, scale);

        this.renderModel(stack, DisplayContext.Mode.INVENTORY);
    }

    /**
     * Exposes the part held by Textures.models.akBody to callers.
     */
    public ModelPart2 getAkModel() {
        return Textures.models.akBody.getPart();
    }

    @Override
    public void renderModel(final ItemStack2 stack, final DisplayContext.Mode mode) {

        RenderBuffer buffer = RenderManager.getBuffer(false);

        // This body bind passes four true flags and 1.0; the binding stays active for the body and
        // the bolt and is restored after the bolt is drawn.
        Textures.models.ak9Body.bind(buffer, true, true, true, true, 1.0f);
        ModelRegistry.renderPart("Ak-9", buffer);
        // The push/pop confines the recoil translation to the bolt, so later attachments are drawn
        // at the unshifted position.
        GL11.glPushMatrix();
        // The bolt moves along z by 0.16 times recoilKick; a recoilKick of 0.5 shifts it by 0.08.
        GL11.glTranslatef(0, 0, 0.16f * recoilKick);
        ModelRegistry.renderPart("zatvor",buffer);
        RenderHelper.restore(buffer);
        GL11.glPopMatrix();

        if (stack.hasAttachments()) {

            // Resets the first-person pose so that only a scope found below can switch it to
            // aiming or holding.
            resetFirstPerson(mode);


            //handle
            final String handle = getAttachment(stack, AttachmentSlots.PartType.handle);
            ModelUtil.bindDiffuse(Textures.attachments.handleTexture);
            // The names are distinct, so at most one handle part is drawn; any other name draws
            // nothing.
            if (handle.equals("ruchka_ak_rk1")) {
                ModelRegistry.renderPart("ruchka_ak_rk1", buffer);
            }
            if (handle.equals("ruchka_ak_tactical")) {
                ModelRegistry.renderPart("ruchka_ak_tactical", buffer);
            }
            if (handle.equals("ruchka_ak_rk6")) {
                ModelRegistry.renderPart("ruchka_ak_rk6", buffer);
            }

            //LCU
            final String laser = getAttachment(stack, AttachmentSlots.PartType.lcu);
            Textures.attachments.laserMaterial.bind(buffer, true, 10.0f);


            if (laser.equals("laser_red")) {
                ModelRegistry.renderPart("laser1L", buffer);
            }
            if (laser.equals("laser_green")) {
                ModelRegistry.renderPart("laser2L", buffer);
            }
            RenderHelper.restore(buffer);

            //OPTIKA

            final String scope = getAttachment(stack, AttachmentSlots.PartType.scope);

            // Any non-empty scope name draws the rail first, even a name that matches none of the
            // scope checks below.
            if (!scope.isEmpty()) {


                Textures.attachments.railMaterial.bind(buffer, false, 0.0f);

                ModelRegistry.renderPart("ak_planka", buffer);

                RenderHelper.restore(buffer);

            }


            // Sights that call setFirstPersonAiming use per-scope materials with true and 1.0;
            // scope_2x and scope_optik below call setFirstPersonHolding and use the optic
            // material.
            if (scope.equals("scope_rusarm")) {
                setFirstPersonAiming(true, mode);
                Textures.attachments.scopeMaterial.bind(buffer, true, 1.0f);
                ModelRegistry.renderPart("scope_rusarm", buffer);
                RenderHelper.restore(buffer);
            }
            if (scope.equals("scope_okr3")) {
                setFirstPersonAiming(true, mode);
                Textures.attachments.okr3Material.bind(buffer, true, 1.0f);
                ModelRegistry.renderPart("scope_okr3", buffer);
                RenderHelper.restore(buffer);
            }
            if (scope.equals("scope_pk06")) {
                setFirstPersonAiming(true, mode);
                Textures.attachments.scopeMaterial.bind(buffer, true, 1.0f);
                ModelRegistry.renderPart("scope_pk06", buffer);
                RenderHelper.restore(buffer);
            }
            if (scope.equals("scope_col_open")) {
                setFirstPersonAiming(true, mode);
                Textures.attachments.collimatorMaterial.bind(buffer, true, 1.0f);
                ModelRegistry.renderPart("scope_col_open", buffer);
                RenderHelper.restore(buffer);
            }

            if (scope.equals("scope_2x")) {
                setFirstPersonHolding(true, mode);
                Textures.attachments.opticMaterial.bind(buffer, false, 0.0f);
                ModelRegistry.renderPart("scope_2x", buffer);
                RenderHelper.restore(buffer);
            }
            if (scope.equals("scope_optik")) {
                setFirstPersonHolding(true, mode);
                Textures.attachments.opticMaterial.bind(buffer, false, 0.0f);
                ModelRegistry.renderPart("scope_optik", buffer);
                RenderHelper.restore(buffer);
            }


        }


        // Restores once more before ending the buffer, whether or not attachments were drawn.
        RenderHelper.restore(buffer);
        RenderManager.end();
    }

    @Override
    public void onTransform(final DisplayContext.Mode mode) {

    }

    @Override
    public void fireWeapon(ItemStack2 stack, DisplayContext.Mode mode, EntityPlayer2 player) {
        Vector3f shellSpawnPoint;
        Vector3f shellStartVelocity;

            if (mode != DisplayContext.Mode.EQUIPPED && Game.gameSettings.thirdPersonView <= 0) {

                // With Camera.x = -0.8 the point is (-0.5, -0.1, 0.4) and the velocity is (1.2,
                // -0.08, about -1.071).
                shellSpawnPoint = new Vector3f(-0.3f + Camera.x / 4, -0.1f,0.4f);
                shellStartVelocity = new Vector3f(1.2f, Camera.x / 10.0f, -0.6f + Camera.x / 1.7f);
            }
            else {
                // With Camera.x = -0.8 this point is (-0.48, -0.18, 0.48), and the velocity z is
                // about -1.071 + 0.45 = -0.621.
                shellSpawnPoint = new Vector3f(-0.28f + Camera.x / 4, -0.18f, 0.48000002f);
                shellStartVelocity = new Vector3f(1.7f, Camera.x / 10.0f, -0.6f + Camera.x / 1.7f + 0.45f);
            }






        // The boolean argument is true here, and the casing type is SLEEVE_545.
        super.spawnShellCasing(stack,shellStartVelocity,shellSpawnPoint,true, ShellCasingRenderer.SleeveType.SLEEVE_545,player);







    }

    @Override
    public void onReloadComplete() {
        // Clears the inherited shooting flag once a reload finishes.
        shooting = false;
    }
}
