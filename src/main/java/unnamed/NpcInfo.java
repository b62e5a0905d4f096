package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** How an NPC is shown, as the game server describes it. */
public class NpcInfo {
    /** The model's size: 5 is the normal size. */
    public int scale = 5;
    public String name = "";
    /** An NPC proper rather than a mob: it shows its name tag and its icons higher. */
    public boolean npc;
    /** The tags of the quests it gives, such as "Побочное задание". */
    public final List<String> questTags = new ArrayList<>();
    /** 0 never outlined, 1 always, 2 while it moves. */
    public int markerMode;
    public boolean hidden;
    public int nameColor = 0xFFFFFF;
    /** 0 the skin at skinUrl (a resource location), 1 the default skin, 2 and 3 a skin downloaded from url (64 by 32, 64 by 64). */
    public int skinType;
    public String skinUrl = "";
    public String url = "";
    /** The frames its overlay layers have been drawn, which they scroll by. */
    public int ticks;
    public final State state = new State();

    public boolean isNpc() {
        return npc;
    }

    /** The overlay layers drawn over the model, and whether the corpse is hidden once it has lain a second. */
    public static class State {
        public final Map<Integer, Layer> layers = new ConcurrentHashMap<>();
        public boolean hidesCorpse;
    }
}
