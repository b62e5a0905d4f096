/*
 * Tests the client HUD: the aim indicator, the notification stack, mouse input and resizing,
 * screens built from server layouts, quick-use packets and slot warning rows. Each test runs on
 * the shared Minecraft singleton. setUp installs a fresh player with its own World, and tearDown
 * closes any open screen, clears notifications, runs the indicator out, then restores the saved
 * player, the crosshair flag and the HudScale statics. Frames run through mc.run. Drawing is
 * observed through the last bound GL texture, the strings the font renderer recorded and the
 * tessellator's vertex list. Server traffic is simulated by deliver, which puts a handler id in
 * front of a packet body.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;
import org.lwjglx.input.Mouse;

class HudTest {
    /**
     * The instance is the process-wide singleton, so anything a test sets on it stays for later
     * tests unless tearDown puts it back.
     */
    final Minecraft mc = Minecraft.getInstance();
    EntityPlayer2 savedPlayer;
    EntityPlayer2 player;
    /**
     * Captured when the test instance is built, before setUp runs. tearDown restores the values by
     * index, so this order (factor, width, height, centerX, centerY) must match the indices used
     * there.
     */
    final float[] hudScale = {HudScale.factor, HudScale.screenWidth, HudScale.screenHeight, HudScale.centerX, HudScale.centerY};

    @BeforeEach
    void setUp() throws ReflectiveOperationException {
        // setUp declares ReflectiveOperationException, so a failure here fails the test instead of
        // leaving it half set up.
        Booted.containers();
        // Kept so tearDown can put the original player back after the test.
        savedPlayer = mc.player;
        player = new EntityPlayer2();
        player.world = new World();
        mc.player = player;
    }

    @AfterEach
    void tearDown() {
        // Only the aiming test and the resize test leave a screen open, so closing is skipped when
        // none is.
        if (mc.currentScreen != null) {
            mc.displayScreen(null);
        }
        // Aiming is cleared before the ticks below run, because while aiming with no screen open
        // the indicator is not drawn.
        player.status.aiming = false;
        // The notification list is static and shared by every test, so notices added by one test
        // would otherwise be drawn and clicked in the next.
        NotificationManager.notifications.clear();
        // the indicator's time runs out, so it draws in no later frame
        mc.run(AimIndicator.MAX_TICKS + 1);
        mc.player = savedPlayer;
        // The aiming test leaves the crosshair hidden.
        CrosshairState.hidden = false;
        HudScale.factor = hudScale[0];
        HudScale.screenWidth = hudScale[1];
        HudScale.screenHeight = hudScale[2];
        HudScale.centerX = hudScale[3];
        HudScale.centerY = hudScale[4];
    }

    static int indicatorTexture() {
        // Used only to compare against GL11.boundTexture after a frame.
        return Minecraft.getInstance().getTextures().getTexture("./resources/assets/metro/textures/gui/hud/indicator1.png");
    }

    /** Runs one tick and its frame; true when the frame drew the aim indicator. */
    boolean frameDrawsIndicator() {
        // Resetting to 0 stops a texture bound in an earlier frame from counting. The comparison
        // sees only the texture bound last in this frame.
        GL11.boundTexture = 0;
        mc.run(1);
        return GL11.boundTexture == indicatorTexture();
    }

    @Test
    void aimIndicatorShowsForEightyTicksAfterATargetThenHides() {
        assertSame(AimIndicator.getInstance(), GameClient.widgets.findWidget(AimIndicator.class));
        assertNull(GameClient.widgets.findWidget(OverlayWidget.class), "only the exact class is found");

        AimIndicator.getInstance().setTarget(10, 20);
        int drawn = 0;
        // 100 ticks is well past MAX_TICKS, so the count shows that drawing stops after exactly
        // MAX_TICKS frames and does not restart.
        for (int tick = 0; tick < 100; tick++) {
            if (frameDrawsIndicator()) drawn++;
        }
        assertEquals(AimIndicator.MAX_TICKS, drawn);
        assertFalse(frameDrawsIndicator());

        // aiming with no screen open hides the crosshair and the indicator
        AimIndicator.getInstance().setTarget(10, 20);
        player.status.aiming = true;
        assertFalse(frameDrawsIndicator());
        assertTrue(CrosshairState.hidden);
        // a HUD screen keeps the indicator while aiming
        mc.displayScreen(new HudScreen());
        assertTrue(frameDrawsIndicator());
        // Opening the HUD screen also shows the crosshair again.
        assertFalse(CrosshairState.hidden);
    }

    @Test
    void aimIndicatorAngleIsTheTargetsHeadingLessTheYaw() {
        AimIndicator indicator = AimIndicator.getInstance();
        // The third argument is the partial tick, 0.5, which the angle uses to interpolate
        // position and yaw.
        EventTypes.Event event = new EventTypes.Event(EventTypes.ElementType.CROSSHAIRS, null, 0.5F);
        player.prevPosX = 0;
        player.posX = 2;
        player.prevPosZ = 0;
        player.posZ = 0;
        // Position is interpolated from 0 to 2 at 0.5, giving x = 1, z = 0. The target (1, 5) then
        // lies dx = 0, dz = 5 away.
        indicator.setTarget(1, 5);
        // at partial tick 0.5 the player stands at (1, 0): the target lies straight along +z, 90 degrees
        assertEquals(0.0F, indicator.getAngle(event), 1e-4);
        // Yaw interpolated at 0.5 is 90 + (270 - 90) * 0.5 = 180. The expected angle drops from 0
        // to -180, exactly by that yaw.
        player.prevRotationYaw = 90;
        player.rotationYaw = 270;
        assertEquals(-180.0F, indicator.getAngle(event), 1e-4);
    }

    /**
     * Test notice with a fixed height. It records the y of every render, counts clicks and key
     * calls, and marks itself dismissed on its first key call.
     */
    static class Notice extends Notification {
        final float height;
        int keys;
        int clicks;
        final List<Float> drawnAt = new ArrayList<>();

        Notice(float height) {
            this.height = height;
        }

        @Override
        public void render(float x, float y) {
            // The base render still runs, so the notification's own drawing happens as in play.
            super.render(x, y);
            drawnAt.add(y);
        }

        @Override
        public void handleClick(float x, float y) {
            clicks++;
        }

        @Override
        public void handleKeys() {
            keys++;
            // Setting the inherited dismissed flag is what leads the manager to drop the notice
            // after its next drawn frame.
            dismissed = true;
        }

        @Override
        public float getHeight() {
            return height;
        }
    }

    @Test
    void notificationsStackUpwardAndOnlyTheFirstTakesKeysEachTick() {
        NotificationManager manager = GameClient.getNotificationOverlay();
        List<Notice> notices = new ArrayList<>();
        // Heights 40 to 46, seven notices, one more than the manager draws.
        for (int i = 0; i < 7; i++) {
            notices.add(new Notice(40 + i));
            manager.addNotification(notices.get(i));
        }

        // The first notice sits at 500 - 5 - 40 = 455. Each later one sits 5 plus its own height
        // above the one before: 455 - 5 - 41 = 409.
        manager.layoutNotifications(40, 500);
        assertEquals(List.of(455.0F), notices.get(0).drawnAt, "500 - 5 - 40");
        assertEquals(List.of(409.0F), notices.get(1).drawnAt, "495 - 40 - 5 - 41");
        assertTrue(notices.get(6).drawnAt.isEmpty(), "six are drawn at most");

        // The mouse at (0, 0) counts as a click for the first four notices only: index 3 gets one,
        // index 4 none.
        manager.updateNotifications(0, 0);
        assertEquals(1, notices.get(3).clicks);
        assertEquals(0, notices.get(4).clicks, "clicks reach the first four");

        // One tick hands keys to the first notice alone. Its handleKeys dismisses it.
        mc.run(1);
        assertEquals(1, notices.get(0).keys);
        assertEquals(0, notices.get(1).keys);
        // the dismissed one is still drawn in the frame it expires, then removed
        manager.layoutNotifications(40, 500);
        assertEquals(2, notices.get(0).drawnAt.size());
        // With the first removed, the former second notice now heads the static list.
        assertSame(notices.get(1), NotificationManager.notifications.get(0));
    }

    @Test
    void theHostsClickReachesTheHudsNoticesAndAResizeTheWidgetsBounds() {
        Notice notice = new Notice(40);
        GameClient.getNotificationOverlay().addNotification(notice);
        // A press and a release of button 0 at (10, 10). The notice must count only the press.
        Mouse.addEvent(0, true, 10, 10);
        Mouse.addEvent(0, false, 10, 10);
        mc.run(1);
        assertEquals(1, notice.clicks, "the press, not its release");

        HudOverlay hud = GameClient.widgets.findWidget(HudOverlay.class);
        int width = mc.displayWidth;
        int height = mc.displayHeight;
        // A screen is open during the resize so its re-layout at the new size can be checked.
        mc.displayScreen(new PdaScreen());
        mc.resize(1920, 1080);
        assertEquals(1920, hud.getBounds().getScaledWidth());
        assertEquals(1920, HudScale.screenWidth);
        assertEquals(158, mc.currentScreen.buttons.get(0).xPosition, "the open screen laid out at the new scale");
        // Restores the original display size so later tests lay out as before.
        mc.displayScreen(null);
        mc.resize(width, height);
    }

    @Test
    void anElementScreenFromTheServerOpensWithTheElementsItDescribes() throws java.io.IOException {
        // Component types 0 to 4 map to image, button, line, text field and selection list, as the
        // class check below expects. Type 9 is unknown.
        NbtCompound image = component(0, 1);
        // Even with a texture path that does not exist, the image is still built as an
        // ImageElement.
        image.setString("texture", "./no/such/texture.png");
        NbtCompound button = component(1, 2);
        button.setString("label", "Go");
        button.setInt("width", 40);
        button.setInt("height", 20);
        NbtCompound line = component(2, 3);
        NbtCompound field = component(3, 4);
        field.setString("text", "hi");
        NbtCompound list = component(4, 5);
        ValueList components = new ValueList();
        List.of(image, button, line, field, list, component(9, 6)).forEach(components::add);
        NbtCompound layout = new NbtCompound();
        layout.setTag("components", components);
        // The layout is sent as a Screen packet, and the screen it opens becomes mc.currentScreen.
        HudOverlayTest.deliver(HudPackets.Screen.class, TradeTest.nbt(layout));

        CustomGuiScreen screen = (CustomGuiScreen) mc.currentScreen;
        assertEquals(List.of(ImageElement.class, ImageButton.class, LineShape.class, TextField.class, SelectionList.class),
                screen.components.stream().map(Object::getClass).toList(), "an unknown kind is left out");
        // Index 3 is the text field from component(3, 4). Its saved text is the "hi" from the
        // layout.
        assertEquals("hi", ((TextField) screen.components.get(3)).save().getString("text"));
        mc.fontRenderer.drawn.clear();
        mc.run(1);
        // The button's label is drawn in the next frame. The message prints what was drawn if it
        // is missing.
        assertTrue(mc.fontRenderer.drawn.contains("Go"), mc.fontRenderer.drawn.toString());
    }

    /**
     * Builds a server message as the handler id of type followed by the readable bytes of body,
     * then delivers a copy of those bytes on the channel. writeBytes advances body's reader index.
     */
    static void deliver(Class<?> type, ByteBuf body) {
        ByteBuf payload = Unpooled.buffer().writeInt(Booted.handlerId(type)).writeBytes(body);
        GameServer.deliver("xlvscore", ByteBufUtil.getBytes(payload));
    }

    @Test
    void quickUseSlotsAndSwapAnswerComeFromTheGameServer() {
        // The quick-use state is the module behind the QUICK_USE screen kind.
        QuickUseState state = (QuickUseState) ScreenKind.QUICK_USE.getModule();
        ItemBase medkit = new ItemBase().setName("medkit");
        ItemBase grenade = new ItemBase().setName("grenade");
        // Ids 9001 and 9002 are registered so the init packet can resolve them. 99999 is left
        // unregistered.
        ItemBase.register(9001, medkit);
        ItemBase.register(9002, grenade);

        // A count of 3, then (slot, item id) pairs: 0 maps to 9001, 5 to 99999 and 2 to 9002. The
        // pair with the unknown id is dropped, leaving two slots.
        deliver(QuickUseInitPacket.class, Unpooled.buffer().writeInt(3)
                .writeInt(0).writeInt(9001)
                .writeInt(5).writeInt(99999)
                .writeInt(2).writeInt(9002));
        assertEquals(Map.of(0, medkit, 2, grenade), state.getSlots(), "an unknown item id is dropped");

        // the sync packet writes what it reads back
        HashMap<Integer, ItemBase> slots = new HashMap<>(Map.of(1, grenade, 7, medkit));
        // Encoding then delivering the same bytes checks that the packet's writer and reader
        // agree.
        ByteBuf written = new QuickUseSyncPacket(slots).encode(Unpooled.buffer());
        deliver(QuickUseSyncPacket.class, written);
        assertEquals(slots, state.getSlots());

        // A single int from the server becomes the swap slot.
        deliver(QuickUseSwapPacket.class, Unpooled.buffer().writeInt(3));
        assertEquals(3, state.swapSlot);
        // The outgoing swap packet writes two ints, then -1 in place of the null slot type.
        ByteBuf swap = new QuickUseSwapPacket(4, 6, null).encode(Unpooled.buffer());
        assertEquals(4, swap.readInt());
        assertEquals(6, swap.readInt());
        assertEquals(-1, swap.readInt(), "no slot type goes out as -1");
    }

    @Test
    void slotWarningRowsGrowWithTheWrappedTextOfTheLastDraw() {
        // Factor 1 keeps sizes unscaled. tearDown restores the old factor.
        HudScale.factor = 1.0F;
        SlotWarning shortWarning = new SlotWarning("Slot 1", "Short");
        // 34 is the base row height before any text has been measured.
        assertEquals(34.0F, shortWarning.getRowHeight(), "no text height before the first draw");
        shortWarning.draw(40, 300);
        // Each wrapped line adds 16: "Short" takes one line, giving 50.
        assertEquals(34.0F + 16.0F, shortWarning.getRowHeight());
        SlotWarning longWarning = new SlotWarning("Slot 2", "word ".repeat(30).trim());
        longWarning.draw(40, 300);
        // Thirty words at five per line give six lines: 34 + 6 * 16 = 130.
        assertEquals(34.0F + 6 * 16.0F, longWarning.getRowHeight(), "five words a 280-wide line");
    }

    /**
     * Layout entry holding only the component kind and its id. Tests add each kind's own keys to
     * it.
     */
    static NbtCompound component(int type, int id) {
        NbtCompound entry = new NbtCompound();
        entry.setInt("type", type);
        entry.setInt("id", id);
        return entry;
    }

    @Test
    void elementCanvasBuildsItsElementsFromTheLayoutAndDrawsThem() {
        ElementCanvas canvas = new ElementCanvas(mc);
        NbtCompound label = component(1, 1);
        label.setString("label", "first");
        // Shares id 1 with the label, so it replaces that entry and only "second" is drawn.
        NbtCompound replacing = component(1, 1);
        replacing.setString("label", "second");
        NbtCompound line = component(2, 2);
        line.setInt("x2", 6);
        line.setInt("y2", 8);
        line.setInt("thickness", 2);
        line.setInt("alignment", 4);
        NbtCompound missingTexture = component(0, 3);
        missingTexture.setString("texture", "./no/such/texture.png");
        ValueList components = new ValueList();
        // Five entries: the two with id 1 collapse into one and kind 7 is unknown, leaving three
        // elements.
        for (NbtCompound entry : List.of(label, replacing, line, missingTexture, component(7, 4))) {
            components.add(entry);
        }
        NbtCompound layout = new NbtCompound();
        layout.setTag("components", components);

        canvas.loadLayout(layout);
        assertEquals(3, canvas.elements.size(), "a later id replaces the earlier one; an unknown kind is left out");
        // toData hands back the line's settings: alignment 4 and x2 6, as loaded.
        OverlayLineData lineData = (OverlayLineData) ((AnimatedLine) canvas.elements.get(2)).toData();
        assertEquals(4, lineData.getAlignment());
        assertEquals(6, lineData.getX2());

        mc.fontRenderer.drawn.clear();
        // Vertex count before the render, so only what this render adds is compared.
        int vertices = Tessellator.instance.vertices.size();
        canvas.render(1.0F);
        assertEquals(List.of("second"), mc.fontRenderer.drawn);
        // A quad is 4 vertices. The label goes through the font renderer, not the tessellator.
        assertEquals(vertices + 4, Tessellator.instance.vertices.size(), "the line's quad; the missing texture draws nothing");

        // reload with no layout keeps the elements it already built instead of clearing them.
        canvas.layout = null;
        canvas.reload();
        assertEquals(3, canvas.elements.size(), "without a layout the elements stay");
    }

    /**
     * Screen that records each element click it receives, in order.
     */
    static class ElementScreen extends CustomGuiScreen {
        final List<ClickEvent> clicked = new ArrayList<>();

        @Override
        public void onClick(ClickEvent button) {
            clicked.add(button);
        }
    }

    @Test
    void customScreenElementsTakeClicksAndKeysAndSaveTheirState() {
        ElementScreen screen = new ElementScreen();
        mc.displayScreen(screen);
        // Id 5 with label "Go", at (10, 10) relative to the GUI origin and 40 by 20 in size. The
        // click at +20, +15 lies inside it.
        ImageButton button = ImageButton.fromData(new ButtonData(5, "Go", 10, 10, 40, 20, null, -1, -1));
        button.setScreen(screen);
        // Id 6 at (10, 40), 80 by 20. The click at top + 45 lands in it and focuses it for the
        // keys below.
        TextField field = new TextField(6, 10, 40, 80, 20);
        field.setScreen(screen);
        SelectionList list = new SelectionList(mc, screen, 7, false);
        list.setScreen(screen);
        // A list at (10, 70), 100 wide and 42 tall, with three entries. A click 15 below its top
        // selects the second, "b".
        list.applyData(new ScrollListData(7, 10, 70, 100, 42, new String[] {"a", "b", "c"}));
        screen.components.addAll(List.of(button, field, list));
        // Read after displayScreen, so the click coordinates are relative to this screen's origin.
        int left = CustomGuiScreen.guiLeft;
        int top = CustomGuiScreen.guiTop;

        // a click counts on the button only after a frame drew it under the mouse
        screen.mouseClicked(left + 20, top + 15, 0);
        assertTrue(screen.clicked.isEmpty());
        screen.drawScreen(left + 20, top + 15, 1.0F);
        screen.mouseClicked(left + 20, top + 15, 0);
        assertEquals(List.of(button), screen.clicked);

        screen.mouseClicked(left + 20, top + 45, 0);
        // The typed characters are what end up in the field. The key codes passed with them do not
        // change the text.
        screen.keyTyped('h', 35);
        screen.keyTyped('i', 23);
        assertEquals("hi", field.save().getString("text"));
        assertEquals(6, field.save().getInt("id"));
        assertEquals("hi", ((TextFieldData) field.toData()).getText());

        // Before any selection the saved value is the string "Null".
        assertEquals("Null", list.save().getString("selected"));
        screen.mouseClicked(left + 20, top + 70 + 15, 0);
        assertEquals("b", list.save().getString("selected"));
        ScrollListData saved = (ScrollListData) list.toData();
        assertEquals(10, saved.getPosX());
        assertEquals(70, saved.getPosY());

        // A multi-select list. Its save writes selectedList as an NBT list tag (type 9) instead of
        // a single string.
        SelectionList multi = new SelectionList(mc, screen, 8, true);
        multi.applyData(new ScrollListData(8, 0, 0, 100, 42, new String[] {"x", "y"}));
        multi.mouseClicked(left + 5, top + 20, 0);
        assertTrue(multi.save().hasKey("selectedList", 9));
    }
}
