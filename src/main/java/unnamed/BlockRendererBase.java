package unnamed;

/**
 * Base of the client's block renderers: draws the block as the box of the render context's bounds. In the world, the
 * block handler of its render type: it keeps the block being drawn, its state bits (those of its BlockContext tile
 * entity, else the world's metadata) and the renderer, and draws parts as boxes given for a south-facing block, turned
 * to a facing, each face with the icon of the part's block for the side it had before the turn.
 */
public class BlockRendererBase implements CustomBlockRenderer {
    /** Draws the block as an item: the six faces of the context's bounds, each with the block's icon for its side. */
    public void renderInventoryBlock(Block block, int metadata, int modelId, BlockRenderContext context) {
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        context.renderFaceYNeg(block, 0, 0, 0, context.getIconSafe(context.getBlockIcon(block, 0, metadata)));
        context.renderFaceYPos(block, 0, 0, 0, context.getIconSafe(context.getBlockIcon(block, 1, metadata)));
        context.renderFaceZNeg(block, 0, 0, 0, context.getIconSafe(context.getBlockIcon(block, 2, metadata)));
        context.renderFaceZPos(block, 0, 0, 0, context.getIconSafe(context.getBlockIcon(block, 3, metadata)));
        context.renderFaceXNeg(block, 0, 0, 0, context.getIconSafe(context.getBlockIcon(block, 4, metadata)));
        context.renderFaceXPos(block, 0, 0, 0, context.getIconSafe(context.getBlockIcon(block, 5, metadata)));
        tessellator.draw();
    }

    /** The renderer drawing the current block. */
    public BlockRenderContext context;
    /** The light and shade of each face drawn. */
    public final SmoothLightingRenderer smoothLighting = new SmoothLightingRenderer(null);
    public Block block;
    public int metadata;
    public AnimatedEntity tileEntity;

    /** While set, the faces across the x, y or z axis take the icon of the side they face, not turned with the part. */
    public boolean overrideTextureX;
    public boolean overrideTextureY;
    public boolean overrideTextureZ;

    /** While set, a part's faces are drawn whatever is next to them. */
    public boolean forceFaces;
    /** While set, a part's faces are culled as a full block's would be. */
    public boolean forceCulling;
    /** While set, a part's faces keep their shade whatever the renderer's shading switches say. */
    public boolean forceShade;
    /** Set while the smooth lighting draws with a brightness of its own. */
    public boolean customBrightness;
    /** The block being drawn, as read from the world at its position. */
    public final RenderCache cache = RenderCache.INSTANCE;
    /** Set while a wire's sides, arms or centre are drawn. */
    public boolean renderingSide;
    public boolean renderingArm;
    public boolean renderingCenter;
    /** Icons set for the faces by side (slot 6 sets all six), drawn in place of the parts' own until bound back. */
    private final RenderEffect[] faceTextures = new RenderEffect[6];

    public void setTexture(int slot, RenderEffect icon) {
        if (slot == 6) java.util.Arrays.fill(faceTextures, icon);
        else faceTextures[slot] = icon;
    }

    /** Ends the icons set in the slot: the faces take their parts' own icons again. */
    public void bindTexture(int slot) {
        setTexture(slot, null);
    }

    /** The parts drawn until finishRender glow with the power, lit as by a light of that level. */
    public void setPowerLevel(int power) {
        smoothLighting.setCustomBrightness(power << 4);
    }

    public void finishRender() {
        smoothLighting.clearCustomBrightness();
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, BlockRenderContext renderer) {
        this.context = renderer;
        this.smoothLighting.context = renderer;
        this.block = block;
        this.tileEntity = world.getTileEntity(x, y, z);
        this.metadata = tileEntity instanceof BlockContext state ? state.getMeta() : world.getBlockMetadata(x, y, z);
        renderBlockInWorld(x, y, z);
        return true;
    }

    /** Draws the block at the position: its own box. */
    public void renderBlockInWorld(int x, int y, int z) {
        context.setRenderBoundsFromBlock(block);
        context.renderBlockAt(block, x, y, z);
    }

    /** The stack the block is drawn with: the block and its state. */
    public ItemStack2 getStack() {
        ItemStack2 stack = new ItemStack2(block, 1, metadata);
        stack.setDamage(metadata);
        return stack;
    }

    /** A stack of the block, to draw a part with. */
    public ItemStack2 wrapStack(Block block) {
        return new ItemStack2(block);
    }

    /** Draws the box, given for a block facing south, turned to the facing, with the stack's icons. */
    public void renderBox(ItemStack2 stack, int x, int y, int z, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, Direction facing) {
        setBounds(turn(new double[] {minX, minY, minZ, maxX, maxY, maxZ}, facing));
        renderPart(stack, x, y, z, facing);
    }

    /** renderBox under the names the renderers call it by: renderPart, addBox, drawCuboid. */
    public void renderPart(ItemStack2 stack, int x, int y, int z, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, Direction facing) {
        renderBox(stack, x, y, z, minX, minY, minZ, maxX, maxY, maxZ, facing);
    }

    public void addBox(ItemStack2 stack, int x, int y, int z, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, Direction facing) {
        renderBox(stack, x, y, z, minX, minY, minZ, maxX, maxY, maxZ, facing);
    }

    public void drawCuboid(ItemStack2 stack, int x, int y, int z, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, Direction facing) {
        renderBox(stack, x, y, z, minX, minY, minZ, maxX, maxY, maxZ, facing);
    }

    /** Like renderBox, the box turned first to the turn's facing, then to the facing. */
    public void drawRotatedCuboid(ItemStack2 stack, int x, int y, int z, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, Direction facing, Direction turn) {
        setBounds(turn(turn(new double[] {minX, minY, minZ, maxX, maxY, maxZ}, turn), facing));
        renderPart(stack, x, y, z, facing);
    }

    /** Draws the six faces of the renderer's bounds with the stack's icons, for a part turned to the facing. */
    public void renderPart(ItemStack2 stack, int x, int y, int z, Direction facing) {
        for (Direction side : Direction.VALID_DIRECTIONS) {
            boolean unturned = side.dx != 0 ? overrideTextureX : side.dy != 0 ? overrideTextureY : overrideTextureZ;
            Direction iconSide = unturned ? side : unturn(side, facing);
            RenderEffect icon = faceTextures[side.ordinal()] != null ? faceTextures[side.ordinal()] : context.getBlockIcon(stack.getBlock(), iconSide.ordinal(), stack.getDamage());
            drawFace(stack, side, x, y, z, context.getIconSafe(icon));
        }
    }

    /** Draws the block's icon on the face of the renderer's bounds toward the facing, and on the face away from it. */
    public void renderPart(Block block, int x, int y, int z, Direction facing, boolean front, boolean back) {
        renderEffect(context.getIcon(block), x, y, z, facing, front, back);
    }

    /** Draws the six faces of the renderer's bounds with the stack's icons. */
    public void renderPart(ItemStack2 stack, int x, int y, int z) {
        renderPart(stack, x, y, z, Direction.SOUTH);
    }

    /** Draws the icon on the face of the renderer's bounds toward the facing, and on the face away from it. */
    public void renderEffect(RenderEffect icon, int x, int y, int z, Direction facing, boolean front, boolean back) {
        if (front) drawFace(getStack(), facing, x, y, z, icon);
        if (back) drawFace(getStack(), facing.getOpposite(), x, y, z, icon);
    }

    /** Draws the icon over the six faces of the renderer's bounds. */
    public void renderOverlay(RenderEffect icon, int x, int y, int z) {
        for (Direction side : Direction.VALID_DIRECTIONS) drawFace(getStack(), side, x, y, z, icon);
    }

    private void setBounds(double[] box) {
        context.setRenderBounds(box[0], box[1], box[2], box[3], box[4], box[5]);
    }

    /** Lights the face for the stack's block at the position, in its colour, then draws it with the icon. */
    private void drawFace(ItemStack2 stack, Direction side, int x, int y, int z, RenderEffect icon) {
        int color = stack.getBlock().getRenderColor(stack.getDamage());
        switch (side) {
            case DOWN -> smoothLighting.computeAoMinY(stack, x, y, z).renderFace(x, y, z, 0, color, icon);
            case UP -> smoothLighting.computeAoMaxY(stack, x, y, z).renderFace(x, y, z, 1, color, icon);
            case NORTH -> smoothLighting.computeAoMinZ(stack, x, y, z).renderFace(x, y, z, 2, color, icon);
            case SOUTH -> smoothLighting.computeAoMaxZ(stack, x, y, z).renderFace(x, y, z, 3, color, icon);
            case WEST -> smoothLighting.computeAoMinX(stack, x, y, z).renderFace(x, y, z, 4, color, icon);
            case EAST -> smoothLighting.computeAoMaxX(stack, x, y, z).renderFace(x, y, z, 5, color, icon);
        }
        switch (side) {
            case DOWN -> context.renderFaceYNeg(block, x, y, z, icon);
            case UP -> context.renderFaceYPos(block, x, y, z, icon);
            case NORTH -> context.renderFaceZNeg(block, x, y, z, icon);
            case SOUTH -> context.renderFaceZPos(block, x, y, z, icon);
            case WEST -> context.renderFaceXNeg(block, x, y, z, icon);
            case EAST -> context.renderFaceXPos(block, x, y, z, icon);
        }
    }

    /** The box of a south-facing block turned to the facing: north half a turn, east and west a quarter about y, up and down a quarter about x. */
    static double[] turn(double[] b, Direction facing) {
        return switch (facing) {
            case NORTH -> new double[] {1 - b[3], b[1], 1 - b[5], 1 - b[0], b[4], 1 - b[2]};
            case EAST -> new double[] {b[2], b[1], 1 - b[3], b[5], b[4], 1 - b[0]};
            case WEST -> new double[] {1 - b[5], b[1], b[0], 1 - b[2], b[4], b[3]};
            case UP -> new double[] {b[0], b[2], 1 - b[4], b[3], b[5], 1 - b[1]};
            case DOWN -> new double[] {b[0], 1 - b[5], b[1], b[3], 1 - b[2], b[4]};
            case SOUTH, UNKNOWN -> b;
        };
    }

    /** The side of the south-facing block that the turn to the facing brings to the side. */
    static Direction unturn(Direction side, Direction facing) {
        double[] origin = turn(new double[6], facing);
        for (Direction before : Direction.VALID_DIRECTIONS) {
            double[] turned = turn(new double[] {before.dx, before.dy, before.dz, before.dx, before.dy, before.dz}, facing);
            if (turned[0] - origin[0] == side.dx && turned[1] - origin[1] == side.dy && turned[2] - origin[2] == side.dz) return before;
        }
        return side;
    }
}
