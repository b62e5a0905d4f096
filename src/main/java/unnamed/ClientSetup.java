package unnamed;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The client side of the foliage mod, set up at init: it reads the config, loads the leaves block filter from its list
 * and the leaf tufts' texture rules, fills the neighbour tables, starts the smooth-lit block renderer as the handler the
 * filter's blocks are drawn with, and puts the filter and the wind on the game's buses.
 */
public class ClientSetup {
    /** The class list of the leaves filter: one class name a line, a leading - excludes. */
    public static final ResourceLocation LEAVES_LIST = new ResourceLocation("betterfoliage:leaves.cfg");
    /** The texture rules of the leaf tufts: a line [modid:]part=texture gives a tuft the texture for a block icon whose name holds the part. */
    public static final ResourceLocation LEAF_TEXTURES = new ResourceLocation("betterfoliage:leaf_textures.cfg");

    public static BetterFoliageConfig config;
    public static BlockFilter leaves;
    public static SmoothLightBlockRenderer renderer;
    public static WindSway wind;
    public static TextureRuleResolver textureRules;
    /** The render type the blocks of the leaves filter are drawn with: the smooth-lit renderer's. */
    public static int leavesRenderType;

    private ClientSetup() {
    }

    public static void register() {
        config = readConfig(new BetterFoliageConfig.BetterFoliageDeserializer());

        List<String> excludes = new ArrayList<>();
        List<String> includes = new ArrayList<>();
        BlockFilter.splitConfigEntries(LEAVES_LIST, excludes, includes);
        leaves = new BlockFilter();
        leaves.loadClassLists(includes.toArray(new String[0]), excludes.toArray(new String[0]));
        EventBusProvider.bus.register(leaves);

        textureRules = new TextureRuleResolver();
        textureRules.loadRules(LEAF_TEXTURES);

        BlendUtil.init();
        NeighbourLookup.init();
        renderer = new SmoothLightBlockRenderer();
        renderer.init();
        leavesRenderType = RenderRegistry.getNextAvailableRenderId();
        RenderRegistry.registerBlockHandler(leavesRenderType, renderer);

        wind = new WindSway();
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(wind);
        EventBusProvider.bus.register(wind);
    }

    /** The render type the game draws the block with, as the foliage core mod patches it: the leaves renderer's for a block of the leaves filter, else the block's own. */
    public static int getRenderType(Block block) {
        return leaves != null && leaves.matchesBlock(block) ? leavesRenderType : block.getRenderTypeId();
    }

    /** The icon a leaf tuft takes for the block's icon: the atlas icon of the texture the rules give for it. */
    static RenderEffect leafIcon(RenderEffect icon) {
        return icon instanceof TextureSource source ? BlockAtlas.blocks.registerIcon(textureRules.resolveForState(source)) : icon;
    }

    /** The config from its file in the mod's config folder, named by the deserializer's id; its defaults when there is none. */
    static BetterFoliageConfig readConfig(ConfigDeserializer deserializer) {
        File file = new File(BetterFoliageMod.configDir, deserializer.getId() + ".json");
        try (Reader reader = file.isFile() ? Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8) : new StringReader("{}")) {
            return new GsonBuilder().registerTypeAdapter(BetterFoliageConfig.class, deserializer).create().fromJson(reader, BetterFoliageConfig.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }
}
