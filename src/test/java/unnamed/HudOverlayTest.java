package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

/** The HUD overlay as the client loop draws it each frame, with the quick-use menu, notices, name tags and kill marks. */
class HudOverlayTest {
    private static final int QUICK_USE_KEY = 47;
    private final Minecraft mc = Minecraft.getInstance();
    private final List<String> drawn = mc.fontRenderer.drawn;
    private EntityPlayer2 savedPlayer;
    private ClientWorld savedWorld;
    private EntityPlayer2 player;
    private HudOverlay hud;

    @BeforeEach
    void enterWorld() throws Exception {
        Booted.containers();
        hud = GameClient.widgets.findWidget(HudOverlay.class);
        savedPlayer = mc.player;
        savedWorld = mc.world;
        mc.world = new ClientWorld();
        player = new EntityPlayer2(mc.world);
        player.name = "Artyom";
        mc.player = player;
        drawn.clear();
    }

    @AfterEach
    void leaveWorld() {
        mc.player = savedPlayer;
        mc.world = savedWorld;
        mc.hitResult = null;
        mc.displayScreen(null);
        ChatGui.hideWeaponHud = ChatGui.hideCompass = ChatGui.hideQuestLog = false;
        ZoneTracker.currentZones = List.of();
        ZoneTracker.previousZones = List.of();
        NotificationManager.notifications.clear();
        TimerState.endTime = 0;
        hud.updateQuest(null);
        ClientWeapons.pm.setAmmo(ClientWeapons.ammo9, 8);
        for (int slot = 0; slot < GameClient.instance.getWallet().getRegistry().getSize(); slot++) {
            GameClient.instance.getWallet().getRegistry().setStack(slot, null);
        }
        ((QuickUseState) ScreenKind.QUICK_USE.getModule()).select(null);
        mc.run(3);
    }

    private void frame() {
        drawn.clear();
        mc.run(1);
    }

    private static void key(int key, boolean down) {
        Keyboard.addEvent(key, down);
    }

    @Test
    void eachFrameTheHudShowsHealthTheHeldGunsRoundsCompassAndQuestUnlessTheChatTogglesHideThem() {
        ItemBase rounds = new ItemBase().setName("rounds9");
        ClientWeapons.pm.setAmmo(rounds, 8);
        ItemStack2 gun = new ItemStack2(ClientWeapons.pm, 1);
        gun.setTag(new NbtCompound());
        gun.getTag().putInt("ammo", 1);
        GameClient.instance.getPlayerData().setStat(StatType.WEAPON_RELOAD_MOD, 1.0, 0);
        player.setHeldItem(gun);
        player.health = 10.0F;
        GameClient.instance.getWallet().getRegistry().setStack(10, new ItemStack2(rounds, 37));
        NbtCompound quest = new NbtCompound();
        NbtCompound label = new NbtCompound();
        label.putString("Name", "Find the lamp");
        quest.put("Quest", label);
        ValueList objectives = new ValueList();
        objectives.add(new NbtString("Lamps: 3/3"));
        objectives.add(new NbtString("Rounds: 2/3"));
        objectives.add(new NbtString("Diary (прочитано)"));
        objectives.add(new NbtString("Radio: Not Found"));
        quest.put("ObjectiveList", objectives);
        hud.updateQuest(quest);

        frame();
        assertTrue(drawn.containsAll(List.of("1", "37", "50%", "С", "Ю", "Find the lamp")), drawn.toString());
        assertTrue(drawn.contains("Перезарядитесь"), "one round of eight asks for a reload");
        assertTrue(drawn.containsAll(List.of("§aLamps: 3/3", "§oRounds: 2/3", "§aDiary (прочитано)", "§oRadio: Not Found")));

        gun.getTag().putInt("ammo", 8);
        ChatGui.hideWeaponHud = ChatGui.hideCompass = ChatGui.hideQuestLog = true;
        frame();
        assertFalse(drawn.contains("37") || drawn.contains("С") || drawn.contains("Find the lamp"), drawn.toString());
        ChatGui.hideWeaponHud = false;
        frame();
        assertTrue(drawn.contains("8") && !drawn.contains("Перезарядитесь"), "a full magazine: no reload notice");
        player.setHeldItem(null);
        frame();
        assertEquals(2, drawn.stream().filter("-"::equals).count(), "no gun: both counts are dashes");
    }

    /** Two of the food in the player's slot 5, the food in the server's quick-use slot 1. */
    private static ItemBase foodForQuickUse() {
        ItemBase food = ClientItems.food;
        HudTest.deliver(QuickUseInitPacket.class, Unpooled.buffer().writeInt(1).writeInt(0).writeInt(ItemBase.getId(food)));
        GameClient.instance.getWallet().getRegistry().setStack(5, new ItemStack2(food, 2));
        return food;
    }

    @Test
    void holdingTheQuickUseKeyOpensTheMenuWhoseSectorUnderTheCursorIsUsedOnReleaseATapUsesTheFirstItem() throws Exception {
        ItemBase food = foodForQuickUse();
        frame();
        assertTrue(drawn.contains("x2"), "the backpack shows the first quick-use item held");

        int sent = GameServer.sent.size();
        key(QUICK_USE_KEY, true);
        frame();
        key(QUICK_USE_KEY, false);
        frame();
        assertNull(mc.currentScreen, "a tap opens nothing");
        assertEquals(sent + 1, GameServer.sent.size(), "a tap uses the item");
        byte[] use = GameServer.sent.get(sent).payload();
        assertEquals(5, use[use.length - 1], "from its inventory slot");
        frame();
        assertTrue(drawn.stream().anyMatch(text -> text.endsWith(" сек")), "the cooldown bar counts down");

        TimerState.endTime = 0;
        key(QUICK_USE_KEY, true);
        frame();
        Thread.sleep(260);
        frame();
        assertInstanceOf(QuickUseScreen.class, mc.currentScreen, "held a quarter second, the menu opens");
        assertFalse(mc.hudVisible || mc.controls.movementEnabled);
        // the cursor above the middle, past the ring's inner edge: the top sector, slot 1
        Mouse.setPosition(mc.displayWidth / 2, mc.displayHeight - 1 - (mc.displayHeight / 2 - 150));
        frame();
        assertEquals(food, ((QuickUseState) ScreenKind.QUICK_USE.getModule()).getSelected());
        key(QUICK_USE_KEY, false);
        frame();
        assertNull(mc.currentScreen);
        assertTrue(mc.hudVisible && mc.controls.movementEnabled);
        assertEquals(sent + 2, GameServer.sent.size(), "letting go over the sector uses its item");
    }

    @Test
    void aClickOnTheMenusSectorUsesItsItemAndLettingGoOfTheStillHeldKeyAfterIsNoTap() throws Exception {
        foodForQuickUse();
        key(QUICK_USE_KEY, true);
        frame();
        Thread.sleep(260);
        frame();
        assertInstanceOf(QuickUseScreen.class, mc.currentScreen);
        // the cursor over the top sector, slot 1, for a frame; then the left button goes down (the loop takes the
        // first event of the queue, the screen the rest)
        int x = mc.displayWidth / 2, y = mc.displayHeight - 1 - (mc.displayHeight / 2 - 150);
        Mouse.addEvent(-1, false, x, y);
        frame();
        Mouse.addEvent(-1, false, x, y);
        Mouse.addEvent(0, true, x, y);
        Mouse.addEvent(0, false, x, y);
        int sent = GameServer.sent.size();
        frame();
        assertNull(mc.currentScreen);
        assertTrue(GameServer.sent.size() > sent, "the click uses the sector's item");
        sent = GameServer.sent.size();
        frame();
        key(QUICK_USE_KEY, false);
        frame();
        assertEquals(sent, GameServer.sent.size(), "the key, reset by the click, is not held again until it goes down: no tap");
    }

    @Test
    void zoneChangesAreAnnouncedForTheirTicksExceptBetweenSafeZonesLeavingSafetyIsDanger() {
        hud.setZones(List.of(ZoneType.SAVEZONE));
        frame();
        assertTrue(drawn.containsAll(List.of("БЕЗОПАСНАЯ ЗОНА", ZoneNotifier.getZoneDescription(ZoneType.SAVEZONE))));
        hud.setZones(List.of());
        frame();
        assertTrue(drawn.contains("ОПАСНАЯ ЗОНА"), "leaving the safe zone into none");
        mc.run(HudOverlay.KILL_MARKER_TICKS);
        frame();
        assertFalse(drawn.contains("ОПАСНАЯ ЗОНА"), "gone after its ticks");

        hud.setZones(List.of(ZoneType.NO_PVP));
        hud.setZones(List.of(ZoneType.SAVEZONE));
        frame();
        assertFalse(drawn.contains("БЕЗОПАСНАЯ ЗОНА"), "from no-PvP into the safe zone: no notice");
        hud.showZoneNotice();
        frame();
        assertTrue(drawn.contains("ЗОНА КАРАВАНА") && !drawn.contains("БЕЗОПАСНАЯ ЗОНА"), "the caravan notice goes first");

        assertEquals("Покиньте территорию Рейха", ZoneNotifier.getTerritoryLeaveMessage(List.of(MetroFaction.POLIS, MetroFaction.RED_LINE)));
        assertEquals("Покиньте запретную территорию", ZoneNotifier.getTerritoryLeaveMessage(List.of(MetroFaction.REICH)));
    }

    @Test
    void theEntityLookedAtWithinReachGetsItsNameTagAndInteractionKey() {
        EntityItem item = new EntityItem(mc.world);
        item.stack = new ItemStack2(ClientItems.food, 1);
        item.setPosition(0, 0, 2);
        HitResult hit = new HitResult(0, 0, 2, 0, null);
        hit.type = HitResult.Type.ENTITY;
        hit.entity = item;
        mc.hitResult = hit;
        frame();
        assertTrue(drawn.containsAll(List.of(new ItemStack2(ClientItems.food, 1).getDisplayName(), "[F]")), drawn.toString());

        Merchant remains = new Merchant(mc.world);
        remains.stock = "Bandit";
        remains.setPosition(0, 0, 3);
        hit.entity = remains;
        frame();
        assertTrue(drawn.contains("Останки Bandit"));

        remains.setPosition(0, 0, 4);
        frame();
        assertFalse(drawn.contains("[F]"), "beyond three and a half blocks, no prompt");
        item.invisible = true;
        hit.entity = item;
        item.setPosition(0, 0, 1);
        frame();
        assertFalse(drawn.contains(item.getStack().getDisplayName()), "a hidden entity has no tag");
    }

    @Test
    void anAttentionNoticeStaysInTheStackUntilYOrNDismissesIt() {
        GameClient.getNotificationOverlay().addNotification(new AttentionNotification("Radiation ahead"));
        frame();
        assertTrue(drawn.containsAll(List.of("Внимание!", "Radiation ahead")));
        frame();
        assertEquals(1, NotificationManager.notifications.size());
        key(Keyboard.KEY_N, true);
        frame();
        key(Keyboard.KEY_N, false);
        frame();
        assertTrue(NotificationManager.notifications.isEmpty(), "dismissed, then removed after its last frame");
    }

    @Test
    void aFriendRequestNoticeSendsTheAcceptOnYAndGoes() throws Exception {
        GameClient.getNotificationOverlay().addNotification(new FriendRequestNotification("Artyom"));
        frame();
        int mark = GameServer.sent.size();
        key(Keyboard.KEY_Y, true);
        frame();
        key(Keyboard.KEY_Y, false);
        frame();
        int accept = Booted.id(AcceptRequestPacket.class);
        io.netty.buffer.ByteBuf sent = io.netty.buffer.Unpooled.wrappedBuffer(GameServer.sent.get(mark).payload());
        assertEquals(accept, sent.readInt());
        assertEquals("Artyom", new java.io.DataInputStream(new io.netty.buffer.ByteBufInputStream(sent)).readUTF());
        assertTrue(NotificationManager.notifications.isEmpty());
    }

    @Test
    void aKillPlaysOneSoundAndMarksTheVictimAHitShowsTheTargetsBar() {
        EntityPlayer2 victim = new EntityPlayer2(mc.world);
        victim.name = "Khan";
        mc.world.entities.put(victim.getEntityId(), victim);
        List<ControlledSound> played = mc.getSoundManager().played;
        mc.run(3);
        played.clear();
        HudOverlay.showKillInfo(victim.getEntityId(), true, true, false);
        HudOverlay.showKillInfo(victim.getEntityId(), false, false, false);
        frame();
        assertEquals(1, played.size(), "within two ticks of a sound, no other");
        assertTrue(((FileSound) played.get(0)).path.endsWith("kill.ogg"), "the kill's sound goes before the headshot's");
        assertTrue(drawn.contains("Khan"), "the target's bar names it");
        mc.run(2);
        HudOverlay.showKillInfo(victim.getEntityId(), false, false, true);
        frame();
        assertTrue(((FileSound) played.get(1)).path.endsWith("canceled.ogg"));
        assertFalse(drawn.contains("Khan"), "a cancelled hit clears the marks");
    }
}
