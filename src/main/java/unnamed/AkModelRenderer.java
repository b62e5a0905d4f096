/*
 * Draws the AK model with a bolt that moves with recoil, and spawns a spent casing when it fires.
 * renderModel first draws the receiver and the bolt inside a pushed matrix, then branches on
 * item.isModded(). A modded item has each attachment slot read by name and drawn against its own
 * anchor, with a stock part wherever the name is empty. An unmodded item always gets a fixed stock
 * set with a drum magazine. Every path ends with RenderHelper.endPart and RenderManager.end().
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class AkModelRenderer extends FirstPersonItemRenderer {
   public AkModelRenderer(ModelLoader2 loader) {
      super(new ItemModel(Textures.AK_MODEL), loader);
      this.inHand = true;
   }

   @Override
   public void renderSpecial(ItemStack2 item) {
      // The 0.1 scale shrinks the whole model for the inventory; postRender is not overridden
      // here, so the inherited one runs.
      GL11.glScalef(0.1F, 0.1F, 0.1F);
      this.renderModel(item, Mode.INVENTORY);
      this.postRender(item, Mode.INVENTORY);
   }

   @Override
   public void renderModel(ItemStack2 item, Mode mode) {
      RenderBuffer buffer = RenderManager.getBuffer(false);
      GL11.glPushMatrix();
      Textures.parts.AK_RECEIVER.draw(buffer, true, 2.0F);
      this.model.drawPart("aksu", buffer);
      RenderHelper.endPart(buffer);
      // The translation comes after the receiver is drawn, so only the bolt moves: a recoilKick of
      // 0.5 shifts it 24.45 units along z. glPopMatrix undoes it, so the attachments below start
      // from the unshifted matrix.
      GL11.glTranslatef(0.0F, 0.0F, 48.9F * this.recoilKick);
      this.model.drawPart("zatvor", buffer);
      GL11.glPopMatrix();
      if (item.isModded()) {
         // resetFirstPerson runs before any sight branch, which may then switch the pose with
         // setFirstPersonAiming or setFirstPersonHolding.
         this.resetFirstPerson(mode);
         String muzzle = this.getPartName(item, AttachmentSlots.PartType.muzzle);
         ModelUtil.bindAnchor(Textures.anchors.MUZZLE);
         if (muzzle.equals("stvol_ak_silencer")) {
            this.model.drawPart("stvol_ak_silencer", buffer);
         }

         if (muzzle.equals("stvol_ak_dtk")) {
            this.model.drawPart("stvol_ak_dtk", buffer);
         }

         if (muzzle.equals("stvol_ak_compensator")) {
            this.model.drawPart("stvol_ak_compensator", buffer);
         }

         // Each slot follows one pattern: bind the slot's anchor, then draw the part whose name
         // matches. An empty name draws the stock part, and an unrecognised name draws nothing.
         String magazine = this.getPartName(item, AttachmentSlots.PartType.magazine);
         ModelUtil.bindAnchor(Textures.anchors.MAGAZINE);
         if (magazine.equals("mag_ak_big")) {
            this.model.drawPart("mag_ak_big", buffer);
         }

         if (magazine.equals("mag_ak_baraban")) {
            this.model.drawPart("mag_ak_baraban", buffer);
         }

         if (magazine.equals("")) {
            this.model.drawPart("mag_ak_stok", buffer);
         }

         String handGuard = this.getPartName(item, AttachmentSlots.PartType.cevik);
         // The hand guard and laser anchors go through draw(...) rather than bindAnchor, so each
         // is closed by its own RenderHelper.endPart after the matching part.
         Textures.anchors.HAND_GUARD.draw(buffer, false, 0.0F);
         if (handGuard.equals("cevik_ak_black")) {
            this.model.drawPart("cevik_ak_black", buffer);
         }

         if (handGuard.equals("cevik_ak_tactical")) {
            this.model.drawPart("cevik_ak_tactical", buffer);
         }

         if (handGuard.equals("")) {
            this.model.drawPart("cevik_ak_stok", buffer);
         }

         RenderHelper.endPart(buffer);
         String butt = this.getPartName(item, AttachmentSlots.PartType.butt);
         ModelUtil.bindAnchor(Textures.anchors.BUTT);
         if (butt.equals("prik_ak_black")) {
            this.model.drawPart("prik_ak_black", buffer);
         }

         if (butt.equals("prik_ak_tactical")) {
            this.model.drawPart("prik_ak_tactical", buffer);
         }

         if (butt.equals("")) {
            this.model.drawPart("prik_ak_stok", buffer);
         }

         // The handle slot has no stock part: an empty name leaves the handle off.
         String handle = this.getPartName(item, AttachmentSlots.PartType.handle);
         ModelUtil.bindAnchor(Textures.anchors.HANDLE);
         if (handle.equals("ruchka_ak_rk1")) {
            this.model.drawPart("ruchka_ak_rk1", buffer);
         }

         if (handle.equals("ruchka_ak_tactical")) {
            this.model.drawPart("ruchka_ak_tactical", buffer);
         }

         if (handle.equals("ruchka_ak_rk6")) {
            this.model.drawPart("ruchka_ak_rk6", buffer);
         }

         String pistolGrip = this.getPartName(item, AttachmentSlots.PartType.handlepistol);
         ModelUtil.bindAnchor(Textures.anchors.PISTOL_GRIP);
         if (pistolGrip.equals("rukoat_ak_black")) {
            this.model.drawPart("rukoat_ak_black", buffer);
         }

         if (pistolGrip.equals("rukoat_ak_tactical")) {
            this.model.drawPart("rukoat_ak_tactical", buffer);
         }

         if (pistolGrip.equals("")) {
            this.model.drawPart("rukoat_ak_stok", buffer);
         }

         // Laser colour maps to a model part: laser_red draws laser1L and laser_green draws
         // laser2L.
         String laser = this.getPartName(item, AttachmentSlots.PartType.lcu);
         Textures.anchors.LASER.draw(buffer, true, 10.0F);
         if (laser.equals("laser_red")) {
            this.model.drawPart("laser1L", buffer);
         }

         if (laser.equals("laser_green")) {
            this.model.drawPart("laser2L", buffer);
         }

         RenderHelper.endPart(buffer);
         String scope = this.getPartName(item, AttachmentSlots.PartType.scope);
         // Any fitted sight, known or not, first gets the ak_planka rail; with no sight the rail
         // is left off.
         if (!scope.equals("")) {
            Textures.anchors.RAIL.draw(buffer, false, 0.0F);
            this.model.drawPart("ak_planka", buffer);
            RenderHelper.endPart(buffer);
         }

         // The four sights in this group call setFirstPersonAiming and draw their anchor with true
         // and 1.0. scope_2x and scope_optik below use setFirstPersonHolding with false and 0.0.
         if (scope.equals("scope_rusarm")) {
            this.setFirstPersonAiming(true, mode);
            Textures.anchors.SCOPE_LARGE.draw(buffer, true, 1.0F);
            this.model.drawPart("scope_rusarm", buffer);
            RenderHelper.endPart(buffer);
         }

         if (scope.equals("scope_okr3")) {
            this.setFirstPersonAiming(true, mode);
            Textures.anchors.SCOPE_OKR.draw(buffer, true, 1.0F);
            this.model.drawPart("scope_okr3", buffer);
            RenderHelper.endPart(buffer);
         }

         if (scope.equals("scope_pk06")) {
            this.setFirstPersonAiming(true, mode);
            Textures.anchors.SCOPE_LARGE.draw(buffer, true, 1.0F);
            this.model.drawPart("scope_pk06", buffer);
            RenderHelper.endPart(buffer);
         }

         if (scope.equals("scope_col_open")) {
            this.setFirstPersonAiming(true, mode);
            Textures.anchors.SCOPE_COL.draw(buffer, true, 1.0F);
            this.model.drawPart("scope_col_open", buffer);
            RenderHelper.endPart(buffer);
         }

         if (scope.equals("scope_2x")) {
            this.setFirstPersonHolding(true, mode);
            Textures.anchors.SCOPE_2X.draw(buffer, false, 0.0F);
            this.model.drawPart("scope_2x", buffer);
            RenderHelper.endPart(buffer);
         }

         if (scope.equals("scope_optik")) {
            this.setFirstPersonHolding(true, mode);
            Textures.anchors.SCOPE_2X.draw(buffer, false, 0.0F);
            this.model.drawPart("scope_optik", buffer);
            RenderHelper.endPart(buffer);
         }
      } else {
         // An unmodded AK ignores the stored attachment names and always shows the stock grip, the
         // stock hand guard, the prik_samodel butt and the drum magazine mag_ak_baraban.
         ModelUtil.bindAnchor(Textures.anchors.PISTOL_GRIP);
         this.model.drawPart("rukoat_ak_stok", buffer);
         Textures.anchors.HAND_GUARD.draw(buffer, false, 0.0F);
         this.model.drawPart("cevik_ak_stok", buffer);
         RenderHelper.endPart(buffer);
         ModelUtil.bindAnchor(Textures.anchors.BUTT);
         this.model.drawPart("prik_samodel", buffer);
         ModelUtil.bindAnchor(Textures.anchors.MAGAZINE);
         this.model.drawPart("mag_ak_baraban", buffer);
      }

      RenderHelper.endPart(buffer);
      RenderManager.end();
   }

   @Override
   public void onTransform(Mode mode) {
   }

   @Override
   public void fireWeapon(ItemStack2 item, Mode mode, EntityPlayer2 player) {
      Vector3f casingPos;
      Vector3f casingVel;
      // The spawn vectors are the same as in the other renderers here; only the casing type
      // SLEEVE_545 differs. In equipped view or while reloading, the throw is faster along x: 1.7
      // against 1.2.
      if (mode == Mode.EQUIPPED || Game.player.reloadTicks > 0) {
         casingPos = new Vector3f(-0.28F + camera.x / 4.0F, -0.18F, 0.48000002F);
         casingVel = new Vector3f(1.7F, camera.x / 10.0F, -0.6F + camera.x / 1.7F + 0.45F);
      } else {
         casingPos = new Vector3f(-0.30F + camera.x / 4.0F, -0.1F, 0.4F);
         casingVel = new Vector3f(1.2F, camera.x / 10.0F, -0.6F + camera.x / 1.7F);
      }
      super.spawnShellCasing(item, casingVel, casingPos, true, ShellCasingRenderer.SleeveType.SLEEVE_545, player);
   }

   @Override
   public void onReloadComplete() {
      // Sets the inherited shooting flag to false once a reload finishes.
      this.shooting = false;
   }
}
