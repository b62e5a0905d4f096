/*
 * Drives the booted client through its keyboard and mouse event queues to check the channel chat
 * screen, its outgoing and incoming chat packets, the scroll panel and the command classes. Every
 * test uses the one client booted through Booted.containers(). setUp puts a fresh player in a
 * local World, and tearDown restores the saved player, the active channel and the HUD scale
 * values, so tests can run in any order. Queued input only takes effect when Minecraft.run(1)
 * processes a tick. Outgoing packets are read back from GameServer.sent by index, so tests record
 * its size first and read only the entries after that mark.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

class ChatTest {
    /**
     * The channel name GameServer records the client's chat packets under; incoming lines are
     * delivered on it too.
     */
    static final String CHANNEL = "xlvscore";

    /**
     * A singleton shared with every other test, so whatever a test changes on it must be undone in
     * tearDown or a finally block.
     */
    final Minecraft mc = Minecraft.getInstance();
    EntityPlayer2 savedPlayer;
    EntityPlayer2 player;
    /**
     * Captured when the instance is built; JUnit builds a new instance for each test by default,
     * so these are the values from before the current test.
     */
    final float[] hudScale = {HudScale.factor, HudScale.screenWidth, HudScale.screenHeight};

    @BeforeEach
    void setUp() throws ReflectiveOperationException {
        // Boots only on the first call in the JVM; later calls return the containers already
        // registered.
        Booted.containers();
        // Kept so tearDown can restore whatever player the shared client had before.
        savedPlayer = mc.player;
        player = new EntityPlayer2();
        player.world = new World();
        mc.player = player;
    }

    @AfterEach
    void tearDown() {
        if (mc.currentScreen != null) {
            mc.displayScreen(null);
        }
        mc.player = savedPlayer;
        // The active channel is static, so a test that switches it would otherwise leak into the
        // next one.
        ChatGui.activeChannel = ChatChannel.LOCATION;
        HudScale.factor = hudScale[0];
        HudScale.screenWidth = hudScale[1];
        HudScale.screenHeight = hudScale[2];
    }

    /**
     * Chat lines travel as the PointStatePacket type, so its registered id is the first int of
     * every chat payload.
     */
    static int id() {
        return Booted.id(PointStatePacket.class);
    }

    /**
     * Each character goes in as a key-down event with key code 0, so only the character matters to
     * the text field.
     */
    static void type(String text) {
        for (char c : text.toCharArray()) {
            Keyboard.addEvent(0, c, true);
        }
        Keyboard.addEvent(0, false);
        // The event carries '\r', which submits the line; without it the text would stay in the
        // input.
        Keyboard.addEvent(28, '\r', true);
        Keyboard.addEvent(28, false);
        // One tick hands all queued events to the open screen in order.
        Minecraft.getInstance().run(1);
    }

    /** The key goes down and up in the game (the chat key T is 20, the command key '/' 53). */
    static void press(int key) {
        Keyboard.addEvent(key, true);
        Keyboard.addEvent(key, false);
        Minecraft.getInstance().run(1);
    }

    static void click(Button button) {
        int height = Minecraft.getInstance().displayHeight;
        // LWJGL mouse coordinates count y up from the bottom, so the button's centre is flipped: a
        // centre at y 10 on a 480-high display becomes 469.
        Mouse.addEvent(0, true, Math.round(button.x + button.w / 2), height - 1 - Math.round(button.y + button.h / 2));
        Mouse.addEvent(0, false, Math.round(button.x + button.w / 2), height - 1 - Math.round(button.y + button.h / 2));
        Minecraft.getInstance().run(1);
    }

    static Button button(int id) {
        // Fails with NoSuchElementException if the open screen has no button with that id.
        return (Button) Minecraft.getInstance().currentScreen.buttons.stream().filter(b -> b.id == id).findFirst().get();
    }

    /** The chat lines sent to the server since the given count of sent payloads: text and channel ordinal. */
    static List<String> chatSent(int from) throws IOException {
        List<String> lines = new ArrayList<>();
        for (GameServer.Sent sent : GameServer.sent.subList(from, GameServer.sent.size())) {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(sent.payload()));
            // Payload layout is int packet id, UTF text, int channel ordinal; entries on other
            // channels or with other ids are skipped.
            if (sent.channel().equals(CHANNEL) && in.readInt() == id()) {
                lines.add(in.readUTF() + "@" + in.readInt());
            }
        }
        return lines;
    }

    /**
     * Builds a payload in the same layout chatSent reads, as the server would send it.
     */
    static byte[] chatLine(String text, ChatChannel channel) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(id());
        out.writeUTF(text);
        out.writeInt(channel.ordinal());
        return bytes.toByteArray();
    }

    @Test
    void chatScreenInALocalWorldIsReplacedByTheChannelChat() {
        // Opening the engine's chat screen in a plain World is swapped for ChatGui, which keeps
        // the prefilled text and hides the HUD.
        mc.displayScreen(new EditorScreen("/tp"));
        ChatGui gui = assertInstanceOf(ChatGui.class, mc.currentScreen);
        assertEquals("/tp", gui.chatInput.getText());
        assertFalse(mc.hudVisible);
        // four channel buttons and five toggles
        assertEquals(9, gui.buttons.size());
        // Key 1 down and up closes the chat, which brings the HUD back.
        Keyboard.addEvent(1, true);
        Keyboard.addEvent(1, false);
        mc.run(1);
        assertNull(mc.currentScreen);
        assertTrue(mc.hudVisible);

        // in a remote world the engine's chat screen stays
        player.world = new ClientWorld();
        mc.displayScreen(new EditorScreen(""));
        assertSame(EditorScreen.class, mc.currentScreen.getClass());
    }

    @Test
    void typedLineGoesOutOnTheActiveChannelCommandsDoNot() throws IOException {
        // Marks where this test's packets start in the shared sent list.
        int from = GameServer.sent.size();
        ChatGui.activeChannel = ChatChannel.GLOBAL;
        press(20);
        type("hello");
        assertNull(mc.currentScreen);
        // GLOBAL has ordinal 1, so the line reads "hello@1".
        assertEquals(List.of("hello@1"), chatSent(from));
        assertEquals("hello", last(mc.ingameGui.getChat().sentHistory));

        // a "/" line the client does not handle goes to the server as a command; the '/' key opens the chat with it
        press(53);
        type("spawn");
        assertEquals(List.of("/spawn"), player.sentChat);

        // one the client's command handler runs sends nothing
        SimpleCommand local = new SimpleCommand("local", 0);
        CommandDispatcher.instance.register(local);
        try {
            mc.displayScreen(new EditorScreen("/local"));
            type(" now");
            assertEquals("/local now", last(mc.ingameGui.getChat().sentHistory));
            // Still just the "/spawn" line from before, and still only the one chat packet: the
            // local command reached neither path.
            assertEquals(1, player.sentChat.size());
            assertEquals(1, chatSent(from).size());
        } finally {
            // Unregistered in finally so a failed assertion does not leave the command behind for
            // other tests.
            CommandDispatcher.instance.commands.remove("local");
        }
    }

    static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    @Test
    void channelButtonsPickTheChannelAndTogglesFlipTheirHudPart() {
        mc.displayScreen(new EditorScreen(""));
        // Channel buttons take ids -1 minus the channel ordinal, so ordinal 0 gets -1, ordinal 1
        // gets -2.
        click(button(-1 - ChatChannel.TRADE.ordinal()));
        assertEquals(ChatChannel.TRADE, ChatGui.activeChannel);
        click(button(-1 - ChatChannel.SQUAD.ordinal()));
        assertEquals(ChatChannel.SQUAD, ChatGui.activeChannel);

        // Toggle buttons take ids 400 to 404, in the order of these five flags.
        BooleanSupplier[] hidden = {() -> ChatGui.hideSquad, () -> ChatGui.hideChatIcon, () -> ChatGui.hideWeaponHud,
                () -> ChatGui.hideQuestLog, () -> ChatGui.hideCompass};
        for (int i = 0; i < hidden.length; i++) {
            // Snapshotting every flag before each click checks that only the clicked toggle's flag
            // changes.
            boolean[] before = new boolean[hidden.length];
            for (int j = 0; j < hidden.length; j++) {
                before[j] = hidden[j].getAsBoolean();
            }
            click(button(400 + i));
            for (int j = 0; j < hidden.length; j++) {
                assertEquals(j == i ? !before[j] : before[j], hidden[j].getAsBoolean(), "toggle " + (400 + i) + ", flag " + j);
            }
            // The texture shows SwitchOn when the flag was false before the click, that is when
            // the part is now hidden.
            assertTrue(button(400 + i).texturePath.endsWith(before[i] ? "SwitchOn.png" : "SwitchOff.png"));
            // The second click puts the flag back so the next toggle starts from the original
            // state.
            click(button(400 + i));
            assertEquals(before[i], hidden[i].getAsBoolean());
        }
        // a click beside every button changes nothing
        Mouse.addEvent(0, true, 0, mc.displayHeight - 1);
        Mouse.addEvent(0, false, 0, mc.displayHeight - 1);
        mc.run(1);
        assertEquals(ChatChannel.SQUAD, ChatGui.activeChannel);
    }

    @Test
    void serverLinesLandInTheirChannelAndTheWheelScrollsTheActiveOne() throws IOException {
        ChatChannelManager manager = ChatMod.instance.getChatManager();
        ChatScrollPanel trade = manager.getRenderer(ChatChannel.TRADE);
        trade.messages.clear();
        // Remembered to show that TRADE lines do not spill into the GLOBAL panel.
        int global = manager.getRenderer(ChatChannel.GLOBAL).messages.size();
        for (int i = 0; i < 30; i++) {
            GameServer.deliver(CHANNEL, chatLine("line " + i, ChatChannel.TRADE));
        }
        assertEquals(30, trade.messages.size());
        assertEquals("line 29", trade.messages.get(0).getText());
        assertEquals(global, manager.getRenderer(ChatChannel.GLOBAL).messages.size());

        ChatGui.activeChannel = ChatChannel.TRADE;
        trade.scrollOffset = 5;
        mc.displayScreen(new EditorScreen(""));
        // Opening the chat resets the active panel's offset to 0.
        assertEquals(0, trade.scrollOffset);
        Mouse.addWheel(120);
        mc.run(1);
        // One wheel notch of 120 scrolls 7 lines.
        assertEquals(7, trade.scrollOffset);
        Mouse.addWheel(120);
        Mouse.addWheel(360);
        // 120 and 360 in one tick would be 28 lines up, but the offset is clamped to 18.
        mc.run(1);
        // 30 lines, 12 visible: at most 18 up
        assertEquals(18, trade.scrollOffset);
        // With key 42 held, a notch scrolls one line instead of seven: 18 becomes 17.
        Keyboard.addEvent(42, true);
        Mouse.addWheel(-120);
        mc.run(1);
        assertEquals(17, trade.scrollOffset);
        Keyboard.addEvent(42, false);
        for (int i = 0; i < 3; i++) {
            Mouse.addWheel(-120);
        }
        mc.run(1);
        // Three notches down would go to 17 - 21 = -4, clamped to 0, and at the bottom the panel
        // is no longer marked scrollable.
        assertEquals(0, trade.scrollOffset);
        assertFalse(trade.scrollable);

        // closed chat: the wheel scrolls nothing
        mc.displayScreen(null);
        Mouse.addWheel(120);
        mc.run(1);
        assertEquals(0, trade.scrollOffset);
    }

    @Test
    void panelWithFewerLinesThanItShowsDoesNotScroll() {
        ChatScrollPanel panel = new ChatScrollPanel(mc);
        for (int i = 0; i < 5; i++) {
            panel.addMessage(new ChatMessage("m" + i));
        }
        panel.scrollable = true;
        // Five lines fit in the panel's twelve visible rows, so any scroll leaves the offset at 0
        // and clears scrollable.
        panel.scroll(7);
        assertEquals(0, panel.scrollOffset);
        assertFalse(panel.scrollable);
    }

    @Command(name = "zone", usage = "/zone <list|set>")
    public static class ZoneCommand extends DelegatingCommand {
        /**
         * Records each run with the remaining arguments, so the test sees which sub-command got
         * which args.
         */
        final List<String> ran = new ArrayList<>();

        @SubCommand(usage = "/zone list")
        public void list(CommandSender sender, String[] args) {
            ran.add("list" + List.of(args));
        }

        @SubCommand(name = "set", usage = "/zone set <value>")
        public void setValue(CommandSender sender, String[] args) {
            // An exception thrown here is reported to the sender as "Error: " plus its message.
            if (args.length == 0) {
                throw new IllegalArgumentException("no value");
            }
            ran.add("set" + List.of(args));
        }
    }

    @Test
    void delegatingCommandRunsTheSubCommandItsFirstArgumentNames() {
        ZoneCommand zone = new ZoneCommand();
        assertEquals("zone", zone.getCommandName());
        assertEquals("/zone <list|set>", zone.getCommandUsage(player));
        // The level is 2 though the annotation sets none.
        assertEquals(2, zone.getRequiredPermissionLevel());
        // Tab completion offers sub-command names starting with the first argument; past the first
        // argument it gives null.
        assertEquals(List.of("set"), zone.getTabCompletions(player, new String[] {"s"}));
        assertEquals(List.of("list", "set"), zone.getTabCompletions(player, new String[] {""}));
        assertNull(zone.getTabCompletions(player, new String[] {"set", ""}));

        CommandDispatcher.instance.register(zone);
        try {
            mc.displayScreen(new EditorScreen("/zone set 5"));
            // Typing nothing just submits the prefilled line; a registered command runs on the
            // client and sends no chat.
            type("");
            mc.displayScreen(new EditorScreen("/zone list"));
            type("");
            assertEquals(List.of("set[5]", "list[]"), zone.ran);
            assertTrue(player.sentChat.isEmpty());
        } finally {
            CommandDispatcher.instance.commands.remove("zone");
        }
        // An unknown sub-command, a sub-command that throws and no argument at all give the three
        // messages checked below, in that order.
        zone.processCommand(player, new String[] {"drop"});
        zone.processCommand(player, new String[] {"set"});
        zone.processCommand(player, new String[0]);
        assertEquals(List.of("Unknow command 'drop'", "Error: no value", "/zone <list|set>"),
                player.receivedChat.stream().map(m -> m.getText()).toList());
    }

    @Test
    void simpleCommandAliasesAreOneLiveListAndItsLevelFollowsTheRequiredOne() {
        SimpleCommand command = new SimpleCommand("warp", 3);
        // "w" is added twice; removeAlias takes out only the first, leaving wp then w.
        command.addAliases("w", "wp", "w");
        command.removeAlias("w");
        assertEquals(List.of("wp", "w"), command.getAliases());
        assertTrue(command.hasAlias("w"));
        ((List<Object>) command.getAliases()).add("go");
        assertEquals(List.of("wp", "w", "go"), List.of(command.getAliasArray()));
        assertEquals(3, command.getPermissionLevel());

        // getPermissionLevel follows getRequiredPermissionLevel, even when an override raises it.
        SimpleCommand strict = new SimpleCommand("op", 0) {
            @Override
            public int getRequiredPermissionLevel() {
                return 4;
            }
        };
        assertEquals(4, strict.getPermissionLevel());
    }

    @Test
    void chatSenderPrintsItsFourKindsOfLines() {
        ChatSender sender = new ChatSender(player);
        sender.printAssignment("x", "5", "int");
        // With an empty type the assignment line leaves the type out.
        sender.printAssignment("x", "5", "");
        sender.printUnknownCommand("foo");
        sender.printError("bad");
        sender.sendMessage("plain");
        assertEquals(List.of("x int = 5", "x = 5", "Unknow command 'foo'", "Error: bad", "plain"),
                player.receivedChat.stream().map(m -> m.getText()).toList());
    }
}
