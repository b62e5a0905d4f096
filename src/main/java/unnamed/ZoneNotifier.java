/*
 * Draws notices stacked from the top center of the screen: a fading zone banner, a
 * spawn-protection countdown and a restricted-area countdown. Each adds its height to
 * HudOverlay.noticeOffset: 85 for the banner, 42 for protection, 62 for the restricted area. The
 * two countdowns place themselves at 80 plus the current offset, while the banner always draws at
 * 80. Four switch lookups map a ZoneType to a title, color, description and texture path. Each
 * sends any type without its own case to a shared default, and a null type throws
 * NullPointerException.
 */
package unnamed;

import java.util.List;

public class ZoneNotifier {
    /**
     * Fully opaque until tickCount passes 120 - duration, then alpha falls linearly over the last
     * duration ticks. With duration 20 and tickCount 110, the fade is 10 and alpha is (20 - 10) /
     * 20 = 0.5; at 120 alpha reaches 0. texturePath is an int texture handle passed straight to
     * drawTexture.
     */
    public static void drawNotification(float tickCount, float duration, String title, int titleColor, String description, int texturePath) {
        float alpha = 1.0F;

        if (tickCount > 120.0F - duration) {
            float fadeProgress = tickCount - (120.0F - duration);
            alpha = (duration - fadeProgress) / duration;
        }

        DrawUtil.drawTexture(
                texturePath,
                HudScale.scaleCenter(695.0F),
                HudScale.scale(80.0F),
                HudScale.scale(530.0F),
                HudScale.scale(75.0F),
                alpha
        );

        DrawUtil.drawFadedText(
                "BenderBold",
                title,
                HudScale.scaleCenter(960.0F),
                HudScale.scale(110.0F),
                36.0F,
                titleColor,
                alpha,
                TextAlign.Alignment.CENTERED
        );

        DrawUtil.drawFadedText(
                "Bender",
                description,
                HudScale.scaleCenter(960.0F),
                HudScale.scale(133.0F),
                18.0F,
                -1,
                alpha,
                TextAlign.Alignment.CENTERED
        );

        // The offset grows by 85 even though the banner ignores it, so the notices after it start
        // below it.
        HudOverlay.noticeOffset += 85.0F;
    }

    public static void drawInvulnerableNotice() {
        int remainingSeconds = SpawnProtection.get(Minecraft.getInstance().player).getSecondsLeft();

        // At zero or fewer seconds nothing is drawn and the offset stays as it was.
        if (remainingSeconds <= 0) return;

        // A gradient panel 410 wide and 32 tall at scaled x 755, then a 0.15-opacity border fill
        // over the same rectangle.
        DrawUtil.drawGradientRect(
                HudScale.scaleCenter(760 - 5),
                HudScale.scale(80.0F + HudOverlay.noticeOffset),
                HudScale.scale(410),
                HudScale.scale(32),
                ColorPalette.panelColor,
                ColorPalette.borderColor,
                1.0F
        );

        DrawUtil.drawRect(
                HudScale.scaleCenter(760 - 5),
                HudScale.scale(80.0F + HudOverlay.noticeOffset),
                HudScale.scale(410),
                HudScale.scale(32),
                ColorPalette.borderColor,
                0.15F
        );

        // The remaining seconds are inserted into the text, which sits at 96 plus the offset,
        // inside the panel.
        String invulnText = "\u0412\u044b \u043d\u0435\u0443\u044f\u0437\u0432\u0438\u043c\u044b \u0434\u043b\u044f \u0443\u0440\u043e\u043d\u0430 \u043e\u0442 \u0438\u0433\u0440\u043e\u043a\u043e\u0432 \u043d\u0430 " + remainingSeconds + " \u0441\u0435\u043a";
        DrawUtil.drawText(
                "BenderBold",
                invulnText,
                HudScale.scaleCenter(960.0F),
                HudScale.scale(96.0F + HudOverlay.noticeOffset),
                18.0F,
                ColorPalette.borderColor,
                TextAlign.Alignment.CENTERED
        );

        // 42 is the 32-unit panel height plus a 10-unit gap.
        HudOverlay.noticeOffset += 42.0F;
    }

    public static void drawRestrictedAreaNotice() {
        // The module is fetched and cast, and its countdown read, before the zone check, so it
        // must be a non-null RegionInfo even outside restricted areas.
        RegionInfo territoryZone = (RegionInfo) ScreenKind.REGION.getModule();
        int wanderingSeconds = territoryZone.getKillCountdown();

        // Shown only inside RESTRICTED_AREA while the countdown is positive.
        if (!ZoneTracker.currentZones.contains(ZoneType.RESTRICTED_AREA) || wanderingSeconds <= 0) {
            return;
        }

        // Panel 390 wide and 52 tall at scaled x 765; the +62 below again leaves a 10-unit gap.
        DrawUtil.drawGradientRect(
                HudScale.scaleCenter(770 - 5),
                HudScale.scale(80.0F + HudOverlay.noticeOffset),
                HudScale.scale(390),
                HudScale.scale(52),
                ColorPalette.panelColor,
                ColorPalette.warningColor,
                1.0F
        );

        DrawUtil.drawRect(
                HudScale.scaleCenter(770 - 5),
                HudScale.scale(80.0F + HudOverlay.noticeOffset),
                HudScale.scale(390),
                HudScale.scale(52),
                ColorPalette.warningBorder,
                0.15F
        );

        String territoryMessage = getTerritoryLeaveMessage(territoryZone.getFactions());
        // %d takes the whole seconds left.
        String warnText = String.format("\u0427\u0435\u0440\u0435\u0437 %d \u0441\u0435\u043a. \u0432\u044b \u0431\u0443\u0434\u0435\u0442\u0435 \u0443\u0431\u0438\u0442\u044b", wanderingSeconds);

        DrawUtil.drawText(
                "BenderBold",
                territoryMessage,
                HudScale.scaleCenter(960.0F),
                HudScale.scale(96.0F + HudOverlay.noticeOffset),
                20.0F,
                ColorPalette.warningColor,
                TextAlign.Alignment.CENTERED
        );

        DrawUtil.drawText(
                "BenderBold",
                warnText,
                HudScale.scaleCenter(960.0F),
                HudScale.scale(116.0F + HudOverlay.noticeOffset),
                16.0F,
                ColorPalette.warningColor,
                TextAlign.Alignment.CENTERED
        );

        HudOverlay.noticeOffset += 62.0F;
    }

    /**
     * NONE, or all three of POLIS, RED_LINE and REICH, gives the general message, and so does a
     * list with at most one of those three, because the final else returns the same literal. Each
     * pair of the three has its own message: [REICH, RED_LINE] gives the second branch.
     */
    public static String getTerritoryLeaveMessage(List<MetroFaction> factions) {
        boolean hasPolice = factions.contains(MetroFaction.POLIS);
        boolean hasRedLine = factions.contains(MetroFaction.RED_LINE);
        boolean hasReich = factions.contains(MetroFaction.REICH);

        if (factions.contains(MetroFaction.NONE) || (hasPolice && hasRedLine && hasReich)) {
            return "\u041f\u043e\u043a\u0438\u043d\u044c\u0442\u0435 \u0437\u0430\u043f\u0440\u0435\u0442\u043d\u0443\u044e \u0442\u0435\u0440\u0440\u0438\u0442\u043e\u0440\u0438\u044e";
        } else if (hasPolice && hasRedLine) {
            return "\u041f\u043e\u043a\u0438\u043d\u044c\u0442\u0435 \u0442\u0435\u0440\u0440\u0438\u0442\u043e\u0440\u0438\u044e \u0420\u0435\u0439\u0445\u0430";
        } else if (hasReich && hasRedLine) {
            return "\u041f\u043e\u043a\u0438\u043d\u044c\u0442\u0435 \u0442\u0435\u0440\u0440\u0438\u0442\u043e\u0440\u0438\u044e \u041f\u043e\u043b\u0438\u0441\u0430";
        } else if (hasPolice && hasReich) {
            return "\u041f\u043e\u043a\u0438\u043d\u044c\u0442\u0435 \u0442\u0435\u0440\u0440\u0438\u0442\u043e\u0440\u0438\u044e \u041a\u0440\u0430\u0441\u043d\u043e\u0439 \u043b\u0438\u043d\u0438\u0438";
        } else {
            return "\u041f\u043e\u043a\u0438\u043d\u044c\u0442\u0435 \u0437\u0430\u043f\u0440\u0435\u0442\u043d\u0443\u044e \u0442\u0435\u0440\u0440\u0438\u0442\u043e\u0440\u0438\u044e";
        }
    }

    /**
     * DANGER and the two clan types each have their own title; every other type shares the
     * default.
     */
    public static String getZoneTitle(ZoneType type) {
        switch (type) {
            case DANGER:
                return "\u041e\u041f\u0410\u0421\u041d\u0410\u042f \u0417\u041e\u041d\u0410";
            case CLAN_POINT:
                return "\u0417\u041e\u041d\u0410 \u0424\u041e\u0420\u041f\u041e\u0421\u0422\u0410";
            case NEAR_CLAN_POINT:
                return "\u0417\u041e\u041d\u0410 \u0421\u0422\u041e\u041b\u041a\u041d\u041e\u0412\u0415\u041d\u0418\u042f \u0424\u0420\u0410\u041a\u0426\u0418\u0419";
            default:
                return "\u0411\u0415\u0417\u041e\u041f\u0410\u0421\u041d\u0410\u042f \u0417\u041e\u041d\u0410";
        }
    }

    /**
     * Both clan types share one color, and the same pairing holds for the texture below, though
     * their titles and descriptions differ.
     */
    public static int getZoneColor(ZoneType type) {
        switch (type) {
            case DANGER:
                return 0xFF3030;
            case CLAN_POINT:
            case NEAR_CLAN_POINT:
                return 0xAC9C7C;
            default:
                return 0x84FF79;
        }
    }

    public static String getZoneDescription(ZoneType type) {
        switch (type) {
            case DANGER:
                return "\u0412\u0441\u0435 \u043f\u0440\u043e\u0442\u0438\u0432 \u0432\u0430\u0441, \u043a\u0440\u043e\u043c\u0435 \u0447\u043b\u0435\u043d\u043e\u0432 \u0432\u0430\u0448\u0435\u0433\u043e \u043e\u0442\u0440\u044f\u0434\u0430 \u0438 \u0444\u0440\u0430\u043a\u0446\u0438\u0438";
            case CLAN_POINT:
                return "\u0412\u044b \u043f\u043e\u043b\u0443\u0447\u0430\u0435\u0442\u0435 \u043e\u0447\u043a\u0438 \u043f\u043e\u043b\u044c\u0437\u044b \u0437\u0430 \u0443\u0431\u0438\u0439\u0441\u0442\u0432\u0430 \u0438 \u043d\u0430\u0445\u043e\u0436\u0434\u0435\u043d\u0438\u0435 \u043d\u0430 \u0442\u043e\u0447\u043a\u0435";
            case NEAR_CLAN_POINT:
                return "\u0412\u044b \u043f\u043e\u043b\u0443\u0447\u0430\u0435\u0442\u0435 \u043e\u0447\u043a\u0438 \u043f\u043e\u043b\u044c\u0437\u044b \u0437\u0430 \u0443\u0431\u0438\u0439\u0441\u0442\u0432\u0430";
            default:
                return "\u041d\u0438\u043a\u0442\u043e \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u043d\u0430\u0432\u0440\u0435\u0434\u0438\u0442\u044c \u0432\u0430\u043c";
        }
    }

    /**
     * Red for DANGER, yellow for both clan types, green for every other type, matching the colors
     * above.
     */
    public static String getZoneTexturePath(ZoneType type) {
        switch (type) {
            case DANGER:
                return "./resources/assets/metro/textures/gui/hud/zoneNotificationRed.png";
            case CLAN_POINT:
            case NEAR_CLAN_POINT:
                return "./resources/assets/metro/textures/gui/hud/zoneNotificationYellow.png";
            default:
                return "./resources/assets/metro/textures/gui/hud/zoneNotificationGreen.png";
        }
    }
}
