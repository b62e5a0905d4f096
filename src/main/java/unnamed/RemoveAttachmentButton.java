/*
 * A square button with a cross icon that AttachmentScreen places above the selected part column.
 * The button only draws itself and plays a click sound when pressed. The detach itself happens in
 * the screen's handler for its id.
 */
package unnamed;

public class RemoveAttachmentButton extends ButtonWidget {

   public RemoveAttachmentButton(int id, float x, float y) {
      super(id, x, y, Layout.scale(95f), Layout.scale(95f), "", ColorPalette.REMOVE_FILL, ColorPalette.PANEL_BACKGROUND, ColorPalette.REMOVE_ACCENT, Layout.scale(10f));
   }

   @Override
   public void drawButton(Minecraft mc, int mouseX, int mouseY) {
      if (visible) {
         updateHover(mouseX, mouseY);
         DrawUtil.drawRect(posX, posY, width, height, borderColor, backgroundColor, textColor, radius, borderWidth);
         if (enabled && isHovered(mouseX, mouseY) || highlightWhen != null && highlightWhen.test(this)) {
            DrawUtil.drawRect(posX, posY, width, height, textColor, 0.1f);
         }

         // The cross is inset by 20 scaled units on each side.
         DrawUtil.drawTexture(mc.getTextureAtlas().getTexture("./resources/assets/metro/textures/gui/icons/cross.png"), posX + Layout.scale(20f), posY + Layout.scale(20f), width - Layout.scale(40f), height - Layout.scale(40f));
         if (!enabled) {
            DrawUtil.drawRect(posX, posY, width, height, 0, 0.75f);
         }
      }
   }

   @Override
   public void press() {
      SoundPlayer.play(SoundEffect.ATTACHMENT_CLICK);
   }
}
