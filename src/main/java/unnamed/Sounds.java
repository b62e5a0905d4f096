package unnamed;

/** The client's step sounds, one for each kind of ground. */
public enum Sounds {
    BLOCK_CONCRETE_STEP,
    BLOCK_DIRT_STEP,
    BLOCK_GLASS_STEP,
    BLOCK_GRASS_STEP,
    BLOCK_GRAVEL_STEP,
    BLOCK_HARDWOOD_STEP,
    BLOCK_ICE_STEP,
    BLOCK_METAL_STEP,
    BLOCK_MUD_STEP,
    BLOCK_SAND_STEP,
    BLOCK_SNOW_STEP,
    BLOCK_WATER_STEP,
    BLOCK_WOOD_STEP;

    /** The sound's name among the client's sounds: ambient:block.grass.step for BLOCK_GRASS_STEP. */
    public String getName() {
        return AmbientMod.MOD_ID + ":" + name().toLowerCase().replace('_', '.');
    }
}
