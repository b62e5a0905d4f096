/*
 * Places, ticks and draws the mod's blocks in a fresh ClientWorld. Results are checked through the
 * vertices the shared Tessellator collects, GL state and tile entity fields. Blocks get their tile
 * entity and then state bits or server data, and are drawn by a section rebuild under mc.run, by a
 * full frame, or directly through RenderLog.shouldRenderBlock. The vertex list is cleared in setup
 * and before each new drawing, so index ranges such as 0 to 24 pick out one box of six four-vertex
 * faces. The HUD is hidden so frames draw only blocks; world, view entity and HUD are restored
 * after each test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

class BlocksTest {
    private final Minecraft mc = Minecraft.getInstance();
    /**
     * The Tessellator's own list; clearing it here clears what later drawing appends to.
     */
    private final List<Tessellator.Vertex> vertices = Tessellator.instance.vertices;
    private ClientWorld world;
    private ClientWorld savedWorld;
    private ChunkPos2 savedView;

    @BeforeEach
    void boot() throws ReflectiveOperationException {
        Booted.containers();
        savedWorld = mc.world;
        savedView = mc.renderViewEntity;
        world = new ClientWorld();
        mc.world = world;
        mc.renderViewEntity = new EntityPlayer2();
        vertices.clear();
        // the game's HUD hidden (F1): the frames draw only the blocks
        mc.gameSettings.hideGUI = true;
    }

    @AfterEach
    void restore() {
        mc.gameSettings.hideGUI = false;
        mc.world = savedWorld;
        mc.renderViewEntity = savedView;
    }

    /**
     * Sets the block and its meta, then returns the tile entity the world holds there, cast
     * unchecked to the caller's type; a wrong type fails only where the result is used.
     */
    private <T extends AnimatedEntity> T place(Block block, int x, int y, int z, int meta) {
        world.setBlock(x, y, z, block);
        world.setBlockMetadata(x, y, z, meta);
        @SuppressWarnings("unchecked")
        T tile = (T) world.getTileEntity(x, y, z);
        return tile;
    }

    /**
     * For blocks whose tile entity is a BlockContext: the meta stays 0 and the state bits go on
     * the tile entity.
     */
    private BlockContext placeState(Block block, int x, int y, int z, int bits) {
        BlockContext state = place(block, x, y, z, 0);
        state.setMeta(bits);
        return state;
    }

    /** Draws the block as the world renderer does, through the loader's block handler of its render type. */
    private void draw(Block block, int x, int y, int z) {
        // Calls the entry the world renderer uses, with the block's render type id, and fails
        // unless it reports the block as drawn.
        assertTrue(RenderLog.shouldRenderBlock(new BlockRenderContext(world), world, x, y, z, block, block.getRenderTypeId()));
    }

    /**
     * The smallest coordinate on the axis among vertices from to to - 1; orElseThrow fails on an
     * empty range.
     */
    private double min(int from, int to, java.util.function.ToDoubleFunction<Tessellator.Vertex> axis) {
        return vertices.subList(from, to).stream().mapToDouble(axis).min().orElseThrow();
    }

    private double max(int from, int to, java.util.function.ToDoubleFunction<Tessellator.Vertex> axis) {
        return vertices.subList(from, to).stream().mapToDouble(axis).max().orElseThrow();
    }

    @Test
    void aWallLampIsDrawnByItsBlockHandlerWhenItsSectionIsRebuilt() {
        assertSame(ModBlocks.wallLamp, Registry.findBlock("wallLamp"));
        // 1 << 6 is 64 in the state bits. The marked range is just this cell, and the next tick
        // rebuilds it.
        placeState(ModBlocks.wallLamp, 1, 64, 1, 1 << 6);
        world.markBlockRangeForRenderUpdate(1, 64, 1, 1, 64, 1);
        mc.run(1);
        assertEquals(4 * 24, vertices.size(), "the back plate and three detail pieces, six faces each");
        // The cell runs from z 1 to 2, so the plate fills its last eighth, 1.875 to 2.0. The three
        // pieces, from vertex 24 on, start at z 2, in the next cell.
        assertEquals(1.875, min(0, 24, Tessellator.Vertex::z), 1e-9, "a south-facing lamp's plate at the back of its cell");
        assertEquals(2.0, max(0, 24, Tessellator.Vertex::z), 1e-9);
        assertEquals(2.0, min(24, 96, Tessellator.Vertex::z), 1e-9, "the pieces in the block behind, turned to it");
        // Faces come in groups of four, so vertex 0 opens the bottom face and vertex 4 the top.
        assertEquals(0.5F, vertices.get(0).red(), "the bottom face shaded by the lighting");
        assertEquals(1.0F, vertices.get(4).red(), "the top face in full light");
    }

    @Test
    void wiresTakeTheirShapeFromTheirStateBitsAndTheirNeighbours() {
        // 6 | 16 | 32 is 54. The bar tops out at 64.8125, 13/16 up the cell, and its west side
        // lies at x 7/16.
        int endUnpoweredNorth = 6 | 1 << 4 | 1 << 5;
        placeState(ModBlocks.wire, 0, 64, 0, endUnpoweredNorth);
        draw(ModBlocks.wire, 0, 64, 0);
        assertEquals(24, vertices.size(), "an unpowered end is one bar");
        assertEquals(64.8125, max(0, 24, Tessellator.Vertex::y), 1e-9);
        assertEquals(0.4375, min(0, 24, Tessellator.Vertex::x), 1e-9);

        vertices.clear();
        // A second wire directly above lifts the first wire's bar to y 65, the top of its cell.
        placeState(ModBlocks.wire, 0, 65, 0, endUnpoweredNorth);
        draw(ModBlocks.wire, 0, 64, 0);
        assertEquals(65.0, max(0, 24, Tessellator.Vertex::y), 1e-9, "it reaches the wire above");

        vertices.clear();
        // 6 | 1 << 3 is 14. With bit 3 the end draws two bars: the pair starts at x 3, the cell's
        // west edge, and the second bar ends 1/8 into the cell.
        placeState(ModBlocks.wire, 3, 64, 0, 6 | 1 << 3);
        draw(ModBlocks.wire, 3, 64, 0);
        assertEquals(48, vertices.size(), "a powered end is two bars");
        assertEquals(3.0, min(0, 48, Tessellator.Vertex::x), 1e-9, "axis 0, side 0: turned to the west");
        assertEquals(3.125, max(24, 48, Tessellator.Vertex::x), 1e-9, "its south bar at the west edge");
    }

    @Test
    void panelsDrawTheirTypeClosedOrOpenAndNothingWithoutState() {
        // Facing bits 3 are south. Bit 3 opens the panel, and with the filler block below, the
        // open panel draws only its lid, from y 64.5 up.
        int facingSouth = 3;
        placeState(ModBlocks.panel, 0, 64, 0, facingSouth);
        draw(ModBlocks.panel, 0, 64, 0);
        assertEquals(4 * 24, vertices.size(), "a closed panel is four boxes round its window");

        vertices.clear();
        world.setBlock(2, 63, 0, Blocks.fillerBlock);
        placeState(ModBlocks.panel, 2, 64, 0, facingSouth | 1 << 3);
        draw(ModBlocks.panel, 2, 64, 0);
        assertEquals(24, vertices.size(), "an open panel is its lid");
        assertEquals(64.5, min(0, 24, Tessellator.Vertex::y), 1e-9);

        vertices.clear();
        // 2 | 4 << 8 is 1026: facing 2, north, with 4 in the bits from 8 up. The flap drawn starts
        // at z 0.875 in its cell.
        placeState(ModBlocks.panel, 4, 64, 0, 2 | 4 << 8);
        draw(ModBlocks.panel, 4, 64, 0);
        assertEquals(24, vertices.size(), "a closed flap");
        assertEquals(0.875, min(0, 24, Tessellator.Vertex::z), 1e-9, "facing north, its depth mirrored");

        vertices.clear();
        // Facing bits 7 match no direction, yet the panel is still drawn, unturned.
        placeState(ModBlocks.panel, 8, 64, 0, 7);
        draw(ModBlocks.panel, 8, 64, 0);
        assertEquals(4 * 24, vertices.size(), "facing bits 7: the unknown direction, the panel drawn unturned");

        vertices.clear();
        world.setBlock(6, 64, 0, ModBlocks.panel);
        // With its tile entity removed the panel has no state; it draws nothing and does not
        // throw.
        world.setTileEntity(6, 64, 0, null);
        draw(ModBlocks.panel, 6, 64, 0);
        assertTrue(vertices.isEmpty());
    }

    @Test
    void theStateHelperKeepsItsBitsApartAndClicksOnlyOnTheServerWhenTheToggleChanges() {
        // The helper is tried on a server World first. Two setToggle calls with the same value
        // play random.click once, so the sound follows a change of the bit only.
        World server = new World();
        server.setBlock(0, 64, 0, Blocks.STONE);
        BlockContext state = new BlockContext();
        server.setTileEntity(0, 64, 0, state);
        BlockStateHelper helper = new BlockStateHelper();
        helper.setToggle(state, 1, true);
        helper.setToggle(state, 1, true);
        assertEquals(List.of("random.click"), server.playedSounds);
        // Direction, facing and half share the state without clearing each other: after setHalf
        // the direction still reads EAST, facing 1.
        assertTrue(helper.setDirection(state, Direction.EAST));
        helper.setHalf(state, BlockStateHelper.Half.Z);
        assertSame(Direction.EAST, helper.getDirection(state));
        assertEquals(1, helper.getFacing(state));
        assertEquals(BlockStateHelper.Half.Z, helper.getHalf(state));
        // Clearing toggle 0, which this test never set, plays nothing.
        helper.setToggle(state, 0, false);
        assertEquals(1, server.playedSounds.size(), "no sound asked for");

        // On the client world the same toggle change plays no sound.
        BlockContext client = placeState(ModBlocks.panel, 0, 64, 0, 0);
        helper.setToggle(client, 1, true);
        assertTrue(world.playedSounds.isEmpty());
    }

    @Test
    void machinesAnimateWhilePoweredAndTheirRenderersDrawThem() {
        GermoTileEntity germo = place(ModBlocks.germo, 0, 64, 0, 0);
        world.setPowered(0, 64, 0, true);
        // Each powered tick closes the gap to 1 by a factor of 0.985. After 46 ticks 1 - 0.985^46
        // is about 0.501, and openTicks has counted all 46.
        mc.run(46);
        assertEquals(1 - Math.pow(0.985, 46), germo.lidAngle, 1e-4, "past half open after 46 ticks");
        assertEquals(46, germo.openTicks);
        world.setPowered(0, 64, 0, false);
        float open = germo.lidAngle;
        // Unpowered, one tick multiplies the angle by 0.985 and keeps the old value in
        // prevLidAngle.
        mc.run(1);
        assertEquals(open * 0.985F, germo.lidAngle, 1e-6);
        assertEquals(open, germo.prevLidAngle);

        // Meta 1 gives facingDegrees 0. 100 powered ticks leave that facing's flap at its 83
        // degree stop and the 180 flap at 0.
        GermaTileEntity germa = place(ModBlocks.germa, 2, 64, 0, 1);
        world.setPowered(2, 64, 0, true);
        mc.run(100);
        assertEquals(0, germa.facingDegrees);
        assertEquals(83.0F, germa.partAngle0, "the flap stops at 83 degrees");
        assertEquals(0.0F, germa.partAngle180, "only the current facing's flap moves");

        // With the germo gone the frame draws only the germa: two boxes, its texture bound last.
        // The GL matrix stack ends at its starting depth, so each push was popped.
        world.removeBlock(0, 64, 0);
        int depth = GL11.getMatrixDepth();
        vertices.clear();
        mc.runFrame();
        assertEquals(2 * 36, vertices.size(), "the frame and the body");
        assertSame(GermaBlockRenderer.germaTexture, mc.renderEngine.bound);
        assertEquals(depth, GL11.getMatrixDepth());
    }

    @Test
    void aPoweredGermoOneMarksTheMiddleOfItsOpeningForOneTick() {
        GermoOneTileEntity germo = place(ModBlocks.germoOne, 0, 64, 0, 2);
        world.setPowered(0, 64, 0, true);
        // After 160 powered ticks the flag is up; one tick later it is down again, with the lid
        // near 0.6024.
        mc.run(160);
        assertTrue(germo.midOpenFlag);
        mc.run(1);
        assertFalse(germo.midOpenFlag);
        assertEquals(0.6024F, germo.lidAngle, 1e-3F, "the steps compound once past half open");
        vertices.clear();
        mc.runFrame();
        assertEquals(2 * 36, vertices.size(), "body and lid");
    }

    @Test
    void anExpiringTileEntityRemovesItsBlockOnItsThirdTick() {
        place(ModBlocks.expiring, 0, 64, 0, 0);
        // Two ticks leave the block in place; the third turns it to air and removes the tile
        // entity.
        mc.run(2);
        assertSame(ModBlocks.expiring, world.getBlock(0, 64, 0));
        mc.run(1);
        assertSame(Blocks.AIR, world.getBlock(0, 64, 0));
        assertNull(world.getTileEntity(0, 64, 0));
    }

    @Test
    void lootBoxesTakeTheServersUpdateWithTheirTableAndAreDrawnByTheirSpawnerOrLootId() {
        LootSpawnType crate = assertInstanceOf(LootSpawnType.class, Registry.findBlock("lootSpawn9"));
        QuestLootSpawnType quest = assertInstanceOf(QuestLootSpawnType.class, Registry.findBlock("lootSpawnQuest"));
        // A server-side box with quest 3, loot 7, one item stack and table stacks in slots 12 and
        // 299. ChunkLoader.runTask loads its update packet into the client box placed at the same
        // position.
        LootBoxEntity server = new LootBoxEntity();
        server.questId = 3;
        server.lootId = 7;
        server.itemStacks.add(new ItemStack2(Blocks.STONE));
        server.lootTable.setStack(12, new ItemStack2(Blocks.STONE, 5, 0));
        server.lootTable.setStack(299, new ItemStack2(Blocks.STONE, 2, 0));
        server.setPosition(new World(), 0, 64, 0);
        LootBoxEntity box = place(quest, 0, 64, 0, 0);
        assertTrue(new ChunkLoader().runTask(server.getUpdatePacket()));
        assertEquals(5, box.lootTable.getStack(12).stackSize, "the table's stacks saved and loaded in their slots");
        assertEquals(2, box.lootTable.getStack(299).stackSize, "the table's last slot too");
        assertEquals(2, box.lootTable.getStacks().size());
        assertEquals(3, box.questId);
        assertEquals(7, box.lootId);
        assertEquals(1, box.itemStacks.size());
        server.itemStacks.clear();
        // applyTask with the list emptied leaves the box's one stack, since an empty list is not
        // put in the packet.
        box.applyTask(null, server.getUpdatePacket());
        assertEquals(1, box.itemStacks.size(), "an empty list is not sent, so the box keeps its stacks");

        // The quest box draws a 36-vertex barrel and binds a texture. The crate placed after it
        // draws the same count and leaves boundTexture as it was reset to bound before its frame.
        int bound = GL11.boundTexture;
        mc.runFrame();
        assertEquals(36, vertices.size(), "the barrel");
        assertTrue(GL11.boundTexture != bound, "its texture bound");
        world.removeBlock(0, 64, 0);
        place(crate, 0, 64, 0, 0);
        GL11.boundTexture = bound;
        vertices.clear();
        mc.runFrame();
        assertEquals(36, vertices.size(), "the default crate");
        assertEquals(bound, GL11.boundTexture, "drawn without a texture of its own");
    }

    /** Whether some face drawn has corners in different light. */
    private boolean shadedCorners() {
        // Steps four vertices a face and compares corners 1 to 3 with the first corner; a trailing
        // group of fewer than four is skipped.
        for (int i = 0; i + 3 < vertices.size(); i += 4) {
            for (int corner = 1; corner < 4; corner++) {
                if (vertices.get(i + corner).brightness() != vertices.get(i).brightness()) return true;
            }
        }
        return false;
    }

    @Test
    void aClientBlockIsLitCornerByCornerWhileSmoothLightingIsOn() {
        // the stone keeps the sky from the cells under it
        world.setBlock(1, 64, 0, Blocks.STONE);
        placeState(ModBlocks.wallLamp, 1, 64, 1, 1 << 6);
        world.markBlockRangeForRenderUpdate(1, 64, 1, 1, 64, 1);
        mc.run(1);
        assertTrue(shadedCorners());

        // Set to 0 for this check and back to 2 in finally, so a failing assertion does not leave
        // smooth lighting off for later tests.
        mc.gameSettings.ambientOcclusion = 0;
        try {
            vertices.clear();
            world.markBlockRangeForRenderUpdate(1, 64, 1, 1, 64, 1);
            mc.run(1);
            assertFalse(shadedCorners(), "smooth lighting off: each face in one light");
        } finally {
            mc.gameSettings.ambientOcclusion = 2;
        }
    }

    /** The game server's update of the tile entity at the position. */
    private void update(int x, int y, int z, NbtCompound data) {
        // Delivered through GameServer like a server update, with 0 as the task's fourth value and
        // the data as its tag.
        GameServer.deliver(new ChunkTask(x, y, z, 0, data));
    }

    @Test
    void aLampAWireAndAPlacedModelAreDrawnByTheStateTheServersUpdatesGiveThem() {
        // The MODEL_BLOCK tile entity takes its parts from the "Parts" list in the update.
        RenderableBlockEntity frame = place(ModelBlocks.MODEL_BLOCK, 5, 64, 0, 0);
        NbtCompound part = new NbtCompound();
        part.setString("model", "box");
        part.setString("type", "ADVANCED");
        part.setFloat("rotY", 90);
        part.setFloat("scaleX", 1);
        part.setFloat("scaleY", 2);
        part.setFloat("scaleZ", 1);
        // The first part names a model but no type and is dropped. The second, turned 90 degrees
        // about y and scaled 2 in y, becomes the only part, and its box reaches y 2.
        NbtCompound untyped = new NbtCompound();
        untyped.setString("model", "box");
        ValueList parts = new ValueList();
        parts.add(untyped);
        parts.add(part);
        NbtCompound model = new NbtCompound();
        model.put("Parts", parts);
        update(5, 64, 0, model);
        assertEquals(1, frame.getParts().size(), "a part with no render type left out, the rest applied");
        assertEquals(2.0, frame.getParts().get(0).getBounds().maxY, 1e-6, "the box turned and scaled as placed");
        // The model is drawn twice, the second time in the blended pass: 72 vertices in all.
        mc.runFrame();
        assertEquals(2 * 36, vertices.size(), "the model, then again in the blended pass");
        world.removeBlock(5, 64, 0);

        place(ModBlocks.wallLamp, 1, 64, 1, 0);
        NbtCompound lamp = new NbtCompound();
        // 1 | 1 << 6 is 65, sent as "meta". The lamp then faces north, and its plate ends at z
        // 1.125, the first eighth of the cell at z 1.
        lamp.setInt("meta", 1 | 1 << 6);
        update(1, 64, 1, lamp);
        vertices.clear();
        mc.run(1);
        assertEquals(4 * 24, vertices.size(), "a lamp on the wall");
        assertEquals(1.125, max(0, 24, Tessellator.Vertex::z), 1e-9, "facing north, its plate at the front of its cell");

        place(ModBlocks.redstoneWire, 3, 64, 0, 0);
        // The wire's data carries its partner's data as a nested "partner" compound; with both
        // present the wire draws.
        NbtCompound wire = wire(2, 1, 3, 1);
        wire.put("partner", wire(2, 0));
        update(3, 64, 0, wire);
        vertices.clear();
        draw(ModBlocks.redstoneWire, 3, 64, 0);
        assertFalse(vertices.isEmpty(), "both parts known: drawn");
    }

    @Test
    void theOffsetWrapperRedirectsOnlyItsSourcePosition() {
        world.setBlock(10, 63, 10, Blocks.STONE);
        // The wrapper maps reads at its source (10, 64, 10) by (0, -1, 0) onto the stone at y 63.
        // Other positions, such as y 65, read the world as it is.
        OffsetWorldWrapper wrapper = new OffsetWorldWrapper(world, 10, 64, 10, 0, -1, 0);
        assertSame(Blocks.STONE, wrapper.getBlock(10, 64, 10));
        assertSame(Blocks.AIR, wrapper.getBlock(10, 65, 10));
        assertFalse(wrapper.isAirBlock(10, 64, 10));
    }

    @Test
    void aModelFrameIsBuiltTurnedToItsFacingWhenItsSectionIsRebuilt() {
        // EAST's ordinal with bit 3 set makes a switched-on frame, built by the section rebuild on
        // the next tick.
        placeState(ModBlocks.modelFrame, 2, 64, 0, Direction.EAST.ordinal() | 1 << 3);
        world.markBlockRangeForRenderUpdate(2, 64, 0, 2, 64, 0);
        mc.run(1);
        // 4 + 24 + 96 + 120 is 244 vertices: 0 to 3 the support's face, 4 to 27 the post, 28 to
        // 123 the bars, 124 to 243 the shell. The post's x runs from 13/16 to 15/16 of cell 2. The
        // bars all carry brightness 0xF000F0 and no shell vertex does.
        assertEquals(4 + 24 + 4 * 24 + 5 * 24, vertices.size(), "the support's face, the post, four bars and the shell's five boxes");
        assertEquals(2.8125, min(4, 28, Tessellator.Vertex::x), 1e-9, "the post turned to the east");
        assertEquals(2.9375, max(4, 28, Tessellator.Vertex::x), 1e-9);
        assertTrue(vertices.subList(28, 124).stream().allMatch(v -> v.brightness() == 0xF000F0), "a switched-on frame's bars in full light");
        assertTrue(vertices.subList(124, 244).stream().noneMatch(v -> v.brightness() == 0xF000F0), "the shell lit by the world");
    }

    @Test
    void aSwitchedOffFrameHasItsBarsHalfShaded() {
        // SOUTH's ordinal without bit 3 is a switched-off frame: the bars take red 0.5 and not the
        // switched-on brightness. Vertex 128, which opens the shell's second face, is not at 0.5.
        placeState(ModBlocks.modelFrame, 0, 64, 0, Direction.SOUTH.ordinal());
        draw(ModBlocks.modelFrame, 0, 64, 0);
        assertTrue(vertices.subList(28, 124).stream().allMatch(v -> v.red() == 0.5F && v.brightness() != 0xF000F0));
        assertNotEquals(0.5F, vertices.get(124 + 4).red(), "the shell's top in its own shade again");
    }

    /**
     * Takes facing and flipped, then index and value pairs, each index picking a key from
     * RedstoneWire.properties; wire(2, 1, 3, 1) sets properties[3] to 1.
     */
    private static NbtCompound wire(int facing, int flipped, int... more) {
        NbtCompound tag = new NbtCompound();
        tag.setInteger("facing", facing);
        tag.setInteger("flipped", flipped);
        for (int i = 0; i < more.length; i += 2) tag.setInteger(RedstoneWire.properties[more[i]], more[i + 1]);
        return tag;
    }

    @Test
    void aWireIsDrawnFromTheServersDataOfItsTwoParts() {
        // The main part sets properties[3] to 1 and properties[6] to 9; the partner sets
        // properties[4] to 1.
        NbtCompound data = wire(2, 1, 3, 1, 6, 9);
        data.put("partner", wire(2, 0, 4, 1));
        place(ModBlocks.redstoneWire, 0, 64, 0, 0).applyData(data);
        draw(ModBlocks.redstoneWire, 0, 64, 0);
        // 216 vertices: the post 0 to 23, then three arms 24 to 95 topping out at 64.875. Next
        // comes the base 96 to 119, ending at x 0.9375 where nothing joins. Last, 120 to 215 are
        // the corner posts, back plate and floor, all lit at 9 << 4, which is 144.
        assertEquals(24 + 3 * 24 + 24 + 4 * 24, vertices.size(), "centre post, three arms, base, then two corner posts, back plate and floor");
        assertEquals(64.875, max(24, 96, Tessellator.Vertex::y), 1e-9, "the arms raised by the powered partner");
        assertEquals(0.9375, max(96, 120, Tessellator.Vertex::x), 1e-9, "the base inset where no wire joins");
        assertTrue(vertices.subList(120, 216).stream().allMatch(v -> v.brightness() == 9 << 4), "the sides lit by the main part's power");

        NbtCompound neighbour = wire(2, 1);
        neighbour.put("partner", wire(2, 0));
        // A wire at x 1 joins the first, whose base then reaches x 1.0; vertex 0 stays out of the
        // 144 light.
        place(ModBlocks.redstoneWire, 1, 64, 0, 0).applyData(neighbour);
        vertices.clear();
        draw(ModBlocks.redstoneWire, 0, 64, 0);
        assertEquals(1.0, max(96, 120, Tessellator.Vertex::x), 1e-9, "the base reaches the joined wire");
        assertNotEquals(9 << 4, vertices.get(0).brightness(), "the power lights only the sides");

        // The data is applied again without a partner: nothing is drawn, yet the call still
        // reports the block drawn, and the context's renderingRedstone stays false for the blocks
        // after it.
        place(ModBlocks.redstoneWire, 0, 64, 0, 0).applyData(wire(2, 1));
        vertices.clear();
        BlockRenderContext context = new BlockRenderContext(world);
        assertTrue(RenderLog.shouldRenderBlock(context, world, 0, 64, 0, ModBlocks.redstoneWire, ModBlocks.redstoneWire.getRenderTypeId()));
        assertEquals(0, vertices.size(), "a part without its partner draws nothing");
        assertFalse(context.renderingRedstone, "and leaves the blocks drawn after it as they are");
    }
}
