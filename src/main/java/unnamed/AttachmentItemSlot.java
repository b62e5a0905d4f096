package unnamed;

/**
 * List entry. slotIndex is the inventory key outside modMode and a running counter in modMode, and
 * attachItem compares it with registry keys.
 */
public class AttachmentItemSlot extends ItemSlotWidget {

   private final int slotIndex;

   public AttachmentItemSlot(float x, float y, float width, float height, ItemStack2 stack, int index, ItemRegistry registry) {
      super(x, y, width, height, stack, registry);
      this.slotIndex = index;
   }

   @Override
   public void drawSlot(int mouseX, int mouseY, boolean highlighted) {
      // A null stack draws nothing.
      if (this.stack != null) {
         int borderColor = ColorPalette.getBorderColor(this.stack.getItem());
         // The frame is drawn only when no overlay is set.
         if (this.getOverlay() == null) {
            DrawUtil.drawButtonBox(this.x, this.y, this.boxWidth, this.boxHeight, ColorPalette.DARK_FILL, ColorPalette.getBackgroundColor(this.stack.getItem()), ColorPalette.getAccentColor(this.stack.getItem()), Layout.scale(10f), 1.0f);
            DrawUtil.drawRectAlpha(this.x, this.y, this.boxWidth, this.boxHeight, borderColor, 0.1f);
         }

         if (this.isHovered(mouseX, mouseY)) {
            DrawUtil.drawRectAlpha(this.x, this.y, this.boxWidth, this.boxHeight, ColorPalette.TEXT_PRIMARY, 0.05f);
         }

         this.drawItem();
         this.drawAmount();
         this.drawExtras();
      }

   }

   public int getSlotIndex() {
      return this.slotIndex;
   }
}
