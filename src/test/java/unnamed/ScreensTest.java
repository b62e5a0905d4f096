/*
 * Drives the client's screens and key bindings through the shared Minecraft singleton. Tests feed
 * canned server replies or queued keyboard and mouse events, run the loop, then check the open
 * screen, the sounds played, saved settings and the packets GameServer recorded. player installs a
 * fresh named player and remembers the old one for restore, which also closes any screen and
 * resets the map zoom, night vision and option values that outlive a test. station writes one map
 * station in the reply layout the map request reads, and played finds a sound effect by its file
 * name.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Booted.id;
import static unnamed.Booted.sent;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

class ScreensTest {
    private static final Minecraft mc = Minecraft.getInstance();
    /**
     * Set only by player(); in tests that never call it, it stays null, and restore then leaves
     * mc.player null.
     */
    private EntityPlayer2 oldPlayer;

    @BeforeAll
    static void boot() throws Exception {
        Booted.containers();
    }

    @AfterEach
    void restore() {
        mc.displayScreen(null);
        mc.player = oldPlayer;
        // These are static state, so without a reset a changed zoom step or night vision would
        // carry into the next test.
        MapScreen.zoomStep = 0;
        NightVision.setEnabled(false);
        mc.gameSettings.optionValues.clear();
    }

    private EntityPlayer2 player() {
        oldPlayer = mc.player;
        // The screen is closed before the player is replaced.
        mc.displayScreen(null);
        mc.player = new EntityPlayer2();
        mc.player.name = "scout";
        return mc.player;
    }

    /** The payloads sent on the client's channel since the mark, by packet id, without the id. */
    private static void string(ByteBuf buf, String text) {
        PacketIo.writeString(buf, text);
    }

    /**
     * Writes, in order: the name, the layer, the literal "POLIS", the order, x, z, a float 20, a
     * line count of 1 and one line made of the name plus " line".
     */
    private static void station(ByteBuf buf, String name, int layer, int order, float x, float z) {
        string(buf, name);
        buf.writeInt(layer);
        string(buf, "POLIS");
        buf.writeInt(order);
        buf.writeFloat(x);
        buf.writeFloat(z);
        buf.writeFloat(20);
        buf.writeInt(1);
        string(buf, name + " line");
    }

    private static boolean played(SoundEffect effect) {
        // Matches a file sound whose path contains the effect name lower-cased between "/" and
        // "."; MAP_OPEN, for example, looks for "/map_open.".
        return mc.getSoundManager().played.stream().anyMatch(s -> s instanceof FileSound f && f.path.contains("/" + effect.name().toLowerCase() + "."));
    }

    @Test
    void mapKeyAsksForStationsOpensTheMapOnTheirLayerAndClosesIt() {
        player();
        ByteBuf answer = Unpooled.buffer();
        // The station count comes first, followed by the three stations.
        answer.writeInt(3);
        station(answer, "low", MapLayer.UNDEGROUND.id, 1, 10, 10);
        station(answer, "high", MapLayer.UNDEGROUND.id, 5, 0, 0);
        station(answer, "top", MapLayer.SURFACE.id, 9, 0, 0);
        GameServer.setReply("xlvscore", id(MapRequestPacket.class), ByteBufUtil.getBytes(answer));
        // Marking the current size lets sent(from, ...) see only the packets sent from here on.
        int from = GameServer.sent.size();
        MapKeyBinding key = new MapKeyBinding(new KeyBind("key.mapOpen", 50, "key.categories.pda"));

        // The first press sends one map request, opens the map and plays the open sound.
        key.start();
        assertEquals(1, sent(from, MapRequestPacket.class).size());
        assertInstanceOf(MapScreen.class, mc.currentScreen);
        assertTrue(played(SoundEffect.MAP_OPEN));
        // The player stands underground: only that layer's stations, the highest order first.
        assertEquals(List.of("high", "low"), MapScreen.visibleStations.stream().map(s -> s.getInfo().name()).toList());

        int saves = mc.gameSettings.saves;
        // A second press closes the map and saves the settings exactly once.
        key.start();
        assertNull(mc.currentScreen);
        assertEquals(saves + 1, mc.gameSettings.saves);
        assertTrue(played(SoundEffect.MAP_CLOSE));

        // Another screen open: the key leaves it alone; no player: nothing opens.
        MessageScreen message = new MessageScreen(null, "t", "m");
        mc.displayScreen(message);
        key.start();
        assertSame(message, mc.currentScreen);
        mc.displayScreen(null);
        mc.player = null;
        key.start();
        assertNull(mc.currentScreen);
    }

    @Test
    void mapStationClickAsksToGoThereOnlyWithPermissionAndZoomKeepsItsBounds() {
        EntityPlayer2 player = player();
        ((MapData) ScreenKind.MAP.getModule()).setStations(List.of(new MapStation(new MapStation.Info("here", MapLayer.UNDEGROUND.id),
                new MapStation.Details(List.of()), "REICH", 1, 0, 0, 20)));
        MapScreen map = new MapScreen();
        mc.displayScreen(map);
        // One loop run lays the screen out before any click.
        mc.run(1);
        int centerX = mc.displayWidth / 2, centerY = mc.displayHeight / 2;
        int from = GameServer.sent.size();
        // Without teleport permission, a click on the station sends nothing.
        map.mouseClicked(centerX, centerY, 0);
        assertTrue(sent(from, MapPointPacket.class).isEmpty());
        player.permissions.canTeleport = true;
        // With permission, a click 5 px right sends one point packet whose first float is 0.0.
        map.mouseClicked(centerX + 5, centerY, 0);
        List<ByteBuf> points = sent(from, MapPointPacket.class);
        assertEquals(1, points.size());
        assertEquals(0.0F, points.get(0).readFloat());
        // A click 30 px off sends no further packet.
        map.mouseClicked(centerX + 30, centerY, 0);
        assertEquals(1, sent(from, MapPointPacket.class).size());

        // Button 1 steps the zoom down to -2, one step per animation; clicks during one are dropped.
        ClickEvent zoom = map.buttons.get(1);
        // The second click lands during the first step's animation and is dropped, so the zoom
        // moves only to -1.
        map.mouseClicked(zoom.xPosition + 1, zoom.yPosition + 1, 0);
        map.mouseClicked(zoom.xPosition + 1, zoom.yPosition + 1, 0);
        assertEquals(-1, MapScreen.zoomStep);
        // Three more steps, each made after a full animation, stop at -2.
        for (int i = 0; i < 3; i++) {
            mc.run(MapScreen.ZOOM_STEPS);
            map.mouseClicked(zoom.xPosition + 1, zoom.yPosition + 1, 0);
        }
        assertEquals(-2, MapScreen.zoomStep);

        // A mark toggle flips the setting it shows.
        boolean outposts = mc.gameSettings.showOutpostMarks;
        map.mouseClicked(MapScreen.outpostMarksButton.xPosition + 1, MapScreen.outpostMarksButton.yPosition + 1, 0);
        assertEquals(!outposts, mc.gameSettings.showOutpostMarks);
        assertEquals(!outposts, MapScreen.outpostMarksButton.isChecked());
        // Puts the setting back, since restore does not reset this field.
        mc.gameSettings.showOutpostMarks = outposts;
    }

    @Test
    void aStationUnderTheCursorShowsItsTooltipAndADragPansTheMapWithTheCursor() {
        player();
        ((MapData) ScreenKind.MAP.getModule()).setStations(List.of(new MapStation(new MapStation.Info("here", MapLayer.UNDEGROUND.id),
                new MapStation.Details(List.of("here line")), "REICH", 1, 50, 0, 20)));
        MapScreen map = new MapScreen();
        mc.displayScreen(map);
        // the mouse's y counts up from the bottom: the station sits 50 right of the player, at the screen's middle
        int x = mc.displayWidth / 2 + 50, y = mc.displayHeight - 1 - mc.displayHeight / 2;
        mc.fontRenderer.drawn.clear();
        // Button -1 queues a plain move; one loop run then draws the tooltip.
        Mouse.addEvent(-1, false, x, y);
        mc.run(1);
        assertTrue(mc.fontRenderer.drawn.contains("here line"));

        float panX = map.panX, panY = map.panY;
        // Press, move 40 right and 20 lower (y falls because it counts from the bottom), then
        // release; the pan must drop by 40 and 20.
        Mouse.addEvent(0, true, x, y);
        mc.run(1);
        Mouse.addEvent(-1, false, x + 40, y - 20);
        mc.run(1);
        Mouse.addEvent(0, false, x + 40, y - 20);
        mc.run(1);
        assertEquals(List.of(panX - 40, panY - 20), List.of(map.panX, map.panY), "40 right and 20 down at zoom 1");
    }

    @Test
    void pdaKeyOpensThePdaWhoseMessageTakesTheClicks() {
        player();
        // Key 25 is queued pressed and released, and two loop runs process the pair.
        Keyboard.addEvent(25, true);
        Keyboard.addEvent(25, false);
        mc.run(2);
        PdaScreen pda = assertInstanceOf(PdaScreen.class, mc.currentScreen, "the key registered at the start opens the PDA");
        // Starting another PDA binding while the PDA is open leaves the same screen in place.
        new PdaKeyBinding(new KeyBind("key.pdaOpen", 25, "key.categories.pda")).start();
        assertSame(pda, mc.currentScreen);

        List<String> clicked = new ArrayList<>();
        // A tab that records where it was clicked, to show when clicks reach it.
        PlayerContext tab = new PlayerContext() {
            @Override
            public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
                clicked.add(mouseX + "," + mouseY);
            }
        };
        pda.openScreen(tab);
        // Opening the tab sizes it to the PDA's width.
        assertEquals(pda.width, tab.width);
        pda.showPopup(new PopupDialog(pda, "title", "text", "ok", 0, 0, ColorPalette.ERROR));
        // While the popup is open, clicks do not reach the tab.
        pda.mouseClicked(1, 1, 0);
        assertTrue(clicked.isEmpty());
        ButtonWidget ok = pda.getPopup().button;
        // Clicking the popup's ok button closes it; after that, clicks go to the tab.
        pda.mouseClicked((int) ok.posX + 1, (int) ok.posY + 1, 0);
        assertNull(pda.getPopup());
        pda.mouseClicked(2, 2, 0);
        assertEquals(List.of("2,2"), clicked);
    }

    @Test
    void nightVisionKeyTurnsOnOnlyWithTheDeviceWorn() {
        EntityPlayer2 player = player();
        PnvKeyBinding key = new PnvKeyBinding(new KeyBind("key.togglePnv", 49, ""));
        // With no device worn, the key does nothing and plays no sound.
        int sounds = mc.getSoundManager().played.size();
        key.start();
        assertFalse(NightVision.isEnabled());
        assertEquals(sounds, mc.getSoundManager().played.size());

        // Armour slot 3 holds the night vision device, which lets the key toggle it on and then
        // off.
        player.inventory.armorInventory[3] = new ItemStack2(new NightVisionItem());
        key.start();
        assertTrue(NightVision.isEnabled());
        assertTrue(played(SoundEffect.PNV_ON));
        key.start();
        assertFalse(NightVision.isEnabled());
        assertTrue(played(SoundEffect.PNV_OFF));
    }

    @Test
    void optionsScreenStepsAToggleLaysOutSlidersAndSavesOnDone() {
        MessageScreen parent = new MessageScreen(null, "parent", "");
        DetailOptionsScreen screen = new DetailOptionsScreen(parent, mc.gameSettings);
        mc.displayScreen(screen);
        // One button per detail option plus a done button at the end; the toggle comes first and a
        // slider second.
        assertEquals(DetailOptionsScreen.detailOptions.length + 1, screen.buttons.size());
        assertInstanceOf(OptionSlider.class, screen.buttons.get(1));
        assertInstanceOf(OptionToggle.class, screen.buttons.get(0));

        ClickEvent clouds = screen.buttons.get(0);
        // Clicking the clouds toggle sets its value to 1.0 and relabels the button with the new
        // option text.
        screen.mouseClicked(clouds.xPosition + 1, clouds.yPosition + 1, 0);
        assertEquals(1.0F, mc.gameSettings.getOptionValue(GameSettings.GameOption.CLOUDS));
        assertEquals(mc.gameSettings.getOptionText(GameSettings.GameOption.CLOUDS), clouds.displayString);

        int saves = mc.gameSettings.saves;
        // Done is the last button; it saves once and returns to the parent.
        ClickEvent done = screen.buttons.get(screen.buttons.size() - 1);
        screen.mouseClicked(done.xPosition + 1, done.yPosition + 1, 0);
        assertEquals(saves + 1, mc.gameSettings.saves);
        assertSame(parent, mc.currentScreen);
    }

    @Test
    void anOptionsSliderFollowsTheMouseDraggedAlongItThroughTheLoop() {
        mc.displayScreen(new DetailOptionsScreen(null, mc.gameSettings));
        // The slider is found by its option rather than by position.
        OptionSlider cloudHeight = (OptionSlider) mc.currentScreen.buttons.stream().filter(button -> button instanceof OptionSlider slider && slider.getSpec() == GameSettings.GameOption.CLOUD_HEIGHT).findFirst().orElseThrow();
        // The mouse's y counts up from the bottom, so the button's row is flipped into that space.
        int y = mc.displayHeight - 1 - (cloudHeight.yPosition + 1);
        // Pressing at x + 6 and dragging to x + 106 moves 100 px; the expected value is 102 /
        // (width - 8), so a 150-wide slider gives 102 / 142 ≈ 0.718.
        Mouse.addEvent(0, true, cloudHeight.xPosition + 6, y);
        Mouse.addEvent(-1, false, cloudHeight.xPosition + 106, y);
        mc.run(1);
        Mouse.addEvent(0, false, cloudHeight.xPosition + 106, y);
        mc.run(1);
        assertEquals(102.0F / (cloudHeight.width - 8), mc.gameSettings.getOptionValue(GameSettings.GameOption.CLOUD_HEIGHT), 0.0001F);
    }

    @Test
    void messageScreenHoldsItsButtonUntilTheCountdownEndsThenReturns() {
        MessageScreen parent = new MessageScreen(null, "parent", "");
        // The long text wraps into more than one line.
        MessageScreen screen = new MessageScreen(parent, "title", "a long message ".repeat(40));
        mc.displayScreen(screen);
        assertTrue(screen.lines.size() > 1);
        // With a countdown of 2, a click after one loop run is ignored; after a second run, the
        // same click returns to the parent.
        screen.setCountdown(2);
        ClickEvent done = screen.buttons.get(0);
        mc.run(1);
        screen.mouseClicked(done.xPosition + 1, done.yPosition + 1, 0);
        assertSame(screen, mc.currentScreen);
        mc.run(1);
        screen.mouseClicked(done.xPosition + 1, done.yPosition + 1, 0);
        assertSame(parent, mc.currentScreen);
    }

    @Test
    void rightClickPressesTheButtonUnderItsInclusiveLeftTopEdge() {
        List<Integer> right = new ArrayList<>();
        ClickableScreen screen = new ClickableScreen() {
            @Override
            public void onRightClick(ClickEvent button) {
                right.add(button.id);
            }
        };
        mc.displayScreen(screen);
        // The button spans x 10 to 30 and y 10 to 30; a right click at (10, 10) hits it, one at
        // (30, 15) misses, and a left click never reaches onRightClick.
        screen.buttons.add(new ClickEvent(7, 10, 10, 20, 20, "a"));
        screen.mouseClicked(10, 10, 1);
        screen.mouseClicked(30, 15, 1);
        screen.mouseClicked(15, 15, 0);
        assertEquals(List.of(7), right);
    }

    @Test
    void fastBuyMessagesWriteTheirBundleAndStacks() {
        ItemBase item = new ItemBase();
        ItemBase.register(4321, item);
        int from = GameServer.sent.size();
        // A bundle buy is written as the id string, the list size 2, the entries 5 and 6, then 3.
        GameClient.network.send(new FastBuyBundleBuyMessage("kit", 3, List.of(5, 6)));
        ByteBuf buy = sent(from, FastBuyBundleBuyMessage.class).get(0);
        assertEquals("kit", PacketIo.readString(buy));
        assertEquals(2, buy.readInt());
        assertEquals(5, buy.readInt());
        assertEquals(6, buy.readInt());
        assertEquals(3, buy.readInt());

        ItemStack2 stack = new ItemStack2(item, 2, 1);
        stack.setTagCompound(new NbtCompound());
        stack.getTagCompound().setInt("quality", 80);
        // A bundle edit is written as the id, the display name, 4, a stack count of 1 and the
        // stack itself, with nothing left over.
        GameClient.network.send(new FastBuyBundleEditMessage("kit", 4, "Kit", List.of(stack)));
        ByteBuf edit = sent(from, FastBuyBundleEditMessage.class).get(0);
        assertEquals("kit", PacketIo.readString(edit));
        assertEquals("Kit", PacketIo.readString(edit));
        assertEquals(4, edit.readInt());
        assertEquals(1, edit.readInt());
        ItemStack2 read = ItemStackCodec.read(edit);
        assertSame(item, read.getItem());
        assertEquals(2, read.stackSize);
        assertEquals(80, read.getTagCompound().getInt("quality"));
        assertFalse(edit.isReadable());
    }

    @Test
    void shopCategoryKeepsItsEntriesAndTheirCostsThroughNbt() {
        ShopEntry entry = new ShopEntry(150, new ItemCount("mask", 1), List.of(new ItemCount("bolt", 3), new ItemCount("nut", 2)));
        // The entry is added twice, and both copies must survive the save-and-load round trip with
        // their price, item and costs.
        ShopCategory loaded = ShopCategory.load(new ShopCategory(List.of(entry, entry), "gear").save(new NbtCompound()));
        assertEquals("gear", loaded.getName());
        assertEquals(2, loaded.getEntries().size());
        ShopEntry first = loaded.getEntries().get(0);
        assertEquals(150, first.getPrice());
        assertEquals("mask", first.getItem().getItemId());
        assertEquals(List.of("bolt", "nut"), first.getItems().stream().map(ItemCount::getItemId).toList());
        assertEquals(2, first.getItems().get(1).getCount());
    }
}
