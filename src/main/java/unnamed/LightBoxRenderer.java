/*
 * Draws a small translucent cube around every stored light whenever the player's world has
 * renderLightBoxes set. onRenderWorldLast runs once per world render. It sets up GL state, batches
 * one quad draw in which drawLightBox adds six faces per light, and then restores the state. Both
 * static helpers are filled in the static initializer, so they are ready before any event reaches
 * an instance.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

import java.util.Iterator;
import java.util.List;

public class LightBoxRenderer {
  /**
   * Shared batch builder. Every drawLightBox call must fall between startDrawingQuads and draw in
   * onRenderWorldLast, or its vertices are not part of a started batch.
   */
  static Tessellator tessellator;
  static Minecraft minecraft;

  public LightBoxRenderer() {
  }

  @SubscribeEvent
  public void onRenderWorldLast(RenderWorldLastEvent event) {
    if(minecraft.player.world.renderLightBoxes) {
      List lights = LightStorage.getLights();
      glPushMatrix();
      // Light positions are world coordinates. Shifting by the negated render offset puts them in
      // the same camera-relative space as the rest of the scene.
      glTranslatef((float)(-RenderOffset.offsetX), (float)(-RenderOffset.offsetY), (float)(-RenderOffset.offsetZ));
      // Depth testing and texturing are turned off (GL_DEPTH_TEST, GL_TEXTURE_2D), so boxes show
      // through blocks and the UVs passed in drawLightBox have no visible effect.
      glDisable(2929);
      glDisable(3553);
      glDepthMask(true);
      glEnable(3042);
      // GL_SRC_ALPHA, GL_ONE gives additive blending, so overlapping boxes add their colours
      // together.
      glBlendFunc(770, 1);
      glColor4f(1.0F, 1.0F, 1.0F, 0.5F);
      // One batch holds every light. An empty list still starts and ends a draw, with no vertices.
      tessellator.startDrawingQuads();
      Iterator iterator = lights.iterator();

      while(iterator.hasNext()) {
        LightData light = (LightData)iterator.next();
        drawLightBox(light);
      }

      tessellator.draw();
      glEnable(3553);
      glDisable(3042);
      // Puts back the usual alpha blend and re-enables depth testing and texturing, which later
      // rendering in the frame expects.
      glBlendFunc(770, 771);
      glEnable(2929);
      glPopMatrix();
    }

  }

  private static void drawLightBox(LightData light) {
    // Half edge of 0.1, so each cube is 0.2 wide. A light at (10, 64, 5) spans 9.9..10.1,
    // 63.9..64.1 and 4.9..5.1. maxX, maxY and maxZ below are used only as texture coordinates, not
    // as bounds.
    float d = 0.1F;
    float minX = light.position.x - d;
    float minY = light.position.y - d;
    float minZ = light.position.z - d;
    float maxX = 0.4F;
    float maxY = 0.4F;
    float maxZ = 0.4F;
    float maxXf = light.position.x + d;
    float maxYf = light.position.y + d;
    float maxZf = light.position.z + d;
    // Dividing by the largest channel makes the brightest channel 1 and keeps the hue. For
    // example, colour (5, 10, 2.5) becomes (0.5, 1, 0.25).
    float colorNormalizer = Math.max(light.color.x, Math.max(light.color.y, light.color.z));
    tessellator.setColorOpaque(light.color.x / colorNormalizer, light.color.y / colorNormalizer, light.color.z / colorNormalizer);
    // Four vertices per face, six faces, in the order -Z, -X, +Z, +X, -Y, +Y.
    tessellator.addVertexWithUV(minX, maxYf, minZ, 0.0D, (double)maxY);
    tessellator.addVertexWithUV(maxXf, maxYf, minZ, (double)maxX, (double)maxY);
    tessellator.addVertexWithUV(maxXf, minY, minZ, (double)maxX, 0.0D);
    tessellator.addVertexWithUV(minX, minY, minZ, 0.0D, 0.0D);
    tessellator.addVertexWithUV(minX, maxYf, maxZf, 0.0D, (double)maxY);
    tessellator.addVertexWithUV(minX, maxYf, minZ, (double)maxZ, (double)maxY);
    tessellator.addVertexWithUV(minX, minY, minZ, (double)maxZ, 0.0D);
    tessellator.addVertexWithUV(minX, minY, maxZf, 0.0D, 0.0D);
    tessellator.addVertexWithUV(maxXf, minY, maxZf, (double)maxX, 0.0D);
    tessellator.addVertexWithUV(maxXf, maxYf, maxZf, (double)maxX, (double)maxY);
    tessellator.addVertexWithUV(minX, maxYf, maxZf, 0.0D, (double)maxY);
    tessellator.addVertexWithUV(minX, minY, maxZf, 0.0D, 0.0D);
    tessellator.addVertexWithUV(maxXf, maxYf, minZ, 0.0D, (double)maxY);
    tessellator.addVertexWithUV(maxXf, maxYf, maxZf, (double)maxZ, (double)maxY);
    tessellator.addVertexWithUV(maxXf, minY, maxZf, (double)maxZ, 0.0D);
    tessellator.addVertexWithUV(maxXf, minY, minZ, 0.0D, 0.0D);
    tessellator.addVertexWithUV(minX, minY, minZ, 0.0D, (double)maxX);
    tessellator.addVertexWithUV(maxXf, minY, minZ, 0.0D, 0.0D);
    tessellator.addVertexWithUV(maxXf, minY, maxZf, (double)maxZ, 0.0D);
    tessellator.addVertexWithUV(minX, minY, maxZf, (double)maxZ, (double)maxX);
    tessellator.addVertexWithUV(minX, maxYf, minZ, 0.0D, (double)maxX);
    tessellator.addVertexWithUV(minX, maxYf, maxZf, (double)maxZ, (double)maxX);
    tessellator.addVertexWithUV(maxXf, maxYf, maxZf, (double)maxZ, 0.0D);
    tessellator.addVertexWithUV(maxXf, maxYf, minZ, 0.0D, 0.0D);
  }

  static {
    tessellator = Tessellator.instance;
    minecraft = Minecraft.getInstance();
  }
}
