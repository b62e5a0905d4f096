/*
 * A volume slider for one sound category, made of a label, the formatted value in a box, and a
 * horizontal track whose handle marks value from 0 to 1. A press inside the track sets value and
 * starts dragging. render then calls mouseDragged every frame, which follows the cursor while
 * dragging and draws the handle. mouseReleased ends the drag with a click sound.
 */
package unnamed;

public class SoundVolumeSlider extends GuiComponent {

   public final SoundCategory soundCategory;
   private final String categoryLabel;
   /**
    * value is kept between 0 and 1 by clamping in both mousePressed and mouseDragged.
    */
   public float value;
   public boolean dragging;
   private final SoundManager soundManager;

   public SoundVolumeSlider(int id, float x, float y, float width, float height, SoundCategory category, SoundManager soundManager) {
      // The parent gets fixed scaled sizes, but the caller's width and height replace them. Those
      // two fields drive drawing and hit testing.
      super(id, x, y, Layout.scale(375f), Layout.scale(41f), "");
      this.soundCategory = category;
      this.categoryLabel = I18n.translate("soundCategory." + category.getCategoryName());
      this.valueText = soundManager.formatVolume(soundManager.settings.getVolume(category));
      this.value = soundManager.settings.getVolume(category);
      this.soundManager = soundManager;
      this.width = width;
      this.height = height;
   }

   @Override
   public void render(int mouseX, int mouseY) {
      if (visible) {
         DrawUtil.drawRect(posX, posY, width, height, ColorPalette.PANEL_BACKGROUND, ColorPalette.PANEL_BORDER, 1f);
         // The track starts 268 scaled units left of the right edge and runs to 15 units from it.
         DrawUtil.drawLine(width + posX - Layout.scale(268), posY + height / 2 - 1, width + posX - Layout.scale(15), posY + height / 2 - 1, 1, ColorPalette.ACCENT, 2);
         DrawUtil.drawRect(width + posX - Layout.scale(328f), posY + Layout.scale(10f), Layout.scale(50f), Layout.scale(30f), ColorPalette.PANEL_BORDER, ColorPalette.ACCENT, 1f);
         // The handle is drawn inside mouseDragged, so this per-frame call both moves and paints
         // it.
         mouseDragged(client, mouseX, mouseY);
         drawLabels(client, 0, 0);
         if (!enabled)
            DrawUtil.drawRect(posX + Layout.scale(1f), posY + Layout.scale(1f), width, height, 0, 0.75f);
      }
   }

   public void drawLabels(Minecraft mc, int offsetX, int offsetY) {
      DrawUtil.drawText("Bender", categoryLabel, posX + Layout.scale(13f), posY + height / 2f, 20f, ColorPalette.TEXT);
      DrawUtil.drawText("Bender", valueText, width + posX - Layout.scale(302f), posY + height / 2f, 18f, ColorPalette.TEXT, TextAlign.Alignment.CENTERED);
   }

   @Override
   public int getHoverState(boolean mouseInRegion) {
      return 0;
   }

   @Override
   public void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
      if (visible) {
         if(dragging){
            // The cursor is mapped onto the 246-unit track from its start. With scale 1, posX 100
            // and width 400, the track starts at 232, so mouseX 355 gives (355 - 232) / 246 = 0.5.
            // Positions past either end clamp to 0 or 1.
            this.value = (mouseX - (width + posX - Layout.scale(268))) / Layout.scale(246f);
            if (value < 0) {
               value = 0;
            }
            if (value > 1) {
               value = 1;
            }
            this.valueText = soundManager.formatVolume(value);
         }
         float mw = Layout.scale(8f);
         float mh = Layout.scale(28f);
         DrawUtil.fillRect(width + posX - Layout.scale(268) + value * Layout.scale(246f), posY + height / 2f - mh / 2, mw, mh, ColorPalette.TEXT);
      }
   }

   @Override
   public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
      // Only presses between the track start and 10 scaled units short of the right edge, and
      // within the slider's height, begin a drag.
      if (this.enabled && this.visible && mouseX >= (width + posX) - Layout.scale(268) && mouseY >= this.posY && mouseX < (width + posX) - Layout.scale(10) && mouseY < this.posY + this.height) {
         this.value = (mouseX - (width + posX - Layout.scale(268))) / Layout.scale(246f);
         if (this.value < 0.0F) {
            this.value = 0.0F;
         }

         if (this.value > 1.0F) {
            this.value = 1.0F;
         }

         this.valueText = this.soundManager.formatVolume(this.value);
         this.dragging = true;
         return true;
      } else {
         return false;
      }
   }

   public void onEvent(GuiEvent event){

   }

   @Override
   public void mouseReleased(int mouseX, int mouseY) {
      if (this.dragging) {
         if (this.soundCategory != SoundCategory.MASTER) {
            this.soundManager.settings.getVolume(this.soundCategory);
         }

         SoundPlayer.play(SoundEffect.BUTTON_CLICK);
      }

      this.dragging = false;
   }
}
