/*
 * Draws the DP28 model with an optional sight and spawns a SLEEVE_762 casing when it fires.
 * renderModel draws the receiver, then, on a modded item, the sight chosen by name. It finally
 * turns buffer lighting off, calls ModelUtil.reset() and ends the render. No rail or muzzle part
 * is drawn for this model.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class Dp28ModelRenderer extends FirstPersonItemRenderer {
   public Dp28ModelRenderer(ModelLoader2 loader) {
      super(new ItemModel(Textures.DP28_MODEL), loader);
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
      Textures.parts.DP28_RECEIVER.draw(buffer, false, 0.0F);
      this.model.drawPart("DP28", buffer);
      GL11.glTranslatef(0.0F, 0.0F, -3.5F * this.recoilKick);
      RenderHelper.endPart(buffer);
      GL11.glPopMatrix();
      // An unmodded item skips every sight, so only the receiver is shown; resetFirstPerson runs
      // only on the modded path.
      if (item.isModded()) {
         this.resetFirstPerson(mode);
         String scope = this.getPartName(item, AttachmentSlots.PartType.scope);
         // Five sight names are recognised and at most one matches. scope_2x is the only one that
         // calls setFirstPersonHolding; the rest call setFirstPersonAiming with an anchor value of
         // 1.0.
         if (scope.equals("scope_rusarm")) {
            this.setFirstPersonAiming(true, mode);
            Textures.anchors.SCOPE_LARGE.draw(buffer, true, 1.0F);
            this.model.drawPart("scope_rusarm", buffer);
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

         if (scope.equals("scope_okr3")) {
            this.setFirstPersonAiming(true, mode);
            Textures.anchors.SCOPE_OKR.draw(buffer, true, 1.0F);
            this.model.drawPart("scope_okr3", buffer);
            RenderHelper.endPart(buffer);
         }

         if (scope.equals("scope_2x")) {
            this.setFirstPersonHolding(true, mode);
            Textures.anchors.SCOPE_2X.draw(buffer, false, 0.0F);
            this.model.drawPart("scope_2x", buffer);
            RenderHelper.endPart(buffer);
         }
      }

      // Lighting is switched off on the buffer after all parts are drawn and before
      // RenderManager.end(), on both the modded and the unmodded path.
      buffer.setLighting(false);
      ModelUtil.reset();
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
      // Equipped view or an active reload picks the lower, faster casing spawn, and camera.x skews
      // both vectors.
      if (mode == Mode.EQUIPPED || Game.player.reloadTicks > 0) {
         casingPos = new Vector3f(-0.28F + camera.x / 4.0F, -0.18F, 0.48000002F);
         casingVel = new Vector3f(1.7F, camera.x / 10.0F, -0.6F + camera.x / 1.7F + 0.45F);
      } else {
         casingPos = new Vector3f(-0.30F + camera.x / 4.0F, -0.1F, 0.4F);
         casingVel = new Vector3f(1.2F, camera.x / 10.0F, -0.6F + camera.x / 1.7F);
      }
      super.spawnShellCasing(item, casingVel, casingPos, true, ShellCasingRenderer.SleeveType.SLEEVE_762, player);
   }

   @Override
   public void onReloadComplete() {
      this.shooting = false;
   }
}
