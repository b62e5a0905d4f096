/*
 * Screen for editing one light's distance and RGB values at a fixed block position. Four sliders
 * hold normalized values (power/50, colour/25), and four text fields mirror them. Typing pushes
 * parsed field values into the sliders. drawScreen and saveValues copy slider values back into the
 * LightData and send them as a TransformMessage through LightingFacade. Three action buttons close
 * the screen and send a KindedMessage. Several methods index buttons 0..3 and textFields 0..3
 * directly, so the insertion order in initGui must be kept.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LightEditGui extends PlayerContext {
  private final List<LightTextField> textFields = new ArrayList();
  private final NumberFormat distanceFormat = new DecimalFormat("#0.00");
  /**
   * Block coordinates that every outgoing message carries. Edits go straight into the LightData
   * passed to the constructor; no copy is made.
   */
  private final int lightX;
  private final int lightY;
  private final int lightZ;
  private final LightData light;

  public LightEditGui(int x, int y, int z, LightData light) {
    this.lightX = x;
    this.lightY = y;
    this.lightZ = z;
    this.light = light;
  }

  @Override
  public void initGui() {
    // Both lists are cleared so that a repeated call rebuilds the widgets instead of appending
    // duplicates, which would break the fixed indices.
    this.buttons.clear();
    this.textFields.clear();
    // x is the horizontal centre and x1 the vertical centre. lh and th are the text field width
    // and height, and inc is the row spacing.
    int x = this.width / 2;
    int x1 = this.height / 2;
    int lh = 110;
    int th = 20;
    int inc = 24;
    // Slider values are normalized: power 10 becomes 0.2, and later code multiplies by 50 to get
    // it back. All sliders use id 0, so actionPerformed, which acts only on ids 1 to 3, ignores
    // them.
    LightSlider distanceSlider = new LightSlider(0, x - 75, x1 - 170, "Distance: ", this.light.power / 50.0F);
    this.buttons.add(distanceSlider);
    int y = x1 + inc;
    LightSlider rSlider = new LightSlider(0, x - 75, y - 170, "R: ", this.light.color.x / 25.0F);
    this.buttons.add(rSlider);
    y += inc;
    LightSlider gSlider = new LightSlider(0, x - 75, y - 170, "G: ", this.light.color.y / 25.0F);
    this.buttons.add(gSlider);
    y += inc;
    LightSlider bSlider = new LightSlider(0, x - 75, y - 170, "B: ", this.light.color.z / 25.0F);
    this.buttons.add(bSlider);
    // Sliders sit at centre-170, -146, -122 and -98. The text fields are shifted 40 right and
    // start 40 below the last slider row, at centre-58, -34, -10 and +14.
    y += 40;
    x += 40;
    LightTextField textDistance = new LightTextField(this.font, x - 75, y - 170, lh, th);
    this.textFields.add(textDistance);
    inc = 24;
    y += inc;
    LightTextField textR = new LightTextField(this.font, x - 75, y - 170, lh, th);
    this.textFields.add(textR);
    y += inc;
    LightTextField textG = new LightTextField(this.font, x - 75, y - 170, lh, th);
    this.textFields.add(textG);
    y += inc;
    LightTextField textB = new LightTextField(this.font, x - 75, y - 170, lh, th);
    this.textFields.add(textB);
    // This must run after all four fields exist, because updateFields reads indices 0..3.
    this.updateFields(this.light);
    // y is now centre+255, so the three buttons land at centre+95, +75 and +55, stacked upward 20
    // apart in reverse order of creation.
    y += 36 + 35;
    x -= 40;
    this.buttons.add(new ClickEvent(1, x - 100, y - 160, "Сохранить"));
    this.buttons.add(new ClickEvent(2, x - 100, y - 180, "Удалить"));
    this.buttons.add(new ClickEvent(3, x - 100, y - 200, "Удалить свет модели"));
  }

  @Override
  public void actionPerformed(ClickEvent button) {
    // Each action closes the screen first, then sends the current power and block position with a
    // fifth argument of 0. Only the ItemKind differs between the buttons.
    if(button.id == 1) {
      this.minecraft.player.closeScreen();
      LightingFacade.removeLight(new KindedMessage(this.light.power, this.lightX, this.lightY, this.lightZ, 0, ItemKind.Add));
    }

    if(button.id == 2) {
      this.minecraft.player.closeScreen();
      LightingFacade.removeLight(new KindedMessage(this.light.power, this.lightX, this.lightY, this.lightZ, 0, ItemKind.Remove));
    }

    if(button.id == 3) {
      this.minecraft.player.closeScreen();
      LightingFacade.removeLight(new KindedMessage(this.light.power, this.lightX, this.lightY, this.lightZ, 0, ItemKind.RemoveStandardModel));
    }

  }

  /**
   * Text is replaced wholesale with "#0.00" formatting. For example, power 10 shows "0.20" and
   * colour 12.5 shows "0.50". Any half-typed input in the fields is lost.
   */
  private void updateFields(LightData light) {
    this.textFields.get(0).setText(this.distanceFormat.format(light.power / 50.0F));
    this.textFields.get(1).setText(this.distanceFormat.format(light.color.x / 25.0F));
    this.textFields.get(2).setText(this.distanceFormat.format(light.color.y / 25.0F));
    this.textFields.get(3).setText(this.distanceFormat.format(light.color.z / 25.0F));
  }

  @Override
  public void drawScreen(int mouseX, int mouseY, float renderPartialTicks) {
    // Centred panel of 248 by 400. On a screen centred at (427, 240) it spans x 303..551 and y
    // 40..440.
    this.drawBackground();
    int rectangleWidth = 248;
    int rectangleHeight = 400;
    int x = this.width / 2;
    int y = this.height / 2;
    float x1 = x - rectangleWidth / 2.0F;
    float y1 = y - rectangleHeight / 2.0F;
    float x2 = x1 + rectangleWidth;
    float y2 = y1 + rectangleHeight;
    glColor4f(0.75F, 0.75F, 0.75F, 0.25F);
    glEnable(3042);
    glDisable(3553);
    // A new Tessellator draws the panel quad with blending on and texturing off, tinted grey at
    // alpha 0.25 by the glColor4f call above.
    Tessellator tessellator = new Tessellator();
    tessellator.startDrawingQuads();
    tessellator.addVertexWithUV((double)x1, (double)y2, 0.0D, 0.0D, 1.0D);
    tessellator.addVertexWithUV((double)x2, (double)y2, 0.0D, 1.0D, 1.0D);
    tessellator.addVertexWithUV((double)x2, (double)y1, 0.0D, 1.0D, 0.0D);
    tessellator.addVertexWithUV((double)x1, (double)y1, 0.0D, 0.0D, 0.0D);
    tessellator.draw();
    glDisable(3042);
    glEnable(3553);
    // Buttons and sliders draw over the panel, and the text fields draw after them so they stay on
    // top.
    super.drawScreen(mouseX, mouseY, renderPartialTicks);
    Iterator iterator = this.textFields.iterator();

    while(iterator.hasNext()) {
      LightTextField field = (LightTextField)iterator.next();
      field.draw();
    }

    // Label rows at y-52, -28, -4 and +20 sit 6 below the field rows at -58, -34, -10 and +14. R,
    // G and B are indented 30 past the distance label.
    x -= 80;
    y -= 52;
    this.font.drawString("Дистанция: ", x, y, Integer.MAX_VALUE, false);
    x += 30;
    y += 24;
    this.font.drawString("R: ", x, y, Integer.MAX_VALUE, false);
    y += 24;
    this.font.drawString("G: ", x, y, Integer.MAX_VALUE, false);
    y += 24;
    this.font.drawString("B: ", x, y, Integer.MAX_VALUE, false);
    // Runs only when the current millisecond count is even, which is about every other frame. It
    // then copies the sliders into the light and sends it. For example, slider 0.2 gives power 10.
    if(System.currentTimeMillis() % 2L == 0L) {
      this.light.power = ((LightSlider)this.buttons.get(0)).value * 50.0F;
      this.light.color.x = ((LightSlider)this.buttons.get(1)).value * 25.0F;
      this.light.color.y = ((LightSlider)this.buttons.get(2)).value * 25.0F;
      this.light.color.z = ((LightSlider)this.buttons.get(3)).value * 25.0F;
      LightingFacade.removeLight(new TransformMessage(this.light.power, this.light.color.x, this.light.color.y, this.light.color.z, this.lightX, this.lightY, this.lightZ));
    }

  }

  @Override
  public void saveValues() {
    // Same conversion and message as in drawScreen, but always performed.
    this.light.power = ((LightSlider)this.buttons.get(0)).value * 50.0F;
    this.light.color.x = ((LightSlider)this.buttons.get(1)).value * 25.0F;
    this.light.color.y = ((LightSlider)this.buttons.get(2)).value * 25.0F;
    this.light.color.z = ((LightSlider)this.buttons.get(3)).value * 25.0F;
    LightingFacade.removeLight(new TransformMessage(this.light.power, this.light.color.x, this.light.color.y, this.light.color.z, this.lightX, this.lightY, this.lightZ));
  }

  @Override
  public void keyTyped(char pressedChar, int keyCode) {
    // Either key code closes the screen, but the method does not return. The fields still receive
    // the key, and the values are still parsed below.
    if(keyCode == 1 || keyCode == 18) {
      this.minecraft.player.closeScreen();
    }

    Iterator iterator = this.textFields.iterator();

    while(iterator.hasNext()) {
      LightTextField field = (LightTextField)iterator.next();
      field.keyTyped(pressedChar, keyCode);
    }

    try {
      // Commas become dots, so text written by the "#0.00" format with a comma decimal separator
      // still parses. Empty or non-numeric text throws and lands in the catch block.
      float distance = Float.parseFloat(this.textFields.get(0).getText().replace(",", "."));
      System.out.println("Distance: " + this.textFields.get(0).getText() + "; value: " + distance);
      // Typed values are normalized like the sliders, so they are clamped to 0..1 and written to
      // the slider unscaled.
      if(distance > 1.0F) {
        distance = 1.0F;
      } else if(distance < 0.0F) {
        distance = 0.0F;
      }

      ((LightSlider)this.buttons.get(0)).value = distance;
      // Only the slider value and its label change here. For example, typing 0.5 shows "Distance:
      // 0.5". The LightData itself follows on the next drawScreen or saveValues.
      this.buttons.get(0).displayString = "Distance: " + distance;
      float red = Float.parseFloat(this.textFields.get(1).getText().replace(",", "."));
      System.out.println("R: " + this.textFields.get(1).getText() + "; value: " + red);
      if(red > 1.0F) {
        red = 1.0F;
      } else if(red < 0.0F) {
        red = 0.0F;
      }

      ((LightSlider)this.buttons.get(1)).value = red;
      this.buttons.get(1).displayString = "R: " + red;
      float green = Float.parseFloat(this.textFields.get(2).getText().replace(",", "."));
      System.out.println("G: " + this.textFields.get(2).getText() + "; value: " + green);
      if(green > 1.0F) {
        green = 1.0F;
      } else if(green < 0.0F) {
        green = 0.0F;
      }

      ((LightSlider)this.buttons.get(2)).value = green;
      this.buttons.get(2).displayString = "G: " + green;
      float blue = Float.parseFloat(this.textFields.get(3).getText().replace(",", "."));
      System.out.println("B: " + this.textFields.get(3).getText() + "; value: " + blue);
      if(blue > 1.0F) {
        blue = 1.0F;
      } else if(blue < 0.0F) {
        blue = 0.0F;
      }

      ((LightSlider)this.buttons.get(3)).value = blue;
      this.buttons.get(3).displayString = "B: " + blue;
      System.out.println("DebugLightClient keyTyped: power-" + this.light.power + ":" + ((LightSlider)this.buttons.get(0)).value * 50.0F + "; R" + this.light.color.x + ":" + ((LightSlider)this.buttons.get(1)).value * 25.0F + "; G-" + this.light.color.y + ":" + ((LightSlider)this.buttons.get(2)).value * 25.0F + "; B-" + this.light.color.z + ":" + ((LightSlider)this.buttons.get(3)).value * 25.0F);
      // Sent on every keystroke after which all four fields parse.
      this.minecraft.player.addChatMessage(new ChatMessage("Установленно кастомное освещение"));
    } catch (Exception e) {
      e.printStackTrace();
      this.minecraft.player.addChatMessage(new ChatMessage("Неверное значение в поле"));
    }

  }

  @Override
  public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
    // super runs first so slider drags and button clicks take effect. updateFields then rewrites
    // the text from this.light, which lags the sliders until drawScreen copies them.
    super.mouseClicked(mouseX, mouseY, mouseButton);
    this.updateFields(this.light);
    Iterator iterator = this.textFields.iterator();

    while(iterator.hasNext()) {
      LightTextField field = (LightTextField)iterator.next();
      // Fields get the click after the refresh, so they can take focus on the newly written text.
      field.mouseClicked(mouseX, mouseY, mouseButton);
    }

  }

  @Override
  public void mouseReleased(int x, int y, int element) {
    super.mouseReleased(x, y, element);
    // Refreshes the text again once a slider drag ends.
    this.updateFields(this.light);
  }
}
