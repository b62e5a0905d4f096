package unnamed;

/** What the client asks the game server to do about the player's quests. */
public enum QuestTrigger {
    CheckQuestCompletion
}
