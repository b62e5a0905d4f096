/*
 * Draws the fullest assembly of this weapon family: the body, a bolt moved by recoilKick, and
 * parts for muzzle, magazine, handguard, butt, handle, pistol grip, laser and scope. For four of
 * these slots, magazine, handguard (cevik), butt and pistol grip, an empty slot value draws a
 * stock part, while empty muzzle, handle, laser and scope slots draw nothing. A stack with no
 * attachments takes a separate branch that draws a fixed default set. Everything goes into one
 * buffer from RenderManager that is ended at the bottom. fireWeapon chooses casing spawn values by
 * view mode and passes them to the inherited spawnShellCasing.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class AkItemRenderer extends FirstPersonItemRenderer {
    public AkItemRenderer(final ModelLoader2 modelLoader) {
        super(new ItemModel(Textures.akLocation), modelLoader);
        // Sets the inherited inHand flag for each instance.
        inHand = true;
    }

    @Override
        public void renderSpecial(final ItemStack2 stack) {
        final float scale = 0.1f;
        // Applies the 0.1 scale to the caller's matrix with no push or pop, then draws in
        // INVENTORY mode.
        GL11.glScalef(scale, scale, scale);

        this.renderModel(stack, DisplayContext.Mode.INVENTORY);
    }

    /**
     * Exposes the part of Textures.models.akBody, the same model this class binds for its body.
     */
    public ModelPart2 getAkModel() {
        return Textures.models.akBody.getPart();
    }

    @Override
    public void renderModel(final ItemStack2 stack, final DisplayContext.Mode mode) {

        // Only this one buffer is used; RenderManager.end() at the bottom closes it on both the
        // attachment and the no-attachment paths.
        RenderBuffer buffer = RenderManager.getBuffer(false);

        // Pushed before the body is drawn, but the translation comes after it, so only the bolt is
        // shifted; the pop then hands an unmoved matrix to the attachments.
        GL11.glPushMatrix();
        Textures.models.akBody.bind(buffer, true, 2.0f);
        ModelRegistry.renderPart("ak",buffer);


        // The offset is 16.9 times recoilKick along z; a recoilKick of 0.5 moves the bolt 8.45
        // units.
        GL11.glTranslatef(0, 0, 16.9f  * recoilKick);
        ModelRegistry.renderPart("zatvor",buffer);
        RenderHelper.restore(buffer);
        GL11.glPopMatrix();

        if (stack.hasAttachments()) {

            // Resets the pose first; only the scope checks further down set aiming or holding.
            resetFirstPerson(mode);


            //muzzle
            final String muzzle = getAttachment(stack, AttachmentSlots.PartType.muzzle);
            ModelUtil.bindDiffuse(Textures.attachments.muzzleTexture);
            // At most one muzzle part is drawn, because the names are distinct; any other value
            // leaves the muzzle bare.
            if (muzzle.equals("stvol_ak_silencer")) {
                ModelRegistry.renderPart("stvol_ak_silencer", buffer);
            }
            if (muzzle.equals("stvol_ak_dtk")) {
                ModelRegistry.renderPart("stvol_ak_dtk", buffer);
            }
            if (muzzle.equals("stvol_ak_compensator")) {
                ModelRegistry.renderPart("stvol_ak_compensator", buffer);
            }

            //magazine
            final String magazine = getAttachment(stack, AttachmentSlots.PartType.magazine);
            ModelUtil.bindDiffuse(Textures.attachments.magazineTexture);
            // The three magazine checks are exclusive: mag_ak_big, mag_ak_baraban, or the stock
            // mag_ak_stok for an empty value. Any other non-empty name draws no magazine.
            if (magazine.equals("mag_ak_big")) {
                ModelRegistry.renderPart("mag_ak_big", buffer);
            }
            if (magazine.equals("mag_ak_baraban")) {
                ModelRegistry.renderPart("mag_ak_baraban", buffer);
            }




            if (magazine.equals("")) {
                ModelRegistry.renderPart("mag_ak_stok", buffer);
            }

            //cevik
            final String cevik = getAttachment(stack, AttachmentSlots.PartType.cevik);
            // The handguard material is bound with false and 0.0 and is released by the restore
            // after the handguard checks, before the butt texture is bound.
            Textures.attachments.handguardMaterial.bind(buffer, false, 0.0f);
            if (cevik.equals("cevik_ak_black")) {
                ModelRegistry.renderPart("cevik_ak_black", buffer);
            }
            if (cevik.equals("cevik_ak_tactical")) {
                ModelRegistry.renderPart("cevik_ak_tactical", buffer);
            }
            // An empty handguard slot draws cevik_ak_stok.
            if (cevik.equals("")) {
                ModelRegistry.renderPart("cevik_ak_stok", buffer);
            }
            RenderHelper.restore(buffer);
            //butt
            final String butt = getAttachment(stack, AttachmentSlots.PartType.butt);
            ModelUtil.bindDiffuse(Textures.attachments.buttTexture);
            if (butt.equals("prik_ak_black")) {
                ModelRegistry.renderPart("prik_ak_black", buffer);
            }
            if (butt.equals("prik_ak_tactical")) {
                ModelRegistry.renderPart("prik_ak_tactical", buffer);
            }
            // An empty butt slot draws prik_ak_stok.
            if (butt.equals("")) {
                ModelRegistry.renderPart("prik_ak_stok", buffer);
            }

            //handle
            final String handle = getAttachment(stack, AttachmentSlots.PartType.handle);
            ModelUtil.bindDiffuse(Textures.attachments.handleTexture);
            // There is no stock handle, so an empty handle slot draws nothing.
            if (handle.equals("ruchka_ak_rk1")) {
                ModelRegistry.renderPart("ruchka_ak_rk1", buffer);
            }
            if (handle.equals("ruchka_ak_tactical")) {
                ModelRegistry.renderPart("ruchka_ak_tactical", buffer);
            }
            if (handle.equals("ruchka_ak_rk6")) {
                ModelRegistry.renderPart("ruchka_ak_rk6", buffer);
            }
            //handlepistol
            final String handlepistol = getAttachment(stack, AttachmentSlots.PartType.handlepistol);
            ModelUtil.bindDiffuse(Textures.attachments.gripTexture);

            if (handlepistol.equals("rukoat_ak_black")) {
                ModelRegistry.renderPart("rukoat_ak_black", buffer);
            }
            if (handlepistol.equals("rukoat_ak_tactical")) {
                ModelRegistry.renderPart("rukoat_ak_tactical", buffer);
            }
            // An empty pistol-grip slot falls back to rukoat_ak_stok.
            if (handlepistol.equals("")) {
                ModelRegistry.renderPart("rukoat_ak_stok", buffer);
            }

            //LCU
            final String laser = getAttachment(stack, AttachmentSlots.PartType.lcu);
            // The laser material stays bound through both laser checks and is restored right after
            // them.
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

            // Every non-empty scope name first gets the ak_planka rail with the rail material,
            // even a name that matches no scope below.
            if (!scope.equals("")) {


                Textures.attachments.railMaterial.bind(buffer, false, 0.0f);

                ModelRegistry.renderPart("ak_planka", buffer);

                RenderHelper.restore(buffer);

            }


            // The four sights use setFirstPersonAiming with their own material, bound with true
            // and 1.0, and each restores before the next check.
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

            // The two magnified scopes use setFirstPersonHolding and the optic material with false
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


        } else {

            // With no attachments a fixed set is drawn: the stock grip, the stock handguard, the
            // prik_samodel butt, and the mag_ak_baraban magazine. The pose is not reset on this
            // path.
            ModelUtil.bindDiffuse(Textures.attachments.gripTexture);
            ModelRegistry.renderPart("rukoat_ak_stok", buffer);

            // Here the handguard is bound as a diffuse texture from the material's part, not
            // through the material's bind and restore.
            ModelUtil.bindDiffuse(Textures.attachments.handguardMaterial.getPart());
            ModelRegistry.renderPart("cevik_ak_stok", buffer);
            ModelUtil.bindDiffuse(Textures.attachments.buttTexture);
            ModelRegistry.renderPart("prik_samodel", buffer);
            ModelUtil.bindDiffuse(Textures.attachments.magazineTexture);
            ModelRegistry.renderPart("mag_ak_baraban", buffer);


        }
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

            // Only a non-EQUIPPED mode with thirdPersonView at zero or below takes the first
            // branch.
            if (mode != DisplayContext.Mode.EQUIPPED && Game.gameSettings.thirdPersonView <= 0) {

                // With Camera.x = 0 the point is (-0.3, -0.1, 0.4) and the velocity is (1.2, 0,
                // -0.6); Camera.x shifts the point x by a quarter of its value.
                shellSpawnPoint = new Vector3f(-0.3f + Camera.x / 4, -0.1f,0.4f);
                shellStartVelocity = new Vector3f(1.2f, Camera.x / 10.0f, -0.6f + Camera.x / 1.7f);
            }
            else {
                // With Camera.x = 0 this gives the point (-0.28, -0.18, 0.48) and the velocity
                // (1.7, 0, -0.15), since -0.6 + 0.45 = -0.15.
                shellSpawnPoint = new Vector3f(-0.28f + Camera.x / 4, -0.18f, 0.48000002f);
                shellStartVelocity = new Vector3f(1.7f, Camera.x / 10.0f, -0.6f + Camera.x / 1.7f + 0.45f);
            }






        // Passes true as the boolean argument and SLEEVE_545 as the casing type, together with the
        // firing player.
        super.spawnShellCasing(stack,shellStartVelocity,shellSpawnPoint,true, ShellCasingRenderer.SleeveType.SLEEVE_545,player);







    }

    @Override
    public void onReloadComplete() {
        // Clears the inherited shooting flag once a reload finishes.
        shooting = false;
    }
}
