package unnamed;

/** The quest the HUD's quest log shows: its name, as the game server sends it. */
public class QuestLabel {
    private String name = "";

    public void readNbt(NbtCompound tag) {
        name = tag.getString("Name");
    }

    public String getName() {
        return name;
    }
}
