/*
 * Draws the in-game HUD when the hotbar render event arrives. onResize cancels the vanilla hotbar
 * and several other vanilla elements, sets up a pixel-space projection and calls the draw helpers
 * in a fixed order, while onTick counts down the tick timers some of those helpers read. Static
 * fields hold state pushed in from elsewhere, such as hit and kill reports through showKillInfo,
 * the progress goal and label, and income timestamps. They also hold the shared offsets
 * progressOffset, memberOffset and noticeOffset, which are reset each frame and then raised by
 * helpers so that later elements stack clear of earlier ones. Quest text arrives through
 * updateQuest and zone changes through setZones and showZoneNotice, and the next frame's draw pass
 * shows them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.lwjgl.opengl.GL11;
import org.lwjglx.input.Keyboard;

public class HudOverlay extends Widget2 implements ScreenListener {
    /**
     * Countdown length, in onTick ticks, for both zone notices: setZones and showZoneNotice each
     * load it into their own counter.
     */
    public static final int KILL_MARKER_TICKS = 120;
    private static final Minecraft game = Minecraft.instance();
    public static final TextureAtlas textures = game.textureAtlas();
    /**
     * Frame counter for the hit marker. showKillInfo sets it to 0, and updateMenus draws the
     * marker and increments it while it is at most 20, so each report shows the marker for 21
     * frames.
     */
    public static int hintDelay = 20;
    public static boolean lastKill = false;
    public static boolean lastHeadshot = false;
    public static boolean lastCanceled = false;
    /**
     * Frame counter for the kill label. It starts at its limit of 600, so the first drawn frame
     * pushes it past the limit and nothing shows until showKillInfo resets it to 0.
     */
    public static int killedTicks = 600;
    /**
     * Frame counter for the target health bar, with a limit of 300. Like killedTicks, it starts at
     * the limit so the bar stays hidden until a hit resets it.
     */
    public static int targetTicks = 300;
    public static EntityPlayer target = null;
    public static EntityPlayer killedEntity = null;
    public static String name;
    /**
     * Wall-clock millisecond time at which the quick-use key press began. updateHack compares it
     * with the current time against a 250 ms threshold.
     */
    public static long resumeStart = 0;
    public static boolean wasActive;
    /**
     * Set by drawBackpack to the first quick-use item the wallet registry holds. A short tap of
     * the quick-use key uses this item.
     */
    public static ItemBase lastItem = null;
    public static int progressGoal;
    /**
     * Counted down by onTick. drawProgressBar shows the bar only while this is above 0.
     */
    public static int progressTicks;
    /**
     * Timestamps handed to IncomeBarRenderer, which writes new values back through the setter
     * lambdas in drawCurrencyBars.
     */
    public static long moneyTime = 0;
    public static long clanMoneyTime = 0;
    public static long experienceTime = 0;
    /**
     * Shared vertical offsets. onResize resets them to 0 each frame before the helpers run, and
     * the helpers raise them so later elements stack.
     */
    public static float noticeOffset = 0;
    public static float progressOffset = 0;
    public static float memberOffset = 0;
    public static float hpPercent;
    public static float staminaPercent;
    public static float progressValue;
    public static float unusedC;
    /**
     * Eased display value for the progress ring drawn at the crosshair for merchants and locked
     * containers.
     */
    public static float lockProgress;
    public static float scaleX = 1.0f;
    public static float scaleY = 1.0f;
    /**
     * Throttle for hit sounds. reportKill plays a sound only when this is 0 and then sets it to 2,
     * and onTick counts it down, so at most one sound plays per two ticks.
     */
    private static int killMarkerTicks = 0;
    private final QuickUseScreen hackHandler = new QuickUseScreen();
    public List<String> questTitles = new ArrayList<>();
    public List<String> questObjectives = new ArrayList<>();
    public List<String> questExtras = new ArrayList<>();
    /**
     * Entity under the crosshair within 3.5 blocks, refreshed every tick by onTick.
     */
    EntityPlayer hoverEntity;
    /**
     * Dialog installed through onClose. It is drawn last in the HUD pass and takes every left
     * click while set.
     */
    private PopupDialog hudComponent;
    private int zoneTicks;
    private int zoneNoticeTicks;

    /**
     * Records a hit on an entity and then plays its sound. An unknown or removed id returns early,
     * so neither state nor sound changes. A canceled report clears both the target bar and the
     * kill label. A kill moves the entity to the kill label and hides the bar. A plain hit shows
     * the health bar for that entity.
     */
    public static void showKillInfo(int targetId, boolean kill, boolean specialKill, boolean canceled) {
        EntityPlayer entity = game.world.getEntityByID(targetId);
        if (entity == null || entity.isRemoved()) {
            return;
        }

        // Restarts the hit marker for every accepted report, whatever its kind.
        hintDelay = 0;

        if (!canceled) {
            if (kill) {
                target = null;
                killedTicks = 0;
                killedEntity = entity;
            } else {
                targetTicks = 0;
                target = entity;
            }
        } else {
            target = null;
            killedEntity = null;
        }

        HudOverlay.lastKill = kill;
        HudOverlay.lastHeadshot = specialKill;
        HudOverlay.lastCanceled = canceled;

        reportKill(kill, specialKill, canceled);
    }

    /**
     * Chooses one sound by priority: kill, then headshot, then canceled, then plain hit. For
     * example, kill=true with headshot=true plays only the kill sound. A plain hit uses the knife
     * variant when the held item is a RenderConfig.
     */
    public static void reportKill(boolean kill, boolean headshot, boolean canceled) {
        // A report arriving within two ticks of the previous sound is silent.
        if (killMarkerTicks != 0) {
            return;
        }
        if (kill) {
            SoundPlayer.play(SoundEffect.KILL);
        } else if (headshot) {
            SoundPlayer.play(SoundEffect.HEADSHOT);
        } else if (canceled) {
            SoundPlayer.play(SoundEffect.CANCELED);
        } else {
            if (game.player.getHeldItem() != null && game.player.getHeldItem().getItem() instanceof RenderConfig) {
                SoundPlayer.play(SoundEffect.HIT_KNIFE);
            } else {
                SoundPlayer.play(SoundEffect.HIT);
            }
        }
        killMarkerTicks = 2;
    }

    /**
     * Called for every HUD element event. Only the hotbar event, when the GUI is not hidden, runs
     * the full custom draw, and the tail of the method hides selected vanilla elements for every
     * event type.
     */
    @Override
    public void onResize(EventTypes.Event event) {
        if (event.type == EventTypes.ElementType.HOTBAR && !game.gameSettings.hideGUI) {
            // Cancelling the hotbar event replaces the vanilla hotbar with this overlay.
            event.setCancelled(true);
            // begin and save are paired with restore and end at the bottom of this block, so the
            // GL state changed in setupGl and by the helpers does not leak into later rendering.
            DrawUtil.begin();
            DrawUtil.save();
            this.setupGl();

            // The scope overlay is drawn before the screen check, so it appears even while another
            // screen is open, and it lies beneath every HUD element drawn after it.
            drawScope();
            // The main HUD draws only with no screen open or with one of these four screens.
            if ((game.currentScreen == null) || (game.currentScreen instanceof InventoryScreen) || (game.currentScreen instanceof ChatGui) || (game.currentScreen instanceof QuickUseScreen)) {
                // The offsets must be zeroed before the helpers run. drawSquadMembers raises
                // memberOffset before drawSaveZoneLimit reads it, and drawProgressBar raises
                // progressOffset before drawTimer reads it.
                noticeOffset = 0;
                progressOffset = 0;
                memberOffset = 0;

                if (!ChatGui.hideSquad) {
                    drawSquadMembers();
                    this.drawSaveZoneLimit();
                    OutpostPanel.renderOutpostPanel();
                }

                drawCompass();
                drawQuestLog();
                drawWeaponInfo();
                drawBackpack();
                drawTargetBar();
                drawKillMarker();
                drawZoneNotice();
                drawVoiceChat();
                drawProgressBar();
                drawInteractionHint();
                this.updateMenus();
                drawCurrencyBars();
            }

            // These run outside the screen check, so the cooldown bar and the quick-use key
            // handling keep working while other screens are open. drawTimer reads progressOffset
            // after drawProgressBar has added 57 to it, so the cooldown bar sits above a visible
            // progress bar.
            drawTimer();
            this.updateHack();

            if (hudComponent != null) {
                // Reinitialises the dialog whenever the window size no longer matches its stored
                // size.
                if (hudComponent.width != game.displayWidth || hudComponent.height != game.displayHeight) {
                    hudComponent.init();
                }
                hudComponent.draw(event.mouseX, event.mouseY, event.partialTicks);
            }

            // Drawn after everything else so the debug line stays on top.
            this.drawDebugInfo();

            DrawUtil.restore();
            DrawUtil.end();
        }

        // Runs for every element event and switches loadingText to the in-game value only from its
        // two earlier states.
        if (DiscordRpcManager.loadingText.equals("Запуск") || DiscordRpcManager.loadingText.equals("В меню")) {
            DiscordRpcManager.loadingText = "В игре";
        }

        // Food, health, experience and air are hidden for every event. Crosshairs and debug are
        // hidden only while the GUI is shown, because this class draws its own versions of those.
        if (event.type == EventTypes.ElementType.FOOD || event.type == EventTypes.ElementType.HEALTH ||
                event.type == EventTypes.ElementType.EXPERIENCE || (event.type == EventTypes.ElementType.CROSSHAIRS && !game.gameSettings.hideGUI) ||
                event.type == EventTypes.ElementType.AIR || (event.type == EventTypes.ElementType.DEBUG && !game.gameSettings.hideGUI)) {
            event.setCancelled(true);
        }
    }

    /**
     * After the base class resizes, clears the global scale flag and recomputes HudScale so
     * positions match the new resolution.
     */
    @Override
    public void setBounds(ScaledResolution resolution) {
        super.setBounds(resolution);
        ScaledResolution.scaleFlag = false;
        HudScale.update();
    }

    /**
     * While a dialog is installed it takes every left click, and nothing else sees them. Otherwise
     * a left click goes to the notification overlay only when notifications exist. Other buttons
     * are ignored.
     */
    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (button == 0 && hudComponent != null) {
            hudComponent.mouseClicked(mouseX, mouseY, button);
            return;
        }
        if (button == 0 && !NotificationManager.notifications.isEmpty()) {
            GameClient.getNotificationOverlay().updateNotifications(mouseX, mouseY);
        }
    }

    /**
     * The orthographic projection maps one unit to one pixel with the origin at the top left and y
     * growing downward, because top is 0 and bottom is displayHeight. The -500 z translation keeps
     * z=0 drawing inside the 0 to 3000 depth range. Alpha testing is turned off and standard alpha
     * blending is used.
     */
    private void setupGl() {
        HudScale.update();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, game.displayWidth, game.displayHeight, 0, 0, 3000);

        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -500);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.0001f);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }

    /**
     * Draws a full-screen reticle only when the held item is a ModelLoader2 whose first-person
     * renderer reports scoping and whose stack is valid. The texture is chosen by the scope
     * attachment tag, and an unknown name draws nothing. Each texture is sized as a scaled
     * 1920x1080 frame centred on the display.
     */
    private void drawScope() {
        ItemStack2 itemStack = game.player.getHeldItem();
        if (itemStack == null || !(itemStack.getItem() instanceof ModelLoader2)) {
            return;
        }
        FirstPersonItemRenderer renderer = (FirstPersonItemRenderer) ItemRendererRegistry.getRenderer(itemStack, DisplayContext.Mode.FIRST_PERSON_MAP);
        if (!renderer.isScoping()) {
            return;
        }
        if (!itemStack.isValid()) {
            return;
        }
        switch (itemStack.getTag().getString(AttachmentSlots.PartType.scope.toString())) {
            case "scope_optik":
                DrawUtil.drawTexture(textures.getTexture("./resources/assets/guns/textures/attachments/scope/hud/scope_optik.png").intValue(), game.displayWidth / 2f - HudScale.scale(1920) / 2f, game.displayHeight / 2f - HudScale.scale(1080) / 2f, HudScale.scale(1920), HudScale.scale(1080));
                break;
            case "scope_2x":
                DrawUtil.drawTexture(textures.getTexture("./resources/assets/guns/textures/attachments/scope/hud/scope_2x.png").intValue(), game.displayWidth / 2f - HudScale.scale(1920) / 2f, game.displayHeight / 2f - HudScale.scale(1080) / 2f, HudScale.scale(1920), HudScale.scale(1080));
                break;
            case "scope_pu":
                DrawUtil.drawTexture(textures.getTexture("./resources/assets/guns/textures/attachments/scope/hud/scope_pu.png").intValue(), game.displayWidth / 2f - HudScale.scale(1920) / 2f, game.displayHeight / 2f - HudScale.scale(1080) / 2f, HudScale.scale(1920), HudScale.scale(1080));
                break;
        }
    }

    // holding the key opens the quick-use menu, a short tap uses the last shown item
    private void updateHack() {
        // While the key is held, the first frame records the start time, and every frame from 250
        // ms onward calls openScreen.
        if (game.ingameGui.keyBinding.isDown()) {
            long now = System.currentTimeMillis();
            if (!wasActive) {
                resumeStart = now;
                wasActive = true;
            }
            if (now - resumeStart >= 250) {
                hackHandler.openScreen();
            }
        } else if (game.currentScreen instanceof QuickUseScreen) {
            hackHandler.closeScreen();
        } else if (wasActive) {
            // A tap shorter than 250 ms uses lastItem. For example, a release at 180 ms uses the
            // item, while at 300 ms the menu has already opened.
            if (System.currentTimeMillis() - resumeStart < 250) {
                hackHandler.quickUse.use(lastItem);
            }
            resumeStart = 0;
            wasActive = false;
        }
        // While the menu is current, this HUD pass renders it and forwards its key presses.
        if (game.currentScreen instanceof QuickUseScreen) {
            hackHandler.render();
            hackHandler.handleKeyPresses();
        }
    }

    /**
     * Shows a cooldown bar while TimerState.endTime lies in the future. p is the elapsed fraction:
     * with cooldownTotal 5000 and 2000 ms left, p = 0.6, the fill is scale(296 × 0.6) - 4 wide and
     * the label reads 2.00 seconds.
     */
    private void drawTimer() {
        long diff = System.currentTimeMillis();
        if (TimerState.endTime - diff >= 0) {
            MetroItem item = (MetroItem) hackHandler.quickUse.getUsed();
            float p = 1.0f - (float) (TimerState.endTime - diff) / hackHandler.quickUse.cooldownTotal;

            DrawUtil.drawRect(HudScale.posX(810), HudScale.posY(996 - progressOffset), HudScale.scale(300), HudScale.scale(34), ColorPalette.barBackground, 0.8f);
            // The gradient frame is followed by a fill inset by 2 pixels on each side. The
            // Math.max floors keep both visible at small scales.
            DrawUtil.drawGradientRect(HudScale.posX(812), HudScale.posY(1020 - progressOffset), HudScale.scale(296), Math.max(HudScale.scale(8), 5), ColorPalette.barBackground, ColorPalette.rarityColor(item), 1F);
            DrawUtil.drawRect(HudScale.posX(812) + 2, HudScale.posY(1020 - progressOffset) + 2, HudScale.scale(296 * p) - 4, Math.max(HudScale.scale(8) - 4, 1), ColorPalette.rarityColor(item), 1F);

            String nameAvailable = item.getBaseName();
            // A name wider than 246 scaled units is cut to its first 20 characters plus "...".
            if (DrawUtil.getTextWidth("Bender", nameAvailable, 18) > HudScale.scale(246)) {
                nameAvailable = nameAvailable.substring(0, Math.min(20, nameAvailable.length())) + "...";
            }
            DrawUtil.drawText("Bender", nameAvailable, HudScale.posX(815), HudScale.posY(1008 - progressOffset), 18, ColorPalette.rarityColor(item));
            DrawUtil.drawText("Bender", String.format("%.2f сек", (TimerState.endTime - diff) / 1000f), HudScale.posX(1107), HudScale.posY(1008 - progressOffset), 18, ColorPalette.rarityColor(item), TextAlign.Alignment.RIGHT);
        }
    }

    /**
     * Lists visible squad members from y 40 down in 48-unit rows. The leader gets the leader
     * texture and a name indent of 24 instead of 3. getHealth is treated as a percentage, so the
     * bar fill is health / 100. The method returns early when there is no group.
     */
    private void drawSquadMembers() {
        GroupInfo group = ((ActionHandler) ScreenKind.GROUP.getModule()).getGroup();
        if (group == null) {
            return;
        }
        float xp = 40;
        float yp = 40;

        List<GroupMember> members = group.getMembers().stream().filter(member -> member.isVisible()).collect(Collectors.toList());
        for (GroupMember member : members) {
            float hY = HudScale.scale(yp);
            if (group.getLeader().equals(member)) {
                DrawUtil.drawTexture(textures.getTexture("./resources/assets/metro/textures/gui/hud/leaderGroup.png").intValue(), HudScale.scale(40), hY, HudScale.scale(250), HudScale.scale(44));
            } else {
                DrawUtil.drawTexture(textures.getTexture("./resources/assets/metro/textures/gui/hud/memberGroup.png").intValue(), HudScale.scale(40), hY, HudScale.scale(250), HudScale.scale(44));
            }
            int percent = (int) member.getHealth();
            DrawUtil.drawTextureProgress(textures.getTexture("./resources/assets/metro/textures/gui/hud/hpmember.png").intValue(), HudScale.scale(xp + 5.0F), HudScale.scale(yp + 23.0F), HudScale.scale(240), HudScale.scale(16), percent / 100.0F, 1.0F);
            DrawUtil.drawText("Bender", member.getName(), HudScale.scale(xp + 2 + (group.getLeader().equals(member) ? 24 : 3)), hY + HudScale.scale(12), 18, 16777215);
            DrawUtil.drawShadowedText("Bender", (int) member.getHealth() + "%", HudScale.scale(xp + 126), hY + HudScale.scale(31), 16, 16777215, ColorPalette.shadowColor, 2, TextAlign.Alignment.CENTERED);
            yp += 48;
            // Each row also raises memberOffset, so drawSaveZoneLimit places its panel below the
            // list.
            memberOffset += 48;
        }
    }

    /**
     * Draws capture bars and then a scrolling heading strip, with one tick every 15 degrees, 65
     * pixels apart, clipped to the compass texture. The global scale flag is turned off for the
     * duration and its previous value is restored at the end.
     */
    private void drawCompass() {
        if (ChatGui.hideCompass) {
            return;
        }
        boolean oldScale = ScaledResolution.scaleFlag;
        ScaledResolution.scaleFlag = false;

        float currentOffset = 0;

        // Draws bars - 1 segments, capped at 5. For example, bars = 3 draws 2 segments spaced
        // scale(17) apart, and bars of 1 or less draws none.
        for (int i = 0; i < 5; i++) {
            if (i + 1 < CaptureState.bars) {
                DrawUtil.drawRect(HudScale.posX(919) + currentOffset, HudScale.scale(60), HudScale.scale(12), HudScale.scale(6), ColorPalette.slotColor(i + 1), 1F);
                currentOffset += HudScale.scale(17);
            }
        }

        DrawUtil.drawTexture(textures.getTexture("./resources/assets/metro/textures/gui/hud/azimut.png").intValue(), HudScale.posX(736.5F), HudScale.scale(53), HudScale.scale(447), HudScale.scale(15));
        // Heading is yaw + 180 folded into [0, 360). Java's % keeps the sign, so yaw -270 gives
        // -90 and is corrected to 270.
        double xox = (game.player.rotationYaw + 180) % 360;
        if (xox < 0) {
            xox = 360 + xox;
        }
        DrawUtil.clipRect(HudScale.posX(737), 0, HudScale.scale(447), HudScale.scale(70));
        // Indices -12 through 35 give 48 ticks, two full turns, and c folds them onto 0..23, so
        // clr runs 0..345. For example, i = -12 gives c = 12, which is 180.
        for (int i = -12; i < 36; i++) {
            int c = (i + 24) % 24;
            int clr = 15 * c;
            int col = 0xFFFFFF;
            if (clr == 0 || clr == 90 || clr == 180 || clr == 270) {
                col = 11312252;
            }
            // The tick whose index equals heading/15 lands at screen centre. With heading 90, i =
            // 6 (clr 90) is centred, and i = 30 lies 24 × 65 = 1560 pixels away, outside the clip.
            int x = (int) (HudScale.screenWidth / 2.0F + (clr == 0 ? 2.0F : 0) + (i - xox / 15.0F) * 65);
            DrawUtil.save();
            DrawUtil.translate(x, 0);
            DrawUtil.save();
            // The four cardinal angles get single letters in the highlight colour. Every other
            // angle shows its number in white.
            String text = clr == 0 ? "С" : clr == 90 ? "В" : clr == 180 ? "Ю" : clr == 270 ? "З" : Integer.toString(clr);
            // Numbers are centred by half their text width plus 2. The letters use fixed shifts,
            // and north's shift depends on the fancy-graphics setting.
            float dx = clr == 0 ? (Minecraft.instance().gameSettings.isFancy() ? -2 : -3) : (clr == 90 || clr == 180 || clr == 270) ? HudScale.scale(-4) : HudScale.scale(-DrawUtil.getTextWidth("Bender", Integer.toString(clr), 18) / 2) + 2;
            DrawUtil.drawText("Bender", text, dx, HudScale.scale(25), 18, col);
            DrawUtil.restore();

            float width = clr == 0 ? -1 : 1;
            DrawUtil.drawText("Bender", "|", width, HudScale.scale(40), 18, col);
            DrawUtil.restore();
        }
        DrawUtil.restoreAll();

        ScaledResolution.scaleFlag = oldScale;
    }

    /**
     * Stacks quest lines right-aligned at scaleRight(1880), one 20-unit row each. Bold titles come
     * first, then objectives, then extras, and the shared row index currentX keeps the three lists
     * from overlapping.
     */
    private void drawQuestLog() {
        if (ChatGui.hideQuestLog) {
            return;
        }
        int currentX = 0;
        float xp = HudScale.scaleRight(1880);
        float yp = HudScale.scale(40);
        if (this.questTitles != null) {
            for (String text : this.questTitles) {
                DrawUtil.drawText("BenderBold", text, xp, yp + HudScale.scale(currentX * 20), 20, 15625240, TextAlign.Alignment.RIGHT);
                currentX++;
            }
            for (String text : this.questObjectives) {
                DrawUtil.drawText("Bender", text, xp, yp + HudScale.scale(currentX * 20), 18, 16777215, TextAlign.Alignment.RIGHT);
                currentX++;
            }
            for (String text : this.questExtras) {
                DrawUtil.drawText("Bender", text, xp, yp + HudScale.scale(currentX * 20), 18, 16777215, TextAlign.Alignment.RIGHT);
                currentX++;
            }
        }
    }

    /**
     * Weapon values are filled only for a held ModelLoader2. Otherwise selected is null and all
     * counts stay 0. ammo holds countItemsOfType, reserve the magazine count and remain the
     * reserve count, and renderAmmo receives them as magazine, reserve, then item count.
     */
    private void drawWeaponInfo() {
        if (ChatGui.hideWeaponHud) {
            return;
        }

        ItemStack2 itemStack = game.player.getHeldItem();
        ItemStack2 selected = null;
        int ammo = 0;
        int reserve = 0;
        int remain = 0;
        if (itemStack != null && itemStack.getItem() instanceof ModelLoader2) {
            selected = itemStack;
            ModelLoader2 gun = (ModelLoader2) itemStack.getItem();
            ammo = HudRenderer.countItemsOfType(gun);
            reserve = gun.getMagazineAmmo(itemStack);
            remain = gun.getReserveAmmo(itemStack);
        }

        HudRenderer.renderBaseHud();
        HudRenderer.renderRadiation();
        HudRenderer.renderAmmo(selected, reserve, remain, ammo);
        HudRenderer.renderHealthBar();
        HudRenderer.renderStaminaBar();

        // hudOffset is reset to 0 every frame before the status renderers below run.
        HudRenderer.hudOffset = 0;
        HudRenderer.renderGolodIcons();
        HudRenderer.renderGunBroken(selected);
        HudRenderer.renderArmorBroken();
        HudRenderer.renderTunnelStatus();
    }

    /**
     * Shows only the first quick-use slot whose item the wallet registry contains, with its count,
     * and records that item as lastItem. The break stops after one. If none match, nothing is
     * drawn and lastItem keeps its earlier value.
     */
    private void drawBackpack() {
        if (ChatGui.hideWeaponHud) {
            return;
        }
        float itemSize = HudScale.scale(40);
        float itemSpacing = HudScale.scale(40);
        float startX = HudScale.scaleRight(1832);
        float startY = HudScale.posY(993);
        for (ItemBase item : hackHandler.quickUse.getItems()) {
            if (item == null) {
                continue;
            }
            if (GameClient.instance.getWallet().getRegistry().contains(item)) {
                int count = GameClient.instance.getWallet().getRegistry().count(item);
                lastItem = item;

                Renderer.drawTextureCentered(game.textureAtlas().getTexture(TexturePaths.itemIcon(new ItemStack2(item))).intValue(), startX + itemSize / 2F, startY + itemSpacing / 2F, itemSize * 0.9F, itemSpacing * 0.9F);
                DrawUtil.drawShadowedText("Bender", "x" + count, startX + itemSize - HudScale.scale(1), startY + itemSpacing - HudScale.scale(9), 16, 16777215, ColorPalette.shadowColor, 2, TextAlign.Alignment.RIGHT);

                // cooldown overlay
                if (item instanceof ChargeableItem) {
                    // Casting to float before dividing avoids integer division. For example, a
                    // cooldown of 30 over a maximum of 60 gives 0.5.
                    float cooldown = (float) GameClient.instance.getPlayerData().getCooldown() / ChargeLimits.MAX_COOLDOWN;
                    DrawUtil.drawTextureProgress(textures.getTexture("./resources/assets/metro/textures/gui/hud/cooldown.png").intValue(), HudScale.scaleRight(1823), HudScale.posY(990), HudScale.scale(54), HudScale.scale(46), 1.0F, cooldown);
                }

                break;
            }
        }
    }

    /**
     * After a kill resets killedTicks to 0, the label shows on the frames where the counter reads
     * 1 through 600, that is 600 drawn frames, and only for EntityPlayer2 victims. The label is
     * centred on x 952, its width padded by 32 + 5 for the icon.
     */
    private void drawKillMarker() {
        if (killedTicks <= 600) {
            killedTicks++;
        }
        String fontName = "Bender";
        if (killedEntity instanceof EntityPlayer2 && killedTicks <= 600) {
            float wPart = DrawUtil.getTextWidth(fontName, killedEntity.getName(), 20);
            IconDrawer.draw(textures.getTexture("./resources/assets/metro/textures/gui/icons/killed.png").intValue(), HudScale.posX(952 - wPart / 2.0F - 16), HudScale.posY(790), HudScale.scale(wPart + 32 + 5), HudScale.scale(32), killedEntity.getName(), ColorPalette.killedColor, ColorPalette.killedAccent);
        }
    }

    /**
     * After a hit, the bar shows for 300 drawn frames. Types other than the three checked keep a
     * full 100/100 bar. The fill is scale(124 × hp/maxHp) - 4; for example, 30 of 120 hp gives
     * scale(31) - 4.
     */
    private void drawTargetBar() {
        float hp = 100;
        float maxHp = 100;
        if(targetTicks <= 300)
            targetTicks++;
        if (target != null && targetTicks <= 300) {
            if (target instanceof EntityPlayer2) {
                EntityPlayer2 player = (EntityPlayer2) target;
                hp = player.getHealth();
                maxHp = player.getMaxHealth();
            } else if (target instanceof ChunkPos2) {
                ChunkPos2 livingEntity = (ChunkPos2) target;
                hp = livingEntity.getHealth();
                maxHp = livingEntity.getMaxHealth();

                // A ChunkPos2 target at zero health ends the bar on the next frame by pushing
                // targetTicks past 300, and marks the last report as a kill.
                if (hp <= 0) {
                    targetTicks = 301;
                    lastKill = true;
                }

            } else if (target instanceof Structure) {
                Structure structure = (Structure) target;
                hp = structure.getHealth();
                maxHp = structure.getMaxHealth();
            }

            DrawUtil.drawGradientRect(HudScale.posX(898), HudScale.scaleY(632), HudScale.scale(124), Math.max(5, HudScale.scale(8)), ColorPalette.barBackground, ColorPalette.barFill, 1F);
            DrawUtil.drawRect(HudScale.posX(898) + 2, HudScale.scaleY(632) + 2, HudScale.scale(124 * (hp / maxHp)) - 4, Math.max(1, HudScale.scale(8) - 4), ColorPalette.barFill, 1F);
            DrawUtil.beginScaled();
            DrawUtil.drawCenteredText("Bender", target.getName(), HudScale.posX(960), HudScale.scaleY(621), 16, ColorPalette.textColor);
            DrawUtil.endScaled();
        }
    }

    /**
     * The caravan notice set by showZoneNotice takes priority over zone-change notices. For a
     * change, each zone present now but not before gets its own notification, and leaving the safe
     * zone into no zone shows the danger notice. The two status notices and the popup position are
     * updated every frame regardless.
     */
    private void drawZoneNotice() {
        float adjustedOffset = 30;
        if (zoneNoticeTicks > 0) {
            ZoneNotifier.drawNotification(zoneNoticeTicks, adjustedOffset, "ЗОНА КАРАВАНА", 11312252, "Все против вас, кроме членов вашего отряда", textures.getTexture("./resources/assets/metro/textures/gui/hud/zoneNotificationYellow.png").intValue());
        } else if (zoneTicks > 0) {
            if (this.isZoneRestricted()) {
                return;
            }
            ZoneTracker.currentZones.stream()
                    .filter(z -> !ZoneTracker.previousZones.contains(z))
                    .forEach(z -> ZoneNotifier.drawNotification(zoneTicks, adjustedOffset, ZoneNotifier.getZoneTitle(z), ZoneNotifier.getZoneColor(z), ZoneNotifier.getZoneDescription(z), textures.getTexture(ZoneNotifier.getZoneTexturePath(z)).intValue()));
            if (ZoneTracker.previousZones.contains(ZoneType.SAVEZONE) && ZoneTracker.currentZones.isEmpty()) {
                ZoneNotifier.drawNotification(zoneTicks, adjustedOffset, ZoneNotifier.getZoneTitle(ZoneType.DANGER), ZoneNotifier.getZoneColor(ZoneType.DANGER), ZoneNotifier.getZoneDescription(ZoneType.DANGER), textures.getTexture(ZoneNotifier.getZoneTexturePath(ZoneType.DANGER)).intValue());
            }
        }
        ZoneNotifier.drawInvulnerableNotice();
        ZoneNotifier.drawRestrictedAreaNotice();
        GameClient.getNotificationOverlay().updatePopup(HudScale.posX(960), HudScale.scale(70 + noticeOffset));
    }

    /**
     * True when entering a restricted area or outpost, when leaving a restricted area, or when
     * moving between no-PvP and safe zone in either direction. drawZoneNotice suppresses change
     * notices in these cases.
     */
    private boolean isZoneRestricted() {
        return ZoneTracker.currentZones.stream().anyMatch(z -> z == ZoneType.RESTRICTED_AREA || z == ZoneType.OUTPOST)
                || ZoneTracker.previousZones.contains(ZoneType.RESTRICTED_AREA)
                || (ZoneTracker.currentZones.contains(ZoneType.NO_PVP) && ZoneTracker.previousZones.contains(ZoneType.SAVEZONE))
                || (ZoneTracker.currentZones.contains(ZoneType.SAVEZONE) && ZoneTracker.previousZones.contains(ZoneType.NO_PVP));
    }

    /**
     * Lays out notifications at (40, 680) every frame. The channel icon is drawn unless it is
     * hidden or the chat screen is open. The talking indicator needs voice chat enabled, input
     * available, talking and capturing all at once.
     */
    private void drawVoiceChat() {
        ChatChannel channel = ChatGui.activeChannel;
        ChatScrollPanel renderer = ChatMod.instance.getChatManager().getRenderer(channel);
        GameClient.getNotificationOverlay().layoutNotifications(40, 680);
        if (!ChatGui.hideChatIcon && !(game.currentScreen instanceof ChatGui)) {
            renderer.draw(game.fontRenderer, HudScale.scale(54), HudScale.posY(1003));
        }
        if (VoiceChat.isEnabled() && VoiceInput.isAvailable() && VoiceChat.getInstance().isTalking() && VoiceInput.getInstance().isCapturing()) {
            Renderer.drawTextureCentered(textures.getTexture("./resources/assets/metro/textures/gui/hud/voice.png").intValue(), HudScale.posX(960), HudScale.posY(952), HudScale.scale(125), HudScale.scale(31));
            DrawUtil.drawText("Bender", "Вы говорите", HudScale.posX(970), HudScale.posY(951), 16, ColorPalette.textColor, TextAlign.Alignment.CENTERED);
        }
    }

    /**
     * While progressTicks is above 0, eases progressValue toward progressGoal, with negated step
     * arguments when moving down. The percentage is truncated to an int, and each visible frame
     * adds 57 to progressOffset.
     */
    private void drawProgressBar() {
        if (progressTicks > 0) {
            if (progressValue < progressGoal) {
                progressValue = Timer.moveTowards(progressValue, progressGoal, 0.25F, 0.1F);
            } else if (progressValue > progressGoal) {
                progressValue = Timer.moveTowards(progressValue, progressGoal, -0.25F, -0.1F);
            }
            int percent = (int) progressValue;
            DrawUtil.drawTexture(textures.getTexture("./resources/assets/metro/textures/gui/hud/progressbar.png").intValue(), HudScale.posX(812), HudScale.posY(988 - progressOffset), HudScale.scale(296), HudScale.scale(52));
            DrawUtil.drawTextureProgress(textures.getTexture("./resources/assets/metro/textures/gui/hud/progressbarFiller.png").intValue(), HudScale.posX(816), HudScale.posY(1020 - progressOffset), HudScale.scale(288), HudScale.scale(16), percent / 100.0F, 1.0F);
            DrawUtil.beginScaled();
            DrawUtil.drawCenteredText("Bender", name, HudScale.posX(960), HudScale.posY(1001 - progressOffset), 18, 16777215);
            DrawUtil.drawCenteredText("Bender", percent + "%", HudScale.posX(960), HudScale.posY(1029 - progressOffset), 18, 16777215);
            DrawUtil.endScaled();

            progressOffset += 57;
        }
    }

    /**
     * The hint text is the current name of the F key in brackets. The hovered entity's tag is
     * drawn first. A loot block or an interactable block that allows interaction then takes
     * precedence over the merchant and container label.
     */
    private void drawInteractionHint() {
        String content = "[" + Keyboard.getKeyName(Keyboard.KEY_F) + "]";
        float centerX = HudScale.screenWidth / 2.0f;
        float centerY = HudScale.screenHeight / 2.0f + HudScale.scale(34);
        float fallbackY = 24;
        String fontName = "Bender";
        HitResult ray = game.hitResult;
        if (hoverEntity != null) {
            NameTagRenderer.drawTargetLabel(fontName, hoverEntity, centerY, fallbackY, content);
        }
        if (ray != null && ray.type == HitResult.Type.BLOCK && (game.player.world.getBlock(ray.blockX, ray.blockY, ray.blockZ) instanceof LootSpawnType
                || game.player.world.getBlock(ray.blockX, ray.blockY, ray.blockZ) instanceof QuestLootSpawnType
                || (game.player.world.getBlock(ray.blockX, ray.blockY, ray.blockZ) instanceof InteractableBlock && ((InteractableBlock) game.player.world.getBlock(ray.blockX, ray.blockY, ray.blockZ)).canInteract(game.player.world, ray.blockX, ray.blockY, ray.blockZ)))) {
            NameTagRenderer.drawInteractionLabel(fontName, centerY, fallbackY, content);
        } else if (hoverEntity instanceof Merchant || hoverEntity instanceof LockedContainer) {
            // A Merchant shows its stock. A LockedContainer shows the open label once its progress
            // is nonzero and the start-hacking label otherwise.
            String first = hoverEntity instanceof Merchant ? "Останки " + ((Merchant) hoverEntity).getStock() : ((LockedContainer) hoverEntity).getProgress() != 0 ? "Открыть" : "Начать взлом";
            float value = CaravanPicker.INSTANCE.getCaravanProgress();
            // The ring follows the caravan picker's progress, not the container's own. When that
            // progress is 0, lockProgress resets so the next ring starts empty.
            lockProgress = NameTagRenderer.approach(lockProgress, value);
            if (value > 0) {
                NameTagRenderer.drawProgressRing(lockProgress, centerY);
            } else {
                lockProgress = 0;
            }
            NameTagRenderer.drawLabelPair(fontName, first, content, centerY, fallbackY, 16777215);
        }
    }

    /**
     * Shown only when the limiter is enabled and the server's player count exceeds the limit. The
     * panel height is the wrapped description's measured height plus scale(45). The header passes
     * getTotalPlayers minus the limit to the hint format.
     */
    private void drawSaveZoneLimit() {
        if (game.gameSettings.saveZoneLimiterEnabled && game.server.getPlayerCount() > game.gameSettings.saveZonePlayerLimit) {
            DrawUtil.drawPanel(HudScale.scale(40), HudScale.scale(40 + memberOffset), HudScale.scale(250), DrawUtil.measureTextHeight("Bender", I18n.format("hud.saveZonePlayerLimiter.description"), 220, 16) + HudScale.scale(45), 1F, ColorPalette.barBackground, ColorPalette.panelAccent);
            DrawUtil.drawWrappedText("Bender", I18n.format("hud.saveZonePlayerLimiter.description"), HudScale.scale(50), HudScale.scale(85 + memberOffset), 220, 16, ColorPalette.hintColor);
            IconDrawer.draw(textures.getTexture("./resources/assets/metro/textures/gui/icons/hidden.png").intValue(), HudScale.scale(40), HudScale.scale(40 + memberOffset), HudScale.scale(250), HudScale.scale(30), I18n.format("hud.saveZonePlayerLimiter.hint", game.server.getTotalPlayers() - game.gameSettings.saveZonePlayerLimit), ColorPalette.killedColor, ColorPalette.hintColor);

            // Raises memberOffset, which is used by any element drawn after this that reads it.
            memberOffset += HudScale.scale(30);
        }
    }

    /**
     * Draws three income rows chained vertically: each call returns the y after its row, which
     * becomes the next row's start. The suppliers read the current income and totals when called,
     * the setter lambdas let the renderer store new timestamps and income values, and the clan
     * total is 0 without a clan.
     */
    private void drawCurrencyBars() {
        float renderOffset = noticeOffset;
        long now = System.currentTimeMillis();

        float yAfterMoney = IncomeBarRenderer.drawFloatingIncome(now, moneyTime, () -> IncomeTracker.INSTANCE.moneyIncome, () -> GameClient.instance.getWallet().getBalance(), renderOffset, textures.getTexture("./resources/assets/metro/textures/gui/icons/moneySmall.png"), ColorPalette.textColor, ColorPalette.moneyAccent, time -> moneyTime = time, value -> IncomeTracker.INSTANCE.moneyIncome = value);
        float yAfterClan = IncomeBarRenderer.drawFloatingIncome(now, clanMoneyTime, () -> IncomeTracker.INSTANCE.clanMoneyIncome, () -> ClanManager.INSTANCE.getCurrentClan() != null ? ClanManager.INSTANCE.getCurrentClan().getPoints() : 0, yAfterMoney, textures.getTexture("./resources/assets/metro/textures/gui/icons/clanMoneySmall.png"), ColorPalette.clanColor, ColorPalette.clanAccent, time -> clanMoneyTime = time, value -> IncomeTracker.INSTANCE.clanMoneyIncome = value);
        IncomeBarRenderer.drawFloatingIncome(now, experienceTime, () -> IncomeTracker.INSTANCE.experienceIncome, () -> GameClient.instance.getPlayerData().getExperience(), yAfterClan, textures.getTexture("./resources/assets/metro/textures/gui/icons/experienceSmall.png"), ColorPalette.experienceColor, ColorPalette.experienceAccent, time -> experienceTime = time, value -> IncomeTracker.INSTANCE.experienceIncome = value);
    }

    /**
     * The FPS part is the text before the first space of debugString, and with no space sep is 0,
     * giving an empty string. Memory is used over max as a whole percentage; for example, 512 MB
     * used of 2048 MB gives 25.
     */
    private void drawDebugInfo() {
        String data = game.debugString;
        int sep = data.indexOf(' ');
        if (sep < 0) {
            sep = 0;
        }
        if (game.gameSettings.debugOverlayEnabled) {
            String fpsPart = data.substring(0, sep);
            long maxMem = Runtime.getRuntime().maxMemory();
            long usedMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
            long memPercent = usedMem * 100L / maxMem;
            String lineText = "FPS: " + ChatColor.GOLD + fpsPart + ChatColor.WHITE + ", VOIP: " + ChatColor.GOLD + VoiceChat.isEnabled() + ChatColor.WHITE + ", PING: " + ChatColor.GOLD + GameClient.ping + "ms" + ChatColor.WHITE + ", MEM: " + ChatColor.GOLD + memPercent + "%" + ChatColor.WHITE + ", X: " + ChatColor.GOLD + (int) game.player.posX + ChatColor.WHITE + ", Y: " + ChatColor.GOLD + (int) game.player.posY + ChatColor.WHITE + ", Z: " + ChatColor.GOLD + (int) game.player.posZ + ChatColor.WHITE + ", LT: " + ChatColor.GOLD + textures.getTextureCount() + ChatColor.WHITE + ", CE: " + ChatColor.GOLD + EntityCulling.instance.debugCountD + ChatColor.WHITE + ", CTE: " + ChatColor.GOLD + EntityCulling.instance.debugCountB;
            DrawUtil.drawText("Bender", lineText, HudScale.scale(15), HudScale.scale(20), 18, ColorPalette.textColor, ColorPalette.shadowColor, 2);
        }
    }

    /**
     * Skipped while the quick-use menu is open. The hit marker runs for its 21 frames, and then,
     * unless scoping, non-sniper guns get their own crosshair while everything else only has the
     * crosshair scale applied.
     */
    private void updateMenus() {
        if (game.currentScreen instanceof QuickUseScreen) {
            return;
        }

        if (hintDelay <= 20) {
            HudOverlay2.renderHitMarker();
            hintDelay++;
        }

        if (WeaponBase.scoping) {
            return;
        }
        ItemStack2 itemStack = game.player.getHeldItem();
        if (itemStack != null && itemStack.getItem() instanceof ModelLoader2 && !HudOverlay2.isSniper(itemStack)) {
            HudOverlay2.renderCrosshair((ModelLoader2) itemStack.getItem());
        } else {
            HudOverlay2.applyCrosshairScale();
        }
    }

    /**
     * Runs at the end of each tick, and only with a player present. It refreshes the hovered
     * entity and lowers each tick-based counter toward 0, whereas the kill and target counters
     * advance per drawn frame.
     */
    @SubscribeEvent
    public void onTick(TickEvents.End event) {
        if (game.player != null) {
            hoverEntity = RayTracer.traceEntity(3.5D);

            if (progressTicks > 0) {
                progressTicks--;
            }
            if (zoneTicks > 0) {
                zoneTicks--;
            }
            if (zoneNoticeTicks > 0) {
                zoneNoticeTicks--;
            }
            if (killMarkerTicks > 0) {
                killMarkerTicks--;
            }
        }
    }

    /**
     * The old current list becomes previous, the new list is stored as given, and a 120-tick
     * display window opens for drawZoneNotice.
     */
    public void setZones(List<ZoneType> zones) {
        ZoneTracker.previousZones = ZoneTracker.currentZones;
        ZoneTracker.currentZones = zones;
        zoneTicks = KILL_MARKER_TICKS;
    }

    /**
     * Opens the 120-tick window for the caravan-zone notice, which drawZoneNotice shows ahead of
     * any zone-change notice.
     */
    public void showZoneNotice() {
        zoneNoticeTicks = KILL_MARKER_TICKS;
    }

    /**
     * Clears all three lists first, so null data leaves the quest log empty. The title is wrapped
     * into lines at most 400 units wide. List type 8 is the NBT string tag, so each objective is
     * read as a string.
     */
    public void updateQuest(NbtCompound data) {
        questObjectives.clear();
        questExtras.clear();
        questTitles.clear();
        if (data == null) {
            return;
        }
        QuestLabel label = new QuestLabel();
        label.readNbt(data.getCompound("Quest"));
        questTitles = wrapText(label.getName());

        ValueList objectives = data.getList("ObjectiveList", 8);
        for (int i = 0; i < objectives.size(); i++) {
            String obj = objectives.getString(i);
            // Progress is taken from the last colon-separated segment and split on "/". For
            // example, "Rats: 2/3" yields 2 and 3.
            String[] split = obj.split(":");
            String[] numbers = split[split.length - 1].split("/");
            boolean enough = false;
            try {
                int first = Integer.parseInt(numbers[0].trim());
                int second = Integer.parseInt(numbers[1].trim());

                // Progress counts as done when first is at least second. For example, 3/3, 5/3
                // and 6/3 count as done, 2/3 does not.
                if (first >= second) {
                    enough = true;
                }

            } catch (NumberFormatException exception) {
                // Non-numeric objectives count as done by their suffix: the read marker, or
                // "Found" but not "Not Found".
                if (obj.endsWith("(прочитано)") || (obj.endsWith("Found") && !obj.endsWith("Not Found"))) {
                    enough = true;
                }
            }

            // Finished objectives get the green formatting code; unfinished ones get italics.
            String msg = enough ? "§a" + obj : "§o" + obj;
            this.questObjectives.add(msg);
        }
    }

    /**
     * Greedy word wrap: each word joins the current line unless that makes it wider than 400, in
     * which case it starts a new line. A single word wider than 400 stays alone on its own line,
     * and empty text yields one empty line.
     */
    public List<String> wrapText(String text) {
        String[] words = text.split(" ");
        List<String> temp = new ArrayList<>();
        temp.add(words[0]);

        for (int i = 1; i < words.length; ++i) {
            String word = words[i];
            if (DrawUtil.getTextWidth("Bender", temp.get(temp.size() - 1) + " " + word, 18) > 400) {
                temp.add(word);
            } else {
                temp.set(temp.size() - 1, temp.get(temp.size() - 1) + " " + word);
            }
        }
        return temp;
    }

    @Override
    public void onOpen(ClickEvent event) {

    }

    /**
     * Stores the given dialog so onResize draws it over the HUD and mouseClicked routes left
     * clicks to it.
     */
    @Override
    public void onClose(PopupDialog component) {
        this.hudComponent = component;
    }
}
