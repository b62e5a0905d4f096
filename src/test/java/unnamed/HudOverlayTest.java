/*
 * Checks the HUD overlay by running real client ticks and reading what the last frame produced:
 * strings recorded by the font renderer, tessellator vertices, played sounds and packets sent to
 * the game server. Server messages are fed in as raw payloads on the client's channel, a packet id
 * followed by the values. Input is queued as keyboard and mouse events that the next frame
 * handles. enterWorld puts a fresh world and a named player into the shared client singleton, and
 * leaveWorld restores the earlier ones and resets the static HUD, wallet, quick-use and notice
 * state these tests change.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

/** The HUD overlay as the client loop draws it each frame, with the quick-use menu, notices, name tags and kill marks. */
class HudOverlayTest {
    /**
     * Held to open the quick-use menu, tapped to use the first quick-use item.
     */
    private static final int QUICK_USE_KEY = 47;
    private final Minecraft mc = Minecraft.getInstance();
    /**
     * The font renderer's own record of strings; frame() clears it first, so assertions see only
     * the latest frame's text.
     */
    private final List<String> drawn = mc.fontRenderer.drawn;
    private EntityPlayer2 savedPlayer;
    private ClientWorld savedWorld;
    private EntityPlayer2 player;
    private HudOverlay hud;

    @BeforeEach
    void enterWorld() throws Exception {
        Booted.containers();
        // The overlay comes from the client's widget list, so the tests act on the instance the
        // loop actually draws.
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
        // A null quest empties the quest log for the next test.
        hud.updateQuest(null);
        // The gun's ammo goes back to ammo9 with a magazine of 8, undoing the rounds item the
        // first test sets.
        ClientWeapons.pm.setAmmo(ClientWeapons.ammo9, 8);
        // Every wallet registry slot is emptied, including slots 5, 6 and 10 that tests fill.
        for (int slot = 0; slot < GameClient.instance.getWallet().getRegistry().getSize(); slot++) {
            GameClient.instance.getWallet().getRegistry().setStack(slot, null);
        }
        ((QuickUseState) ScreenKind.QUICK_USE.getModule()).select(null);
        IncomeTracker.INSTANCE.moneyIncome = 0;
        GameClient.instance.getWallet().setBalance(0);
        HudOverlay.killedEntity = null;
        // Three ticks let the overlay and its timers pick up the cleared state before the next
        // test.
        mc.run(3);
    }

    /** A game-server packet on the client's channel: its id, then the values as the server writes them. */
    static void deliver(Class<?> packet, Object... values) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // DataOutputStream writes the id as a big-endian int; MenusTest.body appends the values
        // and the whole array goes as one message.
        new DataOutputStream(bytes).writeInt(Booted.id(packet));
        bytes.write(MenusTest.body(values));
        GameServer.deliver("xlvscore", bytes.toByteArray());
    }

    private void frame() {
        // Clearing first leaves only this tick's text in drawn.
        drawn.clear();
        mc.run(1);
    }

    private static void key(int key, boolean down) {
        // Only queued; the next frame handles it.
        Keyboard.addEvent(key, down);
    }

    @Test
    void eachFrameTheHudShowsHealthTheHeldGunsRoundsCompassAndQuestUnlessTheChatTogglesHideThem() {
        ItemBase rounds = new ItemBase().setName("rounds9");
        // A new rounds item becomes the gun's ammo with magazine 8, so the 37 of it in wallet slot
        // 10 is the reserve drawn.
        ClientWeapons.pm.setAmmo(rounds, 8);
        ItemStack2 gun = new ItemStack2(ClientWeapons.pm, 1);
        gun.setTag(new NbtCompound());
        // The loaded count lives in the stack's tag under ammo; changing the tag later is picked
        // up on the next frame.
        gun.getTag().putInt("ammo", 1);
        GameClient.instance.getPlayerData().setStat(StatType.WEAPON_RELOAD_MOD, 1.0, 0);
        player.setHeldItem(gun);
        // Health 10 is drawn as 50%, a share of a maximum of 20.
        player.health = 10.0F;
        GameClient.instance.getWallet().getRegistry().setStack(10, new ItemStack2(rounds, 37));
        NbtCompound quest = new NbtCompound();
        NbtCompound label = new NbtCompound();
        label.putString("Name", "Find the lamp");
        quest.put("Quest", label);
        // Six objectives cover the colour rules: counts at or past their total, a total of zero,
        // and the Diary line with its bracketed suffix get §a; a count below its total and the
        // not-found line get §o.
        ValueList objectives = new ValueList();
        objectives.add(new NbtString("Lamps: 3/3"));
        objectives.add(new NbtString("Rounds: 2/3"));
        objectives.add(new NbtString("Diary (прочитано)"));
        objectives.add(new NbtString("Radio: Not Found"));
        objectives.add(new NbtString("Wolves: 6/3"));
        objectives.add(new NbtString("Talk: 0/0"));
        quest.put("ObjectiveList", objectives);
        hud.updateQuest(quest);

        frame();
        assertTrue(drawn.containsAll(List.of("1", "37", "50%", "С", "Ю", "Find the lamp")), drawn.toString());
        assertTrue(drawn.contains("Перезарядитесь"), "one round of eight asks for a reload");
        assertTrue(drawn.containsAll(List.of("§aLamps: 3/3", "§oRounds: 2/3", "§aDiary (прочитано)", "§oRadio: Not Found")));
        assertTrue(drawn.containsAll(List.of("§aWolves: 6/3", "§aTalk: 0/0")), "past or zero totals are done");

        gun.getTag().putInt("ammo", 8);
        // All three chat toggles hide their parts at once: the reserve count, the compass marks
        // and the quest title must be missing.
        ChatGui.hideWeaponHud = ChatGui.hideCompass = ChatGui.hideQuestLog = true;
        frame();
        assertFalse(drawn.contains("37") || drawn.contains("С") || drawn.contains("Find the lamp"), drawn.toString());
        // Only the weapon part returns, now with 8 loaded out of 8.
        ChatGui.hideWeaponHud = false;
        frame();
        assertTrue(drawn.contains("8") && !drawn.contains("Перезарядитесь"), "a full magazine: no reload notice");
        player.setHeldItem(null);
        frame();
        // With no gun, both counts are drawn as a dash: exactly two dashes.
        assertEquals(2, drawn.stream().filter("-"::equals).count(), "no gun: both counts are dashes");
    }

    /** Two of the food in the player's slot 5, the food in the server's quick-use slot 1. */
    private static ItemBase foodForQuickUse() {
        ItemBase food = ClientItems.food;
        // The init packet holds an entry count, then an index and an item id per entry: here one
        // entry, index 0, the food's id.
        HudTest.deliver(QuickUseInitPacket.class, Unpooled.buffer().writeInt(1).writeInt(0).writeInt(ItemBase.getId(food)));
        // Wallet slot 5 holds the stack a use must name; the tap test checks that the packet ends
        // with 5.
        GameClient.instance.getWallet().getRegistry().setStack(5, new ItemStack2(food, 2));
        return food;
    }

    @Test
    void holdingTheQuickUseKeyOpensTheMenuWhoseSectorUnderTheCursorIsUsedOnReleaseATapUsesTheFirstItem() throws Exception {
        ItemBase food = foodForQuickUse();
        frame();
        assertTrue(drawn.contains("x2"), "the backpack shows the first quick-use item held");

        // Mark in the sent list; each use adds exactly one packet after it.
        int sent = GameServer.sent.size();
        key(QUICK_USE_KEY, true);
        frame();
        // Released within a frame, well before the quarter second that opens the menu, so it
        // counts as a tap.
        key(QUICK_USE_KEY, false);
        frame();
        assertNull(mc.currentScreen, "a tap opens nothing");
        assertEquals(sent + 1, GameServer.sent.size(), "a tap uses the item");
        byte[] use = GameServer.sent.get(sent).payload();
        // The last byte of the use packet is the inventory slot, 5.
        assertEquals(5, use[use.length - 1], "from its inventory slot");
        frame();
        assertTrue(drawn.stream().anyMatch(text -> text.endsWith(" сек")), "the cooldown bar counts down");

        openQuickUseMenu();
        // While the menu is open the HUD is hidden and movement is off; both come back when it
        // closes.
        assertFalse(mc.hudVisible || mc.controls.movementEnabled);
        // the cursor above the middle, past the ring's inner edge: the top sector, slot 1
        Mouse.setPosition(mc.displayWidth / 2, mc.displayHeight - 1 - (mc.displayHeight / 2 - 150));
        frame();
        assertEquals(food, ((QuickUseState) ScreenKind.QUICK_USE.getModule()).getSelected());
        key(QUICK_USE_KEY, false);
        frame();
        assertNull(mc.currentScreen);
        assertTrue(mc.hudVisible && mc.controls.movementEnabled);
        // Releasing over the sector sends this test's second use.
        assertEquals(sent + 2, GameServer.sent.size(), "letting go over the sector uses its item");
    }

    @Test
    void theTimerShowsTheItemLastUsedWhenTheMenuIsOpenedAgainDuringItsCooldown() throws Exception {
        MetroItem food = (MetroItem) foodForQuickUse();
        key(QUICK_USE_KEY, true);
        frame();
        key(QUICK_USE_KEY, false);
        frame();
        // at once, the menu again with the cursor below the middle, on the empty bottom sector; let go, nothing is used
        Mouse.setPosition(mc.displayWidth / 2, mc.displayHeight - 1 - (mc.displayHeight / 2 + 150));
        key(QUICK_USE_KEY, true);
        frame();
        // 260 ms of real time passes the quarter-second hold after which the menu opens; ticks
        // alone would not.
        Thread.sleep(260);
        frame();
        assertInstanceOf(QuickUseScreen.class, mc.currentScreen);
        key(QUICK_USE_KEY, false);
        frame();
        assertNull(mc.currentScreen);
        frame();
        // Letting go over the empty sector must not replace the cooldown timer's item: the food's
        // name and the seconds countdown still show.
        assertTrue(drawn.contains(food.getBaseName()) && drawn.stream().anyMatch(text -> text.endsWith(" сек")), drawn.toString());
    }

    private void openQuickUseMenu() throws InterruptedException {
        // Any running cooldown timer is cleared before the hold.
        TimerState.endTime = 0;
        key(QUICK_USE_KEY, true);
        frame();
        Thread.sleep(260);
        frame();
        assertInstanceOf(QuickUseScreen.class, mc.currentScreen, "held a quarter second, the menu opens");
    }

    @Test
    void aClickOnASectorOrItsNumberKeyUsesTheSectorsItemOnceItsTimerShowsTheNameCutToTheBar() throws Exception {
        FoodItem stew = new FoodItem("canned_tushonka", SoundEffect.FOOD_USE);
        // Registered under 9302 so the init packet can name it.
        ItemBase.register(9302, stew);
        HudTest.deliver(QuickUseInitPacket.class, Unpooled.buffer().writeInt(1).writeInt(1).writeInt(9302));
        GameClient.instance.getWallet().getRegistry().setStack(5, new ItemStack2(stew, 3));
        // up and right of the middle, past the ring's inner edge: the second sector
        int x = mc.displayWidth / 2 + 100;
        // 100 pixels right of and above the centre, an angle that falls in the second sector.
        int y = mc.displayHeight - 1 - (mc.displayHeight / 2 - 100);
        Mouse.setPosition(x, y);
        openQuickUseMenu();
        int mark = GameServer.sent.size();
        // A press of button 0 at the cursor uses the sector under it.
        Mouse.addEvent(0, true, x, y);
        frame();
        frame();
        key(QUICK_USE_KEY, false);
        frame();
        assertNull(mc.currentScreen);
        assertEquals(1, Booted.sent(mark, UseItemPacket.class).size(), "the click's sector is used once: letting go of the key after is no tap");
        assertTrue(drawn.contains("canned_tushonka...") && drawn.stream().anyMatch(text -> text.endsWith(" сек")), drawn.toString());

        openQuickUseMenu();
        mark = GameServer.sent.size();
        // Key code 3 is the number key 2; the quick-use key is released in the same frame.
        key(3, true);
        frame();
        key(3, false);
        key(QUICK_USE_KEY, false);
        frame();
        assertNull(mc.currentScreen);
        assertEquals(1, Booted.sent(mark, UseItemPacket.class).size(), "key 2 uses the second sector's item once");

        // a broken (personal, unowned) stack in the third sector: key 3 asks first, confirming uses that stack, not the hovered
        FoodItem ration = new FoodItem("ration", SoundEffect.FOOD_USE);
        ration.getTags().add(ItemTags.PERSONAL);
        ItemBase.register(9303, ration);
        // Two entries now: index 1 with the stew and index 2 with the ration, the second and third
        // sectors.
        HudTest.deliver(QuickUseInitPacket.class, Unpooled.buffer().writeInt(2).writeInt(1).writeInt(9302).writeInt(2).writeInt(9303));
        GameClient.instance.getWallet().getRegistry().setStack(6, new ItemStack2(ration, 1));
        openQuickUseMenu();
        mark = GameServer.sent.size();
        // Key code 4, the number key 3, picks the third sector.
        key(4, true);
        frame();
        key(4, false);
        key(QUICK_USE_KEY, false);
        frame();
        assertEquals(0, Booted.sent(mark, UseItemPacket.class).size(), "nothing is used before the popup's confirmation");
        // The popup's onOpen sends the use here, and the packet names slot 6, the ration's, not
        // the hovered sector's stack.
        mc.popup.onOpen();
        List<io.netty.buffer.ByteBuf> used = Booted.sent(mark, UseItemPacket.class);
        assertEquals(1, used.size());
        assertEquals(6, used.get(0).readInt(), "the broken stack's inventory slot");
    }

    @Test
    void theServersQuestZonesKillAndIncomeShowOnTheHudTheZoneNoticeGoesAfterItsTicks() throws IOException {
        EntityPlayer2 victim = new EntityPlayer2(mc.world);
        victim.name = "Khan";
        // Put straight into the world's entity map so the kill packet's entity id resolves to its
        // name.
        mc.world.entities.put(victim.getEntityId(), victim);
        NbtCompound quest = new NbtCompound();
        NbtCompound label = new NbtCompound();
        label.putString("Name", "Find the lamp");
        quest.put("Quest", label);
        // true followed by the quest compound sets the quest; true is absent later, when false
        // alone clears it.
        deliver(HudPackets.Quest.class, true, TradeTest.nbt(quest));
        // A count of one zone, then that zone's ordinal.
        deliver(HudPackets.Zones.class, 1, ZoneType.SAVEZONE.ordinal());
        deliver(HudPackets.Kill.class, victim.getEntityId(), true, false, false);
        deliver(HudPackets.Balance.class, 1200);
        // An income of 150 is drawn as +150.
        deliver(HudPackets.Income.class, 150, 0, 0);
        frame();
        assertTrue(drawn.containsAll(List.of("Find the lamp", "БЕЗОПАСНАЯ ЗОНА", "Khan", "1200", "+150")), drawn.toString());
        // KILL_MARKER_TICKS ticks are long enough for the zone notice to go as well.
        mc.run(HudOverlay.KILL_MARKER_TICKS);
        frame();
        assertFalse(drawn.contains("БЕЗОПАСНАЯ ЗОНА"), "the zone notice goes after its ticks");
        deliver(HudPackets.Quest.class, false);
        frame();
        assertFalse(drawn.contains("Find the lamp"), "no quest: the log empties");
    }

    @Test
    void theServersGroupRadiationProtectionRestrictedAreaCaptureAndWarningReachTheHud() throws IOException {
        // One member, Miller, whose last value, 80, is drawn as 80%.
        deliver(HudPackets.Group.class, 1, "Miller", 0, 0, 0F, true, 80F);
        deliver(HudPackets.Radiation.class, 7.5F);
        // Protection ending a minute from now keeps the protection notice current.
        deliver(HudPackets.Protection.class, System.currentTimeMillis() + 60_000L);
        deliver(HudPackets.Zones.class, 1, ZoneType.RESTRICTED_AREA.ordinal());
        // The region's first value, 30, appears in the restricted area's countdown text.
        deliver(HudPackets.Region.class, 30, 1, MetroFaction.REICH.ordinal());
        deliver(HudPackets.Capture.class, 3);
        deliver(HudPackets.Warning.class, "Radiation ahead");
        // the protection and restricted area notices show once the zone's own notice time is over
        mc.run(HudOverlay.KILL_MARKER_TICKS);
        frame();
        assertTrue(drawn.containsAll(List.of("Miller", "80%", "7", "Через 30 сек. вы будете убиты", "Radiation ahead")), drawn.toString());
        assertTrue(drawn.stream().anyMatch(text -> text.startsWith("Вы неуязвимы для урона от игроков на ")));
        // The capture packet's 3 is read back from CaptureState.bars.
        assertEquals(3, CaptureState.bars);
        deliver(HudPackets.Group.class, 0);
        deliver(HudPackets.Capture.class, 0);
        frame();
        assertFalse(drawn.contains("Miller"), "no members: no group");
    }

    @Test
    void aServerLayoutIsDrawnEachFrame() throws IOException {
        int before = Tessellator.instance.vertices.size();
        frame();
        // Vertices of a frame with no layout: the baseline for what the layout adds.
        int plain = Tessellator.instance.vertices.size() - before;
        NbtCompound depot = HudTest.component(1, 1);
        depot.setString("label", "Depot");
        NbtCompound hub = HudTest.component(1, 2);
        hub.setString("label", "Hub");
        // A third component with an end point of (6, 8) and thickness 2, drawn as the line.
        NbtCompound line = HudTest.component(2, 3);
        line.setInt("x2", 6);
        line.setInt("y2", 8);
        line.setInt("thickness", 2);
        ValueList components = new ValueList();
        List.of(depot, hub, line).forEach(components::add);
        NbtCompound layout = new NbtCompound();
        layout.setTag("components", components);
        deliver(HudPackets.Layout.class, TradeTest.nbt(layout));
        // Two frames in a row: the layout persists after a draw and adds the same four vertices,
        // one quad, each frame, while the labels draw as text only.
        for (int i = 0; i < 2; i++) {
            before = Tessellator.instance.vertices.size();
            frame();
            assertTrue(drawn.containsAll(List.of("Depot", "Hub")), drawn.toString());
            assertEquals(plain + 4, Tessellator.instance.vertices.size() - before, "and the line's quad");
        }
        // An empty layout is delivered last so later tests draw no components.
        deliver(HudPackets.Layout.class, TradeTest.nbt(new NbtCompound()));
    }

    @Test
    void zoneChangesAreAnnouncedForTheirTicksExceptBetweenSafeZonesLeavingSafetyIsDanger() {
        // Entering the safe zone shows its title and its description from ZoneNotifier.
        hud.setZones(List.of(ZoneType.SAVEZONE));
        frame();
        assertTrue(drawn.containsAll(List.of("БЕЗОПАСНАЯ ЗОНА", ZoneNotifier.getZoneDescription(ZoneType.SAVEZONE))));
        // Leaving the safe zone into no zone counts as entering danger.
        hud.setZones(List.of());
        frame();
        assertTrue(drawn.contains("ОПАСНАЯ ЗОНА"), "leaving the safe zone into none");
        mc.run(HudOverlay.KILL_MARKER_TICKS);
        frame();
        assertFalse(drawn.contains("ОПАСНАЯ ЗОНА"), "gone after its ticks");

        // From no-PvP into the safe zone, both safe, so no notice is shown.
        hud.setZones(List.of(ZoneType.NO_PVP));
        hud.setZones(List.of(ZoneType.SAVEZONE));
        frame();
        assertFalse(drawn.contains("БЕЗОПАСНАЯ ЗОНА"), "from no-PvP into the safe zone: no notice");
        hud.showZoneNotice();
        frame();
        assertTrue(drawn.contains("ЗОНА КАРАВАНА") && !drawn.contains("БЕЗОПАСНАЯ ЗОНА"), "the caravan notice goes first");
        mc.run(HudOverlay.KILL_MARKER_TICKS);

        assertEquals("Покиньте территорию Рейха", ZoneNotifier.getTerritoryLeaveMessage(List.of(MetroFaction.POLIS, MetroFaction.RED_LINE)));
        assertEquals("Покиньте запретную территорию", ZoneNotifier.getTerritoryLeaveMessage(List.of(MetroFaction.REICH)));
    }

    @Test
    void theEntityLookedAtWithinReachGetsItsNameTagAndInteractionKey() {
        // the player at the origin looks along z
        ChunkPos2 view = mc.renderViewEntity;
        // The shared view entity is set to the player for the look-at checks and restored in
        // finally.
        mc.renderViewEntity = player;
        try {
            EntityItem item = new EntityItem(mc.world);
            item.stack = new ItemStack2(ClientItems.food, 1);
            // Two blocks ahead along z, within reach.
            item.setPosition(0, 0, 2);
            mc.world.spawnEntity(item);
            frame();
            assertTrue(drawn.containsAll(List.of(new ItemStack2(ClientItems.food, 1).getDisplayName(), "[F]")), drawn.toString());

            Merchant remains = new Merchant(mc.world);
            remains.stock = "Bandit";
            remains.setPosition(0, 0, 3);
            mc.world.spawnEntity(remains);
            // Moved aside so the remains, three blocks ahead, are what the player looks at.
            item.setPosition(5, 0, 0);
            frame();
            assertTrue(drawn.contains("Останки Bandit"));

            // Four blocks is beyond the three-and-a-half-block reach, so no key prompt.
            remains.setPosition(0, 0, 4);
            frame();
            assertFalse(drawn.contains("[F]"), "beyond three and a half blocks, no prompt");
            item.invisible = true;
            // Back in front at one block, but an invisible entity gets no tag.
            item.setPosition(0, 0, 1);
            frame();
            assertFalse(drawn.contains(item.getStack().getDisplayName()), "a hidden entity has no tag");
        } finally {
            mc.renderViewEntity = view;
        }
    }

    @Test
    void anAttentionNoticeStaysInTheStackUntilYOrNDismissesIt() {
        GameClient.getNotificationOverlay().addNotification(new AttentionNotification("Radiation ahead"));
        frame();
        assertTrue(drawn.containsAll(List.of("Внимание!", "Radiation ahead")));
        frame();
        // A second frame does not remove it: the notice waits for a key.
        assertEquals(1, NotificationManager.notifications.size());
        // N dismisses it; the notice is removed after one more frame.
        key(Keyboard.KEY_N, true);
        frame();
        key(Keyboard.KEY_N, false);
        frame();
        assertTrue(NotificationManager.notifications.isEmpty(), "dismissed, then removed after its last frame");
    }

    @Test
    void aNewFriendRequestInTheFriendListShowsItsNoticeYSendsTheAccept() throws Exception {
        // the friend list's answer: no friends, no players online, one request
        GameServer.setReply("xlvscore", Booted.id(FriendListRequest.class), MenusTest.body(0, 0, 1, "Artyom"));
        GameClient.network.send(new FriendListRequest());
        frame();
        assertTrue(drawn.contains("Приглашении в друзья"), drawn.toString());
        // The same reply comes back a second time, and the request already listed must not add a
        // second notice.
        GameClient.network.send(new FriendListRequest());
        assertEquals(1, NotificationManager.notifications.size(), "a request already listed adds no notice");
        int mark = GameServer.sent.size();
        key(Keyboard.KEY_Y, true);
        frame();
        key(Keyboard.KEY_Y, false);
        frame();
        int accept = Booted.id(AcceptRequestPacket.class);
        // The accept packet: its id, then the name as a string read back with readUTF.
        io.netty.buffer.ByteBuf sent = io.netty.buffer.Unpooled.wrappedBuffer(GameServer.sent.get(mark).payload());
        assertEquals(accept, sent.readInt());
        assertEquals("Artyom", new java.io.DataInputStream(new io.netty.buffer.ByteBufInputStream(sent)).readUTF());
        assertTrue(NotificationManager.notifications.isEmpty());
    }

    @Test
    void aKillPlaysOneSoundAndMarksTheVictimAHitShowsTheTargetsBar() throws IOException {
        EntityPlayer2 victim = new EntityPlayer2(mc.world);
        victim.name = "Khan";
        mc.world.entities.put(victim.getEntityId(), victim);
        List<ControlledSound> played = mc.getSoundManager().played;
        // Three ticks first, so no earlier sound is still inside its two-tick window.
        mc.run(3);
        played.clear();
        // A kill and a plain hit in the same tick: only the kill's sound plays.
        HudOverlay.showKillInfo(victim.getEntityId(), true, true, false);
        HudOverlay.showKillInfo(victim.getEntityId(), false, false, false);
        frame();
        assertEquals(1, played.size(), "within two ticks of a sound, no other");
        assertTrue(((FileSound) played.get(0)).path.endsWith("kill.ogg"), "the kill's sound goes before the headshot's");
        assertTrue(drawn.contains("Khan"), "the target's bar names it");
        // Two ticks pass, so the next sound is no longer held back.
        mc.run(2);
        HudOverlay.showKillInfo(victim.getEntityId(), false, false, true);
        frame();
        assertTrue(((FileSound) played.get(1)).path.endsWith("canceled.ogg"));
        assertFalse(drawn.contains("Khan"), "a cancelled hit clears the marks");
        // Marked dead, and two ticks later a kill report for it must change nothing.
        victim.isDead = true;
        mc.run(2);
        deliver(HudPackets.Kill.class, victim.getEntityId(), true, false, false);
        frame();
        assertEquals(2, played.size(), "a report on an entity gone from the world marks nothing and plays nothing");
    }
}
