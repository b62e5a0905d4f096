/*
 * Draws the SVT40 model with a recoiling bolt and spawns a SLEEVE_762 casing when it fires. On a
 * modded item it adds an optional compensator and either the iron sight or a rail with a chosen
 * scope. The receiver part is bound before the matrix push, the bolt is drawn shifted inside it,
 * and one endPart closes both; RenderManager.end() finishes every path.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class Svt40ModelRenderer extends FirstPersonItemRenderer {
   public Svt40ModelRenderer(ModelLoader2 loader) {
      super(new ItemModel(Textures.SVT40_MODEL), loader);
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
      Textures.parts.SVT_RECEIVER.bind(buffer, false, true, true, true, 0.0F);
      this.model.drawPart("SVT40", buffer);
      GL11.glPushMatrix();
      // Unlike the other bolts, this one moves along x: a recoilKick of 0.5 shifts it 0.1. The
      // push and pop keep the shift off the attachments.
      GL11.glTranslatef(0.2F * this.recoilKick, 0.0F, 0.0F);
      this.model.drawPart("zatvor", buffer);
      RenderHelper.endPart(buffer);
      GL11.glPopMatrix();
      if (item.isModded()) {
         this.resetFirstPerson(mode);
         String muzzle = this.getPartName(item, AttachmentSlots.PartType.muzzle);
         // The compensator binds its own anchor and resets right after drawing, and only when that
         // exact name is fitted.
         if (muzzle.equals("stvol_preved_compensator")) {
            ModelUtil.bindAnchor(Textures.anchors.MUZZLE_DEVICE);
            this.model.drawPart("stvol_preved_compensator", buffer);
            ModelUtil.reset();
         }

         String scope = this.getPartName(item, AttachmentSlots.PartType.scope);
         // An empty sight slot draws the SVT40_pricel iron sight instead; any other name,
         // recognised or not, draws the planka_mosin rail. An unmodded item gets neither.
         if (scope.isEmpty()) {
            Textures.parts.SVT_SCOPE.bind(buffer, false, true, true, true, 0.0F);
            this.model.drawPart("SVT40_pricel", buffer);
            RenderHelper.endPart(buffer);
         } else {
            Textures.anchors.RAIL_MOSIN.bind(buffer, false, true, true, true, 0.0F);
            this.model.drawPart("planka_mosin", buffer);
            RenderHelper.endPart(buffer);
         }

         // Seven sight names are checked and at most one matches. pk06, rusarm and col_open use
         // larger anchor values (4.0 and 6.0) than okr3, which uses 1.0.
         if (scope.equals("scope_pk06")) {
            this.setFirstPersonAiming(true, mode);
            Textures.anchors.SCOPE_LARGE.draw(buffer, true, 4.0F);
            this.model.drawPart("scope_pk06", buffer);
            RenderHelper.endPart(buffer);
         }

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

         if (scope.equals("scope_optik")) {
            this.setFirstPersonHolding(true, mode);
            Textures.anchors.SCOPE_2X.draw(buffer, false, 0.0F);
            this.model.drawPart("scope_optik", buffer);
            RenderHelper.endPart(buffer);
         }

         if (scope.equals("scope_2x")) {
            this.setFirstPersonHolding(true, mode);
            Textures.anchors.SCOPE_2X.draw(buffer, false, 0.0F);
            this.model.drawPart("scope_2x", buffer);
            RenderHelper.endPart(buffer);
         }

         if (scope.equals("scope_col_open")) {
            this.setFirstPersonAiming(true, mode);
            Textures.anchors.SCOPE_COL.draw(buffer, true, 6.0F);
            this.model.drawPart("scope_col_open", buffer);
            RenderHelper.endPart(buffer);
         }

         // Pu_Scope calls setFirstPersonHolding, as scope_optik and scope_2x do, and sets up
         // PU_SCOPE with bind rather than draw.
         if (scope.equals("Pu_Scope")) {
            this.setFirstPersonHolding(true, mode);
            Textures.anchors.PU_SCOPE.bind(buffer, false, true, true, true, 0.0F);
            this.model.drawPart("Pu_Scope", buffer);
            RenderHelper.endPart(buffer);
         }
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
      // The spawn vectors match the other renderers; only the casing type differs.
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
