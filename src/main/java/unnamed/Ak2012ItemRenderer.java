/*
 * Draws the weapon model with the attachments stored on the item stack, and spawns SLEEVE_545
 * casings when it fires. renderModel takes one buffer from RenderManager, draws the body, then
 * goes through the attachment slots. For each slot it binds a texture or material and draws at
 * most one matching part, and it ends the buffer at the bottom. Scope choices also switch the
 * inherited first-person pose between aiming and holding. renderSpecial reuses renderModel at a
 * tenth of the scale in INVENTORY mode, and fireWeapon only picks the casing's start point and
 * velocity.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class Ak2012ItemRenderer extends FirstPersonItemRenderer {
    public Ak2012ItemRenderer(final ModelLoader2 modelLoader) {
        super(new ItemModel(Textures.ak2012Location), modelLoader);
        inHand = true;
    }

    @Override
        public void renderSpecial(final ItemStack2 stack) {
        // Scales all three axes to 0.1 on the current GL matrix with no push or pop here, so the
        // caller's matrix keeps the scale.
        final float scale = 0.1f;
        GL11.glScalef(scale, scale, scale);

        this.renderModel(stack, DisplayContext.Mode.INVENTORY);

        // postRender runs after renderModel has already ended its buffer.
        this.postRender(stack, DisplayContext.Mode.INVENTORY);
    }



    @Override
    public void renderModel(final ItemStack2 stack, final DisplayContext.Mode mode) {

        // Obtained once and ended by RenderManager.end() at the bottom; every bind/restore pair in
        // between draws into this buffer.
        RenderBuffer buffer = RenderManager.getBuffer(false);


        Textures.models.ak2012Body.bind(buffer, true, 2.0f);
        ModelRegistry.renderPart("ak2012",buffer);
        RenderHelper.restore(buffer);



        // Without attachments only the body is drawn, and the first-person pose is not touched.
        if (stack.hasAttachments()) {

            // Resets the pose before any of the scope checks below sets aiming or holding again.
            resetFirstPerson(mode);

            //muzzle
            final String muzzle = getAttachment(stack, AttachmentSlots.PartType.muzzle);
            ModelUtil.bindDiffuse(Textures.attachments.muzzleTexture);
            // The names compared here are all distinct, so at most one muzzle part is drawn; any
            // other name draws nothing, but the muzzle texture stays bound.
            if (muzzle.equals("stvol_ak_silencer")) {
                ModelRegistry.renderPart("stvol_ak_silencer", buffer);
            }
            if (muzzle.equals("stvol_ak_dtk")) {
                ModelRegistry.renderPart("stvol_ak_dtk", buffer);
            }
            if (muzzle.equals("stvol_ak_compensator")) {
                ModelRegistry.renderPart("stvol_ak_compensator", buffer);
            }
            //handle
            final String handle = getAttachment(stack, AttachmentSlots.PartType.handle);
            ModelUtil.bindDiffuse(Textures.attachments.handleTexture);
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
            // The laser material stays bound for both laser checks until the restore below.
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

            // The four sights set the aiming pose, and each one binds its own material, draws, and
            // restores before the next check.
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

            // These two scopes set the holding pose instead and bind the optic material with false
            // and 0.0.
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

        ModelUtil.reset();
        RenderManager.end();
    }

    @Override
    public void onTransform(final DisplayContext.Mode mode) {

    }

    @Override
    public void fireWeapon(ItemStack2 stack, DisplayContext.Mode mode, EntityPlayer2 player) {
        Vector3f shellSpawnPoint;
        Vector3f shellStartVelocity;

            // Non-EQUIPPED modes with thirdPersonView at zero or below take the first branch;
            // EQUIPPED or any positive view setting takes the second.
            if (mode != DisplayContext.Mode.EQUIPPED && Game.gameSettings.thirdPersonView <= 0) {

                // With Camera.x = 0.4 the point is (-0.2, -0.1, 0.4) and the velocity is (1.2,
                // 0.04, about -0.365), since 0.4/1.7 is about 0.235.
                shellSpawnPoint = new Vector3f(-0.3f + Camera.x / 4, -0.1f,0.4f);
                shellStartVelocity = new Vector3f(1.2f, Camera.x / 10.0f, -0.6f + Camera.x / 1.7f);
            }
            else {
                // With Camera.x = 0.4 the velocity z becomes about -0.365 + 0.45 = 0.085.
                shellSpawnPoint = new Vector3f(-0.28f + Camera.x / 4, -0.18f, 0.48000002f);
                shellStartVelocity = new Vector3f(1.7f, Camera.x / 10.0f, -0.6f + Camera.x / 1.7f + 0.45f);
            }






        super.spawnShellCasing(stack,shellStartVelocity,shellSpawnPoint,false, ShellCasingRenderer.SleeveType.SLEEVE_545,player);







    }

    @Override
    public void onReloadComplete() {
        // Clears the inherited shooting flag once a reload finishes.
        shooting = false;
    }
}
