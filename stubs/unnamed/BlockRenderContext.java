// Stand-in for the engine's block renderer (host: Minecraft). Draws nothing: each face hands its four corners to the
// Tessellator stand-in with the corner brightness and colour in force, and it keeps the render bounds, the ambient
// occlusion samples and the corner state that block renderers write and read back. A block drawn whole (renderBlockAt)
// while enableAo is set takes the game's smooth light at each corner.
package unnamed;

public class BlockRenderContext {
    public IBlockAccess blockAccess;

    public boolean renderAllFaces;

    public boolean insideBlock;
    public RenderEffect overrideBlockTexture;
    public boolean enableAo;
    public boolean partialRenderBounds;
    public boolean useInventoryTint = true;

    public double renderMinX;
    public double renderMinY;
    public double renderMinZ;
    public double renderMaxX = 1.0D;
    public double renderMaxY = 1.0D;
    public double renderMaxZ = 1.0D;

    public void setRenderBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.renderMinX = minX;
        this.renderMinY = minY;
        this.renderMinZ = minZ;
        this.renderMaxX = maxX;
        this.renderMaxY = maxY;
        this.renderMaxZ = maxZ;
    }
    public int brightnessTopLeft;
    public int brightnessBottomLeft;
    public int brightnessBottomRight;
    public int brightnessTopRight;
    public float colorRedTopLeft;
    public float colorRedBottomLeft;
    public float colorRedBottomRight;
    public float colorRedTopRight;
    public float colorGreenTopLeft;
    public float colorGreenBottomLeft;
    public float colorGreenBottomRight;
    public float colorGreenTopRight;
    public float colorBlueTopLeft;
    public float colorBlueBottomLeft;
    public float colorBlueBottomRight;
    public float colorBlueTopRight;
    public int aoBrightnessXYNN;
    public int aoBrightnessXYNP;
    public int aoBrightnessXYPN;
    public int aoBrightnessXYPP;
    public int aoBrightnessXZNN;
    public int aoBrightnessXZNP;
    public int aoBrightnessXZPN;
    public int aoBrightnessXZPP;
    public int aoBrightnessYZNN;
    public int aoBrightnessYZNP;
    public int aoBrightnessYZPN;
    public int aoBrightnessYZPP;
    public int aoBrightnessXYZNNN;
    public int aoBrightnessXYZNNP;
    public int aoBrightnessXYZNPN;
    public int aoBrightnessXYZNPP;
    public int aoBrightnessXYZPNN;
    public int aoBrightnessXYZPNP;
    public int aoBrightnessXYZPPN;
    public int aoBrightnessXYZPPP;
    public float aoLightValueXYNN;
    public float aoLightValueXYNP;
    public float aoLightValueXYPN;
    public float aoLightValueXYPP;
    public float aoLightValueXZNN;
    public float aoLightValueXZNP;
    public float aoLightValueXZPN;
    public float aoLightValueXZPP;
    public float aoLightValueYZNN;
    public float aoLightValueYZNP;
    public float aoLightValueYZPN;
    public float aoLightValueYZPP;
    public float aoLightValueXYZNNN;
    public float aoLightValueXYZNNP;
    public float aoLightValueXYZNPN;
    public float aoLightValueXYZNPP;
    public float aoLightValueXYZPNN;
    public float aoLightValueXYZPNP;
    public float aoLightValueXYZPPN;
    public float aoLightValueXYZPPP;

    public BlockRenderContext() {
    }

    public BlockRenderContext(IBlockAccess blockAccess) {
        this.blockAccess = blockAccess;
    }

    /** Draws the block through the handler of its render type, as the foliage mod's core mod patches the game's pick of it (ClientSetup.getRenderType). */
    public boolean renderBlock(Block block, int x, int y, int z) {
        setRenderBoundsFromBlock(block);
        int renderType = ClientSetup.getRenderType(block);
        if (RenderRegistry.getRenderer(renderType) != null) return RenderLog.shouldRenderBlock(this, blockAccess, x, y, z, block, renderType);
        return block.getRenderType() != -1;
    }

    public void setRenderAllFaces(boolean renderAllFaces) {
        this.renderAllFaces = renderAllFaces;
    }

    public void setInsideBlock(boolean insideBlock) {
        this.insideBlock = insideBlock;
    }

    public boolean hasOverrideBlockTexture() {
        return overrideBlockTexture != null;
    }

    public boolean hasOverrideTexture() {
        return hasOverrideBlockTexture();
    }

    public RenderEffect getBlockIcon(Block block, int side, int meta) {
        return hasOverrideBlockTexture() ? overrideBlockTexture : block.getIcon(side, meta);
    }

    public void setRenderBoundsFromBlock(Block block) {
        if (forceBounds) return;
        renderMinX = block.minX;
        renderMinY = block.minY;
        renderMinZ = block.minZ;
        renderMaxX = block.maxX;
        renderMaxY = block.maxY;
        renderMaxZ = block.maxZ;
        partialRenderBounds = renderMinX > 0.0D || renderMinY > 0.0D || renderMinZ > 0.0D || renderMaxX < 1.0D || renderMaxY < 1.0D || renderMaxZ < 1.0D;
    }

    /** The position of the block renderBlockAt draws with the game's smooth light (while enableAo is set), else null. */
    private int[] smoothAt;

    /** Draws the block at a position: its six faces with its icons, each corner in the game's smooth light while enableAo is set. */
    public boolean renderBlockAt(Block block, int x, int y, int z) {
        int meta = blockAccess.getBlockMetadata(x, y, z);
        smoothAt = enableAo ? new int[] {x, y, z} : null;
        renderFaceYNeg(block, x, y, z, getBlockIcon(block, 0, meta));
        renderFaceYPos(block, x, y, z, getBlockIcon(block, 1, meta));
        renderFaceZNeg(block, x, y, z, getBlockIcon(block, 2, meta));
        renderFaceZPos(block, x, y, z, getBlockIcon(block, 3, meta));
        renderFaceXNeg(block, x, y, z, getBlockIcon(block, 4, meta));
        renderFaceXPos(block, x, y, z, getBlockIcon(block, 5, meta));
        // as the game's smooth-lit block ends
        smoothAt = null;
        enableAo = false;
        return true;
    }

    public void renderFaceYNeg(Block block, double x, double y, double z, RenderEffect icon) {
        double py = y + renderMinY;
        face(Direction.DOWN, icon, x + renderMinX, py, z + renderMaxZ, x + renderMinX, py, z + renderMinZ, x + renderMaxX, py, z + renderMinZ, x + renderMaxX, py, z + renderMaxZ);
    }

    public void renderFaceYPos(Block block, double x, double y, double z, RenderEffect icon) {
        double py = y + renderMaxY;
        face(Direction.UP, icon, x + renderMaxX, py, z + renderMaxZ, x + renderMaxX, py, z + renderMinZ, x + renderMinX, py, z + renderMinZ, x + renderMinX, py, z + renderMaxZ);
    }

    public void renderFaceZNeg(Block block, double x, double y, double z, RenderEffect icon) {
        double pz = z + renderMinZ;
        face(Direction.NORTH, icon, x + renderMinX, y + renderMaxY, pz, x + renderMaxX, y + renderMaxY, pz, x + renderMaxX, y + renderMinY, pz, x + renderMinX, y + renderMinY, pz);
    }

    public void renderFaceZPos(Block block, double x, double y, double z, RenderEffect icon) {
        double pz = z + renderMaxZ;
        face(Direction.SOUTH, icon, x + renderMinX, y + renderMaxY, pz, x + renderMinX, y + renderMinY, pz, x + renderMaxX, y + renderMinY, pz, x + renderMaxX, y + renderMaxY, pz);
    }

    public void renderFaceXNeg(Block block, double x, double y, double z, RenderEffect icon) {
        double px = x + renderMinX;
        face(Direction.WEST, icon, px, y + renderMaxY, z + renderMaxZ, px, y + renderMaxY, z + renderMinZ, px, y + renderMinY, z + renderMinZ, px, y + renderMinY, z + renderMaxZ);
    }

    public void renderFaceXPos(Block block, double x, double y, double z, RenderEffect icon) {
        double px = x + renderMaxX;
        face(Direction.EAST, icon, px, y + renderMinY, z + renderMaxZ, px, y + renderMinY, z + renderMinZ, px, y + renderMaxY, z + renderMinZ, px, y + renderMaxY, z + renderMaxZ);
    }

    /** Corners in the order top left, bottom left, bottom right, top right; with ambient occlusion each takes its own state. */
    private void face(Direction side, RenderEffect icon, double x1, double y1, double z1, double x2, double y2, double z2, double x3, double y3, double z3, double x4, double y4, double z4) {
        Tessellator tessellator = Tessellator.instance;
        if (smoothAt != null) {
            CornerLight topLeft = cornerLight(side, x1, y1, z1);
            CornerLight bottomLeft = cornerLight(side, x2, y2, z2);
            CornerLight bottomRight = cornerLight(side, x3, y3, z3);
            CornerLight topRight = cornerLight(side, x4, y4, z4);
            brightnessTopLeft = topLeft.brightness();
            brightnessBottomLeft = bottomLeft.brightness();
            brightnessBottomRight = bottomRight.brightness();
            brightnessTopRight = topRight.brightness();
            colorRedTopLeft = colorGreenTopLeft = colorBlueTopLeft = topLeft.shade();
            colorRedBottomLeft = colorGreenBottomLeft = colorBlueBottomLeft = bottomLeft.shade();
            colorRedBottomRight = colorGreenBottomRight = colorBlueBottomRight = bottomRight.shade();
            colorRedTopRight = colorGreenTopRight = colorBlueTopRight = topRight.shade();
        }
        corner(tessellator, brightnessTopLeft, colorRedTopLeft, colorGreenTopLeft, colorBlueTopLeft);
        tessellator.addVertexWithUV(x1, y1, z1, icon.getInterpolatedU(0), icon.getInterpolatedV(0));
        corner(tessellator, brightnessBottomLeft, colorRedBottomLeft, colorGreenBottomLeft, colorBlueBottomLeft);
        tessellator.addVertexWithUV(x2, y2, z2, icon.getInterpolatedU(0), icon.getInterpolatedV(16));
        corner(tessellator, brightnessBottomRight, colorRedBottomRight, colorGreenBottomRight, colorBlueBottomRight);
        tessellator.addVertexWithUV(x3, y3, z3, icon.getInterpolatedU(16), icon.getInterpolatedV(16));
        corner(tessellator, brightnessTopRight, colorRedTopRight, colorGreenTopRight, colorBlueTopRight);
        tessellator.addVertexWithUV(x4, y4, z4, icon.getInterpolatedU(16), icon.getInterpolatedV(0));
    }

    private record CornerLight(int brightness, float shade) {
    }

    /**
     * The game's smooth light of the corner of a face at the vertex: of the block in front of the face, the two beside
     * it toward the vertex and the one across, the brightness averaged (getAoBrightness) and the share of light each
     * lets through averaged.
     */
    private CornerLight cornerLight(Direction side, double vx, double vy, double vz) {
        int fx = smoothAt[0] + side.dx;
        int fy = smoothAt[1] + side.dy;
        int fz = smoothAt[2] + side.dz;
        int sx = side.dx != 0 ? 0 : vx > smoothAt[0] + 0.5D ? 1 : -1;
        int sy = side.dy != 0 ? 0 : vy > smoothAt[1] + 0.5D ? 1 : -1;
        int sz = side.dz != 0 ? 0 : vz > smoothAt[2] + 0.5D ? 1 : -1;
        int[][] around = {{fx, fy, fz}, sx != 0 ? new int[] {fx + sx, fy, fz} : new int[] {fx, fy + sy, fz}, sz != 0 ? new int[] {fx, fy, fz + sz} : new int[] {fx, fy + sy, fz}, {fx + sx, fy + sy, fz + sz}};
        int[] light = new int[4];
        float shade = 0.0F;
        for (int i = 0; i < 4; i++) {
            Block block = blockAccess.getBlock(around[i][0], around[i][1], around[i][2]);
            light[i] = block.getMixedBrightness(blockAccess, around[i][0], around[i][1], around[i][2]);
            shade += block.getAoLightValue() / 4.0F;
        }
        return new CornerLight(getAoBrightness(light[1], light[2], light[3], light[0]), shade);
    }

    private void corner(Tessellator tessellator, int brightness, float red, float green, float blue) {
        if (enableAo) {
            tessellator.setBrightness(brightness);
            tessellator.setColorOpaque(red, green, blue);
        }
    }

    /** The average of four packed brightness values, a zero one taking the fourth's value. */
    public int getAoBrightness(int first, int second, int third, int fourth) {
        if (first == 0) first = fourth;
        if (second == 0) second = fourth;
        if (third == 0) third = fourth;
        return first + second + third + fourth >> 2 & 0xFF00FF;
    }

    /** Sky and block light of four packed brightness values, each mixed by its weight. */
    public int mixAoBrightness(int first, int second, int third, int fourth, double w1, double w2, double w3, double w4) {
        int sky = (int) ((first >> 16 & 255) * w1 + (second >> 16 & 255) * w2 + (third >> 16 & 255) * w3 + (fourth >> 16 & 255) * w4) & 255;
        int light = (int) ((first & 255) * w1 + (second & 255) * w2 + (third & 255) * w3 + (fourth & 255) * w4) & 255;
        return sky << 16 | light;
    }

    /** While set, the block's own bounds do not replace the render bounds. */
    public boolean forceBounds;

    public void setBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        setRenderBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** The icon, or the atlas's missing-texture icon for none. */
    public RenderEffect getIconSafe(RenderEffect icon) {
        return icon != null ? icon : BlockAtlas.blocks.registerIcon("missingno");
    }

    /** Set while a client block renderer draws its block. */
    public boolean active;

    /** The block's icon for its top. */
    public RenderEffect getIcon(Block block) {
        return getIconSafe(block.getIcon(1, 0));
    }

    /** Every face is drawn with the icon until it is set to none. */
    public void setIcon(RenderEffect icon) {
        overrideBlockTexture = icon;
    }

    public void resetBounds() {
        setRenderBounds(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    }

    /** Set while the client's wire renderer draws a wire. */
    public boolean renderingRedstone;
    /** The quarter turns of the faces' textures, as the client's wire renderer sets them. */
    public int texOffsetX;
    public int texOffsetY;
}
