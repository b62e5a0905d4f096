/*
 * Shows a friend request from one player and answers it from the keyboard. Y sends an accept
 * packet and N a decline packet over the client network channel, and each also dismisses the
 * notification. render builds the two-line message, measures it for getHeight, and then draws the
 * panel, header, icon and text at the inherited x and y. super.render receives the arguments
 * first.
 */
package unnamed;

import org.lwjglx.input.Keyboard;
import ru.cazmusw.ClientMod;

public class FriendRequestNotification extends Notification {
    private final String playerName;

    private float textHeight;

    public FriendRequestNotification(String playerName) {
        this.playerName = playerName;
    }


    @Override
    public void render(float posX, float posY) {
        super.render(posX, posY);

        // The player name fills %s, and the second line begins with a § formatting code. The whole
        // string is measured, so both lines count toward the height.
        String msg = String.format("Игрок %s хочет стать вашим другом\n" + "§7Y - Принять N - Отклонить", playerName);

        textHeight = DrawUtil.measureTextHeight("Bender", msg, 500, 16);

        int accentColor = ColorPalette.FRIEND;

        DrawUtil.drawRectOutlined(Layout.scale(x), Layout.scaleY(y), Layout.scale(500), Layout.scaleY(40 + textHeight), 1f, accentColor, ColorPalette.PANEL, 0.9f * alpha);
        DrawUtil.drawRect(Layout.scale(x) + 2, Layout.scaleY(y) + 2, Layout.scale(500) - 2, Layout.scaleY(30) - 1, accentColor, 0.15f * alpha);

        /// HEADER
        DrawUtil.drawFadedText("BenderBold", "Приглашении в друзья", Layout.scale(x + 30), Layout.scaleY(y + 16), 18, accentColor, alpha);

        TextureAtlas textures = HudOverlay.textures;

        DrawUtil.drawTexture(textures.getTextureId("./resources/assets/metro/textures/gui/icons/friendInviteSmall.png"), Layout.scale(x) + 5, Layout.scaleY(y) + 4, Layout.scale(20), Layout.scale(20), alpha);

        DrawUtil.drawWrappedText("Bender", msg, Layout.scale(x + 7.0F), Layout.scaleY(y + 42.0F), 500, 16, -1, alpha);
    }

    @Override
    public void handleClick(float x, float y) {
        if (this.isHovered(x, y)) {
        }
    }

    @Override
    public void handleKeys() {
        // Both keys are checked on each call, so holding Y and N together sends both packets.
        if (Keyboard.isKeyDown(Keyboard.KEY_Y)) {
            ClientMod.getInstance().getNetwork().getChannel().send(new AcceptRequestPacket(playerName));
            this.dismissed = true;
        }

        if (Keyboard.isKeyDown(Keyboard.KEY_N)) {
            ClientMod.getInstance().getNetwork().getChannel().send(new DeclineRequestPacket(playerName));
            this.dismissed = true;
        }
    }

    @Override
    public float getHeight() {
        return 30 + textHeight + 12;
    }

    public boolean isHovered(float x, float y) {
        // The hit area is only the 26×26 square at the panel's top-left, around the icon.
        return x >= this.x && y >= this.y && x < (this.x + 26) && y < (this.y + 26);
    }
}
