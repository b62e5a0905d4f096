/*
 * Keeps one static, ordered list of block step sound entries, each pairing a block with a meta
 * value and a sound. getDefaults fills it with a built-in table and register appends further
 * entries. The two getStepSound lookups search that list, either by block alone or by block and
 * meta. The entries made by getDefaults are tracked separately so that a repeat call replaces only
 * its own batch. getAll and getDefaults both return the live list itself, not a copy, so changes
 * made through it reach the lookups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/** The sound registry of block steps.
 * Also serves as an interface to some basic advanced operations */
public class BlockStepSounds {

    /**
     * Shared by every method and every instance, and kept in insertion order. Entries with the
     * same block and meta are all kept, because register never checks for an existing one.
     */
    private static final List<BlockStepEntry> registry = new ArrayList<>();

    /** The entries the last getDefaults call made; the next call replaces them, and entries registered otherwise stay. */
    private static final List<BlockStepEntry> defaults = new ArrayList<>();

    /**
     * Rebuilds the default batch and returns the whole registry. The new batch goes after whatever
     * entries remain. For example, after getDefaults, then register(X), then getDefaults again,
     * the list order is X followed by the defaults.
     */
    public static List<BlockStepEntry> getDefaults() {
        // BlockStepEntry does not override equals, so removeAll drops exactly the entry objects
        // recorded by the last call and leaves entries added through register untouched. Without
        // this step, each call would add another full copy of the table.
        registry.removeAll(defaults); // if called multiple times i'll just overwrite it.
        // Index where the new batch begins, used by the subList below to pick out only the entries
        // added in this call. It is 0 when the registry held nothing else.
        int first = registry.size();

        // The two-argument form stores meta 0, so an exact lookup finds these entries only when it
        // asks for meta 0.
        register(locationOf("stone"), Sounds.BLOCK_CONCRETE_STEP);

        register(locationOf("grass"), Sounds.BLOCK_GRASS_STEP);
        register(locationOf("dirt"), Sounds.BLOCK_DIRT_STEP);

        register(locationOf("cobblestone"), Sounds.BLOCK_CONCRETE_STEP);

        // One block can have several entries that differ by meta. Planks gets entries for meta 0,
        // 1, 3 and 4, so an exact query for planks with meta 2 matches none of them and returns
        // null, because the meta lookup never falls back to meta 0.
        register(locationOf("planks"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("planks"), 1, Sounds.BLOCK_GRASS_STEP);
        register(locationOf("planks"), 3, Sounds.BLOCK_GRASS_STEP);
        register(locationOf("planks"), 4, Sounds.BLOCK_METAL_STEP);

        register(locationOf("bedrock"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("flowing_water"), Sounds.BLOCK_WATER_STEP);
        register(locationOf("water"), Sounds.BLOCK_WATER_STEP);

        register(locationOf("sand"), Sounds.BLOCK_SAND_STEP);
        register(locationOf("gravel"), Sounds.BLOCK_GRAVEL_STEP);

        register(locationOf("gold_ore"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("iron_ore"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("coal_ore"), Sounds.BLOCK_CONCRETE_STEP);

        register(locationOf("log"), Sounds.BLOCK_HARDWOOD_STEP);

        register(locationOf("leaves"), Sounds.BLOCK_GRASS_STEP);

        register(locationOf("glass"), Sounds.BLOCK_GLASS_STEP);
        register(locationOf("lapis_ore"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("lapis_block"), Sounds.BLOCK_CONCRETE_STEP);

        register(locationOf("sandstone"), Sounds.BLOCK_CONCRETE_STEP);

        register(locationOf("wool"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("wool"), 7, Sounds.BLOCK_METAL_STEP);
        register(locationOf("wool"), 9, Sounds.BLOCK_METAL_STEP);

        register(locationOf("gold_block"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("iron_block"), Sounds.BLOCK_CONCRETE_STEP);

        // normal and double stone slabs
        register(locationOf("double_stone_slab"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("stone_slab"), Sounds.BLOCK_CONCRETE_STEP);

        register(locationOf("brick_block"), Sounds.BLOCK_CONCRETE_STEP);

        register(locationOf("bookshelf"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("mossy_cobblestone"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("obsidian"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("oak_stairs"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("chest"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("diamond_ore"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("diamond_block"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("wooden_door"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("stone_stairs"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("iron_door"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("redstone_ore"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("lit_redstone_ore"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("snow_layer"), Sounds.BLOCK_SNOW_STEP);
        register(locationOf("ice"), Sounds.BLOCK_ICE_STEP);
        register(locationOf("snow"), Sounds.BLOCK_SNOW_STEP);
        register(locationOf("clay"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("soul_sand"), Sounds.BLOCK_MUD_STEP);
        register(locationOf("glowstone"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("stained_glass"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("stained_glass"), 15, Sounds.BLOCK_GLASS_STEP);

        register(locationOf("stonebrick"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("iron_bars"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("glass_pane"), Sounds.BLOCK_GLASS_STEP);
        register(locationOf("brick_stairs"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("stone_brick_stairs"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("mycelium"), Sounds.BLOCK_GRASS_STEP);
        register(locationOf("nether_brick"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("nether_brick_fence"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("nether_brick_stairs"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("cauldron"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("redstone_lamp"), Sounds.BLOCK_METAL_STEP);

        // double wooden slab and wooden slab
        register(locationOf("double_wooden_slab"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("double_wooden_slab"), 1, Sounds.BLOCK_GRASS_STEP);
        register(locationOf("double_wooden_slab"), 3, Sounds.BLOCK_GRASS_STEP);
        register(locationOf("double_wooden_slab"), 4, Sounds.BLOCK_METAL_STEP);
        register(locationOf("wooden_slab"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("wooden_slab"), 1, Sounds.BLOCK_GRASS_STEP);
        register(locationOf("wooden_slab"), 3, Sounds.BLOCK_GRASS_STEP);
        register(locationOf("wooden_slab"), 4, Sounds.BLOCK_METAL_STEP);

        register(locationOf("sandstone_stairs"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("emerald_ore"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("emerald_block"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("spruce_stairs"), Sounds.BLOCK_GRASS_STEP);
        register(locationOf("birch_stairs"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("jungle_stairs"), Sounds.BLOCK_GRASS_STEP);
        register(locationOf("beacon"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("cobblestone_wall"), Sounds.BLOCK_CONCRETE_STEP);

        register(locationOf("redstone_block"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("quartz_ore"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("quartz_block"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("quartz_stairs"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("stained_glass_pane"), Sounds.BLOCK_GLASS_STEP);
        register(locationOf("leaves2"), Sounds.BLOCK_GRASS_STEP);
        register(locationOf("log2"), Sounds.BLOCK_HARDWOOD_STEP);
        register(locationOf("acacia_stairs"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("dark_oak_stairs"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("hay_block"), Sounds.BLOCK_GRASS_STEP);
        register(locationOf("carpet"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("hardened_clay"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("stained_hardened_clay"), Sounds.BLOCK_CONCRETE_STEP);

        register(locationOf("clay"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("coal_block"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("packed_ice"), Sounds.BLOCK_ICE_STEP);
        register(locationOf("end_stone"), Sounds.BLOCK_CONCRETE_STEP);

        register(locationOf("new_stone_1"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("new_stone_2"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("new_grass_1"), Sounds.BLOCK_GRASS_STEP);
        register(locationOf("new_grass_2"), Sounds.BLOCK_GRASS_STEP);
        register(locationOf("new_grass_3"), Sounds.BLOCK_GRASS_STEP);
        register(locationOf("new_dirt_1"), Sounds.BLOCK_DIRT_STEP);
        register(locationOf("new_dirt_2"), Sounds.BLOCK_DIRT_STEP);
        register(locationOf("new_sand_1"), Sounds.BLOCK_SAND_STEP);
        register(locationOf("new_sand_2"), Sounds.BLOCK_SAND_STEP);

        register(locationOf("Block0"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("Block1"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block2"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block3"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block4"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block5"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block6"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block7"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block8"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block9"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block10"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block11"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block12"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block13"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("Block14"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block15"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block16"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("Block17"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block18"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block19"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block20"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block21"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block22"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block23"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block24"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block25"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block26"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block27"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block28"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block29"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block30"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block31"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("Block32"), Sounds.BLOCK_SAND_STEP);
        register(locationOf("Block33"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block34"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("Block35"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block36"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block37"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block38"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block39"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block40"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block41"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block42"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block43"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("Block44"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("Block45"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block46"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block47"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block48"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block49"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("Block50"), Sounds.BLOCK_SAND_STEP);
        register(locationOf("Block51"), Sounds.BLOCK_WOOD_STEP);
        register(locationOf("Block52"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block53"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block54"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block55"), Sounds.BLOCK_CONCRETE_STEP);
        register(locationOf("Block56"), Sounds.BLOCK_METAL_STEP);
        register(locationOf("Block57"), Sounds.BLOCK_CONCRETE_STEP);

        // Cleared only now, after removeAll has used the old contents. Clearing it earlier would
        // leave the previous batch in the registry for good.
        defaults.clear();
        // ArrayList.addAll copies the elements out of the subList view, so defaults holds its own
        // references and does not depend on the view staying valid.
        defaults.addAll(registry.subList(first, registry.size()));
        // The live static list is returned, so a caller that adds to or removes from it changes
        // what later lookups and getAll see.
        return registry;
    }

    /**
     * Stores meta 0, the value getMeta reports for entries registered without meta.
     */
    public static void register(Block block, Sounds stepSound) {
        register(block, 0, stepSound);
    }

    /**
     * Registers a block with meta, and it will act differently dependent on the meta
     */
    public static void register(Block block, int meta, Sounds stepSound) {
        // Appends without looking for an existing entry with the same block and meta, so
        // duplicates stay in the list in the order they were added.
        registry.add(new BlockStepEntry(block, meta, stepSound));
    }

    /**
     * Every default entry is built through here, so each one holds whatever Block Block.byName
     * returns for its name.
     */
    private static Block locationOf(String name) {
        return Block.byName(name);
    }

    /** Attempts to find the first sound registered for the location, whatever its meta.
     *  @return might be null if there is no sounds registered */
    @Nullable
    public Sounds getStepSound(Block block) {
        // Blocks are compared with ==, so an entry matches only when it holds the very same Block
        // instance. Meta is ignored, so for planks any of its entries for meta 0, 1, 3 or 4
        // qualifies. Although this method is not static, it reads only the shared static registry,
        // so every instance sees the same entries.
        BlockStepEntry entry = ListUtils.find(registry, entry1 -> entry1.getLocation() == block);
        // When find gives null, the method returns null instead of dereferencing it.
        return entry == null ? null : entry.getSound();
    }

    /**
     * Attempts to find a sound that would match exactly your query
     * @return might be null if there is no sounds registered
     */
    @Nullable
    public static Sounds getStepSound(Block block, int meta) {
        // Needs both the same Block instance and an equal meta. For example, wool with meta 7
        // matches only the meta 7 entry, while wool with meta 8 matches nothing and gives null.
        BlockStepEntry entry = ListUtils.find(registry, entry1 -> entry1.getLocation() == block && entry1.getMeta() == meta);
        return entry == null ? null : entry.getSound();
    }

    /** @return the list of registered block step sounds */
    public static List<BlockStepEntry> getAll() {
        // A later getDefaults call replaces only the entries it made itself.
        return registry;
    }
}
