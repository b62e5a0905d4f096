/*
 * Renders a two-part wire block as a set of boxes inside the block's unit cube: a center post,
 * side arms, a base plate and, for shape 0, corner posts and floor slabs, all oriented by the
 * facing. renderBlockInWorld draws only when the tile entity has a partner, and it calls
 * updateState first to fill the private fields (facing, flipped, neighbour links, main and
 * secondary part, textures) that every later helper reads. The flipped flag decides which of the
 * pair is the main part and which box layout is used. The fields are scratch state for the block
 * being drawn and are overwritten on each call.
 */
package unnamed;

public class RedstoneWireRenderer extends BlockRendererBase
{
	/**
	 * Refreshed only while the wire is connected; every read of it is on a connected path.
	 */
	private RenderEffect[] textures;
	private boolean connected;
	/**
	 * Set when a matching wire sits at x+1 or z+1; the base plate reaches that side's edge and the
	 * posts change there.
	 */
	private boolean connectedToRight;
	private boolean connectedToLeft;
	private boolean flipped;
	private Direction facing;
	private RedstoneWire mainPart;
	private RedstoneWire secondaryPart;
	/**
	 * True when either part is powered; it raises the side arms from 0.625 to 0.875.
	 */
	private boolean hasSideConnection;
	private RedstoneWire state;
	/** The property of the secondary part that lights the arms. */
	private static final int propertyIndex = 5;

	@Override
	public boolean shouldRenderPass(int renderPass)
	{
		return false;
	}

	private boolean connectsToPositive()
	{
		// With a facing ordinal below 4, the x+1 neighbour is tried first; if that is not the same
		// block, or the ordinal is 4 or more, the z+1 neighbour decides.
		if (this.facing.ordinal() < 4 && this.context.blockAccess.getBlock(this.state.xCoord + 1, this.state.yCoord, this.state.zCoord).equals(this.block))
		{
			RedstoneWire right = (RedstoneWire)this.context.blockAccess.getTileEntity(this.state.xCoord + 1, this.state.yCoord, this.state.zCoord);
			// A neighbour links only when it has the same flipped flag and the same facing as this
			// wire.
			return WireLogic.getFlipped(this.state) == WireLogic.getFlipped(right) && WireLogic.getFacing(this.state) == WireLogic.getFacing(right);
		}
		else if (this.context.blockAccess.getBlock(this.state.xCoord, this.state.yCoord, this.state.zCoord + 1).equals(this.block))
		{
			RedstoneWire wire2 = (RedstoneWire)this.context.blockAccess.getTileEntity(this.state.xCoord, this.state.yCoord, this.state.zCoord + 1);
			return WireLogic.getFlipped(this.state) == WireLogic.getFlipped(wire2) && WireLogic.getFacing(this.state) == WireLogic.getFacing(wire2);
		}
		else
		{
			return false;
		}
	}

	private boolean connectsToNegative()
	{
		// Mirror of connectsToPositive, looking at x-1 and then z-1.
		if (this.facing.ordinal() < 4 && this.context.blockAccess.getBlock(this.state.xCoord - 1, this.state.yCoord, this.state.zCoord).equals(this.block))
		{
			RedstoneWire left = (RedstoneWire)this.context.blockAccess.getTileEntity(this.state.xCoord - 1, this.state.yCoord, this.state.zCoord);
			return WireLogic.getFlipped(this.state) == WireLogic.getFlipped(left) && WireLogic.getFacing(this.state) == WireLogic.getFacing(left);
		}
		else if (this.context.blockAccess.getBlock(this.state.xCoord, this.state.yCoord, this.state.zCoord - 1).equals(this.block))
		{
			RedstoneWire wire2 = (RedstoneWire)this.context.blockAccess.getTileEntity(this.state.xCoord, this.state.yCoord, this.state.zCoord - 1);
			return WireLogic.getFlipped(this.state) == WireLogic.getFlipped(wire2) && WireLogic.getFacing(this.state) == WireLogic.getFacing(wire2);
		}
		else
		{
			return false;
		}
	}

	@Override
	public void renderBlockInWorld(int x, int y, int z)
	{
		this.state = (RedstoneWire) this.tileEntity;

		// Without a partner nothing is drawn, since updateState needs both parts.
		if (!(WireLogic.getPartner(this.state) == null))
		{
			this.context.renderingRedstone = true;
			// Must run before any render helper, because they read the fields it sets.
			updateState();
			renderWithLayer(new ItemStack2(Blocks.REDSTONE_WIRE), x, y, z);
			// When the main part has property 6, the power level comes from it; otherwise
			// renderingSide stays set until finishRender.
			if (this.mainPart.hasProperty(RedstoneWire.properties[6]))
			{
				this.setPowerLevel(RedstoneUtil.toPower(this.mainPart.getProperty(RedstoneWire.properties[6])));
			}
			else
			{
				this.renderingSide = true;
			}

			// Only shape 0 adds corner posts and slabs; other shapes end with the layered parts.
			switch (WireLogic.getShape(this.state))
			{
				case 0 -> this.renderSides(this.getStack(), x, y, z);
			}

			this.finishRender();
			// Flags are cleared so the next block starts from a known state.
			this.renderingSide = false;
			this.context.renderingRedstone = false;
		}
	}

	private void updateState()
	{
		this.facing = WireLogic.getFacing(this.state);
		this.flipped = WireLogic.getFlipped(this.state);
		this.connected = this.state.isConnected();
		this.connectedToRight = this.connectsToPositive();
		this.connectedToLeft = this.connectsToNegative();
		// When flipped, this tile is the main part and its partner the secondary; otherwise the
		// roles are swapped.
		if (this.flipped)
		{
			this.mainPart = this.state;
			this.secondaryPart = WireLogic.getPartner(this.state);
		}
		else
		{
			this.mainPart = WireLogic.getPartner(this.state);
			this.secondaryPart = this.state;
		}

		this.hasSideConnection = WireLogic.isPowered(this.mainPart) || WireLogic.isPowered(this.secondaryPart);
		if (this.connected)
		{
			this.textures = RenderEffects.wireTextureSets.get(Shapes.list.indexOf(this.state.getShapeKey()));
		}
	}

	private void renderWithLayer(ItemStack2 item, int x, int y, int z)
	{
		this.renderingSide = true;
		this.renderingArm = true;
		this.renderingCenter = true;
		int[] yOffsetByDirection = new int[]{2, 0, 1, 3};
		// The facing ordinal must be 2 to 5; ordinal 2 gives offset 2, 3 gives 0, 4 gives 1 and 5
		// gives 3, used for both axes.
		this.context.texOffsetX = this.context.texOffsetY = yOffsetByDirection[this.facing.ordinal() - 2];
		this.renderCenterPost(item, x, y, z);
		this.renderSideArms(item, x, y, z);
		// The offset applies only to the post and arms; the base is drawn with zero offset.
		this.context.texOffsetX = this.context.texOffsetY = 0;
		this.renderBottomBase(item, x, y, z);
		this.renderingCenter = false;
		this.renderingSide = false;
		this.renderingArm = false;
	}

	private void renderCenterPost(ItemStack2 item, int x, int y, int z)
	{
		if (this.flipped)
		{
			// Unconnected wires use the default effect, because textures is not refreshed for
			// them.
			this.setTexture(6, this.connected ? this.textures[0] : RenderEffects.defaultEffect);
			this.renderBox(item, x, y, z, 0.125D, 0.5625D, 0.1875D, 0.875D, 0.6875D, 0.5625D, this.facing);
			this.bindTexture(6);
		}
	}

	private void renderSideArms(ItemStack2 item, int x, int y, int z)
	{
		GlStateHelper.pushMatrix();
		if (this.connected)
		{
			int[] firstTextures = new int[]{2, 2, 2, 7, 1, 3};
			int[] secondTextures = new int[]{5, 5, 2, 7, 4, 6};
			int[][] textureSet = new int[][]{{3, 2, 5, 4}, {2, 3, 4, 5}, {4, 5, 3, 2}, {5, 4, 2, 3}};
			int index = this.facing.ordinal() - 2;
			// Faces 0 and 1 take fixed entries and faces 2 to 5 are permuted by facing. For
			// ordinal 2 and flipped, textureSet row {3,2,5,4} picks firstTextures entries 7, 2, 3,
			// 1, so faces 2 to 5 get textures[7], [2], [3], [1]; textures needs at least 8
			// entries.
			RenderEffect[][] effects = new RenderEffect[][]{{this.textures[firstTextures[0]], this.textures[firstTextures[1]], this.textures[firstTextures[textureSet[index][0]]], this.textures[firstTextures[textureSet[index][1]]], this.textures[firstTextures[textureSet[index][2]]], this.textures[firstTextures[textureSet[index][3]]]}, {this.textures[secondTextures[0]], this.textures[secondTextures[1]], this.textures[secondTextures[textureSet[index][0]]], this.textures[secondTextures[textureSet[index][1]]], this.textures[secondTextures[textureSet[index][2]]], this.textures[secondTextures[textureSet[index][3]]]}};
			int set = this.flipped ? 0 : 1;

			for (int i = 0; i < 6; ++i)
			{
				this.setTexture(i, effects[set][i]);
			}
		}

		// Arm walls span height-0.3125 to height: 0.5625 to 0.875 when powered, 0.3125 to 0.625
		// otherwise.
		double height = this.hasSideConnection ? 0.875D : 0.625D;
		double edge = 0.3125D;
		// The arms glow with the secondary part's property 5 converted to power, or 0 when it
		// lacks it.
		int lightLevel = this.secondaryPart.hasProperty(RedstoneWire.properties[propertyIndex]) ? RedstoneUtil.toPower(this.secondaryPart.getProperty(RedstoneWire.properties[propertyIndex])) : 0;
		item.setLightLevel(lightLevel);

		// Flipped draws the top plate over z 0.5 to 1 plus two side walls; unflipped draws the
		// plate over z 0 to 0.9375, two full-length walls and an end wall edge high at z 0.9375.
		if (this.flipped)
		{
			this.renderBox(item, x, y, z, 0.0625D, height - 0.0625D, 0.5D, 0.9375D, height, 1.0D, this.facing);
			this.renderBox(item, x, y, z, 0.0D, height - 0.3125D, 0.5D, 0.0625D, height, 1.0D, this.facing);
			this.renderBox(item, x, y, z, 0.9375D, height - 0.3125D, 0.5D, 1.0D, height, 1.0D, this.facing);
		}
		else
		{
			this.renderBox(item, x, y, z, 0.0625D, height - 0.0625D, 0.0D, 0.9375D, height, 0.9375D, this.facing);
			this.renderBox(item, x, y, z, 0.0D, height - 0.3125D, 0.0D, 0.0625D, height, 1.0D, this.facing);
			this.renderBox(item, x, y, z, 0.9375D, height - 0.3125D, 0.0D, 1.0D, height, 1.0D, this.facing);
			this.renderBox(item, x, y, z, 0.0625D, height - edge, 0.9375D, 0.9375D, height, 1.0D, this.facing);
		}

		// Light goes back to 15 after the arms.
		item.setLightLevel(15);
		this.bindTexture(6);
		GlStateHelper.popMatrix();
	}

	private void renderBottomBase(ItemStack2 item, int x, int y, int z)
	{
		// The base is drawn with light level 0.
		item.setLightLevel(0);
		switch (this.facing)
		{
			// North, unflipped, connected left only: x runs 0 to 0.9375 and z 0.0625 to 1, all
			// between y 0.3125 and 0.5625.
			case NORTH -> this.context.setBounds(this.connectedToLeft ? 0.0D : 0.0625D, 0.3125D, this.flipped ? 0.0D : 0.0625D, this.connectedToRight ? 1.0D : 0.9375D, 0.5625D, this.flipped ? 0.875D : 1.0D);
			case SOUTH -> this.context.setBounds(this.connectedToLeft ? 0.0D : 0.0625D, 0.3125D, this.flipped ? 0.125D : 0.0D, this.connectedToRight ? 1.0D : 0.9375D, 0.5625D, this.flipped ? 1.0D : 0.9375D);
			case WEST -> this.context.setBounds(this.flipped ? 0.0D : 0.0625D, 0.3125D, this.connectedToLeft ? 0.0D : 0.0625D, this.flipped ? 0.875D : 1.0D, 0.5625D, this.connectedToRight ? 1.0D : 0.9375D);
			case EAST -> this.context.setBounds(this.flipped ? 0.125D : 0.0D, 0.3125D, this.connectedToLeft ? 0.0D : 0.0625D, this.flipped ? 1.0D : 0.9375D, 0.5625D, this.connectedToRight ? 1.0D : 0.9375D);
		}

		this.renderPart(item, x, y, z);
	}

	private void renderSides(ItemStack2 item, int x, int y, int z)
	{
		// North and south place the posts along x, west and east along z.
		switch (this.facing)
		{
			case NORTH -> {
				if (this.flipped)
				{
					// Flipped draws two 0.125-wide corner posts; a post on a connected side is
					// shortened to y 0.1875 to 0.875 instead of the full height.
					this.context.setBounds(0.0D, this.connectedToLeft ? 0.1875D : 0.0D, 0.875D, 0.125D, this.connectedToLeft ? 0.875D : 1.0D, 1.0D);
					this.renderPart(item, x, y, z);
					this.context.setBounds(0.875D, this.connectedToRight ? 0.1875D : 0.0D, 0.875D, 1.0D, this.connectedToRight ? 0.875D : 1.0D, 1.0D);
					this.renderPart(item, x, y, z);
				}
				else
				{
					// Unflipped draws a small foot, 0.1875 high, only at a corner whose side has
					// no neighbour.
					if (!this.connectedToLeft)
					{
						this.context.setBounds(0.0D, 0.0D, 0.0D, 0.125D, 0.1875D, 0.125D);
						this.renderPart(item, x, y, z);
					}

					if (!this.connectedToRight)
					{
						this.context.setBounds(0.875D, 0.0D, 0.0D, 1.0D, 0.1875D, 0.125D);
						this.renderPart(item, x, y, z);
					}
				}
			}
			case SOUTH -> {
				if (this.flipped)
				{
					this.context.setBounds(0.0D, this.connectedToLeft ? 0.1875D : 0.0D, 0.0D, 0.125D, this.connectedToLeft ? 0.875D : 1.0D, 0.125D);
					this.renderPart(item, x, y, z);
					this.context.setBounds(0.875D, this.connectedToRight ? 0.1875D : 0.0D, 0.0D, 1.0D, this.connectedToRight ? 0.875D : 1.0D, 0.125D);
					this.renderPart(item, x, y, z);
				}
				else
				{
					if (!this.connectedToLeft)
					{
						this.context.setBounds(0.0D, 0.0D, 0.875D, 0.125D, 0.1875D, 1.0D);
						this.renderPart(item, x, y, z);
					}

					if (!this.connectedToRight)
					{
						this.context.setBounds(0.875D, 0.0D, 0.875D, 1.0D, 0.1875D, 1.0D);
						this.renderPart(item, x, y, z);
					}
				}
			}
			case WEST -> {
				if (this.flipped)
				{
					this.context.setBounds(0.875D, this.connectedToLeft ? 0.1875D : 0.0D, 0.0D, 1.0D, this.connectedToLeft ? 0.875D : 1.0D, 0.125D);
					this.renderPart(item, x, y, z);
					this.context.setBounds(0.875D, this.connectedToRight ? 0.1875D : 0.0D, 0.875D, 1.0D, this.connectedToRight ? 0.875D : 1.0D, 1.0D);
					this.renderPart(item, x, y, z);
				}
				else
				{
					if (!this.connectedToLeft)
					{
						this.context.setBounds(0.0D, 0.0D, 0.0D, 0.125D, 0.1875D, 0.125D);
						this.renderPart(item, x, y, z);
					}

					if (!this.connectedToRight)
					{
						this.context.setBounds(0.0D, 0.0D, 0.875D, 0.125D, 0.1875D, 1.0D);
						this.renderPart(item, x, y, z);
					}
				}
			}
			case EAST -> {
				if (this.flipped)
				{
					this.context.setBounds(0.0D, this.connectedToLeft ? 0.1875D : 0.0D, 0.0D, 0.125D, this.connectedToLeft ? 0.875D : 1.0D, 0.125D);
					this.renderPart(item, x, y, z);
					this.context.setBounds(0.0D, this.connectedToRight ? 0.1875D : 0.0D, 0.875D, 0.125D, this.connectedToRight ? 0.875D : 1.0D, 1.0D);
					this.renderPart(item, x, y, z);
				}
				else
				{
					if (!this.connectedToLeft)
					{
						this.context.setBounds(0.875D, 0.0D, 0.0D, 1.0D, 0.1875D, 0.125D);
						this.renderPart(item, x, y, z);
					}

					if (!this.connectedToRight)
					{
						this.context.setBounds(0.875D, 0.0D, 0.875D, 1.0D, 0.1875D, 1.0D);
						this.renderPart(item, x, y, z);
					}
				}
			}
		}

		// Flipped adds an upright back panel and a floor slab; unflipped adds only the full floor
		// slab between y 0.1875 and 0.3125.
		if (this.flipped)
		{
			this.renderBox(item, x, y, z, 0.125D, 0.1875D, 0.0D, 0.875D, 0.875D, 0.125D, this.facing);
			this.renderBox(item, x, y, z, 0.0D, 0.1875D, 0.125D, 1.0D, 0.3125D, 1.0D, this.facing);
		}
		else
		{
			this.renderBox(item, x, y, z, 0.0D, 0.1875D, 0.0D, 1.0D, 0.3125D, 1.0D, this.facing);
		}
	}
}
