package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The player's quests as the game server last sent them: the ids of those completed. */
public class QuestState {
    public final Set<Integer> completedQuests = ConcurrentHashMap.newKeySet();
}
