/*
 * Tests for foliage rendering. They cover reading the JSON config at init and block filters built
 * from class lists, including how they follow block ids when a client world loads. They also cover
 * the smooth-light renderer, which captures corner brightness while a block draws and shades extra
 * quads with it. Other tests check a full chunk rebuild of leaf blocks and the wind sway ticked by
 * the client. Boot state and the renderer, wind, filter and texture rules in `ClientSetup` are
 * shared by all tests. `Tessellator.instance` is shared too, so tests note the vertex count first
 * and read only the vertices added after it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import ru.cazmusw.Start;

class FoliageTest {
    /** An icon that maps texture coordinates onto themselves. */
    private static final RenderEffect ICON = new RenderEffect() {
        public double getInterpolatedU(double u) {
            return u;
        }

        public double getInterpolatedV(double v) {
            return v;
        }
    };

    private static void booted() throws Exception {
        Booted.containers();
    }

    private static Block iconBlock() {
        Block block = new Block();
        block.icon = ICON;
        return block;
    }

    /** A world holding one block at 0, 64, 0 and air (null) elsewhere. */
    private static IBlockAccess worldWith(Block block) {
        return new IBlockAccess() {
            public Block getBlock(int x, int y, int z) {
                // Only (0, 64, 0) holds the block, so every neighbour the renderer looks up is
                // air.
                return x == 0 && y == 64 && z == 0 ? block : null;
            }

            public int getBlockMetadata(int x, int y, int z) {
                return 0;
            }

            public int getLightBrightnessForSkyBlocks(int x, int y, int z, int lightValue) {
                // Every position reports the same brightness, so any different brightness on a
                // vertex must come from the renderer's captured corners.
                return 0xF000F0;
            }
        };
    }

    @Test
    void configIsReadFromItsFileAtInit() throws Exception {
        File config = new File("config");
        // The test remembers whether the config directory already existed, so the cleanup deletes
        // only what the test created.
        boolean madeConfig = !config.exists();
        File dir = new File(config, "BetterFoliage");
        File file = new File(dir, "betterfoliage.json");
        Files.createDirectories(dir.toPath());
        // The file sets rotation to false, the opposite of the default asserted at the end, so
        // reading false proves the file was used.
        Files.writeString(file.toPath(), "{\"rotation\": false}");
        try {
            booted();
            assertFalse(ClientSetup.readConfig(new BetterFoliageConfig.BetterFoliageDeserializer()).rotation);
        } finally {
            Files.delete(file.toPath());
            Files.delete(dir.toPath());
            if (madeConfig) Files.delete(config.toPath());
        }
        assertTrue(ClientSetup.readConfig(new BetterFoliageConfig.BetterFoliageDeserializer()).rotation, "no file: the default");
    }

    @Test
    void leavesFilterMatchesItsListedClassesAndFollowsTheRegistryWhenAClientWorldLoads() throws Exception {
        booted();
        BlockFilter leaves = ClientSetup.leaves;
        assertTrue(leaves.matchesBlock(Blocks.leaves));
        assertFalse(leaves.matchesBlock(Blocks.grass));

        Block more = new BlockLeaves();
        // A new leaves block registered under id 161 after boot is not matched until the filter's
        // ids are rebuilt.
        Block.registry.register(161, more);
        assertFalse(leaves.matchesBlock(more));
        // A world event for a plain `World` does not rebuild the ids.
        EventBusProvider.bus.post(new Events.WorldEvent(new World()));
        assertFalse(leaves.matchesBlock(more), "a world that is not the client's leaves the ids as they were");
        // Loading a client world and then unloading it rebuilds the ids from the registry, so id
        // 161 now matches.
        Minecraft.getInstance().loadWorld(new ClientWorld());
        Minecraft.getInstance().loadWorld(null);
        assertTrue(leaves.matchesBlock(more));
    }

    @Test
    void filterListsExcludeWithALeadingDashAndExclusionWins() {
        List<String> excludes = new ArrayList<>();
        List<String> includes = new ArrayList<>();
        // Entries of the config resource that start with a dash go to `excludes` and the rest to
        // `includes`, each list in file order.
        BlockFilter.splitConfigEntries(new ResourceLocation("foliagetest:filter.cfg"), excludes, includes);
        assertEquals(List.of("unnamed.Block", "no.such.Block"), includes);
        assertEquals(List.of("unnamed.BlockLeaves"), excludes);

        BlockFilter filter = new BlockFilter();
        filter.loadClassLists(includes.toArray(new String[0]), excludes.toArray(new String[0]));
        // Grass matches through the included class. Leaves are rejected because the exclusion of
        // `unnamed.BlockLeaves` wins over the inclusion.
        assertTrue(filter.matchesBlock(Blocks.grass));
        assertFalse(filter.matchesBlock(Blocks.leaves));
        // `no.such.Block` cannot be loaded, so only one included class remains.
        assertEquals(1, filter.includedClasses.size(), "a class that cannot be loaded is skipped");
    }

    @Test
    void rendererCapturesTheCornersAsTheBlockDrawsAndShadesExtraQuadsWithThem() throws Exception {
        booted();
        SmoothLightBlockRenderer renderer = ClientSetup.renderer;
        Block block = iconBlock();
        IBlockAccess world = worldWith(block);
        // Four different corner values let each captured corner be traced back to its source.
        renderer.brightnessTopLeft = 1;
        renderer.brightnessBottomLeft = 2;
        renderer.brightnessBottomRight = 3;
        renderer.brightnessTopRight = 4;

        // The mapping is: top-left 1 to up-south-east, top-right 4 to up-south-west, bottom-left 2
        // to up-north-east and bottom-right 3 to down-north-east.
        assertFalse(renderer.renderStandardBlock(1, world, 0, 64, 0, block, 0, new BlockRenderContext(world)));
        assertEquals(1, renderer.upSouthEast.brightness);
        assertEquals(4, renderer.upSouthWest.brightness);
        assertEquals(2, renderer.upNorthEast.brightness);
        assertEquals(3, renderer.downNorthEast.brightness);

        Tessellator tessellator = Tessellator.instance;
        // The vertex count is noted so that only this face's vertices are read.
        int from = tessellator.vertices.size();
        renderer.renderFace(new Vec3(0.5, 65, 0.5), Direction.UP, 0.5, 0.3, null, 0, ICON, 0, false);
        List<Tessellator.Vertex> quads = tessellator.vertices.subList(from, tessellator.vertices.size());
        // 16 vertices means the face adds four quads.
        assertEquals(16, quads.size());
        assertEquals(4, quads.get(0).brightness(), "the +uv1 end takes the south-west corner");
        assertEquals(2, quads.get(1).brightness(), "the -uv1 end takes the north-east corner");
        // The expected y is the centre's 65 plus twice 0.3.
        assertEquals(65.6, quads.get(0).y(), 1e-9, "lifted by the brush height, then spanned by it along the normal");
    }

    @Test
    void rendererBranches() throws Exception {
        booted();
        SmoothLightBlockRenderer renderer = ClientSetup.renderer;
        Block block = iconBlock();
        IBlockAccess world = worldWith(block);
        Tessellator tessellator = Tessellator.instance;
        renderer.brightnessTopLeft = 7;
        renderer.brightnessTopRight = 7;
        // The first render captures 7 into the corner slots.
        renderer.renderStandardBlock(1, world, 0, 64, 0, block, 0, new BlockRenderContext(world));

        // A slot takes only as many captures as its count: with 0 the earlier values stay.
        renderer.brightnessTopLeft = 8;
        // With a count of 0 nothing is captured, so `upSouthEast` keeps 7 even though the top-left
        // value is now 8.
        renderer.renderStandardBlock(0, world, 0, 64, 0, block, 0, new BlockRenderContext(world));
        assertEquals(7, renderer.upSouthEast.brightness);

        // A custom render type draws through its registered handler, which is handed this renderer.
        block.renderType = 77;
        List<BlockRenderContext> handedOn = new ArrayList<>();
        // The handler records the context it is given and draws only the top face through it.
        RenderRegistry.registerBlockHandler(77, (access, x, y, z, drawn, modelId, context) -> {
            handedOn.add(context);
            context.renderFaceYPos(drawn, x, y, z, ICON);
            return true;
        });
        renderer.renderStandardBlock(1, world, 0, 64, 0, block, 0, new BlockRenderContext(world));
        assertSame(renderer, handedOn.get(0));
        // The top face the handler drew captured the new 8, while the down face kept 7 from the
        // first render.
        assertEquals(8, renderer.upSouthEast.brightness);
        assertEquals(7, renderer.downSouthWest.brightness, "faces the handler did not draw keep their corners");
        block.renderType = 0;

        // An override texture draws plainly through the given renderer: nothing is captured.
        BlockRenderContext overridden = new BlockRenderContext(world);
        overridden.overrideBlockTexture = ICON;
        renderer.brightnessTopLeft = 9;
        // A render with an override texture returns true and captures nothing, so the corner stays
        // 8 even though the top-left value is 9.
        assertTrue(renderer.renderStandardBlock(1, world, 0, 64, 0, block, 0, overridden));
        assertEquals(8, renderer.upSouthEast.brightness);

        // A block of another render pass, or smooth lighting off, gets plain quads in the tessellator's state.
        block.renderPass = 1;
        // After a render for a block of render pass 1, `renderFace` writes the tessellator's
        // current brightness of 99 instead of the captured corners.
        renderer.renderStandardBlock(1, world, 0, 64, 0, block, 0, new BlockRenderContext(world));
        tessellator.setBrightness(99);
        int from = tessellator.vertices.size();
        renderer.renderFace(new Vec3(0.5, 65, 0.5), Direction.UP, 0.5, 0.3, null, 0, ICON, 0, false);
        assertEquals(99, tessellator.vertices.get(from).brightness());
        block.renderPass = 0;
        renderer.renderStandardBlock(1, world, 0, 64, 0, block, 0, new BlockRenderContext(world));
        // Back on pass 0, but with ambient occlusion at 0 the quads are again plain, and the
        // setting is put back to 2 in the `finally` block.
        Minecraft.getInstance().gameSettings.ambientOcclusion = 0;
        try {
            from = tessellator.vertices.size();
            renderer.renderFace(new Vec3(0.5, 65, 0.5), Direction.UP, 0.5, 0.3, null, 0, ICON, 0, false);
            assertEquals(99, tessellator.vertices.get(from).brightness());
        } finally {
            Minecraft.getInstance().gameSettings.ambientOcclusion = 2;
        }

        // An index failure inside a block's drawing is logged and counts as drawn.
        Block broken = new Block() {
            @Override
            public RenderEffect getIcon(int side, int meta) {
                throw new ArrayIndexOutOfBoundsException(side);
            }
        };
        // The index exception thrown by `getIcon` is caught, and the call reports the block as
        // drawn.
        assertTrue(renderer.renderBlockAt(broken, 0, 64, 0));

        assertEquals(3, renderer.hashSample(1.5, 0, 0, 0));
    }

    @Test
    void aRebuiltChunkOfLeavesIsDrawnSmoothLitInTheWorldsLightWithTuftsThatFollowTheWind() throws Exception {
        booted();
        Minecraft mc = Minecraft.getInstance();
        // The world and view entity are saved so the `finally` block can restore what other tests
        // rely on.
        ClientWorld savedWorld = mc.world;
        ChunkPos2 savedView = mc.renderViewEntity;
        ClientWorld world = new ClientWorld();
        world.setBlock(4, 64, 4, Blocks.leaves);
        world.setBlock(4, 65, 4, Blocks.leaves);
        // There is stone west of the lower leaf block and a block with light value 14 east of it,
        // so its faces get uneven shade and light.
        world.setBlock(3, 64, 4, Blocks.STONE);
        Block glowing = new Block();
        glowing.lightValue = 14;
        world.setBlock(5, 64, 4, glowing);
        mc.loadWorld(world);
        List<Tessellator.Vertex> vertices = Tessellator.instance.vertices;
        try {
            List<List<Tessellator.Vertex>> rebuilds = new ArrayList<>();
            // The chunk is rebuilt twice, with an x sway of 0 and then 0.2, so the same tuft
            // vertex can be compared between the two rebuilds.
            for (double sway : new double[] {0.0, 0.2}) {
                ClientSetup.wind.offsetX = sway;
                ClientSetup.wind.offsetZ = 0.0;
                int from = vertices.size();
                // Marking the two leaf blocks for a render update and running one frame rebuilds
                // them. The new vertices are copied from the noted count.
                world.markBlockRangeForRenderUpdate(4, 64, 4, 4, 65, 4);
                mc.runFrame();
                rebuilds.add(new ArrayList<>(vertices.subList(from, vertices.size())));
            }
            List<Tessellator.Vertex> drawn = rebuilds.get(0);
            // Two blocks, each with 6 faces of 4 vertices and 6 tufts of 16 vertices, give 2 × 120
            // = 240 vertices.
            assertEquals(2 * (6 * 4 + 6 * 16), drawn.size(), "each leaf block: its six faces, then four quads a side");

            // the lower block's faces in the game's smooth light: the stone west of it shades that face's corners (the
            // north face's are open to the air), the glowing block east of it lights that face, and the sky every face
            assertEquals(0.8F, drawn.get(16).red(), 1e-6F);
            assertEquals(1.0F, drawn.get(8).red(), 1e-6F);
            assertTrue(drawn.get(20).brightness() >> 16 > 0, "sky light");
            // Sky light sits in the high 16 bits and block light in the low byte scaled by 16, so
            // at least 160 means block light of 10 or more.
            assertTrue((drawn.get(20).brightness() & 0xFF) >= 10 << 4, "block light from the glowing neighbour and round it");
            // its west tuft (from 24 + 4 * 16) shaded by the corners captured from that face
            assertTrue(drawn.subList(24 + 4 * 16, 24 + 5 * 16).stream().anyMatch(v -> v.red() < 1.0F));

            // the upper block's top tuft swayed by the wind
            int upTuft = 120 + 24 + 16;
            // The upper block's vertices start at 120, its tufts at 144, and its second tuft at
            // 160. The 0.2 sway moves that vertex by -0.2 in x.
            assertEquals(drawn.get(upTuft).x() - 0.2, rebuilds.get(1).get(upTuft).x(), 1e-9);

            // the lower block's top tuft faces the same block: the neighbour tables give it their texture, which the
            // texture rules turn into the inner leaves
            assertEquals("betterfoliage:leaves_inner", ClientSetup.textureRules.getCached(BlockAtlas.blocks.registerIcon("leaves_oak_inner")));
            // Registering the icons and then reading the cache shows which texture each leaf icon
            // is mapped to.
            assertEquals("betterfoliage:leaves", ClientSetup.textureRules.getCached(BlockAtlas.blocks.registerIcon("leaves_oak")));
        } finally {
            mc.loadWorld(savedWorld);
            mc.renderViewEntity = savedView;
        }
    }

    @Test
    void windMovesTheSwayTowardItsTargetEachTickFasterInRainAndPicksANewTargetOnTime() throws Exception {
        booted();
        WindSway wind = ClientSetup.wind;
        Minecraft mc = Minecraft.getInstance();
        ClientWorld world = new ClientWorld();
        mc.loadWorld(world);
        try {
            // Loading a world schedules the next wind change 120 ticks after the world's time.
            assertEquals(world.getWorldInfo().getTime() + 120, wind.nextChangeTime);
            wind.targetX = 0.02;
            wind.targetZ = -0.02;
            wind.offsetX = 0;
            wind.offsetZ = 0;
            mc.run(2);
            // The asserted offsets fit a step of 0.005 per tick toward the target. Two ticks from
            // 0 give 0.01, and five more stop at the target of 0.02 instead of going past it.
            assertEquals(0.01, wind.offsetX, 1e-9);
            assertEquals(-0.01, wind.offsetZ, 1e-9);
            mc.run(5);
            assertEquals(0.02, wind.offsetX, 1e-9);

            world.raining = true;
            wind.targetX = 0.05;
            mc.run(1);
            // In rain one tick moves the sway from 0.02 to 0.035, a step of 0.015, three times the
            // dry step.
            assertEquals(0.035, wind.offsetX, 1e-9);

            long due = wind.nextChangeTime;
            // The world time is set to the due time, so the next tick picks a new target and
            // schedules the following change 120 ticks later.
            world.getWorldInfo().time = due;
            mc.run(1);
            assertEquals(due + 120, wind.nextChangeTime);
        } finally {
            mc.loadWorld(null);
        }
        double offset = wind.offsetX;
        mc.run(1);
        // After the world is unloaded, a tick leaves the offset exactly as it was.
        assertEquals(offset, wind.offsetX, "no world: no sway");
    }
}
