/*
 * Compiles a 16-block cube of the world into two display lists, one per render pass, and then
 * swaps them in. rebuild walks the blocks pass by pass. It opens a pass's list through
 * compileLayer only when the first non-air block turns up, and closes it through finishLayer.
 * Along the way it gathers tile entities and records which passes drew anything. swapLists then
 * activates the new lists, empties the old ones for reuse, and refreshes the skip flags and the
 * box list.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ChunkRenderer extends ChunkBase
{
    /**
     * Base id of the pair being built: listBase is pass 0 and listBase + 1 is pass 1. swapLists
     * exchanges it with activeListBase.
     */
    public int listBase;
    public int sortedListId;
    /**
     * One flag per pass that stays true until a block in that pass renders. swapLists copies these
     * flags into skipPass.
     */
    public boolean[] layerDirty = new boolean[2];
    /**
     * Sort state captured by finishLayer for pass 1. It is handed to vertexState on swap and stays
     * null when nothing was captured.
     */
    public VertexState pendingLayer;
    public Tessellator cachedLayer = null;

    public ChunkRenderer(World world, List list, int x, int y, int z, int id)
    {
        super(world, list, x, y, z, id);
        // Reserves two consecutive ids, one for each pass.
        listBase = Minecraft.getInstance().worldRenderer.displayListAllocator.allocate(2);
        sortedListId = activeListBase + 2;
    }

    @Override
    public void render(int offsetX, int offsetY, int offsetZ)
    {
        if (finishBeforeRender) {
            RenderSync.finish();
        }
        super.render(offsetX, offsetY, offsetZ);
    }

    /**
     * Runs a build with no registrar and swaps at once, so the new lists are active when this
     * returns.
     */
    public void rebuildNow()
    {
        if (world != null) {
            rebuild(null);
            swapLists();
        }
    }

    public void rebuild(PauseRegistrar registrar)
    {
        if (world == null) {
            return;
        }
        needsUpdate = false;
        int startX = posX, startY = posY, startZ = posZ;
        int endX = posX + 16, endY = posY + 16, endZ = posZ + 16;

        for (int i = 0; i < 2; i++) {
            layerDirty[i] = true;
        }

        // Cleared here so that isMarked at the end reflects only whether this build set the flag.
        RenderFlags.marked = false;
        // Snapshot of the previous tile entities, used after the build to work out which ones were
        // added or removed.
        HashSet oldTileEntities = new HashSet();
        oldTileEntities.addAll(tileEntities);
        tileEntities.clear();

        ChunkPos2 camera = Minecraft.getInstance().renderViewEntity;
        int cameraX = MathHelper.floor(camera.posX);
        int cameraY = MathHelper.floor(camera.posY);
        int cameraZ = MathHelper.floor(camera.posZ);
        // The region reaches one block past each face. For posX = 32, the x range read is 31 to 49
        // while blocks are drawn only for 32 to 47.
        int border = 1;
        ChunkRegion region = new ChunkRegion(world, startX - border, startY - border, startZ - border,
            endX + border, endY + border, endZ + border, border);

        // For an empty region nothing is compiled and both layerDirty flags stay true, so both
        // passes are skipped after the swap.
        if (!region.isEmpty()) {
            updateCount++;
            region.begin();
            BlockRenderContext renderContext = new BlockRenderContext(region);
            RenderHooks.setRenderContext(renderContext);
            vertexCount = 0;
            pendingLayer = null;
            tessellator = Tessellator.instance;
            PassTask passTask = new PassTask();

            for (int pass = 0; pass < 2; pass++) {
                passTask.setPassIndex(pass);
                boolean morePasses = false;
                boolean rendered = false;
                boolean started = false;

                for (int localY = startY; localY < endY; localY++) {
                    // Once anything in this pass has rendered, the task goes to the registrar
                    // again at the start of every later Y layer.
                    boolean flushAfterStack = (rendered);

                    if (flushAfterStack && registrar != null) {
                        registrar.register(passTask);
                        tessellator = Tessellator.instance;
                    }

                    for (int z = startZ; z < endZ; z++) {
                        for (int x = startX; x < endX; x++) {
                            Block block = region.getBlock(x, localY, z);
                            if (block.getMaterial() == EnumPose.AIR) {
                                continue;
                            }

                            // The pass's list is opened lazily, so a pass with no non-air blocks
                            // never starts a list.
                            if (!started) {
                                started = true;
                                compileLayer(pass);
                            }

                            // Tile entities are collected only in pass 0, so each one is added
                            // once per build.
                            if (pass == 0 && block.hasTileEntity(region.getMetadata(x, localY, z))) {
                                AnimatedEntity entity = region.getTileEntity(x, localY, z);
                                if (RenderOffset.instance.hasRenderer(entity)) {
                                    tileEntities.add(entity);
                                }
                            }

                            // A block that belongs to a later pass keeps the outer loop going.
                            // Without one, the loop stops after this pass.
                            if (block.getRenderPass() > pass) {
                                morePasses = true;
                            }

                            if (!block.canRenderInPass(pass)) {
                                continue;
                            }

                            // Accumulates whether any block drew in this pass. The camera block's
                            // second draw below is not counted.
                            rendered = rendered | renderContext.renderBlock(block, x, localY, z);

                            // The block the camera stands in is rendered a second time with both flags set
                            if (block.getRenderType() == 0 && x == cameraX && localY == cameraY && z == cameraZ) {
                                renderContext.setRenderAllFaces(true);
                                renderContext.setInsideBlock(true);
                                renderContext.renderBlock(block, x, localY, z);
                                renderContext.setRenderAllFaces(false);
                                renderContext.setInsideBlock(false);
                            }
                        }
                    }
                }

                if (rendered) {
                    layerDirty[pass] = false;
                }

                // A list opened by compileLayer is always closed here, even if nothing ended up
                // rendering.
                if (started) {
                    if (registrar != null) {
                        registrar.register(passTask);
                    }
                    tessellator = Tessellator.instance;
                    finishLayer(pass, camera);
                }

                if (!morePasses) {
                    break;
                }
            }

            RenderHooks.setRenderContext(null);
            region.end();
        }

        // Example: old {A, B} and current {B, C} add C to sharedTileEntities and remove A from it.
        HashSet newTileEntities = new HashSet();
        newTileEntities.addAll(tileEntities);
        newTileEntities.removeAll(oldTileEntities);
        sharedTileEntities.addAll(newTileEntities);
        oldTileEntities.removeAll(tileEntities);
        sharedTileEntities.removeAll(oldTileEntities);

        isMarked = RenderFlags.marked;
        isInitialized = true;
    }

    public void compileLayer(int pass)
    {
        GL11.glNewList(listBase + pass, 4864);
        tessellator.setCompiling(true);
        GL11.glPushMatrix();
        applyTranslation();
        // The geometry grows slightly about local (-8, -8, -8): a vertex at 16 maps to 1.000001 ×
        // 24 − 8 = 16.000024.
        float scale = (float) 1.000001;
        GL11.glTranslatef(-8.0f, -8.0f, -8.0f);
        GL11.glScalef(scale, scale, scale);
        GL11.glTranslatef(8.0f, 8.0f, 8.0f);
        RenderHooks.beginPass(this, pass);
        tessellator.startDrawing();
        // Offsets vertices by the chunk origin so they are stored relative to the cube.
        tessellator.setTranslation(-posX, -posY, -posZ);
    }

    public void finishLayer(int pass, ChunkPos2 camera)
    {
        // Sort state is taken only for pass 1 when sorting is on and that pass drew something, and
        // it is taken before draw is called.
        if (GameUtil.isSortingEnabled() && pass == 1 && !layerDirty[pass]) {
            pendingLayer = tessellator.getVertexState((float) camera.posX, (float) camera.posY, (float) camera.posZ);
        }

        // Adds the tessellator's draw result to the running vertex count across both passes.
        vertexCount = vertexCount + tessellator.draw();
        RenderHooks.endPass(this, pass);
        tessellator.setCompiling(false);
        GL11.glPopMatrix();
        GL11.glEndList();
        tessellator.setTranslation(0.0, 0.0, 0.0);
    }

    public void swapLists()
    {
        // The freshly compiled lists become active, the old ones are reused for the next rebuild
        int oldList = activeListBase;
        activeListBase = listBase;
        listBase = oldList;

        for (int pass = 0; pass < 2; pass++) {
            // skipPass still holds the previous build's flags here, so this loop has to run before
            // the copy below.
            if (skipPass[pass]) {
                continue;
            }

            GL11.glNewList(listBase + pass, 4864);
            GL11.glEndList();
        }

        for (int pass = 0; pass < 2; pass++) {
            skipPass[pass] = layerDirty[pass];
        }

        // Set when both passes drew nothing.
        skipAllPasses = skipPass[0] && skipPass[1];

        // The box list is recompiled only when it has been flagged and the box is not hidden. It
        // covers a 16-unit cube from the box origin.
        if (needsBoxUpdate && !isBoxHidden()) {
            GL11.glNewList(sortedListId, 4864);
            BoxRenderer.renderBox(BoundingBox.create(boxX, boxY, boxZ, boxX + 16, boxY + 16, boxZ + 16));
            GL11.glEndList();
            needsBoxUpdate = false;
        }

        vertexState = pendingLayer;
        isCompiled = true;
        isUpdating = false;
        onListsSwapped();
    }

    @Override
    public void drawList()
    {
        GL11.glCallList(sortedListId);
    }
}
