/*
 * Draws centered labels for a target object. drawTargetLabel picks a per-type method by the
 * target's runtime type, and each such method chooses the main text and passes it to
 * drawLabelPair, which draws that text at y with the key hint 25 scaled units below, both on
 * HudScale.centerX. The class also draws a progress ring at screen center and offers an easing
 * helper.
 */
package unnamed;

public class NameTagRenderer {
    public static void drawTargetLabel(String fontName, Object target, float yOffset, float opacity, String keyHint) {
        // A hidden EntityPlayer gets no label, and this check runs before any type match.
        if (target instanceof EntityPlayer && ((EntityPlayer)target).isHidden()) {
            return;
        }

        // The first matching type wins; a target that matches none of them draws nothing.
        if (target instanceof EntityItem) {
            drawEntityLabel(fontName, (EntityItem) target, yOffset, opacity, keyHint);
        } else if (target instanceof BadgeSource) {
            drawPlayerLabel(fontName, (BadgeSource) target, yOffset, opacity, keyHint);
        } else if (target instanceof EntityPlayer2) {
            drawVehicleLabel(fontName, (EntityPlayer2) target, yOffset, opacity, keyHint);
        } else if (target instanceof LootSpawnType) {
            drawInteractionLabel(fontName, yOffset, opacity, keyHint);
        }
    }

    /**
     * The background circle of radius 16 is drawn first, then an arc from 0 to 360 × centerDegrees
     * over it. The argument is therefore a fraction: 0.5 draws half the ring.
     */
    public static void drawProgressRing(float centerDegrees, float spinDegrees) {
        DrawUtil.drawCircle(
                HudScale.centerX + 0.5F,
                HudScale.centerY + 0.5F,
                16.0F,
                5,
                ColorPalette.ringBackground
        );
        DrawUtil.drawArc(
                HudScale.centerX + 0.5F,
                HudScale.centerY + 0.5F,
                16.0F,
                0.0F,
                360.0F * centerDegrees,
                ColorPalette.ringProgress,
                2.0F
        );
    }

    public static void drawPlayerLabel(String fontName, BadgeSource playerData, float y, float opacity, String keyName) {
        // Players on the "Mutants" team or on the team named by the second literal get no label,
        // and neither do players whose names are hidden. Otherwise the label is the account name.
        if (playerData.team.name.equals("Mutants")
                || playerData.team.name.equals("\u041c\u0430\u0440\u043e\u0434\u0451\u0440")) {
            return;
        }
        if (playerData.isNameHidden()) return;

        String playerName = playerData.account.name;
        int color = 0xFFFFFF;
        drawLabelPair(fontName, playerName, keyName, y, opacity, color);
    }

    public static void drawVehicleLabel(String fontName, EntityPlayer2 vehicle, float y, float opacity, String keyName) {
        String vehicleName = vehicle.getName();
        int color = 0xFFFFFF;
        drawLabelPair(fontName, vehicleName, keyName, y, opacity, color);
    }

    public static void drawInteractionLabel(String fontName, float y, float opacity, String keyName) {
        String label = "\u0412\u0437\u0430\u0438\u043c\u043e\u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0435";
        int color = 0xFFFFFF;
        drawLabelPair(fontName, label, keyName, y, opacity, color);
    }


    public static void drawEntityLabel(String fontName, EntityItem mob, float y, float opacity, String keyName) {
        ItemStack2 spawnItem = mob.getStack();
        ItemBase item = spawnItem.getItem();

        // Starts with the stack's display name. A NamedItem's own name replaces it unless that
        // name is null, empty or the text "null", in which case the display name comes back.
        String entityName = spawnItem.getDisplayName();
        if (item instanceof NamedItem) {
            entityName = ((NamedItem)item).getItemName(spawnItem);
        }

        if (entityName == null || entityName.isEmpty() || entityName.equals("null")) {
            entityName = spawnItem.getDisplayName();
        }

        int color = 0xFFFFFF;
        drawLabelPair(fontName, entityName, keyName, y, opacity, color);
    }

    public static void drawLabelPair(String fontName, String mainText, String subText, float y, float opacity, int mainColor) {
        // A null main text is skipped, but the white key hint below it is always drawn.
        if (mainText != null) {
            DrawUtil.drawText(
                    fontName,
                    mainText,
                    HudScale.centerX,
                    y,
                    opacity,
                    mainColor,
                    TextAlign.Alignment.CENTERED
            );
        }
        float subTextY = y + HudScale.scale(25.0F);
        DrawUtil.drawText(
                fontName,
                subText,
                HudScale.centerX,
                subTextY,
                opacity,
                0xFFFFFF,
                TextAlign.Alignment.CENTERED
        );
    }

    /**
     * Eases current toward target with a step of ±0.25 and ±0.1, both negated when moving down. If
     * the two are already equal, current is returned unchanged.
     */
    public static float approach(float current, float target) {
        if (current < target) {
            return Timer.moveTowards(current, target, 0.25f, 0.1f);
        } else if (current > target) {
            return Timer.moveTowards(current, target, -0.25f, -0.1f);
        }
        return current;
    }
}
