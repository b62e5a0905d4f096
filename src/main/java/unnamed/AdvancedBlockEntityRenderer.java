/*
 * Draws block entities by handing each of their parts to that part's render strategy, and draws
 * debug wireframes for model bounds and block outlines. The main pass translates to the entity
 * position and calls renderEquipped for each part. The second pass calls renderInventory for each
 * part and, when bounds display is on, calls renderEntity for each part with a translucent,
 * untextured state that does not write depth. Strategies come from rendererFor by render type, and
 * the static drawing helpers share two corner vectors that each call overwrites.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;
import unnamed.BlockBase.RenderType;

/**
 * A special block entity renderer.
 * 
 */
public class AdvancedBlockEntityRenderer extends TileEntityRenderer {

    /**
     * One shared instance per strategy serves every part that rendererFor maps to it, so any state
     * a strategy keeps is shared by all of those parts.
     */
    private static final RenderStrategy defaultRenderStrategy = new SimpleModelRenderer();
    private static final RenderStrategy standardRenderStrategy = new OffsetModelRenderer();
    private static final Minecraft game = Minecraft.getInstance();

    public AdvancedBlockEntityRenderer() {
        super();
        this.renderable = true;

    }

    @Override
    public void renderTileEntityAt(AnimatedEntity entityIn, double x, double y, double z, float partialTicks) {
        // Any exception from the cast or from rendering is caught here and does not propagate to
        // the caller; the entity and its owner's name are logged and the stack trace printed.
        try {
            this.renderAt((RenderableBlockEntity) entityIn, x, y, z);
        } catch (Exception e) {
            cpw.mods.fml.common.FMLLog.warning(entityIn.toString() + " " + entityIn.getOwner().getName());
            e.printStackTrace();
        }
    }

    @Override
    public void renderSecondPass(AnimatedEntity entity, double x, double y, double z, float partialTicks) {
        RenderableBlockEntity blockEntity = (RenderableBlockEntity) entity;
        // Parts are drawn only for entities that report themselves renderable, but the bounds
        // overlay below runs either way.
        if (blockEntity.isRenderable()) {
            for (BlockEntityPart part : blockEntity.getParts()) {
                part.getRenderStrategy().renderInventory(part);
            }
        }

        // For the bounds overlay, lighting, texturing and depth writes are turned off. Blending is
        // turned on with GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA,
        // so the translucent lines blend over the scene and do not write depth.
        if (game.debug.showBounds) {
            RenderBuffer buffer = RenderManager.getBuffer(true);
            buffer.setLighting(false);
            buffer.setTexturing(false);
            buffer.setDepthMask(false);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            // renderAllParts pushes its own matrix and translates to x, y, z, so the overlay sits
            // where the main pass drew the parts.
            this.renderAllParts(entity, x, y, z);
            // Texturing goes back on and blending off, and the buffer returns to lighting,
            // texturing and depth writes on.
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_BLEND);
            buffer.setLighting(true);
            buffer.setTexturing(true);
            buffer.setDepthMask(true);
        }
    }

    public void renderAllParts(AnimatedEntity entity, double x, double y, double z) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        for (RenderablePart part : ((RenderableBlockEntity) entity).getParts()) {
            ((BlockEntityPart) part).getRenderStrategy().renderEntity((BlockEntityPart) part);
        }

        GL11.glPopMatrix();
    }

    private void renderAt(RenderableBlockEntity blockEntity, double x, double y, double z) {
        //render a block entity here
        GL11.glPushMatrix();
        // The pop is in a finally block so the matrix stack stays balanced even when a part
        // throws; renderTileEntityAt then catches and logs the exception.
        try {
            GL11.glTranslatef((float) x, (float) y, (float) z);

            this.renderParts(blockEntity);
        } finally {
            GL11.glPopMatrix();
        }
    }

    public void renderParts(RenderableBlockEntity blockEntity) {
        for (RenderablePart part : blockEntity.getParts()) {
            BlockEntityPart entityPart = (BlockEntityPart) part;
            // renderEquipped is the strategy call for the main pass, and parts are drawn in the
            // order getParts returns them.
            entityPart.getRenderStrategy().renderEquipped(entityPart);
        }
    }

    /**
     * Only RenderType.STANDARD maps to the offset strategy; every other value, including null,
     * falls through to the simple strategy, so RenderType.EMPTY yields defaultRenderStrategy.
     */
    public static RenderStrategy rendererFor(RenderType type) {
        if (type == RenderType.STANDARD) {
            return standardRenderStrategy;
        }
        return defaultRenderStrategy;
    }
    
    /**
     * These are scratch corners shared by drawBounds and drawBoundsAt; each call overwrites them,
     * so their values only hold during that call.
     */
    private static final Vector3f minCorner = new Vector3f(0.0F, 0.0F, 0.0F);
    private static final Vector3f maxCorner = new Vector3f(1.0F, 1.0F, 1.0F);
    private static final Vector3f zeroOffset = new Vector3f(0.0F, 0.0F, 0.0F);
    private static final Vector3f unitScale = new Vector3f(1.0F, 1.0F, 1.0F);

    public static void drawBounds(BlockModel model) {
        // Nothing is drawn unless the model has a collision box and the debug bounds flag is on,
        // and both checks run before getBounds is called.
        if (!model.hasCollision()) {
            return;
        }

        if (!Minecraft.getInstance().debug.showBounds) {
            return;
        }

        BoundingBox box = model.getBounds(zeroOffset, unitScale);
        // The double bounds are narrowed to float into the shared corners; for example, a box from
        // 0.0 to 1.0 on each axis gives minCorner (0,0,0) and maxCorner (1,1,1).
        maxCorner.x = (float) box.maxX;
        maxCorner.y = (float) box.maxY;
        maxCorner.z = (float) box.maxZ;
        minCorner.x = (float) box.minX;
        minCorner.y = (float) box.minY;
        minCorner.z = (float) box.minZ;

        Tessellator tes = Tessellator.instance;
        // Mode 1 is GL_LINES, so each consecutive pair of the 24 vertices below is one segment:
        // four bottom edges, four top edges and four vertical edges. Adding or removing a single
        // vertex would shift every later edge.
        tes.startDrawing(1);
        tes.setColorRGBA(1.0F, 0.25F, 0.25F, 0.5F);
        tes.addVertex(maxCorner.x, minCorner.y, minCorner.z);
        tes.addVertex(maxCorner.x, minCorner.y, maxCorner.z);
        tes.addVertex(maxCorner.x, minCorner.y, maxCorner.z);
        tes.addVertex(minCorner.x, minCorner.y, maxCorner.z);
        tes.addVertex(maxCorner.x, minCorner.y, minCorner.z);
        tes.addVertex(minCorner.x, minCorner.y, minCorner.z);
        tes.addVertex(minCorner.x, minCorner.y, minCorner.z);
        tes.addVertex(minCorner.x, minCorner.y, maxCorner.z);
        tes.addVertex(minCorner.x, minCorner.y, maxCorner.z);
        tes.addVertex(minCorner.x, maxCorner.y, maxCorner.z);
        tes.addVertex(minCorner.x, maxCorner.y, maxCorner.z);
        tes.addVertex(maxCorner.x, maxCorner.y, maxCorner.z);
        tes.addVertex(maxCorner.x, maxCorner.y, maxCorner.z);
        tes.addVertex(maxCorner.x, minCorner.y, maxCorner.z);
        tes.addVertex(minCorner.x, maxCorner.y, maxCorner.z);
        tes.addVertex(minCorner.x, maxCorner.y, minCorner.z);
        tes.addVertex(minCorner.x, maxCorner.y, minCorner.z);
        tes.addVertex(minCorner.x, minCorner.y, minCorner.z);
        tes.addVertex(minCorner.x, maxCorner.y, minCorner.z);
        tes.addVertex(maxCorner.x, maxCorner.y, minCorner.z);
        tes.addVertex(maxCorner.x, maxCorner.y, minCorner.z);
        tes.addVertex(maxCorner.x, maxCorner.y, maxCorner.z);
        tes.addVertex(maxCorner.x, maxCorner.y, minCorner.z);
        tes.addVertex(maxCorner.x, minCorner.y, minCorner.z);
        tes.draw();
    }

    public static void drawOutline(BlockEntityPart part) {

        if (!Minecraft.getInstance().debug.showOutline) {
            return;
        }

        // The line width is set to 4 for the outline and then to 2 afterwards, not to its earlier
        // value, so callers see a width of 2 after this returns.
        GL11.glLineWidth(4.0F);
        Tessellator tes = Tessellator.instance;
        tes.startDrawing(1);
        // EMPTY parts get a grey outline and all other render types get dark red, both at alpha
        // 0.25.
        if (part.getRenderType() == RenderType.EMPTY) {
            tes.setColorRGBA(0.5F, 0.5F, 0.5F, 0.25F);
        } else {
            tes.setColorRGBA(0.5F, 0.0F, 0.0F, 0.25F);
        }
        // This is the same 12-edge pattern as drawBounds, fixed to the unit cube from (0,0,0) to
        // (1,1,1) in the current matrix.
        tes.addVertex(1.0, 0.0, 0.0);
        tes.addVertex(1.0, 0.0, 1.0);
        tes.addVertex(1.0, 0.0, 1.0);
        tes.addVertex(0.0, 0.0, 1.0);
        tes.addVertex(1.0, 0.0, 0.0);
        tes.addVertex(0.0, 0.0, 0.0);
        tes.addVertex(0.0, 0.0, 0.0);
        tes.addVertex(0.0, 0.0, 1.0);
        tes.addVertex(0.0, 0.0, 1.0);
        tes.addVertex(0.0, 1.0, 1.0);
        tes.addVertex(0.0, 1.0, 1.0);
        tes.addVertex(1.0, 1.0, 1.0);
        tes.addVertex(1.0, 1.0, 1.0);
        tes.addVertex(1.0, 0.0, 1.0);
        tes.addVertex(0.0, 1.0, 1.0);
        tes.addVertex(0.0, 1.0, 0.0);
        tes.addVertex(0.0, 1.0, 0.0);
        tes.addVertex(0.0, 0.0, 0.0);
        tes.addVertex(0.0, 1.0, 0.0);
        tes.addVertex(1.0, 1.0, 0.0);
        tes.addVertex(1.0, 1.0, 0.0);
        tes.addVertex(1.0, 1.0, 1.0);
        tes.addVertex(1.0, 1.0, 0.0);
        tes.addVertex(1.0, 0.0, 0.0);
        tes.draw();
        GL11.glLineWidth(2.0F);
    }

    public static void drawBoundsAt(BlockModel model, float x, float y, float z, Vector3f size) {
        if (!model.hasCollision()) {
            return;
        }

        if (!Minecraft.getInstance().debug.showBounds) {
            return;
        }

        Tessellator tes = Tessellator.instance;
        tes.startDrawing(1);
        tes.setColorRGBA(1.0F, 0.25F, 0.25F, 0.5F);
        // Unlike drawBounds, the position goes in as the offset argument of getBounds and size as
        // the scale, so the returned box is already placed. minCorner is reused as that offset
        // vector, overwriting what drawBounds last stored there.
        minCorner.x = x;
        minCorner.y = y;
        minCorner.z = z;
        BoundingBox box = model.getBounds(minCorner, size);
        tes.addVertex(box.maxX, box.minY, box.minZ);
        tes.addVertex(box.maxX, box.minY, box.maxZ);
        tes.addVertex(box.maxX, box.minY, box.maxZ);
        tes.addVertex(box.minX, box.minY, box.maxZ);
        tes.addVertex(box.maxX, box.minY, box.minZ);
        tes.addVertex(box.minX, box.minY, box.minZ);
        tes.addVertex(box.minX, box.minY, box.minZ);
        tes.addVertex(box.minX, box.minY, box.maxZ);
        tes.addVertex(box.minX, box.minY, box.maxZ);
        tes.addVertex(box.minX, box.maxY, box.maxZ);
        tes.addVertex(box.minX, box.maxY, box.maxZ);
        tes.addVertex(box.maxX, box.maxY, box.maxZ);
        tes.addVertex(box.maxX, box.maxY, box.maxZ);
        tes.addVertex(box.maxX, box.minY, box.maxZ);
        tes.addVertex(box.minX, box.maxY, box.maxZ);
        tes.addVertex(box.minX, box.maxY, box.minZ);
        tes.addVertex(box.minX, box.maxY, box.minZ);
        tes.addVertex(box.minX, box.minY, box.minZ);
        tes.addVertex(box.minX, box.maxY, box.minZ);
        tes.addVertex(box.maxX, box.maxY, box.minZ);
        tes.addVertex(box.maxX, box.maxY, box.minZ);
        tes.addVertex(box.maxX, box.maxY, box.maxZ);
        tes.addVertex(box.maxX, box.maxY, box.minZ);
        tes.addVertex(box.maxX, box.minY, box.minZ);
        tes.draw();
    }
    
}
