/*
 * Draws the Ashot model with an optional muzzle choke, and spawns spent casings both when it fires
 * and when an action starts. renderModel draws the receiver, then draws the choke only on a modded
 * item whose muzzle name matches. startAction drops a casing entity into the world before
 * delegating to the inherited startAction.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class AshotModelRenderer extends FirstPersonItemRenderer {
   public AshotModelRenderer(ModelLoader2 loader) {
      super(new ItemModel(Textures.ASHOT_MODEL), loader);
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
      Textures.parts.ASHOT_RECEIVER.draw(buffer, true, 2.0F);
      this.model.drawPart("ashot", buffer);
      RenderHelper.endPart(buffer);
      if (item.isModded()) {
         String muzzle = this.getPartName(item, AttachmentSlots.PartType.muzzle);
         if (muzzle.equals("stvol_shotgun_choke")) {
            ModelUtil.bindAnchor(Textures.anchors.MUZZLE_DEVICE);
            this.model.drawPart("stvol_shotgun_choke", buffer);
         }
      }

      // The reset runs on every path, even when no choke anchor was bound.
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
      if (mode == Mode.EQUIPPED || Game.player.reloadTicks > 0) {
         casingPos = new Vector3f(-0.28F + camera.x / 4.0F, -0.18F, 0.48000002F);
         casingVel = new Vector3f(1.7F, camera.x / 10.0F, -0.6F + camera.x / 1.7F + 0.45F);
      } else {
         casingPos = new Vector3f(-0.30F + camera.x / 4.0F, -0.1F, 0.4F);
         casingVel = new Vector3f(1.2F, camera.x / 10.0F, -0.6F + camera.x / 1.7F);
      }
      // Passes false as the fourth argument where the other renderers pass true; the casing type
      // is SLEEVE_1270.
      super.spawnShellCasing(item, casingVel, casingPos, false, ShellCasingRenderer.SleeveType.SLEEVE_1270, player);
   }

   @Override
   public boolean startAction(ItemStack2 item, ReloadPhase type, int ticks, int count) {
      // The vector has the shape of the firing velocity with 0.15 taken off z: camera.x 0.4 gives
      // (1.7, 0.04, -0.6 + 0.235 - 0.15 = -0.515). The entity receives a copy of it.
      Vector3f sleevePos = new Vector3f(
         1.7F, 
         camera.x / 10.0F, 
         -0.6F + camera.x / 1.7F - 0.15F);

      ShellCasingEntity sleeve = new ShellCasingEntity(
         Game.world, 
         Game.player, 
         true, 
         new Vector3f(sleevePos.x, sleevePos.y, sleevePos.z), 
         ShellCasingRenderer.SleeveType.SLEEVE_1270, 
         0.0F);

      Game.world.spawnEntity(sleeve);
      // The casing is spawned for every action type and count, before the inherited handling runs;
      // that method's return value is passed through unchanged.
      return super.startAction(item, type, ticks, count);
   }

   @Override
   public void onReloadComplete() {
      this.shooting = false;
   }
}
