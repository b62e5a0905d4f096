package unnamed;

/**
 * Slider row for one sound category. value stays within 0..1, and label shows that value formatted
 * by the sound manager.
 */
public class SoundVolumeSlider extends GuiComponent {

   public final SoundCategory soundCategory;
   private final String categoryLabel;
   public float value;
   public boolean dragging;
   private final SoundManager soundManager;

   public SoundVolumeSlider(int id, float x, float y, float width, float height, SoundCategory category, SoundManager soundManager) {
      // The parent gets fixed scaled sizes, but the caller's width and height go into boxWidth and
      // boxHeight. Those two fields drive drawing and hit testing.
      super(id, x, y, Layout.scale(375f), Layout.scale(41f), "");
      this.soundCategory = category;
      this.categoryLabel = I18n.translate("soundCategory." + category.getCategoryName());
      this.label = soundManager.formatVolume(soundManager.settings.getVolume(category));
      this.value = soundManager.settings.getVolume(category);
      this.soundManager = soundManager;
      this.boxWidth = width;
      this.boxHeight = height;
   }

   @Override
   public void render(int mouseX, int mouseY) {
      if (visible) {
         DrawUtil.drawBorderedRect(boxX, boxY, boxWidth, boxHeight, ColorPalette.PANEL_BACKGROUND, ColorPalette.PANEL_BORDER, 1f);
         DrawUtil.drawLine(boxWidth + boxX - Layout.scale(268), boxY + boxHeight / 2 - 1, boxWidth + boxX - Layout.scale(15), boxY + boxHeight / 2 - 1, 1, ColorPalette.ACCENT, 2);
         DrawUtil.drawBorderedRect(boxWidth + boxX - Layout.scale(328f), boxY + Layout.scale(10f), Layout.scale(50f), Layout.scale(30f), ColorPalette.PANEL_BORDER, ColorPalette.ACCENT, 1f);
         // Called every frame so that an active drag updates value before the knob is drawn.
         // Without this call the knob is never drawn.
         mouseDragged(mc, mouseX, mouseY);
         drawLabels(mc, 0, 0);
         if (!enabled)
            DrawUtil.drawRectAlpha(boxX + Layout.scale(1f), boxY + Layout.scale(1f), boxWidth, boxHeight, 0, 0.75f);
      }
   }

   public void drawLabels(Minecraft mc, int offsetX, int offsetY) {
      DrawUtil.drawText("Bender", categoryLabel, boxX + Layout.scale(13f), boxY + boxHeight / 2f, 20f, ColorPalette.TEXT_PRIMARY);
      DrawUtil.drawAlignedText("Bender", label, boxWidth + boxX - Layout.scale(302f), boxY + boxHeight / 2f, 18f, ColorPalette.TEXT_PRIMARY, TextAlign.Alignment.CENTERED);
   }

   @Override
   public int getHoverState(boolean mouseInRegion) {
      return 0;
   }

   @Override
   public void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
      if (visible) {
         if(dragging){
            // The track starts 268 scaled units left of the right edge and spans 246 units. A
            // mouse at track start + 123 gives 0.5. The result is then clamped to 0..1.
            this.value = (mouseX - (boxWidth + boxX - Layout.scale(268))) / Layout.scale(246f);
            if (value < 0) {
               value = 0;
            }
            if (value > 1) {
               value = 1;
            }
            this.label = soundManager.formatVolume(value);
         }
         float mw = Layout.scale(8f);
         float mh = Layout.scale(28f);
         DrawUtil.fillRect(boxWidth + boxX - Layout.scale(268) + value * Layout.scale(246f), boxY + boxHeight / 2f - mh / 2, mw, mh, ColorPalette.TEXT_PRIMARY);
      }
   }

   @Override
   public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
      // The hit area ends 10 units from the right edge, but the track ends 22 units from it.
      // Clicks in that gap clamp to 1.
      if (this.enabled && this.visible && mouseX >= (boxWidth + boxX) - Layout.scale(268) && mouseY >= this.boxY && mouseX < (boxWidth + boxX) - Layout.scale(10) && mouseY < this.boxY + this.boxHeight) {
         this.value = (mouseX - (boxWidth + boxX - Layout.scale(268))) / Layout.scale(246f);
         if (this.value < 0.0F) {
            this.value = 0.0F;
         }

         if (this.value > 1.0F) {
            this.value = 1.0F;
         }

         this.label = this.soundManager.formatVolume(this.value);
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
      // The click sound plays only after an active drag. dragging is cleared on every release.
      if (this.dragging) {
         if (this.soundCategory != SoundCategory.MASTER) {
            this.soundManager.settings.getVolume(this.soundCategory);
         }

         SoundPlayer.play(SoundEffect.BUTTON_CLICK);
      }

      this.dragging = false;
   }
}
