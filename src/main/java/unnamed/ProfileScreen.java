package unnamed;

/**
 * A player's profile, opened in the PDA: it asks the game server for the player's data (PlayerInfoPacket) and, once the
 * answer comes, shows the player's faction, role and whether the player is online under the name.
 */
public class ProfileScreen extends PlayerContext {
    private final String name;
    private PlayerInfo info;

    public ProfileScreen(String name) {
        this.name = name;
        GameClient.network.send(new PlayerInfoPacket(name)).onResponse(data -> info = data.getTeam());
    }

    public PlayerInfo getInfo() {
        return info;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        float x = HudScale.scaleX(173), y = HudScale.scaleY(200);
        DrawUtil.drawText("BenderBold", name, x, y, 32, ColorPalette.TEXT);
        if (info != null) {
            DrawUtil.drawText("Bender", info.getFaction().getName() + ", " + info.getRole().getDisplayName() + ", " + (info.isOnline() ? "в сети" : "не в сети"), x, y + HudScale.scale(50), 24, ColorPalette.TEXT);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
