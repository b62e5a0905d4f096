/*
 * Draws a block through the game's own face routines while copying the light and colour each face
 * computes at its corners into 24 corner slots. It then adds crossed quads around the block,
 * shaded from those slots. renderWorldBlock drives the flow: renderStandardBlock resets the slot
 * counters and draws the block with this object as the render context, so the face overrides below
 * fill the slots, and then renderFace runs once per side. init must run before renderBevelFace or
 * renderCornerQuad can shade, because getMaxBrightness reads the brightnessGrid that init fills.
 * The slots, the corner references, hasOverlay and blockAccess are instance fields that each block
 * drawn overwrites.
 */
package unnamed;

import static java.lang.Math.PI;
import static java.lang.Math.cos;
import static java.lang.Math.random;
import static java.lang.Math.sin;
import static org.lwjgl.opengl.GL11.glColor4f;
import static org.lwjgl.opengl.GL11.glRotatef;
import static org.lwjgl.opengl.GL11.glTranslatef;
import static unnamed.Direction.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * renderStandardBlock hands this object itself to a block's custom renderer as the context, so
 * face calls made through that context reach the overrides below and fill the corner slots.
 */
@SideOnly(Side.CLIENT)
public class SmoothLightBlockRenderer extends BlockRenderContext implements CustomBlockRenderer {

	// ############################################
	// render state
	// ############################################

	protected int renderDepth = 0;
	/**
	 * When true, the face overrides skip drawing the base face but still copy the context's
	 * current corner values into the slots.
	 */
	protected boolean skipVanilla = false;

	// ############################################
	// quad geometry
	// ############################################

	/** U coordinates I, II, III, IV */
	protected double[] uCoords = new double[] { 0, 16, 16, 0 };
	/** V coordinates I, II, III, IV */
	protected double[] vCoords = new double[] { 0, 0, 16, 16 };
	/** tangents WEST, WEST, WEST, EAST, SOUTH, NORTH */
	protected Direction[] tangents = new Direction[] { WEST, WEST, WEST, EAST, SOUTH, NORTH };
	/** bitangents NORTH, SOUTH, UP, UP, UP, UP */
	protected Direction[] bitangents = new Direction[] { NORTH, SOUTH, UP, UP, UP, UP };

	// ############################################
	// sampling kernel
	// ############################################

	public Vec3[] kernel = new Vec3[64];
	/**
	 * One random value in [0, 1) per index, drawn in loop order; the shuffle in init reorders only
	 * the vectors, not these scales.
	 */
	public double[] kernelScales = new double[64];

	// ############################################
	// intermediate storage for vanilla brightness sampling
	// ############################################

	/** set when the block renders in a non-zero pass; disables the smooth corner shading */
	public boolean hasOverlay = false;

	/** South-Up-East */
	public BrightnessColor eastUpSouth = new BrightnessColor();
	/** North-Up-East */
	public BrightnessColor eastUpNorth = new BrightnessColor();
	/** South-Down-East */
	public BrightnessColor eastDownSouth = new BrightnessColor();
	/** North-Down-East */
	public BrightnessColor eastDownNorth = new BrightnessColor();
	/** South-Up-West */
	public BrightnessColor westUpSouth = new BrightnessColor();
	/** North-Up-West */
	public BrightnessColor westUpNorth = new BrightnessColor();
	/** South-Down-West */
	public BrightnessColor westDownSouth = new BrightnessColor();
	/** North-Down-West */
	public BrightnessColor westDownNorth = new BrightnessColor();
	/** East-South-Up */
	public BrightnessColor upSouthEast = new BrightnessColor();
	/** East-North-Up */
	public BrightnessColor upNorthEast = new BrightnessColor();
	/** West-South-Up */
	public BrightnessColor upSouthWest = new BrightnessColor();
	/** West-North-Up */
	public BrightnessColor upNorthWest = new BrightnessColor();
	/** East-South-Down */
	public BrightnessColor downSouthEast = new BrightnessColor();
	/** East-North-Down */
	public BrightnessColor downNorthEast = new BrightnessColor();
	/** West-South-Down */
	public BrightnessColor downSouthWest = new BrightnessColor();
	/** West-North-Down */
	public BrightnessColor downNorthWest = new BrightnessColor();
	/** Up-East-South */
	public BrightnessColor southUpEast = new BrightnessColor();
	/** Down-East-South */
	public BrightnessColor southDownEast = new BrightnessColor();
	/** Up-West-South */
	public BrightnessColor southUpWest = new BrightnessColor();
	/** Down-West-South */
	public BrightnessColor southDownWest = new BrightnessColor();
	/** Up-East-North */
	public BrightnessColor northUpEast = new BrightnessColor();
	/** Down-East-North */
	public BrightnessColor northDownEast = new BrightnessColor();
	/** Up-West-North */
	public BrightnessColor northUpWest = new BrightnessColor();
	/** Down-West-North */
	public BrightnessColor northDownWest = new BrightnessColor();
	/** corner brightness values of the current face, set by updateCornerBrightness */
	public BrightnessColor cornerSideA;
	public BrightnessColor cornerSideB;
	/**
	 * renderFace shades one crossed diagonal from cornerSideA to cornerDiagA and the other from
	 * cornerDiagB to cornerSideB; all four stay null until the first updateCornerBrightness call.
	 */
	public BrightnessColor cornerDiagA;
	public BrightnessColor cornerDiagB;

	/**
	 * Indexed [face][first][second] by Direction ordinal, so every ordinal passed in must be below
	 * 6; entries never registered stay null.
	 */
	protected BrightnessColor[][][] brightnessGrid = new BrightnessColor[6][6][6];

	/**
	 * Must run once before the grid lookups are used; calling it again refills the kernel with new
	 * random values.
	 */
	public void init() {
		List<Vec3> vecShufflelist = new ArrayList<Vec3>(64);
		for (int i = 0; i < 64; i++) {
			// The angle walks the full circle in 64 steps; for example i = 16 gives π/2, so the
			// vector is about (0, random, 1).
			double energy = (i * PI * 2) / 64;
			vecShufflelist.add(new Vec3(cos(energy), random() * 2 - 1, sin(energy)));
			kernelScales[i] = random();
		}
		// Uses the default random source, so the kernel order differs from run to run.
		Collections.shuffle(vecShufflelist);
		Iterator<Vec3> it = vecShufflelist.iterator();
		for (int i = 0; i < 64; i++)
			kernel[i] = it.next();

		// Each registration covers one corner of one face; the 24 calls give every face its four
		// corners.
		registerBrightness(DOWN, SOUTH, EAST, downSouthEast);
		registerBrightness(DOWN, SOUTH, WEST, downSouthWest);
		registerBrightness(DOWN, NORTH, EAST, downNorthEast);
		registerBrightness(DOWN, NORTH, WEST, downNorthWest);

		registerBrightness(UP, SOUTH, EAST, upSouthEast);
		registerBrightness(UP, SOUTH, WEST, upSouthWest);
		registerBrightness(UP, NORTH, EAST, upNorthEast);
		registerBrightness(UP, NORTH, WEST, upNorthWest);

		registerBrightness(WEST, UP, NORTH, westUpNorth);
		registerBrightness(WEST, UP, SOUTH, westUpSouth);
		registerBrightness(WEST, DOWN, NORTH, westDownNorth);
		registerBrightness(WEST, DOWN, SOUTH, westDownSouth);

		registerBrightness(EAST, UP, NORTH, eastUpNorth);
		registerBrightness(EAST, UP, SOUTH, eastUpSouth);
		registerBrightness(EAST, DOWN, NORTH, eastDownNorth);
		registerBrightness(EAST, DOWN, SOUTH, eastDownSouth);

		registerBrightness(NORTH, UP, EAST, northUpEast);
		registerBrightness(NORTH, UP, WEST, northUpWest);
		registerBrightness(NORTH, DOWN, EAST, northDownEast);
		registerBrightness(NORTH, DOWN, WEST, northDownWest);

		registerBrightness(SOUTH, UP, EAST, southUpEast);
		registerBrightness(SOUTH, UP, WEST, southUpWest);
		registerBrightness(SOUTH, DOWN, EAST, southDownEast);
		registerBrightness(SOUTH, DOWN, WEST, southDownWest);
	}

	/**
	 * Stores the slot under both orders of the two edge directions, so lookups need not care which
	 * edge direction comes first.
	 */
	protected void registerBrightness(Direction x, Direction y, Direction z, BrightnessColor tgt) {
		brightnessGrid[x.ordinal()][y.ordinal()][z.ordinal()] = tgt;
		brightnessGrid[x.ordinal()][z.ordinal()][y.ordinal()] = tgt;
	}

	/**
	 * Returns null unless the three directions are mutually perpendicular, since only such triples
	 * are registered.
	 */
	protected BrightnessColor getBrightness(Direction side, Direction first, Direction second) {
		return brightnessGrid[side.ordinal()][first.ordinal()][second.ordinal()];
	}

	/**
	 * Compares the same block corner as seen from two faces. For example, side UP, first NORTH,
	 * second EAST gives upNorthEast from the first lookup and northUpEast from the swapped lookup.
	 * All three directions must be mutually perpendicular or a lookup is null.
	 */
	protected BrightnessColor getMaxBrightness(Direction side, Direction first, Direction second) {
		BrightnessColor firstCol = brightnessGrid[side.ordinal()][first.ordinal()][second.ordinal()];
		BrightnessColor secondCol = brightnessGrid[first.ordinal()][side.ordinal()][second.ordinal()];
		// The green channel is the only value compared; on a tie the second face's slot wins.
		return firstCol.green > secondCol.green ? firstCol : secondCol;
	}

	/**
	 * Hashes a position into a pseudorandom sample index (0-63)
	 * 
	 * @param posX
	 *            x coordinate of the hashed location
	 * @param posY
	 *            y coordinate of the hashed location
	 * @param posZ
	 *            z coordinate of the hashed location
	 * @param offset
	 *            additional offset param
	 * @return the hash value
	 */
	protected int hashSample(double posX, double posY, double posZ, int offset) {
		// Flooring makes every point inside one block hash the same.
		long mX = MathHelper.floorDouble(posX);
		long mY = MathHelper.floorDouble(posY);
		long mZ = MathHelper.floorDouble(posZ);
		// Example: position (1, 2, 3), offset 0 gives 1+4+9+2+6+3+0 = 25, and the mask keeps 25.
		long mFunc = (mX * mX + mY * mY + mZ * mZ + (mX * mY) + (mY * mZ) + (mZ * mX) + (offset * offset)) & 63;
		// Continuing the example: 25*1*3 + 25*2*5 + 25*3*7 + 0 = 850, and 850 & 63 = 18. The mask
		// keeps the result in 0..63 even for negative coordinates.
		return (int) ((mFunc * mX * 3 + mFunc * mY * 5 + mFunc * mZ * 7 + offset * 11) & 63);
	}

	/**
	 * The metadata goes on as the flags that pick each face's icon, with no colour scaling.
	 */
	public void renderInventoryBlock(Block block, int meta, int modelId, BlockRenderContext renderer) {
		renderItemFaces(renderer, block, meta, 1.0F);
	}

	/**
	 * Accepts every pass; hasOverlay is what changes behaviour when the pass is not zero.
	 */
	public boolean canRenderPass(int pass) {
		return true;
	}

	public int getRenderType() {
		return 0;
	}

	/**
	 * Draws a block of the leaves filter: the block itself through this renderer in the game's smooth light, its
	 * corners captured as it draws, then a leaf tuft on each side, shaded by the captured corners and swayed by the
	 * wind. A tuft takes the texture the texture rules give for the block's icon on that side, or for the icon the
	 * neighbour tables give there where the same block is next to it; with rotation on, its texture is turned by a
	 * hash of its place.
	 */
	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, BlockRenderContext renderer) {
		// Corner shading is used only when ambient occlusion is on and the block emits no light of
		// its own.
		enableAo = Minecraft.isAmbientOcclusionEnabled() && block.getLightValue(world, x, y, z) == 0;
		// A true result means the override-texture path has already drawn the block, so no tufts
		// are added.
		if (renderStandardBlock(1, world, x, y, z, block, modelId, renderer)) return true;
		// Tufts are placed relative to the block's centre, half a block in from each face.
		Vec3 center = new Vec3(x + 0.5, y + 0.5, z + 0.5);
		// Only the horizontal wind offsets are used, so the sway never moves a tuft vertically.
		Vec3 sway = new Vec3(ClientSetup.wind.offsetX, 0, ClientSetup.wind.offsetZ);
		for (Direction side : Direction.VALID_DIRECTIONS) {
			// The icon for the side comes from the block's own icon for that side and metadata,
			// passed through the neighbour lookup.
			RenderEffect icon = NeighbourLookup.lookupNeighbour(world, block, x, y, z, side.ordinal(), getBlockIcon(block, side.ordinal(), world.getBlockMetadata(x, y, z)));
			// Only the low two bits matter later: emitQuadVertices masks with 3, so a hash of 18
			// gives two quarter turns of the texture.
			int rotation = ClientSetup.config.rotation ? hashSample(x, y, z, side.ordinal()) : 0;
			// Width 0.5 and height 0.5 put each tuft on the block face, reaching half a block to
			// either side of it along the face normal.
			renderFace(center, side, 0.5, 0.5, sway, 1.0, ClientSetup.leafIcon(icon), rotation, false);
		}
		return true;
	}

	/**
	 * The cornerCount argument is the number of face captures each corner slot accepts while this
	 * block is drawn. Returns true only when the override texture path was taken; flagsIn is not
	 * read.
	 */
	protected boolean renderStandardBlock(int cornerCount, IBlockAccess worldIn, int posX, int posY, int posZ, Block blockIn,
			int flagsIn, BlockRenderContext renderBlocksIn) {
		// With an override texture the block is drawn plainly through the given context, skipping
		// corner capture.
		if (renderBlocksIn.hasOverrideTexture()) {
			renderBlocksIn.setRenderBoundsFromBlock(blockIn);
			renderBlocksIn.renderBlockAt(blockIn, posX, posY, posZ);
			return true;
		}
		// A block in a non-zero render pass turns the smooth corner shading off in renderFace and
		// renderSmoothQuad.
		hasOverlay = blockIn.getRenderPass() != 0;
		renderDepth = 0;
		// Must be set before drawing, because getBlockLightValue and the warning in renderBlockAt
		// read it.
		blockAccess = worldIn;
		// Resetting the counters here lets the slots accept values again for this block; without
		// it, slots spent by the previous block would keep stale values.
		setCornerCounts(cornerCount);
		setRenderBoundsFromBlock(blockIn);
		// Render type 0 always takes the renderBlockAt path, even when a renderer is registered
		// for it.
		CustomBlockRenderer customRenderer = RenderRegistry.getRenderer(blockIn.getRenderTypeId());
		if (customRenderer != null && blockIn.getRenderTypeId() != 0) {
			customRenderer.renderWorldBlock(worldIn, posX, posY, posZ, blockIn, blockIn.getRenderTypeId(), this);
		} else {
			this.renderBlockAt(blockIn, posX, posY, posZ);
		}
		return false;
	}

	/**
	 * Draws the six faces in the order down, up, north, south, west, east, each in its own
	 * tessellator batch with its own normal, using face indices 0 to 5 for the icon lookup.
	 */
	protected void renderItemFaces(BlockRenderContext renderBlocksIn, Block blockIn, int flagsIn, float colorScale) {
		Tessellator tessellator = Tessellator.instance;
		boolean isGrass = blockIn == Blocks.grass;
		blockIn.setBoundsForItemRender();
		renderBlocksIn.setRenderBoundsFromBlock(blockIn);
		// The rotation and the offset centre the block on the origin of the current matrix; the
		// closing translate undoes only the offset.
		glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
		glTranslatef(-0.5F, -0.5F, -0.5F);
		tessellator.startDrawingQuads();
		tessellator.setNormal(0.0F, -1.0F, 0.0F);
		renderBlocksIn.renderFaceYNeg(blockIn, 0.0D, 0.0D, 0.0D, renderBlocksIn.getBlockIcon(blockIn, 0, flagsIn));
		tessellator.draw();

		// Only the grass top is tinted. Example: render colour 0x80FF00 gives red 128/255 ≈ 0.502,
		// green 1 and blue 0, each then multiplied by colorScale.
		if (isGrass && renderBlocksIn.useInventoryTint) {
			int color = blockIn.getRenderColor(flagsIn);
			float red = (color >> 16 & 255) / 255.0F;
			float green = (color >> 8 & 255) / 255.0F;
			float blue = (color & 255) / 255.0F;
			glColor4f(red * colorScale, green * colorScale, blue * colorScale, 1.0F);
		}

		tessellator.startDrawingQuads();
		tessellator.setNormal(0.0F, 1.0F, 0.0F);
		renderBlocksIn.renderFaceYPos(blockIn, 0.0D, 0.0D, 0.0D, renderBlocksIn.getBlockIcon(blockIn, 1, flagsIn));
		tessellator.draw();

		if (isGrass && renderBlocksIn.useInventoryTint) {
			// Restores a plain grey of colorScale so the remaining sides are not tinted.
			glColor4f(colorScale, colorScale, colorScale, 1.0F);
		}

		tessellator.startDrawingQuads();
		tessellator.setNormal(0.0F, 0.0F, -1.0F);
		renderBlocksIn.renderFaceZNeg(blockIn, 0.0D, 0.0D, 0.0D, renderBlocksIn.getBlockIcon(blockIn, 2, flagsIn));
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.setNormal(0.0F, 0.0F, 1.0F);
		renderBlocksIn.renderFaceZPos(blockIn, 0.0D, 0.0D, 0.0D, renderBlocksIn.getBlockIcon(blockIn, 3, flagsIn));
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.setNormal(-1.0F, 0.0F, 0.0F);
		renderBlocksIn.renderFaceXNeg(blockIn, 0.0D, 0.0D, 0.0D, renderBlocksIn.getBlockIcon(blockIn, 4, flagsIn));
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.setNormal(1.0F, 0.0F, 0.0F);
		renderBlocksIn.renderFaceXPos(blockIn, 0.0D, 0.0D, 0.0D, renderBlocksIn.getBlockIcon(blockIn, 5, flagsIn));
		tessellator.draw();
		// Moves the matrix back by the same half block used to centre the faces.
		glTranslatef(0.5F, 0.5F, 0.5F);
	}

	/**
	 * Points the four corner references at the slots of the given face; any other direction leaves
	 * the previous references unchanged.
	 */
	protected void updateCornerBrightness(Direction block) {
		if (block == DOWN) {
			this.cornerSideA = this.downNorthWest;
			this.cornerSideB = this.downSouthWest;
			this.cornerDiagA = this.downSouthEast;
			this.cornerDiagB = this.downNorthEast;
		} else if (block == UP) {
			this.cornerSideA = this.upSouthWest;
			this.cornerSideB = this.upNorthWest;
			this.cornerDiagA = this.upNorthEast;
			this.cornerDiagB = this.upSouthEast;
		} else if (block == NORTH) {
			this.cornerSideA = this.northUpWest;
			this.cornerSideB = this.northDownWest;
			this.cornerDiagA = this.northDownEast;
			this.cornerDiagB = this.northUpEast;
		} else if (block == SOUTH) {
			this.cornerSideA = this.southUpEast;
			this.cornerSideB = this.southDownEast;
			this.cornerDiagA = this.southDownWest;
			this.cornerDiagB = this.southUpWest;
		} else if (block == WEST) {
			this.cornerSideA = this.westUpSouth;
			this.cornerSideB = this.westDownSouth;
			this.cornerDiagA = this.westDownNorth;
			this.cornerDiagB = this.westUpNorth;
		} else if (block == EAST) {
			this.cornerSideA = this.eastUpNorth;
			this.cornerSideB = this.eastDownNorth;
			this.cornerDiagA = this.eastDownSouth;
			this.cornerDiagB = this.eastUpSouth;
		}
	};

	/**
	 * Builds two crossed planes through the face, each drawn twice with opposite winding so it
	 * shows from both sides. Both planes contain the face normal; one runs along the diagonal uv1,
	 * the other along uv2.
	 */
	public void renderFace(Vec3 center, Direction normal, double uvWidth, double brushHeight, Vec3 angle, double brushAngle, RenderEffect uv, int uvRotation,
			boolean bypassQuadruple) {
		Vec3 uv1, uv2, normVec, position;
		// For UP the diagonals are fixed in X and Z; with uvWidth 0.5, uv1 is (-0.5, 0, 0.5) and
		// uv2 is (0.5, 0, 0.5).
		if (normal == UP) {
			uv1 = new Vec3(-uvWidth, 0, uvWidth);
			uv2 = new Vec3(uvWidth, 0, uvWidth);
			normVec = new Vec3(0, brushHeight, 0);
			position = center.add(normVec);
			if (angle != null)
				position = center.add(normVec).add(angle.scale(-brushAngle, 0, brushAngle));
		} else {
			// Tangent plus bitangent and tangent minus bitangent give the face's two diagonals,
			// each with length uvWidth·√2.
			uv1 = new Vec3(tangents[normal.ordinal()]).add(new Vec3(bitangents[normal.ordinal()])).scaleAll(uvWidth);
			uv2 = new Vec3(tangents[normal.ordinal()]).negate().add(new Vec3(bitangents[normal.ordinal()])).scaleAll(uvWidth);
			normVec = new Vec3(normal).scaleAll(brushHeight);
			// Starting from the centre, the normal vector moves the tuft's middle onto the face.
			position = center.add(normVec);
			// The sway is laid along the face's tangent and bitangent, scaled by brushAngle.
			if (angle != null)
				position = position.add(new Vec3(tangents[normal.ordinal()]).scaleAll(angle.x).scaleAll(brushAngle)).add(new Vec3(bitangents[normal.ordinal()]).scaleAll(angle.z).scaleAll(brushAngle));
		}

		// Corner shading needs ambient occlusion on, no bypass and no overlay pass; otherwise
		// vertices take whatever brightness and colour the tessellator already holds.
		if (Minecraft.isAmbientOcclusionEnabled() && !bypassQuadruple && !hasOverlay) {
			updateCornerBrightness(normal);
			// Shading varies only along the diagonal: the +uv1 end takes cornerSideA and the -uv1
			// end cornerDiagA, at both heights along the normal. The negated call keeps the same
			// ends, so both windings match.
			emitQuadVerticesShaded(uv, position, uv1, normVec, uvRotation, cornerSideA, cornerDiagA, cornerDiagA, cornerSideA);
			emitQuadVerticesShaded(uv, position, uv1.negate(), normVec, uvRotation, cornerDiagA, cornerSideA, cornerSideA, cornerDiagA);
			emitQuadVerticesShaded(uv, position, uv2, normVec, uvRotation, cornerDiagB, cornerSideB, cornerSideB, cornerDiagB);
			emitQuadVerticesShaded(uv, position, uv2.negate(), normVec, uvRotation, cornerSideB, cornerDiagB, cornerDiagB, cornerSideB);
		} else {
			emitQuadVertices(uv, position, uv1, normVec, uvRotation);
			emitQuadVertices(uv, position, uv1.negate(), normVec, uvRotation);
			emitQuadVertices(uv, position, uv2, normVec, uvRotation);
			emitQuadVertices(uv, position, uv2.negate(), normVec, uvRotation);
		}
	}

	/**
	 * Renders a bevel brush made of four quads
	 * 
	 * @param normal
	 *            face normal
	 * @param toCorner
	 *            vector to the corner
	 * @param normalAdd
	 *            size of the brush; also scales the offset along the normal
	 * @param toCornerAdd
	 *            optional offset added to the corner position
	 * @param uv
	 *            uv mapping icon
	 * @param uvRotation
	 *            rotation of the uv mapping
	 */
	protected void renderBevelFace(Direction normal, Vec3 toCorner, double normalAdd, Vec3 toCornerAdd, RenderEffect uv, int uvRotation) {
		Vec3 position = toCorner;
		if (toCornerAdd != null) {
			position = position.add(toCornerAdd);
		}
		Vec3 tangent = new Vec3(tangents[normal.ordinal()]);
		Vec3 bitangent = new Vec3(bitangents[normal.ordinal()]);
		// Multiplying the normal extent by 1.41 (about √2) makes it match the length of the
		// diagonals, which are also scaled by normalAdd.
		renderSmoothQuad(normal, position, tangent.add(bitangent).scaleAll(normalAdd), tangent.subtract(bitangent).scaleAll(normalAdd), new Vec3(normal).scaleAll(normalAdd * 1.41), uv, uvRotation);
	}

	/** @param normal
	 *            face normal
	 * @param toCorner
	 *            vector to the corner
	 * @param normalAdd
	 *            size of the brush; also scales the offset along the normal
	 * @param toCornerAdd
	 *            offset of the first side (x along the tangent, y along the normal, z along the bitangent)
	 * @param ao
	 *            offset of the second side (x along the tangent, y along the normal, z along the bitangent)
	 * @param uv
	 *            uv mapping icon
	 * @param uvRotation
	 *            rotation of the uv mapping
	 */
	protected void renderCornerQuad(Direction normal, Vec3 toCorner, double normalAdd, Vec3 toCornerAdd, Vec3 ao, RenderEffect uv, int uvRotation) {
		Vec3 tangent = new Vec3(tangents[normal.ordinal()]);
		Vec3 bitangent = new Vec3(bitangents[normal.ordinal()]);
		Vec3 center = toCorner;
		Vec3 side1 = tangent.add(bitangent).scaleAll(normalAdd).add(tangent.scaleAll(toCornerAdd.x)).add(bitangent.scaleAll(toCornerAdd.z)).add(new Vec3(normal).scaleAll(toCornerAdd.y));
		Vec3 side2 = tangent.subtract(bitangent).scaleAll(normalAdd).add(tangent.scaleAll(ao.x)).add(bitangent.scaleAll(ao.z)).add(new Vec3(normal).scaleAll(ao.y));
		// As in renderBevelFace, the extent along the normal is about √2 times normalAdd.
		Vec3 normalVec = new Vec3(normal).scaleAll(normalAdd * 1.41);
		renderSmoothQuad(normal, center, side1, side2, normalVec, uv, uvRotation);
	}

	/**
	 * Each vertex lies at center ± side ± normalVec. Vertices on the +normalVec side read slots
	 * from the face itself and those on the -normalVec side read from the opposite face, each
	 * taking the block corner in the vertex's tangent and bitangent direction.
	 */
	private void renderSmoothQuad(Direction normal, Vec3 center, Vec3 side1, Vec3 side2, Vec3 normalVec, RenderEffect uv, int uvRotation) {
		if (Minecraft.isAmbientOcclusionEnabled() && !hasOverlay) {
			Direction tan1 = tangents[normal.ordinal()];
			Direction bitan1 = bitangents[normal.ordinal()];
			Direction tan2 = tan1.getOpposite();
			Direction bitan2 = bitan1.getOpposite();

			// Example for the first vertex, center + side1 + normalVec: side1 points toward tan1
			// and bitan1, so it takes the brighter of the two slots at that corner, as seen from
			// the normal face and from the bitan1 face.
			emitQuadVerticesShaded(uv, center, side1, normalVec, uvRotation, getMaxBrightness(normal, bitan1, tan1), getMaxBrightness(normal, tan2, bitan2), getMaxBrightness(normal.getOpposite(), tan2, bitan2), getMaxBrightness(normal.getOpposite(), bitan1, tan1));
			emitQuadVerticesShaded(uv, center, side1.negate(), normalVec, uvRotation, getMaxBrightness(normal, bitan2, tan2), getMaxBrightness(normal, tan1, bitan1), getMaxBrightness(normal.getOpposite(), tan1, bitan1), getMaxBrightness(normal.getOpposite(), bitan2, tan2));
			emitQuadVerticesShaded(uv, center, side2, normalVec, uvRotation, getMaxBrightness(normal, tan1, bitan2), getMaxBrightness(normal, bitan1, tan2), getMaxBrightness(normal.getOpposite(), bitan1, tan2), getMaxBrightness(normal.getOpposite(), tan1, bitan2));
			emitQuadVerticesShaded(uv, center, side2.negate(), normalVec, uvRotation, getMaxBrightness(normal, tan2, bitan1), getMaxBrightness(normal, bitan2, tan1), getMaxBrightness(normal.getOpposite(), bitan2, tan1), getMaxBrightness(normal.getOpposite(), tan2, bitan1));
		} else {
			emitQuadVertices(uv, center, side1, normalVec, uvRotation);
			emitQuadVertices(uv, center, side1.negate(), normalVec, uvRotation);
			emitQuadVertices(uv, center, side2, normalVec, uvRotation);
			emitQuadVertices(uv, center, side2.negate(), normalVec, uvRotation);
		}
	}

	/**
	 * Draws the base face, then copies its four corner light and colour values into the north
	 * face's corner slots. The top-left corner goes to the up-east slot and the bottom-right
	 * corner to the down-west slot.
	 */
	@Override
	public void renderFaceZNeg(Block block, double x, double y, double z, RenderEffect icon) {
		// The copy below reads the context's corner fields, so it relies on the base face routine
		// having just set them; with skipVanilla on, it copies whatever they hold from before.
		if (!skipVanilla) super.renderFaceZNeg(block, x, y, z, icon);
		applyFaceShadeA(northUpEast);
		applyFaceShadeB(northUpWest);
		applyFaceShadeC(northDownEast);
		applyFaceShadeD(northDownWest);
	}

	@Override
	public void renderFaceZPos(Block block, double x, double y, double z, RenderEffect icon) {
		if (!skipVanilla) super.renderFaceZPos(block, x, y, z, icon);
		applyFaceShadeA(southUpWest);
		applyFaceShadeB(southUpEast);
		applyFaceShadeC(southDownWest);
		applyFaceShadeD(southDownEast);
	}

	@Override
	public void renderFaceXNeg(Block block, double x, double y, double z, RenderEffect icon) {
		if (!skipVanilla) super.renderFaceXNeg(block, x, y, z, icon);
		applyFaceShadeA(westUpNorth);
		applyFaceShadeB(westUpSouth);
		applyFaceShadeC(westDownNorth);
		applyFaceShadeD(westDownSouth);
	}

	@Override
	public void renderFaceXPos(Block block, double x, double y, double z, RenderEffect icon) {
		if (!skipVanilla) super.renderFaceXPos(block, x, y, z, icon);
		applyFaceShadeA(eastUpSouth);
		applyFaceShadeB(eastUpNorth);
		applyFaceShadeC(eastDownSouth);
		applyFaceShadeD(eastDownNorth);
	}

	@Override
	public void renderFaceYNeg(Block block, double x, double y, double z, RenderEffect icon) {
		if (!skipVanilla) super.renderFaceYNeg(block, x, y, z, icon);
		applyFaceShadeA(downSouthWest);
		applyFaceShadeB(downSouthEast);
		applyFaceShadeC(downNorthWest);
		applyFaceShadeD(downNorthEast);
	}

	/**
	 * Same pattern for the top face; its top-left corner maps to the south-east slot and its
	 * bottom-right corner to the north-west slot.
	 */
	@Override
	public void renderFaceYPos(Block block, double x, double y, double z, RenderEffect icon) {
		if (!skipVanilla) super.renderFaceYPos(block, x, y, z, icon);
		applyFaceShadeA(upSouthEast);
		applyFaceShadeB(upSouthWest);
		applyFaceShadeC(upNorthEast);
		applyFaceShadeD(upNorthWest);
	}

	/**
	 * Shared rule of the four copy methods: each slot belongs to exactly one face override, and
	 * the counter limits how many times it is written.
	 */
	protected void applyFaceShadeA(BrightnessColor tgt) {
		// Decrements first. With a count of 1, the first call takes it to 0 and writes; a second
		// draw of the same face takes it to -1 and leaves the first values in place.
		if (--tgt.smoothCount < 0) return;
		tgt.brightness = brightnessTopLeft;
		tgt.red = colorRedTopLeft;
		tgt.green = colorGreenTopLeft;
		tgt.blue = colorBlueTopLeft;
	}

	protected void applyFaceShadeB(BrightnessColor tgt) {
		if (--tgt.smoothCount < 0) return;
		tgt.brightness = brightnessTopRight;
		tgt.red = colorRedTopRight;
		tgt.green = colorGreenTopRight;
		tgt.blue = colorBlueTopRight;
	}

	protected void applyFaceShadeC(BrightnessColor tgt) {
		if (--tgt.smoothCount < 0) return;
		tgt.brightness = brightnessBottomLeft;
		tgt.red = colorRedBottomLeft;
		tgt.green = colorGreenBottomLeft;
		tgt.blue = colorBlueBottomLeft;
	}

	protected void applyFaceShadeD(BrightnessColor tgt) {
		if (--tgt.smoothCount < 0) return;
		tgt.brightness = brightnessBottomRight;
		tgt.red = colorRedBottomRight;
		tgt.green = colorGreenBottomRight;
		tgt.blue = colorBlueBottomRight;
	}

	/**
	 * Sets all 24 slot counters; renderWorldBlock passes 1, so each slot keeps the first capture
	 * of its face.
	 */
	protected void setCornerCounts(int count) {
		eastUpSouth.smoothCount = count;
		eastUpNorth.smoothCount = count;
		eastDownSouth.smoothCount = count;
		eastDownNorth.smoothCount = count;
		westUpSouth.smoothCount = count;
		westUpNorth.smoothCount = count;
		westDownSouth.smoothCount = count;
		westDownNorth.smoothCount = count;
		upSouthEast.smoothCount = count;
		upNorthEast.smoothCount = count;
		upSouthWest.smoothCount = count;
		upNorthWest.smoothCount = count;
		downSouthEast.smoothCount = count;
		downNorthEast.smoothCount = count;
		downSouthWest.smoothCount = count;
		downNorthWest.smoothCount = count;
		southUpEast.smoothCount = count;
		southDownEast.smoothCount = count;
		southUpWest.smoothCount = count;
		southDownWest.smoothCount = count;
		northUpEast.smoothCount = count;
		northDownEast.smoothCount = count;
		northUpWest.smoothCount = count;
		northDownWest.smoothCount = count;
	}

	/**
	 * Vertex order is +s1+s2, -s1+s2, -s1-s2, +s1-s2. Negating either vector mirrors the quad and
	 * reverses its winding.
	 */
	protected void emitQuadVertices(RenderEffect uv, Vec3 center, Vec3 side1, Vec3 side2, int rotation) {
		Tessellator tessellator = Tessellator.instance;
		// The rotation shifts which corner of the texture each vertex gets. Rotation 1 gives the
		// first vertex uCoords[1] = 16 and vCoords[1] = 0; the mask keeps negative rotations in
		// 0..3 as well, for example -1 & 3 = 3.
		tessellator.addVertexWithUV(center.x + side1.x + side2.x, center.y + side1.y + side2.y, center.z + side1.z + side2.z, uv.getInterpolatedU(uCoords[rotation & 3]),
				uv.getInterpolatedV(vCoords[rotation & 3]));
		tessellator.addVertexWithUV(center.x - side1.x + side2.x, center.y - side1.y + side2.y, center.z - side1.z + side2.z, uv.getInterpolatedU(uCoords[(rotation + 1) & 3]),
				uv.getInterpolatedV(vCoords[(rotation + 1) & 3]));
		tessellator.addVertexWithUV(center.x - side1.x - side2.x, center.y - side1.y - side2.y, center.z - side1.z - side2.z, uv.getInterpolatedU(uCoords[(rotation + 2) & 3]),
				uv.getInterpolatedV(vCoords[(rotation + 2) & 3]));
		tessellator.addVertexWithUV(center.x + side1.x - side2.x, center.y + side1.y - side2.y, center.z + side1.z - side2.z, uv.getInterpolatedU(uCoords[(rotation + 3) & 3]),
				uv.getInterpolatedV(vCoords[(rotation + 3) & 3]));
	}

	/**
	 * Same geometry and texture mapping as emitQuadVertices, with one corner slot per vertex in
	 * vertex order.
	 */
	protected void emitQuadVerticesShaded(RenderEffect uv, Vec3 center, Vec3 side1, Vec3 side2, int rotation, BrightnessColor ao1, BrightnessColor ao2, BrightnessColor ao3, BrightnessColor ao4) {
		Tessellator tessellator = Tessellator.instance;
		// The tessellator applies the brightness and colour set here to vertices added after it,
		// so each setting must come before its own vertex.
		tessellator.setBrightness(ao1.brightness);
		tessellator.setColorOpaque(ao1.red, ao1.green, ao1.blue);
		tessellator.addVertexWithUV(center.x + side1.x + side2.x, center.y + side1.y + side2.y, center.z + side1.z + side2.z, uv.getInterpolatedU(uCoords[rotation & 3]),
				uv.getInterpolatedV(vCoords[rotation & 3]));
		tessellator.setBrightness(ao2.brightness);
		tessellator.setColorOpaque(ao2.red, ao2.green, ao2.blue);
		tessellator.addVertexWithUV(center.x - side1.x + side2.x, center.y - side1.y + side2.y, center.z - side1.z + side2.z, uv.getInterpolatedU(uCoords[(rotation + 1) & 3]),
				uv.getInterpolatedV(vCoords[(rotation + 1) & 3]));
		tessellator.setBrightness(ao3.brightness);
		tessellator.setColorOpaque(ao3.red, ao3.green, ao3.blue);
		tessellator.addVertexWithUV(center.x - side1.x - side2.x, center.y - side1.y - side2.y, center.z - side1.z - side2.z, uv.getInterpolatedU(uCoords[(rotation + 2) & 3]),
				uv.getInterpolatedV(vCoords[(rotation + 2) & 3]));
		tessellator.setBrightness(ao4.brightness);
		tessellator.setColorOpaque(ao4.red, ao4.green, ao4.blue);
		tessellator.addVertexWithUV(center.x + side1.x - side2.x, center.y + side1.y - side2.y, center.z + side1.z - side2.z, uv.getInterpolatedU(uCoords[(rotation + 3) & 3]),
				uv.getInterpolatedV(vCoords[(rotation + 3) & 3]));
	}

	/**
	 * The four vectors are absolute vertex positions, used in the order given, and the texture
	 * coordinates come from the caller's tables with no rotation.
	 */
	protected void emitQuadVerticesCorner(RenderEffect uv, Vec3 cornerNormalBase, Vec3 primaryDirection, Vec3 secondaryDirection, Vec3 cornerNormal, double[] uCoords_, double[] vCoords_, BrightnessColor ao1, BrightnessColor ao2, BrightnessColor ao3, BrightnessColor ao4) {
		Tessellator tessellator = Tessellator.instance;
		// A null slot sets nothing, so that vertex keeps the brightness and colour of the previous
		// one.
		if (ao1 != null) {
			tessellator.setBrightness(ao1.brightness);
			tessellator.setColorOpaque(ao1.red, ao1.green, ao1.blue);
		}
		tessellator.addVertexWithUV(cornerNormalBase.x, cornerNormalBase.y, cornerNormalBase.z, uv.getInterpolatedU(uCoords_[0]), uv.getInterpolatedV(vCoords_[0]));
		if (ao2 != null) {
			tessellator.setBrightness(ao2.brightness);
			tessellator.setColorOpaque(ao2.red, ao2.green, ao2.blue);
		}
		tessellator.addVertexWithUV(primaryDirection.x, primaryDirection.y, primaryDirection.z, uv.getInterpolatedU(uCoords_[1]), uv.getInterpolatedV(vCoords_[1]));
		if (ao3 != null) {
			tessellator.setBrightness(ao3.brightness);
			tessellator.setColorOpaque(ao3.red, ao3.green, ao3.blue);
		}
		tessellator.addVertexWithUV(secondaryDirection.x, secondaryDirection.y, secondaryDirection.z, uv.getInterpolatedU(uCoords_[2]), uv.getInterpolatedV(vCoords_[2]));
		if (ao4 != null) {
			tessellator.setBrightness(ao4.brightness);
			tessellator.setColorOpaque(ao4.red, ao4.green, ao4.blue);
		}
		tessellator.addVertexWithUV(cornerNormal.x, cornerNormal.y, cornerNormal.z, uv.getInterpolatedU(uCoords_[3]), uv.getInterpolatedV(vCoords_[3]));
	}

	/**
	 * Reads through blockAccess, which is set only by renderStandardBlock.
	 */
	protected int getBlockLightValue(Block block, int x, int y, int z) {
		return block.getLightValue(blockAccess, x, y, z);
	}

	/**
	 * Blends the diagonal pair and the side pair of the face separately, then blends the two
	 * results.
	 */
	protected BrightnessColor getCornerBrightness(Direction normal) {
		updateCornerBrightness(normal);
		return BlendUtil.blend(BlendUtil.blend(cornerDiagA, cornerDiagB), BlendUtil.blend(cornerSideB, cornerSideA));
	}

	/**
	 * Scales the colours of all four context corners by one RGB tint, before they are drawn or
	 * copied into slots.
	 */
	protected void multiplyColor(int rgbIn) {
		// Example: 0xFF8000 gives r = 1, g = 128/255 ≈ 0.502 and b = 0.
		float r = ((rgbIn >> 16) & 255) / 255f;
		float g = ((rgbIn >> 8) & 255) / 255f;
		float b = ((rgbIn) & 255) / 255f;
		colorRedTopLeft *= r;
		colorRedTopRight *= r;
		colorRedBottomLeft *= r;
		colorRedBottomRight *= r;
		colorGreenTopLeft *= g;
		colorGreenTopRight *= g;
		colorGreenBottomLeft *= g;
		colorGreenBottomRight *= g;
		colorBlueTopLeft *= b;
		colorBlueTopRight *= b;
		colorBlueBottomLeft *= b;
		colorBlueBottomRight *= b;
	}

	@Override
	public boolean renderBlockAt(Block block, int x, int y, int z) {
		// Raised before drawing, so nested calls made by the block while it draws are counted too.
		renderDepth++;
		try {
			return super.renderBlockAt(block, x, y, z);
		} catch (ArrayIndexOutOfBoundsException e) {
			BetterFoliageMod.logger.warn(String.format("ArrayIndexOutOfBounds when rendering block: %s, meta: %d", block.getClass().getName(), blockAccess.getBlockMetadata(x, y, z)));
		}
		return true;
	}

	/**
	 * Returns the taxicab distance in whole blocks from the player's floored position; with no
	 * player it returns 0.
	 */
	protected int distanceToPlayer(int posX, int posY, int posZ) {
		EntityPlayer thePlayer = Minecraft.getMinecraft().player;
		if (thePlayer == null) return 0;
		// Example: block (10, 64, -3), player at (8.7, 64.2, -1.5), floored to (8, 64, -2), gives
		// 2 + 0 + 1 = 3.
		return Math.abs(posX - MathHelper.floorDouble(thePlayer.posX)) + Math.abs(posY - MathHelper.floorDouble(thePlayer.posY)) + Math.abs(posZ - MathHelper.floorDouble(thePlayer.posZ));
	}

	/**
	 * One corner slot: its packed light value, its colour and its counter.
	 */
	@SideOnly(Side.CLIENT)
	public static class BrightnessColor {
		/** remaining number of face shading updates this corner accepts */
		public int smoothCount = 0;

		/**
		 * Packed light value copied straight from the context; toString prints its three low bytes
		 * separately.
		 */
		public int brightness;
		public float red;
		public float green;
		public float blue;

		public BrightnessColor() {
		}

		/**
		 * Sets all three channels to the same value, giving a grey.
		 */
		public void setUniformColor(float luminance) {
			red = green = blue = luminance;
		}

		public void setFromRgb(int color) {
			// Divides by 256, so a full channel of 255 becomes about 0.996 rather than 1.
			red = ((color >> 16) & 255) / 256f;
			green = ((color >> 8) & 255) / 256f;
			blue = (color & 255) / 256f;
		}

		@Override
		public String toString() {
			// The three numbers after Br are bits 16 to 23, 8 to 15 and 0 to 7 of the packed light
			// value.
			return String.format("Br(%d, %d, %d), Col(%.2f, %.2f, %.2f)",
					brightness >> 16 & 255,
					brightness >> 8 & 255,
					brightness & 255,
					red, green, blue);
		}
	}

}
