/*
 * Block renderer for a wall lamp whose shape and orientation come from block metadata.
 * renderBlockInWorld decodes the metadata into fields. It then draws one of four shapes from
 * cuboids, a border frame, an overlay icon and small detail pieces, some of them placed on a
 * neighbouring block. updateState and the draw methods share these fields, so updateState must run
 * first for each block.
 */
package unnamed;

public class WallLampRenderer extends BlockRendererBase {

	/**
	 * Set by updateState; when the rotation value is outside 0 to 3, facing keeps the value from
	 * the previous block.
	 */
	private Direction facing;
	private boolean top;
	private int mode;
	private Direction renderFace;
	private boolean onWall;

	@Override
	public void renderInventoryBlock(Block block, int meta, int modelId, BlockRenderContext context) {
		// The inventory form is a full-width slab from y 0.4375 to 0.5625, topped near one edge by
		// two small lampDetail posts and a bar across them.
		context.setBounds(0, 0.4375, 0, 1, 0.5625, 1);
		super.renderInventoryBlock(block, meta, modelId, context);
		context.setBounds(0.0625, 0.5625, 0.375, 0.125, 0.625, 0.4375);
		super.renderInventoryBlock(ModBlocks.lampDetail, meta, modelId, context);
		context.setBounds(0.0625, 0.5625, 0.5625, 0.125, 0.625, 0.625);
		super.renderInventoryBlock(ModBlocks.lampDetail, meta, modelId, context);
		context.setBounds(0.0625, 0.625, 0.375, 0.125, 0.6875, 0.625);
		super.renderInventoryBlock(ModBlocks.lampDetail, meta, modelId, context);
	}

	@Override
	public void renderBlockInWorld(int x, int y, int z) {
		// Forces every face to draw for this block; it is switched off again at the end.
		context.renderAllFaces = true;

		this.updateState();

		ItemStack2 targetBlock = this.getStack();
		// Modes 1 and 2 share one shape and differ only in the overlay icon; modes not listed draw
		// nothing.
		switch (this.mode) {
		case 0:
			this.renderSimple(targetBlock, x, y, z);
			break;
		case 1:
		case 2:
			this.renderHalf(targetBlock, x, y, z);
			break;
		case 3:
			this.renderBox(targetBlock, x, y, z);
			break;
		case 4:
			this.renderLid(targetBlock, x, y, z);
			break;
		default:
			break;
		}
		context.renderAllFaces = false;
	}

	private void updateState() {
		// Rotation values 0 to 3 map to south, north, east and west.
		this.mode = MetaBits.getType(this.metadata);
		this.top = MetaBits.getTopBit(this.metadata) == 1;
		this.onWall = MetaBits.getWallBit(this.metadata) == 1;

		switch (MetaBits.getRotation(this.metadata)) {
		case 0: {
			final Direction direction = Direction.SOUTH;
			this.facing = direction;
			this.renderFace = direction;
			break;
		}
		case 1: {
			final Direction direction = Direction.NORTH;
			this.facing = direction;
			this.renderFace = direction;
			break;
		}
		case 2: {
			final Direction direction = Direction.EAST;
			this.facing = direction;
			this.renderFace = direction;
			break;
		}
		case 3: {
			final Direction direction = Direction.WEST;
			this.facing = direction;
			this.renderFace = direction;
			break;
		}
		default:
			break;
		}
		// For floor or ceiling placement, renderFace becomes UP when the top bit is set and DOWN
		// otherwise, while facing keeps the horizontal direction.
		if (!this.onWall) {
			this.renderFace = (this.top ? Direction.UP : Direction.DOWN);
		}
	}

	private void renderSimple(ItemStack2 item, int posX, int posYaw, int d) {
		// Mode 0 draws one plate 2/16 deep at the back of the block, with detail pieces only on
		// the neighbour behind it.
		drawCuboid(item, posX, posYaw, d, 0d, 0d, 0.875d, 1d, 1d, 1d, renderFace);
		this.renderLayers(new ItemStack2(ModBlocks.lampDetail), posX, posYaw, d, true, false);
	}

	/**
	 * A border 3/16 wide and 3/16 deep, built from left, top, bottom and right strips; the top and
	 * bottom strips fit between the two sides.
	 */
	private void renderFrame(ItemStack2 target, int x, int y, int z) {
		drawCuboid(target, x, y, z, 0d, 0d, 0.8125d, 0.1875d, 1d, 1d, renderFace);
		drawCuboid(target, x, y, z, 0.1875d, 0.8125d, 0.8125d, 0.8125d, 1d, 1d, renderFace);
		drawCuboid(target, x, y, z, 0.1875d, 0d, 0.8125d, 0.8125d, 0.1875d, 1d, renderFace);
		drawCuboid(target, x, y, z, 0.8125d, 0d, 0.8125d, 1d, 1d, 1d, renderFace);
	}

	private void renderHalf(ItemStack2 item, int x, int y, int z) {
		this.renderFrame(item, x, y, z);
		renderOverlay(this.mode == 2 ? LampIcons.modeTwoIcon : LampIcons.modeOneIcon, x, y, z);
		this.renderLayers(new ItemStack2(ModBlocks.lampDetail), x, y, z, true, true);
	}

	private void renderBox(ItemStack2 superItem, int x, int y, int z) {
		// A plus shape of three bars set in front of the frame, from z 0.875 to 0.9375.
		drawCuboid(superItem, x, y, z, 0.1875d, 0.4375d, 0.875d, 0.8125d, 0.5625d, 0.9375d, renderFace);
		drawCuboid(superItem, x, y, z, 0.4375d, 0.1875d, 0.875d, 0.5625d, 0.4375d, 0.9375d, renderFace);
		drawCuboid(superItem, x, y, z, 0.4375d, 0.5625d, 0.875d, 0.5625d, 0.8125d, 0.9375d, renderFace);

		this.renderFrame(superItem, x, y, z);
		renderOverlay(LampIcons.boxIcon, x, y, z);
		this.renderLayers(new ItemStack2(ModBlocks.lampDetail), x, y, z, true, true);
	}

	private void renderLid(ItemStack2 item, int x, int y, int z) {
		// A square plate, plus a smaller square block that spans z 0.8125 to 1; this mode draws no
		// overlay.
		drawCuboid(item, x, y, z, 0.1875d, 0.1875d, 0.875d, 0.8125d, 0.8125d, 0.9375d, renderFace);
		drawCuboid(item, x, y, z, 0.3125d, 0.3125d, 0.8125d, 0.6875d, 0.6875d, 1d, renderFace);

		this.renderFrame(item, x, y, z);
		this.renderLayers(new ItemStack2(ModBlocks.lampDetail), x, y, z, true, true);
	}

	// draws the three small detail pieces on the block below and/or above the lamp
	private void renderLayers(ItemStack2 item, int x, int y, int z, boolean BELOW, boolean ABOVE) {
		// Returning early leaves the texture override flags unchanged.
		if(!BELOW && !ABOVE) {
			return;
		}

		// The texture overrides stay on only for these detail draws and are cleared at the end.
		this.overrideTextureX = this.overrideTextureY = this.overrideTextureZ = true;

		// Mode 0 pulls the pieces in by 2/16 and other modes by 3/16. Top-mounted lamps place the
		// pieces at y 1/16 to 2/16; all others place them at 14/16 to 15/16.
		double xOffset = (MetaBits.getType(this.metadata) == 0 ? 1d / 8d : 3d / 16d);
		double yPiece0 = (this.top ? 1d / 16d : 14d / 16d);
		double yPiece1 = (this.top ? 2d / 16d : 15d / 16d);

		if (BELOW) {
			// On a wall, the pieces go on the block reached by subtracting caster's step from this
			// position, are oriented to caster and are not pulled in.
			if (this.onWall) {
				final Direction caster = renderFace.getOpposite();
				final int bx = x - caster.dx;
				final int by = y - caster.dy;
				final int bz = z - caster.dz;
				// Each set is two 1/16-wide posts at x 6/16 and 9/16, plus a bar from x 6/16 to
				// 10/16 one step deeper.
				drawCuboid(item, bx, by, bz, 6d / 16d, yPiece0, 15d / 16d, 7d / 16d, yPiece1, 1d, caster);
				drawCuboid(item, bx, by, bz, 9d / 16d, yPiece0, 15d / 16d, 10d / 16d, yPiece1, 1d, caster);
				drawCuboid(item, bx, by, bz, 6d / 16d, yPiece0, 14d / 16d, 10d / 16d, yPiece1, 15d / 16d, caster);
			} else {
				// On a floor or ceiling, the pieces stay in this block, turned toward facing when
				// on top and away from it otherwise, and pulled in by xOffset. For mode 0, the
				// first post spans z 13/16 to 14/16.
				final Direction caster = (this.top ? this.facing : this.facing.getOpposite());
				drawRotatedCuboid(item, x, y, z, 6d / 16d, yPiece0, 15d / 16d - xOffset, 7d / 16d, yPiece1, 1d - xOffset, renderFace, caster);
				drawRotatedCuboid(item, x, y, z, 9d / 16d, yPiece0, 15d / 16d - xOffset, 10d / 16d, yPiece1, 1d - xOffset, renderFace, caster);
				drawRotatedCuboid(item, x, y, z, 6d / 16d, yPiece0, 14d / 16d - xOffset, 10d / 16d, yPiece1, 15d / 16d - xOffset, renderFace, caster);
			}
		}
		if (ABOVE) {
			if (this.onWall) {
				// Above a wall lamp, the pieces stay in this block, oriented to facing and pulled
				// in by xOffset.
				drawCuboid(item, x, y, z, 6d / 16d, yPiece0, 15d / 16d - xOffset, 7d / 16d, yPiece1, 1d - xOffset, this.facing);
				drawCuboid(item, x, y, z, 9d / 16d, yPiece0, 15d / 16d - xOffset, 10d / 16d, yPiece1, 1d - xOffset, this.facing);
				drawCuboid(item, x, y, z, 6d / 16d, yPiece0, 14d / 16d - xOffset, 10d / 16d, yPiece1, 15d / 16d - xOffset, this.facing);
			} else {
				// Above a floor or ceiling lamp, the pieces go to the neighbour reached by
				// subtracting caster's step and are not pulled in.
				final Direction caster = renderFace.getOpposite();
				final Direction reverse = (this.top ? this.facing : this.facing.getOpposite());
				final int bx = x - caster.dx;
				final int by = y - caster.dy;
				final int bz = z - caster.dz;
				drawRotatedCuboid(item, bx, by, bz, 6d / 16d, yPiece0, 15d / 16d, 7d / 16d, yPiece1, 1d, caster, reverse);
				drawRotatedCuboid(item, bx, by, bz, 9d / 16d, yPiece0, 15d / 16d, 10d / 16d, yPiece1, 1d, caster, reverse);
				drawRotatedCuboid(item, bx, by, bz, 6d / 16d, yPiece0, 14d / 16d, 10d / 16d, yPiece1, 15d / 16d, caster, reverse);
			}
		}

		this.overrideTextureX = this.overrideTextureY = this.overrideTextureZ = false;
	}
}
