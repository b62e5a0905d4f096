/*
 * Draws a textured, optionally animated sprite particle from an atlas, configured from a data
 * record by fromData. tick runs motion, age, sprite-sheet cell stepping and the colour blend.
 * renderParticle eases scale, alpha and rotation toward their targets, flushes the shared
 * tessellator, binds the atlas and draws two quads back to back, then restores the default
 * particle texture. Both tick and renderParticle do nothing until prepareSize reports the atlas
 * loaded. When an anchor player is set, the particle's position is an offset from that player's
 * interpolated position.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SpriteParticle extends Particle {

  public EntityPlayer anchor;
  public String texturePath;
  public LayerTexture atlas;

  /**
   * Bound again after this particle draws, so the particles drawn after it use the default sheet.
   */
  public static ResourceLocation particlesTexture = new ResourceLocation("textures/particle/particles.png");

  /**
   * Interpolated anchor position, refreshed each frame in renderParticle and added in renderQuad;
   * it stays zero when there is no anchor.
   */
  public float anchorX  = 0;
  public float anchorY  = 0;
  public float anchorZ  = 0;

  /**
   * Each eased value has a current value, a target, a signed rate and an age from which it starts
   * changing. fromData points the rate's sign from start toward target.
   */
  public float scaleX       = 1;
  public float scaleXTarget = 1;
  public float scaleXRate   = 1;
  public int scaleXStartAge = 0;

  public float scaleY       = 1;
  public float scaleYTarget = 1;
  public float scaleYRate   = 1;
  public int scaleYStartAge = 0;

  public float alpha       = 1;
  public float alphaTarget = 0;
  public float alphaRate   = 0;
  public int alphaStartAge = 0;

  public float rotationX        = 0;
  public float rotationXStart   = 0;
  public float rotationXTarget  = 0;
  public float rotationXRate    = 0;
  public int rotationXStartAge  = 0;

  public float rotationY        = 0;
  public float rotationYStart   = 0;
  public float rotationYTarget  = 0;
  public float rotationYRate    = 0;
  public int rotationYStartAge  = 0;

  public float rotationZ        = 0;
  public float rotationZStart   = 0;
  public float rotationZTarget  = 0;
  public float rotationZRate    = 0;
  public int rotationZStartAge  = 0;

  public boolean facesCamera = true;
  public boolean fullBright = true;

  /**
   * Cell size in atlas pixels; prepareSize replaces a negative value with the full atlas size.
   * texStartX and texStartY give the first cell's corner.
   */
  public int width;
  public int height;
  public int texStartX;
  public int texStartY;
  public int age;

  /**
   * The animation steps one cell every animationInterval ticks between animStartAge and
   * animEndAge; cellX and cellY are pixel offsets from texStart.
   */
  public int animationInterval;
  public boolean looping;
  public int animStartAge;
  public int animEndAge;
  public int cellX;
  public int cellY;

  /**
   * colorBlend is the fraction of the remaining gap to targetColor covered on each tick from
   * colorStartAge, so 0.5 halves that gap every tick.
   */
  public int color = 0xFFFFFF;
  public int targetColor = 0xFFFFFF;
  public float colorBlend = 0;
  public int colorStartAge = 0;

  /**
   * World position of the last drawn quad, which getBrightnessForRender reads to sample light.
   */
  double renderX;
  double renderY;
  double renderZ;


  public SpriteParticle(World worldObj, EntityPlayer anchor, String texturePath, double x, double y, double z, double motionX, double motionY, double motionZ) {

    super(worldObj, x, y, z, motionX, motionY, motionZ);
    this.anchor = anchor;

    this.texturePath = texturePath;
    this.atlas = LayerRegistry.getTexture(this.texturePath);
  }

  public static SpriteParticle fromData(SpriteParticleData data, World worldObj, EntityPlayer anchor) {

    SpriteParticle object = new SpriteParticle(worldObj, anchor, data.texturePath, data.x, data.y, data.z, data.motionX, data.motionY, data.motionZ);

    object.color = data.color;
    object.targetColor = data.targetColor;
    object.colorBlend = data.colorBlend;
    object.colorStartAge = data.colorStartAge;
    // Splits color into 0 to 1 channels; for example, 0xFF8000 gives 1.0, about 0.5 and 0.
    object.red = (object.color >> 16 & 0xFF) / 255.0F;
    object.green = (object.color >> 8 & 0xFF) / 255.0F;
    object.blue = (object.color & 0xFF) / 255.0F;

    object.scaleX = data.scaleX;
    object.scaleXTarget = data.scaleXTarget;
    // The rate is kept as a magnitude and signed by whether the start lies above the target, so an
    // input rate with the wrong sign still moves toward the target.
    object.scaleXRate = Math.abs(data.scaleXRate);
    object.scaleXStartAge = data.scaleXStartAge;
    if (object.scaleX > object.scaleXTarget) {
      object.scaleXRate *= -1;
    }

    object.scaleY = data.scaleY;
    object.scaleYTarget = data.scaleYTarget;
    object.scaleYRate = Math.abs(data.scaleYRate);
    object.scaleYStartAge = data.scaleYStartAge;
    if (object.scaleY > object.scaleYTarget) {
      object.scaleYRate *= -1;
    }

    object.alpha = data.alpha;
    object.alphaTarget = data.alphaTarget;
    object.alphaRate = Math.abs(data.alphaRate);
    object.alphaStartAge = data.alphaStartAge;
    // renderAlpha is the value renderParticle eases and draws; alpha keeps the starting value.
    object.renderAlpha = object.alpha;
    if (object.alpha > object.alphaTarget) {
      object.alphaRate *= -1;
    }

    object.rotationXStart = data.rotationXStart;
    object.rotationXTarget = data.rotationXTarget;
    object.rotationXRate = Math.abs(data.rotationXRate);
    object.rotationXStartAge = data.rotationXStartAge;
    object.rotationX = object.rotationXStart;
    if (object.rotationXStart > object.rotationXTarget) {
      object.rotationXRate *= -1;
    }

    object.rotationYStart = data.rotationYStart;
    object.rotationYTarget = data.rotationYTarget;
    object.rotationYRate = Math.abs(data.rotationYRate);
    object.rotationYStartAge = data.rotationYStartAge;
    object.rotationY = object.rotationYStart;
    if (object.rotationYStart > object.rotationYTarget) {
      object.rotationYRate *= -1;
    }

    object.rotationZStart = data.rotationZStart;
    object.rotationZTarget = data.rotationZTarget;
    object.rotationZRate = Math.abs(data.rotationZRate);
    object.rotationZStartAge = data.rotationZStartAge;
    object.rotationZ = object.rotationZStart;
    if (object.rotationZStart > object.rotationZTarget) {
      object.rotationZRate *= -1;
    }

    // tick subtracts 0.04 * gravity from motionY, so dividing by 0.04 makes gravityFactor the real
    // per-tick drop; for example, 0.02 gives gravity 0.5.
    object.gravity = data.gravityFactor / 0.04F;
    object.maxAge = data.maxAge;
    object.motionX = data.motionX;
    object.motionY = data.motionY;
    object.motionZ = data.motionZ;
    object.lightLevel = data.lightLevel;

    object.width = data.width;
    object.height = data.height;
    object.texStartX = data.texStartX;
    object.texStartY = data.texStartY;

    object.animationInterval = data.animationInterval;
    object.looping = data.looping;
    object.animStartAge = data.animStartAge;
    object.animEndAge = data.animEndAge;
    // An end age below the start becomes animStartAge + maxAge, so for a non-negative start the
    // animation runs for the rest of the particle's life.
    if (object.animEndAge < object.animStartAge) {
      object.animEndAge = object.animStartAge + object.maxAge;
    }

    object.facesCamera = data.facesCamera;
    object.fullBright = data.fullBright;

    return object;
  }


  @Override
  public void tick() {

    // Nothing advances, not even age, until the atlas is loaded.
    if (!this.prepareSize())
      return;

    age++;
    // The particle dies on the tick when age reaches maxAge exactly.
    if (age == maxAge) {
      setDead();
    }

    prevPosX = posX;
    prevPosY = posY;
    prevPosZ = posZ;
    motionY -= 0.04D * gravity;
    this.moveEntity(motionX, motionY, motionZ);

    if (animationInterval > 0 && age % animationInterval == 0 && age > 0
        && age >= animStartAge && age <= animEndAge) {

      // Cells step across, then down a row. On a 64-wide atlas with width 16, cellX runs 0, 16,
      // 32, 48, then wraps to 0. Non-looping animations stop on the last cell that fits in the
      // atlas; looping ones return to the first row.
      if (looping || texStartX + cellX + 2 * width <= atlas.getWidth() || texStartY + cellY + 2 * height <= atlas.getHeight()) {
        cellX += width;
        if (texStartX + cellX + width > atlas.getWidth()) {
          cellX = 0;
          cellY += height;
          if (texStartY + cellY + height > atlas.getHeight() && looping) {
            cellY = 0;
          }
        }
      }
    }

    // The channels are read from color before it blends, so the drawn colour lags the blend by one
    // tick.
    red = (color >> 16 & 0xFF) / 255.0F;
    green = (color >> 8 & 0xFF) / 255.0F;
    blue = (color & 0xFF) / 255.0F;
    if (age >= colorStartAge) {
      color = blendColor(color, targetColor, colorBlend);
    }
  }

  @Override
  public void renderParticle(Tessellator tess, float partialTicks, float cosYaw, float sinPitch, float sinYaw,
      float cosPitch, float cosSinYaw) {

    if (!this.prepareSize())
      return;

    // Flushes whatever the shared tessellator has batched, because this particle binds its own
    // texture and draws its own batches; startDrawingQuads at the end reopens the batch for the
    // caller.
    tess.draw();

    atlas.bind();
    // An invalid atlas marks the particle dead, but drawing still goes on for this frame.
    if (atlas.isInvalid()) {
      this.setDead();
    }

    if (anchor != null) {
      // Interpolates between the previous and current tick positions; for example, previous 10,
      // current 11 and partialTicks 0.25 give 10.25.
      anchorX = (float) (anchor.prevPosX + (anchor.posX - anchor.prevPosX) * (double) partialTicks);
      anchorY = (float) (anchor.prevPosY + (anchor.posY - anchor.prevPosY) * (double) partialTicks);
      anchorZ = (float) (anchor.prevPosZ + (anchor.posZ - anchor.prevPosZ) * (double) partialTicks);
    }

    // Easing runs once per frame, not per tick, stepping by rate / maxAge. For example, rate 2 and
    // maxAge 40 give 0.05 per frame. A step that would pass the target lands exactly on it.
    float scaleXRatePerTick = scaleXRate / this.maxAge;
    if (age >= scaleXStartAge && ((scaleXRate < 0 && scaleX + scaleXRatePerTick < scaleXTarget) ||
        (scaleXRate > 0 && scaleX + scaleXRatePerTick > scaleXTarget))) {
      scaleX = scaleXTarget;
    } else if (age >= scaleXStartAge) {
      scaleX += scaleXRatePerTick;
    }

    float scaleYRatePerTick = scaleYRate / this.maxAge;
    if (age >= scaleYStartAge && ((scaleYRate < 0 && scaleY + scaleYRatePerTick < scaleYTarget) ||
        (scaleYRate > 0 && scaleY + scaleYRatePerTick > scaleYTarget))) {
      scaleY = scaleYTarget;
    } else if (age >= scaleYStartAge) {
      scaleY += scaleYRatePerTick;
    }

    // Alpha eases renderAlpha, not alpha, under the same rule of landing on the target.
    float alphaRatePerTick = alphaRate / this.maxAge;
    if (age >= alphaStartAge && ((alphaRate < 0 && renderAlpha + alphaRatePerTick < alphaTarget) ||
        (alphaRate > 0 && renderAlpha + alphaRatePerTick > alphaTarget))) {
      renderAlpha = alphaTarget;
    } else if (age >= alphaStartAge) {
      renderAlpha += alphaRatePerTick;
    }

    float rotationXRatePerTick = rotationXRate / this.maxAge;
    if (age >= rotationXStartAge && ((rotationXRate < 0 && rotationX + rotationXRatePerTick < rotationXTarget) ||
        (rotationXRate > 0 && rotationX + rotationXRatePerTick > rotationXTarget))) {
      rotationX = rotationXTarget;
    } else if (age >= rotationXStartAge) {
      rotationX += rotationXRatePerTick;
    }

    float rotationYRatePerTick = rotationYRate / this.maxAge;
    if (age >= rotationYStartAge && ((rotationYRate < 0 && rotationY + rotationYRatePerTick < rotationYTarget) ||
        (rotationYRate > 0 && rotationY + rotationYRatePerTick > rotationYTarget))) {
      rotationY = rotationYTarget;
    } else if (age >= rotationYStartAge) {
      rotationY += rotationYRatePerTick;
    }

    float rotationZRatePerTick = rotationZRate / this.maxAge;
    if (age >= rotationZStartAge && ((rotationZRate < 0 && rotationZ + rotationZRatePerTick < rotationZTarget) ||
        (rotationZRate > 0 && rotationZ + rotationZRatePerTick > rotationZTarget))) {
      rotationZ = rotationZTarget;
    } else if (age >= rotationZStartAge) {
      rotationZ += rotationZRatePerTick;
    }

    // The second pass adds 180 degrees about the local Z axis, turning the flat quad over so both
    // faces get drawn.
    renderQuad(true, tess, partialTicks);
    renderQuad(false, tess, partialTicks);

    // Restores white colour and the default particle sheet for whatever draws next.
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    TextureManager.bind(particlesTexture);

    tess.startDrawingQuads();
  }

  public void renderQuad(boolean firstPass, Tessellator tess, float partialTicks) {

    int texWidth = atlas.getWidth();
    int texHeight = atlas.getHeight();

    // UVs are the cell's pixel rectangle divided by the atlas size; for example, texStartX 0,
    // cellX 16 and width 16 on a 64-wide atlas give minU 0.25 and maxU 0.5.
    float minU = (float) texStartX / (float) texWidth + (float) cellX / (float) texWidth;
    float maxU = minU + (float) width / (float) texWidth;
    float minV = (float) texStartY / (float) texHeight + (float) cellY / (float) texHeight;
    float maxV = minV + (float) height / (float) texHeight;

    ChunkPos2 camera = Minecraft.getInstance().renderViewEntity;

    // Subtracting the camera position makes the translation camera-relative; the anchor offset is
    // added on top.
    float renderX = (float) (prevPosX + (posX - prevPosX) * (double) partialTicks - cameraX);
    float renderY = (float) (prevPosY + (posY - prevPosY) * (double) partialTicks - cameraY);
    float renderZ = (float) (prevPosZ + (posZ - prevPosZ) * (double) partialTicks - cameraZ);

    renderX += anchorX;
    renderY += anchorY;
    renderZ += anchorZ;

    GL11.glPushMatrix();

    // Adding the camera offset back gives the world position that getBrightnessForRender samples.
    this.renderX = (renderX + cameraX);
    this.renderY = (renderY + cameraY);
    this.renderZ = (renderZ + cameraZ);

    GL11.glTranslated(renderX, renderY, renderZ);
    // A camera-facing quad is first turned by the viewer's yaw and pitch, lifting its flat XZ
    // plane to face the view, and only then given its own rotations.
    if (facesCamera) {
      GL11.glRotated(180.0F - camera.rotationYaw, 0.0, 1.0, 0.0);
      GL11.glRotated(-camera.rotationPitch + 90, 1.0F, 0.0F, 0.0);
      GL11.glRotated(this.rotationX, 1.0F, 0.0F, 0.0F);
      GL11.glRotated(this.rotationZ, 0.0F, 1.0F, 0.0F);
      GL11.glRotated(this.rotationY + (firstPass ? 0 : 180), 0.0F, 0.0F, 1.0F);
    } else {
      GL11.glRotated(this.rotationX, 1.0F, 0.0F, 0.0F);
      GL11.glRotated(this.rotationY, 0.0F, 1.0F, 0.0F);
      GL11.glRotated(this.rotationZ + (firstPass ? 0 : 180), 0.0F, 0.0F, 1.0F);
    }
    tess.startDrawingQuads();
    if (!fullBright) {
      tess.setBrightness(this.getBrightnessForRender(partialTicks));
    } else {
      // A full-bright particle uses a fixed brightness of 240 instead of sampling world light.
      tess.setBrightness(240);
    }

    float aspectX = 1;
    float aspectY = 1;
    // A non-square atlas scales the whole quad by half the inverse of the short-to-long ratio and
    // shrinks the short side by that ratio. For example, 128 by 64 gives aspectY 0.5 and a scale
    // of 1, while a square atlas gets no scaling.
    if (texWidth > texHeight) {
      aspectY = (float) texHeight / (float) texWidth;
      GL11.glScalef(1 / aspectY / 2, 1 / aspectY / 2, 1 / aspectY / 2);
    } else if (texHeight > texWidth) {
      aspectX = (float) texWidth / (float) texHeight;
      GL11.glScalef(1 / aspectX / 2, 1 / aspectX / 2, 1 / aspectX / 2);
    }

    // Each half-extent is aspect times the UV span over two, so the quad's size also grows with
    // the cell's share of the atlas.
    aspectX *= (this.scaleX / 10);
    aspectY *= (this.scaleY / 10);

    tess.setColorOpaque_F(1, 1, 1);
    tess.setColorRGBA_F(this.red, this.green, this.blue, this.renderAlpha);
    // The corners lie in the local XZ plane around the origin, each paired with the matching UV
    // corner.
    tess.addVertexWithUV(aspectX * (maxU - minU) / 2, 0.0F, (aspectY * (maxV - minV) / 2), maxU, maxV);
    tess.addVertexWithUV(aspectX * (maxU - minU) / 2, 0.0F, aspectY * -(maxV - minV) / 2, maxU, minV);
    tess.addVertexWithUV(aspectX * -(maxU - minU) / 2, 0.0F, aspectY * -(maxV - minV) / 2, minU, minV);
    tess.addVertexWithUV(aspectX * -(maxU - minU) / 2, 0.0F, aspectY * (maxV - minV) / 2, minU, maxV);
    tess.draw();

    GL11.glPopMatrix();
  }


  @Override
  public int getBrightnessForRender(float partialTicks) {
    // Samples combined light at the last drawn world position, shifting Y by yOffset and by 0.66
    // of the viewer's movement since its last position. It returns 0 when the position is not
    // valid.
    int k = MathHelper.floor(renderX);
    int l = MathHelper.floor(renderZ);

    if (world.isValidPosition(k, 0, l)) {
      double d0 = (viewer.posY - viewer.lastPosY) * 0.66D;
      int i1 = MathHelper.floor(renderY - (double) yOffset + d0);
      return world.getCombinedLight(k, i1, l, 0);
    } else {
      return 0;
    }
  }

  /**
   * Interpolates each 8-bit channel by progress and truncates; for example, 0x000000 to 0xFFFFFF
   * at 0.5 gives 0x7F7F7F.
   */
  public int blendColor(int startColor, int endColor, float progress) {
    float f = (startColor & 16711680) >> 16;
    float f1 = (startColor & 65280) >> 8;
    float f2 = (float) (startColor & 255);
    float f3 = (endColor & 16711680) >> 16;
    float f4 = (endColor & 65280) >> 8;
    float f5 = (float) (endColor & 255);

    int r = (int) ((f + progress * (f3 - f)));
    int g = (int) ((f1 + progress * (f4 - f1)));
    float b = f2 + progress * (f5 - f2);

    return (int) ((r << 16) + (g << 8) + b);
  }

  @Override
  public int getFxLayer() {
    return 0;
  }

  /**
   * Returns true once the atlas is loaded, first setting any negative width or height to the atlas
   * size so that one cell spans the whole sheet.
   */
  public boolean prepareSize() {

    if (atlas.isLoaded()) {
      width = width < 0 ? atlas.getWidth() : width;
      height = height < 0 ? atlas.getHeight() : height;
      return true;
    }
    // A sheet that could not be read never loads: the particle ends.
    if (atlas.isInvalid()) {
      setDead();
    }
    return false;
  }
}
