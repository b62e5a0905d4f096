package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The effect layers drawn over each player, by the player's layer key, then by the layer's name. */
public class PlayerLayers {
    public static final Map<String, Map<String, EffectLayer>> layers = new ConcurrentHashMap<>();
}
