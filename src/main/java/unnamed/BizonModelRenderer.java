/*
 * Draws the Bizon model with a recoiling bolt and, on a modded item, a rail, one sight and an
 * optional muzzle device, and spawns a spent casing when it fires. The receiver and bolt are drawn
 * inside a pushed matrix after a single bind. Attachment names from the item pick which model
 * parts are drawn, and the method ends with RenderHelper.endPart and RenderManager.end().
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class BizonModelRenderer extends FirstPersonItemRenderer {
   public BizonModelRenderer(ModelLoader2 loader) {
      super(new ItemModel(Textures.BIZON_MODEL), loader);
      this.inHand = true;
   }

   @Override
   public void renderSpecial(ItemStack2 item) {
      GL11.glScalef(0.1F, 0.1F, 0.1F);
      this.renderModel(item, Mode.INVENTORY);
      this.postRender(item, Mode.INVENTORY);
   }

   @Override
   public void renderModel(ItemStack2 item, Mode mode) {
      RenderBuffer buffer = RenderManager.getBuffer(false);
      GL11.glPushMatrix();
      // The receiver is set up with bind rather than draw, and one RenderHelper.endPart after the
      // bolt closes both the body and the bolt.
      Textures.parts.BIZON_RECEIVER.bind(buffer, false, true, true, true, 2.0F);
      this.model.drawPart("bizon", buffer);
      // Only the bolt is drawn after this translation: a recoilKick of 1.0 moves it -0.45 along z.
      // glPopMatrix restores the matrix before the attachments are drawn.
      GL11.glTranslatef(0.0F, 0.0F, -0.45F * this.recoilKick);
      this.model.drawPart("zatvor", buffer);
      RenderHelper.endPart(buffer);
      GL11.glPopMatrix();
      if (item.isModded()) {
         this.resetFirstPerson(mode);
         String scope = this.getPartName(item, AttachmentSlots.PartType.scope);
         // Any non-empty sight name, including an unknown one, adds the ak_planka rail.
         if (!scope.isEmpty()) {
            Textures.anchors.RAIL.draw(buffer, false, 0.0F);
            this.model.drawPart("ak_planka", buffer);
            RenderHelper.endPart(buffer);
         }

         // At most one sight branch matches. The aiming sights use an anchor value of 1.0, while
         // scope_2x and scope_optik use setFirstPersonHolding with false and 0.0.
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

         // Muzzle devices have no stock fallback: after the anchor bind, an empty or unmatched
         // name draws nothing.
         String muzzle = this.getPartName(item, AttachmentSlots.PartType.muzzle);
         ModelUtil.bindAnchor(Textures.anchors.SCOPE_LARGE.getPart());
         if (muzzle.equals("stvol_pp_compens")) {
            this.model.drawPart("stvol_pp_compens", buffer);
         }

         if (muzzle.equals("stvol_pp_silencer")) {
            this.model.drawPart("stvol_pp_silencer", buffer);
         }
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
      if (mode == Mode.EQUIPPED || Game.player.reloadTicks > 0) {
         casingPos = new Vector3f(-0.28F + camera.x / 4.0F, -0.18F, 0.48000002F);
         casingVel = new Vector3f(1.7F, camera.x / 10.0F, -0.6F + camera.x / 1.7F + 0.45F);
      } else {
         casingPos = new Vector3f(-0.30F + camera.x / 4.0F, -0.1F, 0.4F);
         casingVel = new Vector3f(1.2F, camera.x / 10.0F, -0.6F + camera.x / 1.7F);
      }
      // The casing type here is SLEEVE_545; the spawn vectors match the AK.
      super.spawnShellCasing(item, casingVel, casingPos, true, ShellCasingRenderer.SleeveType.SLEEVE_545, player);
   }

   @Override
   public void onReloadComplete() {
      this.shooting = false;
   }
}
