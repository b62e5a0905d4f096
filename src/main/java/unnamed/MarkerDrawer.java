package unnamed;

/** Draws an icon on the screen over an entity in the world, centred above its head, while the camera is within range. */
public class MarkerDrawer {
    public static void draw(EntityPlayer entity, float range, String texture, float width, float height, float alpha) {
        drawMarker(entity, range, texture, width, height, alpha, false);
    }

    /** marked: the entity is the one the player looks at; its icon is drawn opaque. */
    public static void drawMarker(EntityPlayer entity, float range, String texture, float width, float height, float alpha, boolean marked) {
        Minecraft mc = Minecraft.getInstance();
        EntityPlayer camera = RenderRegistry3.instance.viewEntity;
        if (camera == null || entity.distanceTo(camera) > range) return;
        float[] screen = new float[3];
        if (!TextAlign.projectToScreen((float) entity.posX, (float) entity.posY + entity.height, (float) entity.posZ, screen)) return;
        DrawUtil.drawTexture(mc.textureCache.getTextureId(texture), screen[0] - width / 2.0F, mc.displayHeight - screen[1] - height, width, height, marked ? 1.0F : alpha);
    }
}
