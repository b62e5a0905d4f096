package unnamed;

/** A row of the friends screen: the player's name and whether they are a friend, online or asking to be a friend. */
public class FriendRow {
    private final FriendsScreen screen;
    private final int index;
    private final float x, baseY;
    private float y;
    private final float width = HudScale.scale(1570), height = HudScale.scale(60);
    private final ListEntry entry;

    public FriendRow(FriendsScreen screen, int index, float x, float y, ListEntry entry) {
        this.screen = screen;
        this.index = index;
        this.x = x;
        this.baseY = this.y = y;
        this.entry = entry;
    }

    public ListEntry getEntry() {
        return entry;
    }

    /** The row moves by the offset from where it was made. */
    public void setScrollOffset(float offset) {
        y = baseY + offset;
    }

    public boolean isHovered(Minecraft minecraft, int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void render(int mouseX, int mouseY) {
        String slot = isHovered(screen.minecraft, mouseX, mouseY) ? TexturePaths.friendSlotHover : TexturePaths.friendSlot;
        DrawUtil.drawTexture(screen.textures.getTextureId(slot), x, y, width, height);
        DrawUtil.drawText("BenderBold", index + ". " + entry.getName(), x + HudScale.scale(20), y + height / 2.0F, 22, ColorPalette.TEXT);
        String status = entry.isRequest() ? "Запрос в друзья" : entry.isFriend() ? "Друг" : "В сети";
        DrawUtil.drawText("Bender", status, x + width - HudScale.scale(20), y + height / 2.0F, 18, ColorPalette.TEXT_ALT, TextAlign.Alignment.RIGHT);
    }
}
