/*
 * Draws the bottom-right HUD through static methods: a base panel, a radiation readout, ammo
 * counters, health and stamina bars, and a row of status icons. The health and stamina bars store
 * their displayed value in HudOverlay fields and ease it toward a target on each call, so they
 * animate only when called every frame. The icon methods share hudOffset: each icon they draw sits
 * at the scaled hudBaseX plus the current offset, then pushes the offset right by one scaled
 * 27-unit slot, so their call order sets the icon order. Nothing in this class sets hudOffset back
 * to zero, so it must be reset before each frame's icon pass.
 */
package unnamed;

public class HudRenderer {

    private static final Minecraft client = Minecraft.getInstance();

    /**
     * Running horizontal offset, already in scaled pixels, added to the scaled base X of the next
     * status icon.
     */
    public static float hudOffset = 0.0F;
    /**
     * Unscaled X of the first icon slot, passed through HudScale.scaleRightX at every draw.
     */
    private static float hudBaseX = 1525.0F;


    /**
     * Adds the stackSize of every non-null wallet stack whose item is the same object as the
     * type's ammo item, then caps the sum at 999. For example, stacks of 600 and 500 give 1100,
     * shown as 999.
     */
    public static int countItemsOfType(ModelLoader2 type) {
        int totalCount = 0;

        for (ItemStack2 stack : GameClient.instance.getWallet().getRegistry().getStacks().values()) {
            if (stack != null && stack.getItem() == type.getAmmoItem()) {
                totalCount += stack.stackSize;
            }
        }

        return Math.min(totalCount, 999);
    }

    public static void renderBaseHud() {
        DrawUtil.drawTexture(
                HudOverlay.textures.getTexture("./resources/assets/metro/textures/gui/hud/base.png").intValue(),
                HudScale.scaleRightX(1476.0F),
                HudScale.scaleBottomY(990.0F),
                HudScale.scale(402.0F),
                HudScale.scale(50.0F)
        );
    }

    public static void renderRadiation() {
        // Radiation level of the local player
        RadiationData radCapability = RadiationData.of(client.player);
        // A player without radiation data counts as level 0, which hides the readout.
        float radLevel = radCapability != null ? radCapability.getLevel() : 0;

        // Drawn only above zero; the level is truncated to an int, so 0.7 is drawn as "0".
        if (radLevel > 0) {
            DrawUtil.drawTexture(
                    HudOverlay.textures.getTexture("./resources/assets/metro/textures/gui/hud/radInfo.png").intValue(),
                    HudScale.scaleRightX(1740.0F), HudScale.scaleBottomY(962.0F),
                    HudScale.scale(85.0F), HudScale.scale(25.0F)
            );
            DrawUtil.drawText(
                    "Bender",
                    String.valueOf((int) radLevel),
                    HudScale.scaleRightX(1770.0F), HudScale.scaleBottomY(974.0F),
                    18.0F, -1, TextAlign.Alignment.CENTERED
            );
        }
    }

    public static void renderAmmo(ItemStack2 stack, int currentAmmo, int maxAmmo, int reserveAmmo) {
        // ammoX stays unscaled: both counters sit at ammoX - 351 = 1499 through scaleRightX. The
        // current count is 7 scaled units above ammoY at size 18, and the reserve is 15 below at
        // size 16.
        float ammoX = 1850.0F;
        float ammoY = HudScale.scaleBottomY(1009.0F);

        // With no stack, both counters read "-" and the reload warning is skipped.
        String currentDisplay = (stack != null) ? String.valueOf(currentAmmo) : "-";
        String totalDisplay = (stack != null) ? String.valueOf(reserveAmmo) : "-";

        // Both counters are drawn inside one beginBatch/endBatch pair.
        DrawUtil.beginBatch();
        DrawUtil.drawText(
                "Bender",
                currentDisplay,
                HudScale.scaleRightX(ammoX - 351.0F),
                ammoY - HudScale.scale(7.0F),
                18.0F, 0xFFFFFF
        );
        DrawUtil.drawText(
                "Bender",
                totalDisplay,
                HudScale.scaleRightX(ammoX - 351.0F),
                ammoY + HudScale.scale(15.0F),
                16.0F, 0xFFFFFF
        );
        DrawUtil.endBatch();

        // Show reload warning
        if (stack != null && currentAmmo < maxAmmo * 0.2F && currentAmmo != maxAmmo) {
            Renderer.drawTextureCentered(
                    HudOverlay.textures.getTexture("./resources/assets/metro/textures/gui/hud/reloadInfo.png").intValue(),
                    HudScale.scaleCenter(961.0F), HudScale.scaleBottomY(904.0F),
                    HudScale.scale(153.0F), HudScale.scale(25.0F)
            );
            // Warning text uses the bold font in 0xC04040, centered just above the reloadInfo
            // texture.
            DrawUtil.drawText(
                    "BenderBold",
                    "\u041f\u0435\u0440\u0435\u0437\u0430\u0440\u044f\u0434\u0438\u0442\u0435\u0441\u044c",
                    HudScale.scaleCenter(960.0F), HudScale.scaleBottomY(901.0F),
                    16.0F, 0xC04040, TextAlign.Alignment.CENTERED
            );
        }
    }

    public static void renderHealthBar() {
        // Health as a percentage: 15 of 20 gives 100 / 1.333 = 75. At zero health, max / 0 is
        // infinity in float math, so the result is 0.
        float targetHP = 100.0F / (client.player.getMaxHealth() / client.player.getHealth());

        // The displayed percentage kept in HudOverlay.hpPercent moves toward the target, with a
        // positive step when below it and a negative step when above it.
        HudOverlay.hpPercent = Timer.moveTowards(
                HudOverlay.hpPercent, targetHP,
                (HudOverlay.hpPercent < targetHP) ? 0.25F : -0.25F, 0.1F
        );

        // Health bar background
        DrawUtil.drawTextureProgress(
                HudOverlay.textures.getTexture("./resources/assets/metro/textures/gui/hud/iconHPHover.png").intValue(),
                HudScale.scaleRightX(1534.0F), HudScale.scaleBottomY(996.0F),
                HudScale.scale(282.0F), HudScale.scale(20.0F),
                HudOverlay.hpPercent / 100.0F, 1.0F
        );

        // Health text
        DrawUtil.drawText(
                "Bender",
                (int) targetHP + "%",
                HudScale.scaleRightX(1675.0F), HudScale.scaleBottomY(1007.0F),
                20.0F, 0xFFFFFF, TextAlign.Alignment.CENTERED
        );
    }

    public static void renderStaminaBar() {
        // Unlike health, this is a 0..1 fraction, so the eased value is passed to the bar as the
        // fill without dividing by 100. A maxStamina of 0 would make it infinite or NaN.
        float targetStamina = StaminaData.forPlayer(client.player).stamina / StaminaData.forPlayer(client.player).maxStamina;

        HudOverlay.staminaPercent = Timer.moveTowards(
                HudOverlay.staminaPercent, targetStamina,
                (HudOverlay.staminaPercent < targetStamina) ? 0.25F : -0.25F, 0.1F
        );

        // The stamina bar sits 25 scaled units below the health bar, has the same width and is
        // half its height.
        DrawUtil.drawTextureProgress(
                HudOverlay.textures.getTexture("./resources/assets/metro/textures/gui/hud/iconStaminaHover.png").intValue(),
                HudScale.scaleRightX(1534.0F), HudScale.scaleBottomY(1021.0F),
                HudScale.scale(282.0F), HudScale.scale(10.0F),
                HudOverlay.staminaPercent, 1.0F
        );
    }

    /**
     * Picks the hunger icon by food level: 5 or less red, up to 10 yellow, up to 15 green, none
     * above 15. Level 8, for example, gives yellow. A weight icon follows when the carried weight
     * reaches the maximum, and each drawn icon takes one slot.
     */
    public static void renderGolodIcons() {
        float iconSize = 25.0F;
        float iconWidth = HudScale.scale(iconSize);
        float iconHeight = HudScale.scale(iconSize);

        float hunger = client.player.getFoodStats().getFoodLevel();

        // Hunger warnings
        if (hunger <= 15.0F) {
            String hungerIcon;
            if (hunger <= 5.0F) {
                hungerIcon = "./resources/assets/metro/textures/gui/hud/iconGolodRed.png";
            } else if (hunger <= 10.0F) {
                hungerIcon = "./resources/assets/metro/textures/gui/hud/iconGolodYellow.png";
            } else {
                hungerIcon = "./resources/assets/metro/textures/gui/hud/iconGolodGreen.png";
            }

            DrawUtil.drawTexture(
                    HudOverlay.textures.getTexture(hungerIcon).intValue(),
                    HudScale.scaleRightX(hudBaseX) + hudOffset,
                    HudScale.scaleBottomY(962.0F),
                    iconWidth, iconHeight
            );
            // Each slot is one 25-unit icon plus a 2-unit gap, scaled.
            hudOffset += HudScale.scale(iconSize + 2);
        }

        // Weight warning
        if (WeightHelper.getWeight(client.player) >= WeightHelper.getMaxWeight(client.player)) {
            DrawUtil.drawTexture(
                    HudOverlay.textures.getTexture("./resources/assets/metro/textures/gui/hud/iconWeight.png").intValue(),
                    HudScale.scaleRightX(hudBaseX) + hudOffset,
                    HudScale.scaleBottomY(962.0F),
                    iconWidth, iconHeight
            );
            hudOffset += HudScale.scale(iconSize + 2);
        }
    }

    public static void renderGunBroken(ItemStack2 stack) {
        if (stack == null) return;
        // Only ModelLoader2 items pass, and they are then cast to DurableItem, so such an item
        // must also be a DurableItem or the cast throws ClassCastException.
        if (!(stack.getItem() instanceof ModelLoader2)) return;

        DurableItem gun = (DurableItem) stack.getItem();

        // Adding 0.0F forces float division. Durability 20 of 100 gives 0.2, which is at most
        // 0.25, so the icon shows. The ratio is stored in HudOverlay.scaleX.
        HudOverlay.scaleX = gun.getDurability(stack) / (gun.getMaxDurability() + 0.0F);

        if (HudOverlay.scaleX <= 0.25F) {
            DrawUtil.drawTexture(
                    HudOverlay.textures.getTexture("./resources/assets/metro/textures/gui/hud/iconGunBroken.png").intValue(),
                    HudScale.scaleRightX(hudBaseX) + hudOffset,
                    HudScale.scaleBottomY(962.0F),
                    HudScale.scale(25.0F), HudScale.scale(25.0F)
            );
            hudOffset += HudScale.scale(25 + 2);
        }
    }

    public static void renderArmorBroken() {
        // Reads the body armor slot and does nothing unless it holds a Unit item.
        ItemStack2 armorStack = client.player.inventory.getStackInSlot(ItemRegistry.Slot.BODY.getIndex());
        if (armorStack == null) return;
        if (!(armorStack.getItem() instanceof Unit)) return;

        Unit armor = (Unit) armorStack.getItem();

        // The condition ratio is refreshed only on ticks divisible by 100. In between, the last
        // stored HudOverlay.scaleY decides the icon, so it can lag by up to 99 ticks and can still
        // reflect a previously worn item.
        if (client.player.ticksExisted % 100 == 0) {
            HudOverlay.scaleY = armor.getCondition(armorStack) / (armor.getMaxCondition() + 0.0F);
        }

        if (HudOverlay.scaleY <= 0.25F) {
            DrawUtil.drawTexture(
                    HudOverlay.textures.getTexture("./resources/assets/metro/textures/gui/hud/iconArmorBroken.png").intValue(),
                    HudScale.scaleRightX(hudBaseX) + hudOffset,
                    HudScale.scaleBottomY(962.0F),
                    HudScale.scale(25.0F), HudScale.scale(25.0F)
            );
            hudOffset += HudScale.scale(25 + 2);
        }
    }

    public static void renderTunnelStatus() {
        String tunnelIcon;

        // The tunnel icon is drawn every call and always takes a slot: green in SAVEZONE or
        // NO_PVP, red everywhere else.
        if (ZoneTracker.currentZones.contains(ZoneType.SAVEZONE) || ZoneTracker.currentZones.contains(ZoneType.NO_PVP)) {
            tunnelIcon = "./resources/assets/metro/textures/gui/hud/greenTonnel.png";
        } else {
            tunnelIcon = "./resources/assets/metro/textures/gui/hud/redTonnel.png";
        }

        DrawUtil.drawTexture(
                HudOverlay.textures.getTexture(tunnelIcon).intValue(),
                HudScale.scaleRightX(hudBaseX) + hudOffset,
                HudScale.scaleBottomY(962.0F), HudScale.scale(25.0F), HudScale.scale(25.0F)
        );
        hudOffset += HudScale.scale(25 + 2);

        // Clan point icon
        if (ZoneTracker.currentZones.contains(ZoneType.CLAN_POINT) || ZoneTracker.currentZones.contains(ZoneType.NEAR_CLAN_POINT)) {
            DrawUtil.drawTexture(
                    HudOverlay.textures.getTexture("./resources/assets/metro/textures/gui/hud/iconClanPoints.png").intValue(),
                    HudScale.scaleRightX(hudBaseX) + hudOffset,
                    HudScale.scaleBottomY(962.0F), HudScale.scale(25.0F), HudScale.scale(25.0F)
            );
            hudOffset += HudScale.scale(25 + 2);
        }
    }


}
