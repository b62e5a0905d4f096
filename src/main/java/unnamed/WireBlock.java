/*
 * Renders a wire-like block as a set of axis-aligned boxes. renderBlockInWorld first calls
 * updateState, which decodes power, powered and facing from the metadata and checks whether the
 * same block sits directly below and above. The shape builder is then chosen by power: 4 corner, 5
 * T, 6 end, and any other value straight. The builders read only the fields updateState sets, so
 * it must run first on every call. Each box goes through addBox with the facing, and a connection
 * stretches boxes to 0 or 1 so stacked wires meet. The inventory icon is three fixed boxes.
 */
package unnamed;

public class WireBlock extends BlockRendererBase implements CustomBlockRenderer {
    /**
     * Index 0 means the same block is directly below and index 1 means directly above; updateState
     * rebuilds the array on each render.
     */
    private boolean[] connections;
    /**
     * NORTH or SOUTH when the metadata axis is 1, otherwise EAST or WEST, chosen by the side bit.
     */
    private Direction facing;
    /**
     * True when the metadata powered bit is 1; it switches each builder between its two box sets.
     */
    private boolean powered;
    /**
     * Selects the shape builder; in the straight shape it also lowers unconnected bottom edges by
     * power/16.
     */
    private int power;
    // indices into connections
    private static final int BELOW = 0;
    private static final int ABOVE = 1;

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, BlockRenderContext viewer) {
        viewer.setRenderBounds( 0.0D, 0.3125D, 0.4375D, 0.125D, 1D, 0.5625D );
        super.renderInventoryBlock(block, metadata, modelId, viewer);
        viewer.setRenderBounds( 0.875D, 0.3125D, 0.4375D, 1D, 1D, 0.5625D );
        super.renderInventoryBlock(block, metadata, modelId, viewer);
        viewer.setRenderBounds( 0.125D, 0.5D, 0.4375D, 0.875D, 0.9375D, 0.5625D );
        super.renderInventoryBlock(block, metadata, modelId, viewer);
    }

    @Override
    public void renderBlockInWorld(int x, int y, int z) {
        // Faces against neighbours are drawn too; the flag is cleared at the end so other blocks
        // rendered with this context are unaffected.
        this.context.renderAllFaces = true;

        // Must come before the switch, because power, powered, facing and connections all come
        // from this call.
        updateState(x, y, z);
        ItemStack2 stack = this.getStack();

        // Power 4, 5 and 6 pick dedicated shapes; every other value, 0 to 3 included, falls to the
        // straight shape.
        switch (power) {
            case 4:
                addCornerShapes(stack, x, y, z);
                break;
            case 5:
                addTShapes(stack, x, y, z);
                break;
            case 6:
                addEndShapes(stack, x, y, z);
                break;
            default:
                addStraightShapes(stack, x, y, z);
        }

        this.context.renderAllFaces = false;
    }

    /**
     * Only an equal block counts as a connection, since each neighbour is compared with this.block
     * through equals.
     */
    private void updateState(int x, int y, int z) {
        this.power = WireMetadata.getPower(this.metadata);
        this.powered = WireMetadata.getPowered(this.metadata) == 1;
        // The order is fixed: element 0 probes y-1 and element 1 probes y+1.
        this.connections = new boolean[]{
                this.context.blockAccess.getBlock(x, y - 1, z).equals(this.block),
                this.context.blockAccess.getBlock(x, y + 1, z).equals(this.block),
        };

        // Example: axis 1 with side 1 gives NORTH, and axis 0 with side 0 gives WEST.
        if (WireMetadata.getAxis(this.metadata) == 1) {
            this.facing = WireMetadata.getSide(this.metadata) == 1 ? Direction.NORTH : Direction.SOUTH;
        } else {
            this.facing = WireMetadata.getSide(this.metadata) == 1 ? Direction.EAST : Direction.WEST;
        }
    }

    /**
     * Builds a straight run from boxes laid out in local coordinates, with two variants per
     * powered state: power 3 uses fewer, taller boxes, and other powers use split bottom and top
     * pieces. Unconnected tops stop at 0.9375 and unconnected bottoms at a base height minus the
     * power offset; a connection stretches them to 1 or 0.
     */
    private void addStraightShapes(ItemStack2 stack, int x, int y, int z) {
        // Power in sixteenths of a block: power 2 gives 0.125, so an unconnected bottom at 0.3125
        // drops to 0.1875.
        double bigOffset = this.power * (1D / 16D);
        // Power 3 takes the simpler variant in both the powered and the unpowered branch.
        boolean bigVW = this.power == 3;

        // The two end posts at z 0–0.125 and 0.875–1 are always drawn, and they reach down to 0
        // when the block below matches.
        double farSideY0 = this.connections[0] ? 0 : 0.3125-bigOffset;
        addBox(stack, x, y, z, 0.4375, farSideY0, 0, 0.5625, 1, 0.125, this.facing);
        addBox(stack, x, y, z, 0.4375, farSideY0, 0.875, 0.5625, 1, 1, this.facing);

        if (this.powered) {
            if (!bigVW) {
                // A second pair of posts at x 0.8125–0.9375, joined to the first pair by bottom
                // and top pieces spanning x 0.5625–0.8125.
                double farSideY1 = this.connections[0] ? 0 : 0.375-bigOffset;
                double farSideY2 = this.connections[1] ? 1 : 0.9375;
                addBox(stack, x, y, z, 0.8125, farSideY1, 0, 0.9375, farSideY2, 0.125, this.facing);
                addBox(stack, x, y, z, 0.8125, farSideY1, 0.875, 0.9375, farSideY2, 1, this.facing);

                double topAndDownY = 0.375-bigOffset;

                addBox(stack, x, y, z, 0.5625, topAndDownY, 0, 0.8125, 0.5625, 0.125, this.facing); // bottom
                addBox(stack, x, y, z, 0.5625, topAndDownY, 0.875, 0.8125, 0.5625, 1, this.facing);

                // farSideY0 is reused here after the end posts have already used it, so this new
                // value does not move them.
                farSideY0 = 0.75-bigOffset;
                addBox(stack, x, y, z, 0.5625, farSideY0, 0, 0.8125, 0.9375, 0.125, this.facing); // top
                addBox(stack, x, y, z, 0.5625, farSideY0, 0.875, 0.8125, 0.9375, 1, this.facing);

            } else {
                // With power 3 each end gets one wide box over x 0.5625–0.9375, and the
                // unconnected bottom is a fixed 0.1875 with no power offset.
                double sideX1 = this.connections[0] ? 0 : 0.1875;
                double sideX2 = this.connections[1] ? 1 : 0.9375;
                addBox(stack, x, y, z, 0.5625, sideX1, 0, 0.9375, sideX2, 0.125, this.facing);
                addBox(stack, x, y, z, 0.5625, sideX1, 0.875, 0.9375, sideX2, 1, this.facing);
            }
        } else {
            if (!bigVW) {
                // Centre column at z 0.375–0.625, split at 0.5; it starts at 0.375 minus the
                // offset unless the block below matches.
                double sideX1 = this.connections[0] ? 0 : 0.375-bigOffset;
                double sideX2 = this.connections[1] ? 1 : 0.9375;
                addBox(stack, x, y, z, 0.4375, sideX1, 0.375, 0.5625, sideX2, 0.5, this.facing);
                addBox(stack, x, y, z, 0.4375, sideX1, 0.5, 0.5625, sideX2, 0.625, this.facing);

                // Between the centre and the end posts, bands z 0.125–0.375 and 0.625–0.875 get a
                // bottom piece up to 0.5625 and a top piece from 0.75 minus the offset; at power 0
                // this leaves a gap from 0.5625 to 0.75.
                farSideY0 = 0.375-bigOffset;
                addBox(stack, x, y, z, 0.4375, farSideY0, 0.625, 0.5625, 0.5625, 0.875, this.facing); // bottom
                addBox(stack, x, y, z, 0.4375, farSideY0, 0.125, 0.5625, 0.5625, 0.375, this.facing);

                double farSideY3 = 0.75-bigOffset;
                addBox(stack, x, y, z, 0.4375, farSideY3, 0.625, 0.5625, 0.9375, 0.875, this.facing); // top
                addBox(stack, x, y, z, 0.4375, farSideY3, 0.125, 0.5625, 0.9375, 0.375, this.facing);
            } else {
                // For power 3 one box covering z 0.125–0.875 replaces the split pieces; the offset
                // is 0.1875, so an unconnected bottom sits at 0.1875.
                double farSideY1 = this.connections[0] ? 0 : 0.375-bigOffset;
                double farSideY2 = this.connections[1] ? 1 : 0.9375;
                addBox(stack, x, y, z, 0.4375, farSideY1, 0.125, 0.5625, farSideY2, 0.875, this.facing);
            }
        }

    }

    /**
     * Horizontal bars are drawn only on open sides: y 0.1875–0.25 when nothing matches below, and
     * 0.625–0.6875 when nothing matches above. Vertical strips run from vertFront up to a back
     * height. Powered strips fill x 0.5–1 in four z bands; unpowered strips sit at x 0.375–0.4375
     * and 0.5625–0.625.
     */
    private void addCornerShapes(ItemStack2 stack, int x, int y, int z) {
        double vertFront;
        double vertBack;

        if (this.powered) {
            if (!this.connections[1]) {
                addBox(stack, x, y, z, 0.5, 0.625, 0.0625, 1, 0.6875, 0.1875, this.facing);
                addBox(stack, x, y, z, 0.5, 0.625, 0.8125, 1, 0.6875, 0.9375, this.facing);
            }
            if (!this.connections[0]) {
                addBox(stack, x, y, z, 0.5, 0.1875, 0.0625, 1, 0.25, 0.1875, this.facing);
                addBox(stack, x, y, z, 0.5, 0.1875, 0.8125, 1, 0.25, 0.9375, this.facing);
            }

            // Without connections the strips start at 0.0625 and stop at 0.8125; connections
            // extend them to 0 and 1.
            vertFront = this.connections[0] ? 0 : 0.0625;
            vertBack = this.connections[1] ? 1 : 0.8125;

            addBox(stack, x, y, z, 0.5, vertFront, 0.0,    0.5625, vertBack, 0.0625, this.facing);
            addBox(stack, x, y, z, 0.5, vertFront, 0.1875, 0.5625, vertBack, 0.25, this.facing);
            addBox(stack, x, y, z, 0.5, vertFront, 0.75,   0.5625, vertBack, 0.8125, this.facing);
            addBox(stack, x, y, z, 0.5, vertFront, 0.9375, 0.5625, vertBack, 1.0, this.facing);

            // The x 0.6875 and 0.9375 columns go higher than the first column, to 0.875, when
            // nothing matches above.
            double backCentreVertBack = this.connections[1] ? 1 : 0.875;

            addBox(stack, x, y, z, 0.6875, vertFront, 0.0,    0.8125, backCentreVertBack, 0.0625, this.facing);
            addBox(stack, x, y, z, 0.6875, vertFront, 0.1875, 0.8125, backCentreVertBack, 0.25, this.facing);
            addBox(stack, x, y, z, 0.6875, vertFront, 0.75,   0.8125, backCentreVertBack, 0.8125, this.facing);
            addBox(stack, x, y, z, 0.6875, vertFront, 0.9375, 0.8125, backCentreVertBack, 1.0, this.facing);

            addBox(stack, x, y, z, 0.9375, vertFront, 0.0,    1.0, backCentreVertBack, 0.0625, this.facing);
            addBox(stack, x, y, z, 0.9375, vertFront, 0.1875, 1.0, backCentreVertBack, 0.25, this.facing);
            addBox(stack, x, y, z, 0.9375, vertFront, 0.75,   1.0, backCentreVertBack, 0.8125, this.facing);
            addBox(stack, x, y, z, 0.9375, vertFront, 0.9375, 1.0, backCentreVertBack, 1.0, this.facing);
        } else {
            if (!this.connections[1]) {
                addBox(stack, x, y, z, 0.4375, 0.625, 0, 0.5625, 0.6875, 1, this.facing);
            }

            if (!this.connections[0]) {
                addBox(stack, x, y, z, 0.4375, 0.1875, 0, 0.5625, 0.25, 1, this.facing);
            }

            vertFront = this.connections[0] ? 0 : 0.0625;
            vertBack = this.connections[1] ? 1 : 0.8125;

            addBox(stack, x, y, z, 0.5625, vertFront, 0, 0.625, vertBack, 0.0625, this.facing);
            addBox(stack, x, y, z, 0.375, vertFront, 0, 0.4375, vertBack, 0.0625, this.facing);

            addBox(stack, x, y, z, 0.5625, vertFront, 0.9375, 0.625, vertBack, 1.0, this.facing);
            addBox(stack, x, y, z, 0.375, vertFront, 0.9375, 0.4375, vertBack, 1.0, this.facing);

            // The inner z bands reach 0.875 instead of 0.8125 when nothing matches above; the end
            // strips at z 0 and 0.9375 keep vertBack.
            double topFrontVertBack = this.connections[1] ? 1 : 0.875;

            addBox(stack, x, y, z, 0.5625, vertFront, 0.1875, 0.625, topFrontVertBack, 0.3125, this.facing);
            addBox(stack, x, y, z, 0.375, vertFront, 0.1875, 0.4375, topFrontVertBack, 0.3125, this.facing);

            addBox(stack, x, y, z, 0.5625, vertFront, 0.4375, 0.625, topFrontVertBack, 0.5625, this.facing);
            addBox(stack, x, y, z, 0.375, vertFront, 0.4375, 0.4375, topFrontVertBack, 0.5625, this.facing);

            addBox(stack, x, y, z, 0.5625, vertFront, 0.6875, 0.625, topFrontVertBack, 0.8125, this.facing);
            addBox(stack, x, y, z, 0.375, vertFront, 0.6875, 0.4375, topFrontVertBack, 0.8125, this.facing);
        }
    }

    /**
     * As in the corner shape, cross bars appear only on open sides, here at y 0.125–0.25 and
     * 0.75–0.875. The vertical strips always span the full height from 0 to 1, whatever the
     * connections.
     */
    private void addTShapes(ItemStack2 stack, int x, int y, int z) {
        if (this.powered) {
            if (!this.connections[1]) {
                addBox(stack, x, y, z, 0.5, 0.75, 0.0625, 1.0, 0.875, 0.1875, this.facing);
                addBox(stack, x, y, z, 0.5, 0.75, 0.8125, 1.0, 0.875, 0.9375, this.facing);
            }
            if (!this.connections[0]) {
                addBox(stack, x, y, z, 0.5, 0.125, 0.0625, 1, 0.25, 0.1875, this.facing);
                addBox(stack, x, y, z, 0.5, 0.125, 0.8125, 1, 0.25, 0.9375, this.facing);
            }

            // Powered strips are staggered: x 0.5–0.75 at z 0–0.0625 and 0.75–0.8125, and x 0.75–1
            // at z 0.1875–0.25 and 0.9375–1.
            addBox(stack, x, y, z, 0.5, 0.0, 0, 0.75, 1.0, 0.0625, this.facing);
            addBox(stack, x, y, z, 0.75, 0.0, 0.1875, 1.0, 1.0, 0.25, this.facing);

            addBox(stack, x, y, z, 0.5, 0.0, 0.75, 0.75, 1.0, 0.8125, this.facing);
            addBox(stack, x, y, z, 0.75, 0.0, 0.9375, 1.0, 1.0, 1.0, this.facing);
        } else {
            if (!this.connections[1]) {
                addBox(stack, x, y, z, 0.4375, 0.75, 0, 0.5625, 0.875, 1.0, this.facing);
            }
            if (!this.connections[0]) {
                addBox(stack, x, y, z, 0.4375, 0.125, 0, 0.5625, 0.25, 1.0, this.facing);
            }
            // Unpowered strips alternate sides of the centre across z quarters 0–0.25, 0.25–0.5,
            // 0.5–0.75 and 0.75–1.
            addBox(stack, x, y, z, 0.5625, 0, 0, 0.625, 1.0, 0.25, this.facing);
            addBox(stack, x, y, z, 0.375, 0, 0.25, 0.4375, 1.0, 0.5, this.facing);
            addBox(stack, x, y, z, 0.5625, 0, 0.5, 0.625, 1.0, 0.75, this.facing);
            addBox(stack, x, y, z, 0.375, 0, 0.75, 0.4375, 1.0, 1.0, this.facing);
        }
    }

    /**
     * Boxes start at 0 and reach 1 when the same block sits above, otherwise 0.8125; the block
     * below does not change them. Powered draws two boxes at the z ends over x 0.5–1, and
     * unpowered draws one centre slab.
     */
    private void addEndShapes(ItemStack2 stack, int x, int y, int z) {
        double topZ = this.connections[1] ? 1 : 0.8125;

        if (this.powered) {
            addBox(stack, x, y, z, 0.5, 0, 0, 1.0, topZ, 0.125, this.facing);
            addBox(stack, x, y, z, 0.5, 0, 0.875, 1.0, topZ, 1.0, this.facing);
        } else {
            addBox(stack, x, y, z, 0.4375, 0, 0, 0.5625, topZ, 1.0, this.facing);
        }
    }
}
