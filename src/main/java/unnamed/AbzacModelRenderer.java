/*
 * Draws the Abzac model from the attachment names stored on an item and spawns a spent casing when
 * it fires. renderModel takes a buffer from RenderManager and draws the receiver, the magazine, up
 * to four visible rounds, an optional choke and the chosen sight, then closes with
 * RenderManager.end(). renderSpecial reuses the same path at one tenth scale for the inventory.
 * Attachments here are drawn without any isModded() check.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class AbzacModelRenderer extends FirstPersonItemRenderer {
   public AbzacModelRenderer(ModelLoader2 loader) {
      super(new ItemModel(Textures.ABZAC_MODEL), loader);
      this.inHand = true;
   }

   @Override
   public void renderSpecial(ItemStack2 item) {
      // Scaling all three axes by 0.1 shrinks the same geometry tenfold for the inventory view;
      // postRender is empty in this class.
      GL11.glScalef(0.1F, 0.1F, 0.1F);
      this.renderModel(item, Mode.INVENTORY);
      this.postRender(item, Mode.INVENTORY);
   }

   @Override
   public void renderModel(ItemStack2 item, Mode mode) {
      RenderBuffer buffer = RenderManager.getBuffer(false);
      Textures.parts.ABZAC_RECEIVER.draw(buffer, false, 0.0F);
      this.model.drawPart("abzac", buffer);
      RenderHelper.endPart(buffer);
      // An empty name means no magazine is fitted and selects the stock one; a name other than the
      // two checked draws no magazine.
      String magazine = this.getPartName(item, AttachmentSlots.PartType.magazine);
      ModelUtil.bindAnchor(Textures.anchors.MAGAZINE_ALT);
      if (magazine.equals("mag_abzac_big")) {
         this.model.drawPart("mag_abzac_big", buffer);
      }

      if (magazine.equals("")) {
         this.model.drawPart("mag_abzac_stok", buffer);
      }

      ModelUtil.reset();
      ModelUtil.bindAnchor(Textures.anchors.AMMO);
      int ammoCount = item.getTag().getInt("ammo");

      // at most four loaded rounds are visible on the model
      for (int i = 1; i <= Math.min(ammoCount, 4); i++) {
         // Part names are built from the index: an ammo tag of 7 draws ammo1 to ammo4, a tag of 2
         // draws ammo1 and ammo2, and zero or less draws none.
         this.model.drawPart("ammo" + i, buffer);
      }

      ModelUtil.reset();
      if (this.getPartName(item, AttachmentSlots.PartType.muzzle).equals("stvol_shotgun_choke")) {
         ModelUtil.bindAnchor(Textures.anchors.MUZZLE_DEVICE);
         this.model.drawPart("stvol_shotgun_choke", buffer);
      }

      // The name holds one value, so at most one sight branch runs; an empty or unknown name draws
      // no sight and makes no pose call.
      String scope = this.getPartName(item, AttachmentSlots.PartType.scope);
      if (scope.equals("scope_rusarm")) {
         this.setFirstPersonAiming(true, mode);
         Textures.anchors.SCOPE_LARGE.draw(buffer, true, 4.0F);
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
         Textures.anchors.SCOPE_LARGE.draw(buffer, true, 4.0F);
         this.model.drawPart("scope_pk06", buffer);
         RenderHelper.endPart(buffer);
      }

      if (scope.equals("scope_col_open")) {
         this.setFirstPersonAiming(true, mode);
         Textures.anchors.SCOPE_COL.draw(buffer, true, 6.0F);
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

      RenderManager.end();
   }

   @Override
   public void onTransform(Mode mode) {
   }

   @Override
   public void postRender(ItemStack2 item, Mode mode) {
   }

   @Override
   public void fireWeapon(ItemStack2 item, Mode mode, EntityPlayer2 player) {
      Vector3f casingPos;
      Vector3f casingVel;
      // Equipped view, or any reload in progress, spawns the casing lower and further back (y
      // -0.18, z 0.48) with a faster throw (x 1.7, z plus 0.45). camera.x shifts both vectors:
      // camera.x 0.4 gives a start x of -0.28 + 0.1 = -0.18 and a velocity y of 0.04.
      if (mode == Mode.EQUIPPED || Game.player.reloadTicks > 0) {
         casingPos = new Vector3f(-0.28F + camera.x / 4.0F, -0.18F, 0.48000002F);
         casingVel = new Vector3f(1.7F, camera.x / 10.0F, -0.6F + camera.x / 1.7F + 0.45F);
      } else {
         casingPos = new Vector3f(-0.30F + camera.x / 4.0F, -0.1F, 0.4F);
         casingVel = new Vector3f(1.2F, camera.x / 10.0F, -0.6F + camera.x / 1.7F);
      }
      super.spawnShellCasing(item, casingVel, casingPos, true, ShellCasingRenderer.SleeveType.SLEEVE_1270, player);
   }

   @Override
   public void onReloadComplete() {
      this.shooting = false;
   }
}
