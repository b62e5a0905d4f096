/*
 * Draws one attachment stack in the picker and keeps the inventory index it was built with, so the
 * picker can map a click back to a registry entry.
 */
package unnamed;

public class AttachmentItemSlot extends ItemSlotWidget {

   private final int slotIndex;

   public AttachmentItemSlot(float x, float y, float width, float height, ItemStack2 stack, int index, ItemRegistry registry) {
      super(x, y, width, height, stack, registry);
      this.slotIndex = index;
   }

   @Override
   public void render(int mouseX, int mouseY, boolean highlighted) {
      // An empty slot draws nothing at all, not even the hover tint.
      if (this.displayStack != null) {
         int borderColor = ColorPalette.rarityColor(this.displayStack.getItem());
         // The rarity-coloured frame and the faint rarity wash are skipped while an overlay is
         // set.
         if (this.getOverlay() == null) {
            DrawUtil.drawRect(this.x, this.y, this.width, this.height, ColorPalette.DARK_FILL, ColorPalette.getBackgroundColor(this.displayStack.getItem()), ColorPalette.rarityColor(this.displayStack.getItem()), Layout.scale(10f), 1.0f);
            DrawUtil.drawRect(this.x, this.y, this.width, this.height, borderColor, 0.1f);
         }

         if (this.isMouseOver(mouseX, mouseY)) {
            DrawUtil.drawRect(this.x, this.y, this.width, this.height, ColorPalette.TEXT_PRIMARY, 0.05f);
         }

         this.drawItem();
         this.drawAmount();
         this.renderOverlay();
      }

   }

   public int getSlotIndex() {
      return this.slotIndex;
   }
}
