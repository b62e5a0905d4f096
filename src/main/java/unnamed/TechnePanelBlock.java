/*
 * Builds a panel-style block out of boxes. Inventory rendering draws four fixed boxes. World
 * rendering asks StateHelper whether the tile has state, stores the open flag and facing in
 * fields, and dispatches on a type value from 0 to 4 to a shape method. Each shape method passes
 * box bounds and the shared facing to renderPart, and uses the lid stack from getLidState when the
 * tile is open. Some shapes also add a face effect through renderFacing, which reads the facing
 * field, so renderBlockInWorld must set that field first.
 */
package unnamed;

public class TechnePanelBlock extends BlockRendererBase {

    private final StateHelper stateHelper = new StateHelper();
    /**
     * Drawn as the back layer in renderStrip while the texture override flags are on.
     */
    private final ItemStack2 fillerState = new ItemStack2(Blocks.fillerBlock);

    /**
     * Scratch state overwritten by each renderBlockInWorld call and read by renderFacing and
     * renderFlap during that call.
     */
    Direction facing;
    boolean open;

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, BlockRenderContext context) {
        // Each box is drawn by a separate super call using the bounds set just before it. All four
        // are 0.125 wide in X: a top bar from y 0.75 to 1, two short pieces at each end of Z
        // between y 0.625 and 0.75, and a lower slab below 0.625. This leaves a gap at z 0.3125 to
        // 0.6875 at that height.
        context.setRenderBounds(0.4375, 0.75, 0, 0.5625, 1, 1);
        super.renderInventoryBlock(block, metadata, modelId, context);

        context.setRenderBounds(0.4375, 0.625, 0, 0.5625, 0.75, 0.3125);
        super.renderInventoryBlock(block, metadata, modelId, context);

        context.setRenderBounds(0.4375, 0.625, 0.6875, 0.5625, 0.75, 1);
        super.renderInventoryBlock(block, metadata, modelId, context);

        context.setRenderBounds(0.4375, 0, 0, 0.5625, 0.625, 1);
        super.renderInventoryBlock(block, metadata, modelId, context);
    }

    @Override
    public void renderBlockInWorld(int x, int y, int z) {

        // Returns without drawing when the tile has no state, leaving renderAllFaces unchanged.
        if (!stateHelper.hasState(tileEntity)) return;
        // renderAllFaces is turned on for every part and switched back off after the switch, so
        // later blocks are drawn normally.
        context.renderAllFaces = true;

        open = stateHelper.isOpen(tileEntity);
        ItemStack2 stack = getStack();

        facing = stateHelper.getFacing(tileEntity);

        // A type outside 0 to 4 draws nothing but still resets renderAllFaces.
        switch (stateHelper.getType(tileEntity)) {
        case 0:
            renderPanel(stack, x, y, z);
            break;
        case 1:
            renderTwinPost(stack, x, y, z);
            break;
        case 2:
            // renderBridge itself chooses between the half post, the cap and the full bridge.
            renderBridge(stack, x, y, z);
            break;
        case 3:
            renderStrip(stack, x, y, z);
            break;
        case 4:
            renderFlap(stack, x, y, z);
            break;
        }

        context.renderAllFaces = false;
    }

    public void renderFacing(RenderEffect effect, int x, int y, int z, float f) {
        // Min and max are equal on the facing axis, so the bounds form a zero-thickness plane.
        // NORTH puts it at z = 1 - f and SOUTH at z = f, so with f = 0.1875 a NORTH plane sits at
        // z = 0.8125. Facings other than the four horizontal ones keep whatever bounds were set
        // before.
        switch (facing) {

        case NORTH:
            context.setRenderBounds(0.0D, 0.0D, 1 - f, 1.0D, 1.0D, 1 - f);
            break;
        case SOUTH:
            context.setRenderBounds(0.0D, 0.0D, f, 1.0D, 1.0D, f);
            break;

        case WEST:
            context.setRenderBounds(1 - f, 0.0D, 0.0D, 1 - f, 1.0D, 1.0D);
            break;
        case EAST:
            context.setRenderBounds(f, 0.0D, 0.0D, f, 1.0D, 1.0D);
            break;
        default:
            break;
        }
        renderEffect(effect, x, y, z, facing, true, true);
    }

    private ItemStack2 getLidState() {

        // Looks up the lid stack at the tile's position on every call; the shape methods call it
        // only when the tile is open.
        return wrapStack(stateHelper.getLidStack(tileEntity.getWorld(), tileEntity.xCoord, tileEntity.yCoord, tileEntity.zCoord));
    }

    /* TYPE 0 - Details */
    public void renderPanel(ItemStack2 stack, int x, int y, int z) {
        // Bounds are given as min x, y, z, then max x, y, z. Open draws one lid box over the top
        // half (y 0.5 to 1). Closed draws four boxes 0.125 deep that leave a hole from x 0.3125 to
        // 0.6875 and y 0.625 to 0.75.
        if (stateHelper.isOpen(tileEntity)) {
            renderPart(getLidState(), x, y, z, 0.0, 0.5, 0.125, 1, 1, 0.25, facing);
        } else {
            renderPart(stack, x, y, z, 0.0, 0.0, 0.125, 0.3125, 1.0, 0.25, facing);
            renderPart(stack, x, y, z, 0.3125, 0.75, 0.125, 0.6875, 1.0, 0.25, facing);
            renderPart(stack, x, y, z, 0.3125, 0, 0.125, 0.6875, 0.625, 0.25, facing);
            renderPart(stack, x, y, z, 0.6875, 0.0, 0.125, 1.0, 1.0, 0.25, facing);
        }
    }

    /* TYPE 1 - Details */
    public void renderTwinPost(ItemStack2 stack, int x, int y, int z) {
        // The open branch draws the same five boxes as renderCap, using the lid stack.
        if (stateHelper.isOpen(tileEntity)) {
            ItemStack2 lidStack = getLidState();
            renderPart(lidStack, x, y, z, 0.0, 0.5, 0.1875, 1.0, 1, 0.25, facing);
            renderPart(lidStack, x, y, z, 0.0, 0.5, 0.125, 0.125, 1, 0.1875, facing);
            renderPart(lidStack, x, y, z, 0.125, 0.9375, 0.125, 0.875, 1, 0.1875, facing);
            renderPart(lidStack, x, y, z, 0.125, 0.5, 0.125, 0.875, 0.625, 0.1875, facing);
            renderPart(lidStack, x, y, z, 0.875, 0.5, 0.125, 1, 1, 0.1875, facing);
        } else if (stateHelper.isBridge(tileEntity)) {
            renderPart(stack, x, y, z, 0.0, 0.0, 0.125, 0.125, 1.0, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.875, 0.125, 0.875, 1.0, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.4375, 0.125, 0.875, 0.5625, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0, 0.125, 0.875, 0.125, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.125, 0.1875, 0.875, 0.4375, 0.25, facing);
            renderPart(stack, x, y, z, 0.875, 0, 0.125, 1.0, 1, 0.25, facing);
            renderFacing(RenderEffects.POST_EFFECT, x, y, z, 0.1875f);
        } else {
            renderPart(stack, x, y, z, 0.0, 0.0, 0.125, 0.125, 1.0, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.875, 0.125, 0.875, 1.0, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.4375, 0.125, 0.875, 0.5625, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0, 0.125, 0.875, 0.125, 0.25, facing);
            renderPart(stack, x, y, z, 0.0, 0.0, 0.1875, 1.0, 1, 0.25, facing);
            renderPart(stack, x, y, z, 0.875, 0, 0.125, 1.0, 1, 0.25, facing);
        }
    }

    /**
     * Draws five boxes over the top half: a back plate from z 0.1875 to 0.25, and a front rim of
     * two side posts, a thin top strip and a lower strip at y 0.5 to 0.625. The rim leaves an
     * opening from x 0.125 to 0.875 and y 0.625 to 0.9375.
     */
    public void renderCap(ItemStack2 stack, int x, int y, int z) {
        renderPart(stack, x, y, z, 0.0, 0.5, 0.1875, 1.0, 1, 0.25, facing);
        renderPart(stack, x, y, z, 0.0, 0.5, 0.125, 0.125, 1, 0.1875, facing);
        renderPart(stack, x, y, z, 0.125, 0.9375, 0.125, 0.875, 1, 0.1875, facing);
        renderPart(stack, x, y, z, 0.125, 0.5, 0.125, 0.875, 0.625, 0.1875, facing);
        renderPart(stack, x, y, z, 0.875, 0.5, 0.125, 1, 1, 0.1875, facing);
    }

    /**
     * The closed boxes and post effect are the same as the bridge branch of renderTwinPost; when
     * open, it draws the cap with the lid stack.
     */
    public void renderHalfPost(ItemStack2 stack, int x, int y, int z) {
        if (stateHelper.isOpen(tileEntity)) {
            renderCap(getLidState(), x, y, z);
        } else {
            renderPart(stack, x, y, z, 0.0, 0.0, 0.125, 0.125, 1.0, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.875, 0.125, 0.875, 1.0, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.4375, 0.125, 0.875, 0.5625, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.0, 0.125, 0.875, 0.125, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.125, 0.1875, 0.875, 0.4375, 0.25, facing);
            renderPart(stack, x, y, z, 0.875, 0.0, 0.125, 1.0, 1.0, 0.25, facing);
            renderFacing(RenderEffects.POST_EFFECT, x, y, z, 0.1875f);
        }
    }

    /**
     * The closed boxes are the same as the non-bridge branch of renderTwinPost, with a full back
     * layer and no effect.
     */
    public void renderPost(ItemStack2 stack, int x, int y, int z) {
        if (stateHelper.isOpen(tileEntity)) {
            renderCap(getLidState(), x, y, z);
        } else {
            renderPart(stack, x, y, z, 0.0, 0.0, 0.125, 0.125, 1.0, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.875, 0.125, 0.875, 1.0, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.4375, 0.125, 0.875, 0.5625, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.0, 0.125, 0.875, 0.125, 0.25, facing);
            renderPart(stack, x, y, z, 0.0, 0.0, 0.1875, 1.0, 1.0, 0.25, facing);
            renderPart(stack, x, y, z, 0.875, 0.0, 0.125, 1.0, 1.0, 0.25, facing);
        }
    }

    public void renderBridge(ItemStack2 stack, int x, int y, int z) {
        // isHalf is checked before isOpen, so an open half bridge still goes through
        // renderHalfPost, which then draws the cap. A full closed bridge draws only the outer
        // frame of two side posts and top and bottom bars, with no middle bar or back layer, and
        // adds the bridge effect.
        if (stateHelper.isHalf(tileEntity)) {
            renderHalfPost(stack, x, y, z);
        } else if (stateHelper.isOpen(tileEntity)) {
            renderCap(getLidState(), x, y, z);
        } else {
            renderPart(stack, x, y, z, 0.0, 0.0, 0.125, 0.125, 1.0, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.875, 0.125, 0.875, 1.0, 0.25, facing);
            renderPart(stack, x, y, z, 0.125, 0.0, 0.125, 0.875, 0.125, 0.25, facing);
            renderPart(stack, x, y, z, 0.875, 0.0, 0.125, 1.0, 1.0, 0.25, facing);
            renderFacing(RenderEffects.BRIDGE_EFFECT, x, y, z, 0.1875f);
        }
    }

    /* TYPE 3 - Details */

    public void renderStrip(ItemStack2 stack, int x, int y, int z) {
        // The override flags are true only while the filler back layer is drawn and are reset
        // before the front parts. Open shows the filler behind a lid strip on the top half. Closed
        // shows the filler across the whole back, with two front strips that leave gaps at y
        // 0.4375 to 0.5 and 0.9375 to 1.
        if (stateHelper.isOpen(tileEntity)) {
            int slot = 1;
            overrideTextureX = overrideTextureY = overrideTextureZ = true;
            renderPart(fillerState, x, y, z, 0.0, 0.5, 0.1875, 1, 1, 0.25, facing);
            slot = 0;
            overrideTextureX = overrideTextureY = overrideTextureZ = false;
            renderPart(getLidState(), x, y, z, 0.0, 0.5, 0.125, 1, 0.9375, 0.1875, facing);
        } else {
            int slot = 1;
            overrideTextureX = overrideTextureY = overrideTextureZ = true;
            renderPart(fillerState, x, y, z, 0.0, 0.0, 0.1875, 1, 1, 0.25, facing);
            slot = 0;
            overrideTextureX = overrideTextureY = overrideTextureZ = false;
            renderPart(stack, x, y, z, 0.0, 0.0, 0.125, 1, 0.4375, 0.1875, facing);
            renderPart(stack, x, y, z, 0.0, 0.5, 0.125, 1, 0.9375, 0.1875, facing);
        }
    }

    /* TYPE 4 - DETAILS */

    public void renderFlap(ItemStack2 stack, int x, int y, int z) {
        // The stack choice reads the open field, while the height reads a fresh isOpen call on the
        // same tile. An open flap is a lid slab from y 0.5 to 1 and a closed one covers the full
        // height, both 0.125 deep.
        renderPart(open ? getLidState() : stack, x, y, z, 0.0, stateHelper.isOpen(tileEntity) ? 0.5 : 0, 0.0, 1.0, 1.0, 0.125, facing);
    }
}
