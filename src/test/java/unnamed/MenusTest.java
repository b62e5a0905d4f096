/*
 * Drives PDA and pause-menu screens through the client loop against a scripted server.
 * GameServer.setReply sets the body the "xlvscore" core channel answers a given request packet
 * with; body() builds such bodies in DataOutputStream encoding, and sent() reads back what the
 * client sent since a mark in GameServer.sent. Clicks use fixed pixel positions on a 1920x1080
 * display, where the HUD scale is 1, so the coordinates in each test depend on that layout. Setup
 * and restore save and reset the player, world, display size, current clan, mouse button, zones
 * and notifications, so one test's changes do not carry into the next.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

/** The PDA's friends and faction tabs, the faction list, the pause menu with its settings, the fast-buy bundle list. */
class MenusTest {
    private static final Minecraft mc = Minecraft.getInstance();
    /**
     * The channel that carries the core packets whose replies the tests script.
     */
    private static final String CORE = "xlvscore";
    private EntityPlayer2 oldPlayer;
    private ClientWorld oldWorld;
    private int oldWidth, oldHeight;

    @BeforeAll
    static void boot() throws Exception {
        // Booting happens once for the class; each test then resets only the client state it
        // touches.
        Booted.containers();
    }

    @BeforeEach
    void setUp() {
        oldPlayer = mc.player;
        oldWorld = mc.world;
        oldWidth = mc.displayWidth;
        oldHeight = mc.displayHeight;
        // the reference size: the HUD's scale is 1
        mc.displayWidth = 1920;
        mc.displayHeight = 1080;
        // The HUD scale is recomputed after the size changes; restore does the same after putting
        // the old size back.
        HudScale.update();
        // Closes any screen left open before the test starts.
        mc.displayScreen(null);
        mc.player = new EntityPlayer2();
    }

    @AfterEach
    void restore() {
        mc.displayScreen(null);
        mc.player = oldPlayer;
        mc.world = oldWorld;
        mc.displayWidth = oldWidth;
        mc.displayHeight = oldHeight;
        HudScale.update();
        // Clears the clan, held mouse button, zones and notifications that tests may have set.
        ClanManager.INSTANCE.setCurrentClan(null);
        Mouse.setButton(0, false);
        ZoneTracker.currentZones = List.of();
        NotificationManager.notifications.clear();
    }

    /** Ints, booleans, floats, longs, strings and raw bytes as the game server writes them. */
    static byte[] body(Object... values) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object value : values) {
            // The value's type picks the encoding: an Integer is 4 bytes, a Boolean 1, a Float 4,
            // a Long 8, and a String is modified UTF-8 after a 2-byte length; anything else must
            // be a byte[], or the cast throws. For example, body(1, "ally") gives 4 + 2 + 4 = 10
            // bytes.
            if (value instanceof Integer number) out.writeInt(number);
            else if (value instanceof Boolean flag) out.writeBoolean(flag);
            else if (value instanceof Float number) out.writeFloat(number);
            else if (value instanceof Long number) out.writeLong(number);
            else if (value instanceof String text) out.writeUTF(text);
            else out.write((byte[]) value);
        }
        return bytes.toByteArray();
    }

    /** The bodies the client sent of the packet since the mark. */
    private static List<DataInputStream> sent(int from, Class<?> type) {
        // Each body is wrapped as a DataInputStream so readUTF can read strings written with
        // writeUTF.
        return Booted.sent(from, type).stream().map(body -> new DataInputStream(new ByteBufInputStream(body))).toList();
    }

    /** A press and release of the button at the point, through the client loop. */
    private static void click(int x, int y, int button) {
        Mouse.addEvent(button, true, x, mc.displayHeight - 1 - y);
        Mouse.addEvent(button, false, x, mc.displayHeight - 1 - y);
        // Only a tick runs, with no frame; choose() relies on a frame being drawn between press
        // and release.
        mc.runTick();
    }

    /** A press held on a context menu line while the loop draws the screen under the mouse, then let go. */
    private static void choose(int x, int y) {
        Mouse.addEvent(0, true, x, mc.displayHeight - 1 - y);
        // A full loop iteration between press and release draws the menu under the mouse, so the
        // release lands on a line the menu has already highlighted.
        mc.run(1);
        Mouse.addEvent(0, false, x, mc.displayHeight - 1 - y);
        mc.runTick();
    }

    /** The mouse moved to the point (with the buttons held still held), then a tick and a frame of the loop. */
    private static void move(int x, int y) {
        // Button -1 is a move with no press or release.
        Mouse.addEvent(-1, false, x, mc.displayHeight - 1 - y);
        mc.run(1);
    }

    private static boolean drawn(PlayerContext screen, String text) {
        // Clears the recorded text, draws the screen once, and looks for an exact match among the
        // strings drawn.
        mc.fontRenderer.drawn.clear();
        screen.drawScreen(0, 0, 1.0F);
        return mc.fontRenderer.drawn.contains(text);
    }

    @Test
    void friendsTabListsTheServersPlayersAndRowMenusAnswerThem() throws IOException {
        // The reply holds a count and the friends' names, a 0, then a count and the names of
        // requests: here one friend and one request.
        GameServer.setReply(CORE, Booted.id(FriendListRequest.class), body(1, "ally", 0, 1, "asker"));
        PdaScreen pda = new PdaScreen();
        mc.displayScreen(pda);
        int from = GameServer.sent.size();
        // The click at 200,30 opens the friends tab, which sends one list request.
        click(200, 30, 0);
        FriendsScreen friends = assertInstanceOf(FriendsScreen.class, pda.getContent());
        assertEquals(1, sent(from, FriendListRequest.class).size());
        assertEquals(List.of("ally", "asker"), friends.entries.stream().map(row -> row.getEntry().getName()).toList());
        assertTrue(friends.entries.get(0).getEntry().isFriend() && friends.entries.get(1).getEntry().isRequest());
        // A loop iteration so the rows are laid out before the right-clicks below.
        mc.run(1);

        // The request's menu: its third line accepts, and the list is asked for again.
        click(300, 320, 1);
        assertNotNull(friends.contextMenu);
        from = GameServer.sent.size();
        // Menu lines sit about 20 px apart below the click: for a click at 260, 280 is the first
        // line and 320 the third, so 380 is the third line for a click at 320.
        choose(320, 380);
        assertEquals("asker", sent(from, AcceptRequestPacket.class).get(0).readUTF());
        // After accepting, the list is requested again.
        assertEquals(1, sent(from, FriendListRequest.class).size());
        assertNull(friends.contextMenu);

        // A friend's third line drops them; an answer other than success shows on the PDA.
        GameServer.setReply(CORE, Booted.id(DeclineRequestPacket.class), TradeTest.nbt(TradeTest.compound("message", "notFound")));
        click(300, 260, 1);
        choose(320, 320);
        // The mark is still the one taken before the accept, so get(0) is the first decline sent
        // since then.
        assertEquals("ally", sent(from, DeclineRequestPacket.class).get(0).readUTF());
        assertNotNull(pda.getPopup());
        // 800,625 is the popup's dismiss button, which the faction tests also use.
        click(800, 625, 0);
        assertNull(pda.getPopup());
        // a click outside an open menu closes it
        click(300, 260, 1);
        click(1000, 300, 0);
        assertNull(friends.contextMenu);

        // The wheel scrolls the list within its content.
        Mouse.addWheel(-120);
        mc.run(1);
        // One wheel step down moves the list by the scaled difference 707 - 687, which is 20 at
        // scale 1.
        assertEquals(HudScale.scale(707 - 687), friends.scrollPanel.getScrollOffset());
        Mouse.addWheel(120);
        mc.runTick();
        // Scrolling back up returns the offset to 0; a tick is enough to apply it.
        assertEquals(0.0F, friends.scrollPanel.getScrollOffset());
    }

    @Test
    void aLongFriendsListScrollsDownToItsLastRow() throws IOException {
        // eleven friends and a request: the request is the twelfth row, below the panel until the list is scrolled
        Object[] reply = new Object[15];
        // Layout: the count 11 at index 0, names at 1–11, the 0 at 12, then the request count 1
        // and its name.
        reply[0] = 11;
        for (int i = 1; i <= 11; i++) reply[i] = "friend" + i;
        reply[12] = 0;
        reply[13] = 1;
        reply[14] = "asker";
        GameServer.setReply(CORE, Booted.id(FriendListRequest.class), body(reply));
        PdaScreen pda = new PdaScreen();
        mc.displayScreen(pda);
        click(200, 30, 0);
        FriendsScreen friends = assertInstanceOf(FriendsScreen.class, pda.getContent());
        assertEquals(12, friends.entries.size());
        // Five wheel steps down reach the end of the twelve-row list.
        for (int i = 0; i < 5; i++) {
            Mouse.addWheel(-120);
            mc.run(1);
        }
        // scrolled to the end, the request's row is in the panel, at the foot: its menu accepts it
        click(300, 800, 1);
        assertNotNull(friends.contextMenu);
        int from = GameServer.sent.size();
        choose(320, 860);
        assertEquals("asker", sent(from, AcceptRequestPacket.class).get(0).readUTF());
    }

    @Test
    void openProfileShowsThePlayersProfileFromTheServerInThePda() throws IOException {
        GameServer.setReply(CORE, Booted.id(FriendListRequest.class), body(1, "ally", 0, 1, "asker"));
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(answer);
        // The profile reply, in order: a boolean, the name, the role's ordinal, a long, the int
        // -1, a boolean and a faction name.
        out.writeBoolean(true);
        out.writeUTF("ally");
        out.writeInt(PlayerRole.Survival.ordinal());
        out.writeLong(60);
        out.writeInt(-1);
        out.writeBoolean(true);
        out.writeUTF("POLIS");
        GameServer.setReply(CORE, Booted.id(PlayerInfoPacket.class), answer.toByteArray());
        PdaScreen pda = new PdaScreen();
        mc.displayScreen(pda);
        click(200, 30, 0);
        mc.run(1);
        int from = GameServer.sent.size();
        click(300, 260, 1);
        // The first line of the friend's menu asks the server for the profile and shows it as the
        // PDA's content.
        choose(320, 280);
        assertEquals("ally", sent(from, PlayerInfoPacket.class).get(0).readUTF());
        assertInstanceOf(ProfileScreen.class, pda.getContent());
        // The check looks for one line of text drawn on the profile screen.
        assertTrue(drawn(pda, "Полис, Выживший, в сети"));
    }

    @Test
    void aFactionsCardListsTheStationsTheServerLastGaveIt() throws IOException {
        PdaScreen pda = new PdaScreen();
        mc.displayScreen(pda);
        pda.openScreen(new FactionScreen(pda, pda, MetroFaction.POLIS));
        // Before the server names a station, the card does not draw it.
        assertFalse(drawn(pda, "Лубянка"));
        try {
            // The delivered payload is the handler's 4-byte id, then the station name and the
            // faction's ordinal in body() encoding. The finally block puts the shared registry's
            // station back to RED_LINE.
            GameServer.deliver(CORE, Unpooled.buffer().writeInt(Booted.id(ConfigUpdatePacketHandler.class)).writeBytes(body("Лубянка", MetroFaction.POLIS.ordinal())).array());
            assertTrue(drawn(pda, "Лубянка"));
        } finally {
            MetroStationRegistry.instance.find("Лубянка").setFaction(MetroFaction.RED_LINE);
        }
    }

    @Test
    void factionTabShowsTheBasesAndLeavingAfterConfirmationGoesToTheFactionList() throws IOException {
        // A current clan makes the faction tab show the player's faction screen.
        ClanManager.INSTANCE.setCurrentClan(new Soldier("me", MetroFaction.POLIS, Rank.EFREYTOR, 0));
        // One base: its name, faction and a time.
        GameServer.setReply(CORE, Booted.id(PointListPacket.class), body(1, "Депо", "REICH", "12:00"));
        PdaScreen pda = new PdaScreen();
        mc.displayScreen(pda);
        click(420, 30, 0);
        FractionScreen fraction = assertInstanceOf(FractionScreen.class, pda.getContent());
        // The third of the three buttons is the map button.
        assertInstanceOf(FractionMapButton.class, fraction.buttons.get(2));
        assertEquals(3, fraction.buttons.size());

        // Leaving asks first; the server's 2 keeps the player in with an error shown over the screen.
        GameServer.setReply(CORE, Booted.id(IntPacketMessage.class), body(2));
        int from = GameServer.sent.size();
        // 200,900 is the leave button; nothing is sent until the confirmation at 700,650 is
        // clicked.
        click(200, 900, 0);
        assertTrue(sent(from, IntPacketMessage.class).isEmpty());
        click(700, 650, 0);
        assertEquals(1, sent(from, IntPacketMessage.class).size());
        // The error popup's header key is drawn, and the player keeps their clan.
        assertTrue(drawn(pda, "popup.errorHeader"));
        assertNotNull(ClanManager.INSTANCE.getCurrentClan());
        click(800, 625, 0);
        assertFalse(drawn(pda, "popup.errorHeader"));

        // 1: the player left; the PDA shows the list of factions.
        GameServer.setReply(CORE, Booted.id(IntPacketMessage.class), body(1));
        click(200, 900, 0);
        click(700, 650, 0);
        assertNull(ClanManager.INSTANCE.getCurrentClan());
        assertInstanceOf(FactionListScreen.class, pda.getContent());
    }

    @Test
    void factionCardJoinsAfterConfirmationAndShowsTheServersAnswer() throws IOException {
        PdaScreen pda = new PdaScreen();
        mc.displayScreen(pda);
        click(650, 30, 0);
        assertInstanceOf(FactionListScreen.class, pda.getContent());
        // A click on the list opens a faction card with two buttons, join and back.
        click(300, 300, 0);
        FactionScreen card = assertInstanceOf(FactionScreen.class, pda.getContent());
        assertEquals(2, card.buttons.size());

        GameServer.setReply(CORE, Booted.id(ClanLevelPacket.class), body(2));
        int from = GameServer.sent.size();
        click(250, 900, 0);
        click(700, 650, 0);
        // Joining sends the faction's name.
        assertEquals("POLIS", sent(from, ClanLevelPacket.class).get(0).readUTF());
        // A reply of 2 shows a failure text; a reply of 1 shows a success text and clears the
        // current clan.
        assertTrue(drawn(pda, "Упс"));
        click(800, 625, 0);

        ClanManager.INSTANCE.setCurrentClan(new Soldier("me"));
        GameServer.setReply(CORE, Booted.id(ClanLevelPacket.class), body(1));
        click(250, 900, 0);
        click(700, 650, 0);
        assertTrue(drawn(pda, "Успешно!"));
        assertNull(ClanManager.INSTANCE.getCurrentClan());
        click(800, 625, 0);

        // The back button returns to the list; a neutral faction's card has no join button.
        click(600, 900, 0);
        assertInstanceOf(FactionListScreen.class, pda.getContent());
        click(650, 300, 0);
        assertEquals(1, ((FactionScreen) pda.getContent()).buttons.size());
    }

    @Test
    void escapeOpensThePauseMenuWhoseButtonsAskTheServerAndResume() {
        // Escape is pressed and released within one tick.
        Keyboard.addEvent(Keyboard.KEY_ESCAPE, true);
        Keyboard.addEvent(Keyboard.KEY_ESCAPE, false);
        mc.runTick();
        assertInstanceOf(PauseMenu.class, mc.currentScreen);
        int from = GameServer.sent.size();
        // The shop button sends one ShopOpenPacket.
        click(600, 990, 0);
        assertEquals(1, sent(from, ShopOpenPacket.class).size());
        // the caches' button is off
        click(600, 1030, 0);
        assertTrue(sent(from, CasesOpenPacket.class).isEmpty());
        // suicide: only once confirmed
        click(100, 1030, 0);
        assertTrue(sent(from, SuicidePacket.class).isEmpty());
        click(700, 650, 0);
        assertEquals(1, sent(from, SuicidePacket.class).size());

        // The resume button closes the menu.
        click(800, 1000, 0);
        assertNull(mc.currentScreen);
    }

    @Test
    void disconnectIsAtOnceInTheSafeZoneAndElsewhereConfirmedAfterFiveSeconds() {
        Session session = mc.getSession();
        int saves = session.saves;
        // In the safe zone, disconnect goes straight to the main menu, unloads the world and saves
        // the session once.
        ZoneTracker.currentZones = List.of(ZoneType.SAVEZONE);
        mc.displayScreen(new PauseMenu());
        click(1200, 1030, 0);
        assertInstanceOf(MainMenuScreen.class, mc.currentScreen);
        assertNull(mc.world);
        assertEquals(saves + 1, session.saves);

        ZoneTracker.currentZones = List.of(ZoneType.DANGER);
        mc.displayScreen(new PauseMenu());
        click(1200, 1030, 0);
        // Outside the safe zone, confirming before the wait is over keeps the pause menu open;
        // after mc.run(100) the confirmation disconnects and saves again.
        click(700, 650, 0);
        assertInstanceOf(PauseMenu.class, mc.currentScreen);
        mc.run(100);
        click(700, 650, 0);
        assertInstanceOf(MainMenuScreen.class, mc.currentScreen);
        assertEquals(saves + 2, session.saves);
    }

    @Test
    void settingsSlidersPutTheirValuesInTheGameSettingsWhenLetGo() {
        PauseMenu menu = new PauseMenu();
        mc.displayScreen(menu);
        // Settings open as an overlay on the pause menu, not as a new current screen.
        click(1200, 990, 0);
        SettingsScreen settings = assertInstanceOf(SettingsScreen.class, menu.overlay);
        int saves = mc.gameSettings.saves;
        try {
            // An option's slider takes a press only once drawn under the mouse; a drag past the track's end is its top.
            SettingsSlider ao = (SettingsSlider) settings.sliders.get(0);
            // A click before the slider has been drawn under the mouse changes nothing and saves
            // nothing.
            click(1215, 130, 0);
            assertEquals(saves, mc.gameSettings.saves);
            move(1215, 130);
            Mouse.addEvent(0, true, 1215, mc.displayHeight - 1 - 130);
            mc.run(1);
            assertEquals(0.5F, ao.value);
            // Dragging past the end of the track sets the value to 1.0, and the release saves the
            // settings once.
            move(1500, 130);
            Mouse.addEvent(0, false, 1500, mc.displayHeight - 1 - 130);
            mc.runTick();
            assertEquals(1.0F, mc.gameSettings.getOptionValue(GameSettings.GameOption.AO_LEVEL));
            assertEquals(saves + 1, mc.gameSettings.saves);

            // A volume's slider needs no hover: a quarter along the track is a quarter of the volume.
            SoundVolumeSlider master = (SoundVolumeSlider) settings.sliders.get(4);
            assertSame(SoundCategory.MASTER, master.soundCategory);
            // The track starts at x 1092, and 61 px in is a quarter of it, so the track is about
            // 244 px wide. The stored volume lands within 0.01 of 0.25, and the label reads 24%.
            click(1092 + 61, 330, 0);
            assertEquals(0.25F, mc.gameSettings.getVolume(SoundCategory.MASTER), 0.01F);
            assertEquals("24%", master.valueText);

            // The done button sits below the sliders: 120 plus 51 px per slider plus 20.
            click(1000, 120 + 51 * settings.sliders.size() + 20, 0);
            assertNull(menu.overlay);
        } finally {
            // Clears the options the test set so the next test starts from defaults.
            mc.gameSettings.optionValues.clear();
            mc.gameSettings.volumes.clear();
        }
    }

    private static ClickEvent button(PlayerContext screen, int id) {
        // orElseThrow fails the test if no button has the id.
        return screen.buttons.stream().filter(button -> button.id == id).findFirst().orElseThrow();
    }

    /** A click on the button, through the client loop. */
    private static void press(ClickEvent button) {
        // One pixel inside the button's corner, as a left click.
        click(button.xPosition + 1, button.yPosition + 1, 0);
    }

    @Test
    void settingsOpenTheDetailOptionsWhoseDoneReturnsToThemAndThePresetsApply() {
        Keyboard.addEvent(Keyboard.KEY_ESCAPE, true);
        Keyboard.addEvent(Keyboard.KEY_ESCAPE, false);
        mc.runTick();
        PauseMenu menu = assertInstanceOf(PauseMenu.class, mc.currentScreen);
        click(1200, 990, 0);
        SettingsScreen settings = assertInstanceOf(SettingsScreen.class, menu.overlay);
        try {
            // Button 1 replaces the current screen with the detail options; their first button
            // sets clouds to 1, and the last one saves once and returns to the same menu and
            // overlay.
            press(button(settings, 1));
            DetailOptionsScreen details = assertInstanceOf(DetailOptionsScreen.class, mc.currentScreen);
            press(details.buttons.get(0));
            assertEquals(1.0F, mc.gameSettings.getOptionValue(GameSettings.GameOption.CLOUDS));
            int saves = mc.gameSettings.saves;
            press(details.buttons.get(details.buttons.size() - 1));
            assertEquals(saves + 1, mc.gameSettings.saves);
            assertSame(menu, mc.currentScreen);
            assertSame(settings, menu.overlay);

            // HIGH, shown on the sliders; then VERY LOW, which has no lighting distances: those stay HIGH's
            press(button(settings, 13));
            // The HIGH preset sets the deferred lighting distance to 64 and moves the first slider
            // to 1.
            assertEquals(64.0F, mc.gameSettings.getOptionValue(GameSettings.GameOption.LIGHTING_DEFERRED_DISTANCE));
            assertEquals(1.0F, ((SettingsSlider) settings.sliders.get(0)).value);
            press(button(settings, 10));
            assertEquals(0.0F, mc.gameSettings.getOptionValue(GameSettings.GameOption.AO_LEVEL));
            assertEquals(64.0F, mc.gameSettings.getOptionValue(GameSettings.GameOption.LIGHTING_DEFERRED_DISTANCE));
            // Three saves: the detail screen's done, HIGH and VERY LOW each save once.
            assertEquals(saves + 3, mc.gameSettings.saves);

            // Button 0 closes the settings overlay.
            press(button(settings, 0));
            assertNull(menu.overlay);
        } finally {
            mc.gameSettings.optionValues.clear();
        }
    }

    @Test
    void bundleListFillsTheFastBuyBundlesAndTheTradersStation() {
        // The kit is registered both by name and under the numeric id 4090, which bundles() uses
        // to write its stack.
        ItemBase kit = new ItemBase().setName("fastBuyKit");
        Registry.register(kit, "fastBuyKit");
        ItemBase.register(4090, kit);
        ClientWorld world = new ClientWorld();
        ProjectileHolder trader = new ProjectileHolder(world);
        // The trader is put in the world under its entity id, which the bundle list names as the
        // station.
        world.entities.put(trader.getEntityId(), trader);
        mc.world = world;
        FastBuyScreen fastBuy = (FastBuyScreen) ScreenKind.FAST_BUY.getModule();

        // Delivering the list fills the fast-buy screen and shows it.
        HudTest.deliver(FastBuyBundleListMessage.class, bundles(trader.getEntityId()));
        Bundle bundle = fastBuy.getBundles().get(0);
        assertEquals(List.of("scout", "Разведчик", 3, 2), List.of(bundle.getBundleName(), bundle.getTitle(), bundle.getSize(), bundle.getAmount()));
        assertSame(kit, bundle.getItems().get(0).item());
        assertEquals(2, bundle.getItems().get(0).stack().stackSize);
        assertSame(trader.station, fastBuy.getStation());

        // The list shows the screen, whose buttons send the bundle's buy, edit and delete and a new bundle of what the
        // player carries.
        assertSame(fastBuy, mc.currentScreen);
        // Five kits in slot 3 are what the edit and create messages send as the player's carried
        // items.
        mc.player.inventory.mainInventory[3] = new ItemStack2(kit, 5, 0);
        int from = GameServer.sent.size();
        press(button(fastBuy, 1));
        ByteBuf buy = Booted.sent(from, FastBuyBundleBuyMessage.class).get(0);
        assertEquals("scout", PacketIo.readString(buy));
        // The buy message carries the bundle name followed by the ints 1, 7 and 1.
        assertEquals(List.of(1, 7, 1), List.of(buy.readInt(), buy.readInt(), buy.readInt()));
        press(button(fastBuy, 2));
        ByteBuf edit = Booted.sent(from, FastBuyBundleEditMessage.class).get(0);
        assertEquals(List.of("scout", "Разведчик"), List.of(PacketIo.readString(edit), PacketIo.readString(edit)));
        assertEquals(List.of(1, 1), List.of(edit.readInt(), edit.readInt()));
        // The edit message sends the carried stack of 5, not the bundle's stack of 2.
        assertEquals(5, ItemStackCodec.read(edit).stackSize);
        press(button(fastBuy, 3));
        assertEquals("scout", PacketIo.readString(Booted.sent(from, FastBuyBundleDeleteMessage.class).get(0)));
        press(button(fastBuy, 0));
        ByteBuf create = Booted.sent(from, FastBuyBundleCreateMessage.class).get(0);
        // With one bundle held, the new bundle's name ends in 2.
        assertEquals("Набор 2", PacketIo.readString(create));

        // a second list replaces the first; no trader loaded under the id: no station
        HudTest.deliver(FastBuyBundleListMessage.class, bundles(-1));
        // The second list replaces the first rather than being added to it; the id -1 matches no
        // loaded entity, so there is no station.
        assertEquals(1, fastBuy.getBundles().size());
        assertNull(fastBuy.getStation());
    }

    private static ByteBuf bundles(int station) {
        // The body in reading order: three ints, the item name, the stack, an id string, the
        // bundle name, its title, size 3, amount 2, and the station's entity id.
        ByteBuf body = Unpooled.buffer();
        body.writeInt(1);
        body.writeInt(1);
        body.writeInt(7);
        PacketIo.writeString(body, "fastBuyKit");
        ItemStackCodec.write(body, new ItemStack2(ItemBase.byId(4090), 2, 0));
        PacketIo.writeString(body, "00000000-0000-0000-0000-000000000001");
        PacketIo.writeString(body, "scout");
        PacketIo.writeString(body, "Разведчик");
        body.writeInt(3);
        body.writeInt(2);
        body.writeInt(station);
        return body;
    }
}
