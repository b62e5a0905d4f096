/*
 * Holds named sets of graphics option values. The static block builds five of them once, at class
 * load, into the shared PRESETS list in the order VERY LOW, LOW, NORMAL, HIGH, ULTRA. Each preset
 * maps a GameSettings option to a float, and callers read the map through getSettings and the
 * label through getName. The class only stores these values and does not apply them or check their
 * ranges.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphicsPreset {
    private final Map<GameSettings.GameOption, Float> settings;
    private final String name;

    /**
     * Because the static block fills the list, index 0 is VERY LOW and index 4 is ULTRA. The list
     * is public and mutable, so anything added later comes after ULTRA.
     */
    public static List<GraphicsPreset> PRESETS = new ArrayList<>();

    static {
        // VERY LOW has 21 keys, and every one is 0 except the values shared by all five presets
        // and MIPMAP_TYPE 1.
        Map<GameSettings.GameOption, Float> veryLow = new HashMap<>();
        veryLow.put(GameSettings.GameOption.GRAPHICS, 0f);
        // CHUNK_LOADING, PRELOADED_CHUNKS, CHUNK_UPDATES and CHUNK_UPDATES_DYNAMIC are 0 in every
        // preset, so switching presets never changes them.
        veryLow.put(GameSettings.GameOption.CHUNK_LOADING, 0f);
        veryLow.put(GameSettings.GameOption.PRELOADED_CHUNKS, 0f);
        veryLow.put(GameSettings.GameOption.CHUNK_UPDATES, 0f);
        veryLow.put(GameSettings.GameOption.CHUNK_UPDATES_DYNAMIC, 0f);
        veryLow.put(GameSettings.GameOption.AMBIENT_OCCLUSION, 0f);
        veryLow.put(GameSettings.GameOption.AO_LEVEL, 0f);

        // ADVANCED_OPENGL 2, BLOOM 1, FXAA 1 and OCCLUSION_CULLING 1 are also the same in all five
        // presets.
        veryLow.put(GameSettings.GameOption.ADVANCED_OPENGL, 2f);
        veryLow.put(GameSettings.GameOption.BLOOM, 1f);
        veryLow.put(GameSettings.GameOption.FXAA, 1f);
        veryLow.put(GameSettings.GameOption.OCCLUSION_CULLING, 1f);
        // With LIGHTING at 0, VERY LOW is the only preset without the two lighting distance keys,
        // so reading them from its map with get returns null.
        veryLow.put(GameSettings.GameOption.LIGHTING, 0f);

        veryLow.put(GameSettings.GameOption.NORMAL_MAPPING, 0f);
        veryLow.put(GameSettings.GameOption.METALLIC_MAPPING, 0f);
        veryLow.put(GameSettings.GameOption.ROUGHNESS_MAPPING, 0f);
        veryLow.put(GameSettings.GameOption.EMISSION_MAPPING, 0f);
        veryLow.put(GameSettings.GameOption.PARTICLES, 0f);


        // MIPMAP_LEVELS 6 and ANISOTROPIC_FILTERING 16 match in every preset. Only MIPMAP_TYPE
        // varies, running 1, 1, 2, 3, 3 from VERY LOW to ULTRA.
        veryLow.put(GameSettings.GameOption.MIPMAP_LEVELS, 6f);
        veryLow.put(GameSettings.GameOption.MIPMAP_TYPE, 1f);
        veryLow.put(GameSettings.GameOption.ANISOTROPIC_FILTERING, 16f);

        veryLow.put(GameSettings.GameOption.CONNECTED_TEXTURES, 0f);

        PRESETS.add(new GraphicsPreset("VERY LOW", veryLow));

        // LOW differs from VERY LOW in turning on AMBIENT_OCCLUSION at 1 with AO_LEVEL 0.25, and
        // LIGHTING, EMISSION_MAPPING and PARTICLES at 1. It also adds the two lighting distances,
        // for 23 keys.
        Map<GameSettings.GameOption, Float> low = new HashMap<>();
        low.put(GameSettings.GameOption.GRAPHICS, 0f);
        low.put(GameSettings.GameOption.CHUNK_LOADING, 0f);
        low.put(GameSettings.GameOption.PRELOADED_CHUNKS, 0f);
        low.put(GameSettings.GameOption.CHUNK_UPDATES, 0f);
        low.put(GameSettings.GameOption.CHUNK_UPDATES_DYNAMIC, 0f);
        low.put(GameSettings.GameOption.AMBIENT_OCCLUSION, 1f);
        low.put(GameSettings.GameOption.AO_LEVEL, 0.25f);

        low.put(GameSettings.GameOption.ADVANCED_OPENGL, 2f);
        low.put(GameSettings.GameOption.BLOOM, 1f);
        low.put(GameSettings.GameOption.FXAA, 1f);
        low.put(GameSettings.GameOption.OCCLUSION_CULLING, 1f);
        low.put(GameSettings.GameOption.LIGHTING, 1f);
        // From LOW to ULTRA the deferred distance runs 24, 48, 64, 128 and the forward distance
        // runs 12, 16, 24, 32.
        low.put(GameSettings.GameOption.LIGHTING_DEFERRED_DISTANCE, 24f);
        low.put(GameSettings.GameOption.LIGHTING_FORWARD_DISTANCE, 12f);

        low.put(GameSettings.GameOption.NORMAL_MAPPING, 0f);
        low.put(GameSettings.GameOption.METALLIC_MAPPING, 0f);
        low.put(GameSettings.GameOption.ROUGHNESS_MAPPING, 0f);
        low.put(GameSettings.GameOption.EMISSION_MAPPING, 1f);
        low.put(GameSettings.GameOption.PARTICLES, 1f);

        low.put(GameSettings.GameOption.MIPMAP_LEVELS, 6f);
        low.put(GameSettings.GameOption.MIPMAP_TYPE, 1f);
        low.put(GameSettings.GameOption.ANISOTROPIC_FILTERING, 16f);

        low.put(GameSettings.GameOption.CONNECTED_TEXTURES, 0f);

        PRESETS.add(new GraphicsPreset("LOW", low));

        // NORMAL is the first preset with GRAPHICS 1 and NORMAL_MAPPING 1, and it raises AO_LEVEL
        // to 0.5.
        Map<GameSettings.GameOption, Float> normal = new HashMap<>();
        normal.put(GameSettings.GameOption.GRAPHICS, 1f);
        normal.put(GameSettings.GameOption.CHUNK_LOADING, 0f);
        normal.put(GameSettings.GameOption.PRELOADED_CHUNKS, 0f);
        normal.put(GameSettings.GameOption.CHUNK_UPDATES, 0f);
        normal.put(GameSettings.GameOption.CHUNK_UPDATES_DYNAMIC, 0f);
        normal.put(GameSettings.GameOption.AMBIENT_OCCLUSION, 1f);
        normal.put(GameSettings.GameOption.AO_LEVEL, 0.5f);

        normal.put(GameSettings.GameOption.ADVANCED_OPENGL, 2f);
        normal.put(GameSettings.GameOption.BLOOM, 1f);
        normal.put(GameSettings.GameOption.FXAA, 1f);
        normal.put(GameSettings.GameOption.OCCLUSION_CULLING, 1f);
        normal.put(GameSettings.GameOption.LIGHTING, 1f);
        normal.put(GameSettings.GameOption.LIGHTING_DEFERRED_DISTANCE, 48f);
        normal.put(GameSettings.GameOption.LIGHTING_FORWARD_DISTANCE, 16f);

        normal.put(GameSettings.GameOption.NORMAL_MAPPING, 1f);
        normal.put(GameSettings.GameOption.METALLIC_MAPPING, 0f);
        normal.put(GameSettings.GameOption.ROUGHNESS_MAPPING, 0f);
        normal.put(GameSettings.GameOption.EMISSION_MAPPING, 1f);
        normal.put(GameSettings.GameOption.PARTICLES, 1f);

        normal.put(GameSettings.GameOption.MIPMAP_LEVELS, 6f);
        normal.put(GameSettings.GameOption.MIPMAP_TYPE, 2f);
        normal.put(GameSettings.GameOption.ANISOTROPIC_FILTERING, 16f);

        normal.put(GameSettings.GameOption.CONNECTED_TEXTURES, 0f);

        PRESETS.add(new GraphicsPreset("NORMAL", normal));

        // HIGH sets AMBIENT_OCCLUSION to 2 with AO_LEVEL 1, turns on METALLIC_MAPPING and
        // CONNECTED_TEXTURES, and raises PARTICLES to 2.
        Map<GameSettings.GameOption, Float> high = new HashMap<>();
        high.put(GameSettings.GameOption.GRAPHICS, 1f);
        high.put(GameSettings.GameOption.CHUNK_LOADING, 0f);
        high.put(GameSettings.GameOption.PRELOADED_CHUNKS, 0f);
        high.put(GameSettings.GameOption.CHUNK_UPDATES, 0f);
        high.put(GameSettings.GameOption.CHUNK_UPDATES_DYNAMIC, 0f);
        high.put(GameSettings.GameOption.AMBIENT_OCCLUSION, 2f);
        high.put(GameSettings.GameOption.AO_LEVEL, 1f);

        high.put(GameSettings.GameOption.ADVANCED_OPENGL, 2f);
        high.put(GameSettings.GameOption.BLOOM, 1f);
        high.put(GameSettings.GameOption.FXAA, 1f);
        high.put(GameSettings.GameOption.OCCLUSION_CULLING, 1f);
        high.put(GameSettings.GameOption.LIGHTING, 1f);
        high.put(GameSettings.GameOption.LIGHTING_DEFERRED_DISTANCE, 64f);
        high.put(GameSettings.GameOption.LIGHTING_FORWARD_DISTANCE, 24f);

        high.put(GameSettings.GameOption.NORMAL_MAPPING, 1f);
        high.put(GameSettings.GameOption.METALLIC_MAPPING, 1f);
        high.put(GameSettings.GameOption.ROUGHNESS_MAPPING, 0f);
        high.put(GameSettings.GameOption.EMISSION_MAPPING, 1f);
        high.put(GameSettings.GameOption.PARTICLES, 2f);

        high.put(GameSettings.GameOption.MIPMAP_LEVELS, 6f);
        high.put(GameSettings.GameOption.MIPMAP_TYPE, 3f);
        high.put(GameSettings.GameOption.ANISOTROPIC_FILTERING, 16f);

        high.put(GameSettings.GameOption.CONNECTED_TEXTURES, 1f);

        PRESETS.add(new GraphicsPreset("HIGH", high));

        // ULTRA equals HIGH except for its larger lighting distances and ROUGHNESS_MAPPING 1,
        // which no other preset turns on.
        Map<GameSettings.GameOption, Float> ultra = new HashMap<>();
        ultra.put(GameSettings.GameOption.GRAPHICS, 1f);
        ultra.put(GameSettings.GameOption.CHUNK_LOADING, 0f);
        ultra.put(GameSettings.GameOption.PRELOADED_CHUNKS, 0f);
        ultra.put(GameSettings.GameOption.CHUNK_UPDATES, 0f);
        ultra.put(GameSettings.GameOption.CHUNK_UPDATES_DYNAMIC, 0f);
        ultra.put(GameSettings.GameOption.AMBIENT_OCCLUSION, 2f);
        ultra.put(GameSettings.GameOption.AO_LEVEL, 1f);

        ultra.put(GameSettings.GameOption.ADVANCED_OPENGL, 2f);
        ultra.put(GameSettings.GameOption.BLOOM, 1f);
        ultra.put(GameSettings.GameOption.FXAA, 1f);
        ultra.put(GameSettings.GameOption.OCCLUSION_CULLING, 1f);
        ultra.put(GameSettings.GameOption.LIGHTING, 1f);
        ultra.put(GameSettings.GameOption.LIGHTING_DEFERRED_DISTANCE, 128f);
        ultra.put(GameSettings.GameOption.LIGHTING_FORWARD_DISTANCE, 32f);

        ultra.put(GameSettings.GameOption.NORMAL_MAPPING, 1f);
        ultra.put(GameSettings.GameOption.METALLIC_MAPPING, 1f);
        ultra.put(GameSettings.GameOption.ROUGHNESS_MAPPING, 1f);
        ultra.put(GameSettings.GameOption.EMISSION_MAPPING, 1f);
        ultra.put(GameSettings.GameOption.PARTICLES, 2f);

        ultra.put(GameSettings.GameOption.MIPMAP_LEVELS, 6f);
        ultra.put(GameSettings.GameOption.MIPMAP_TYPE, 3f);
        ultra.put(GameSettings.GameOption.ANISOTROPIC_FILTERING, 16f);

        ultra.put(GameSettings.GameOption.CONNECTED_TEXTURES, 1f);

        PRESETS.add(new GraphicsPreset("ULTRA", ultra));
    }

    /**
     * The map is kept by reference rather than copied. Later changes to the caller's map, or to
     * the one getSettings returns, therefore change this preset.
     */
    public GraphicsPreset(String name, Map<GameSettings.GameOption, Float> settings) {
        this.settings = settings;
        this.name = name;
    }

    public Map<GameSettings.GameOption, Float> getSettings() {
        return settings;
    }

    public String getName() {
        return name;
    }
}
