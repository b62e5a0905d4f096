/*
 * Tests the light-placer feature against a simulated server on the "lighting" channel. Incoming
 * KindedMessage and TransformMessage packets are framed by deliver() as a one-byte id followed by
 * the message body and handed to GameServer; outgoing ones are decoded back by sentSince() from
 * GameServer.sent after a mark. Mouse and keyboard input goes through the client loop (run,
 * runTick, runFrame), so the editor screen, its slider and its text field are used the way a
 * player would use them. Setup aims the player at the block 3,64,7 and clears LightStorage, and
 * restore puts back the saved client fields and clears the store again.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

class LightingTest {
    /**
     * Only payloads on this channel are decoded by sentSince; deliver sends on it as well.
     */
    private static final String CHANNEL = "lighting";
    /** The channel's ids follow LightingMod's registrations: KindedMessage, then TransformMessage. */
    private static final int KINDED = 0;
    private static final int TRANSFORM = 1;

    private final Minecraft mc = Minecraft.getInstance();
    /**
     * Client fields replaced in setup and put back in restore.
     */
    private EntityPlayer2 savedPlayer;
    private ClientWorld savedWorld;
    private HitResult savedHit;
    private ChunkPos2 savedCamera;
    private EntityPlayer2 player;

    @BeforeEach
    void bootWithAPlayerAimingAtABlock() throws Exception {
        Booted.containers();
        savedPlayer = mc.player;
        savedWorld = mc.world;
        savedHit = mc.hitResult;
        savedCamera = mc.renderViewEntity;
        player = new EntityPlayer2();
        player.world = new ClientWorld();
        mc.player = player;
        // The hit is on block 3,64,7; every message the editor sends in these tests carries those
        // coordinates.
        mc.hitResult = new HitResult(3, 64, 7, 1, BlockPos.of(3.5, 65, 7.5));
        mc.world = null;
        LightStorage.clear();
    }

    @AfterEach
    void restore() {
        mc.displayScreen(null);
        mc.player = savedPlayer;
        mc.world = savedWorld;
        mc.hitResult = savedHit;
        mc.renderViewEntity = savedCamera;
        LightStorage.clear();
    }

    private static void deliver(int id, Packet2 message) {
        ByteBuf buf = Unpooled.buffer();
        // The id byte comes first, then the message body; this is the same framing sentSince reads
        // back.
        buf.writeByte(id);
        message.writeData(buf);
        GameServer.deliver(CHANNEL, ByteBufUtil.getBytes(buf));
    }

    private static List<Packet2> sentSince(int mark) {
        List<Packet2> messages = new ArrayList<>();
        // Only messages sent after the mark are read, and payloads on other channels are skipped.
        for (GameServer.Sent sent : GameServer.sent.subList(mark, GameServer.sent.size())) {
            if (sent.channel().equals(CHANNEL)) {
                ByteBuf buf = Unpooled.wrappedBuffer(sent.payload());
                // Any id other than KINDED is read as a TransformMessage, which is enough while
                // the channel has only these two ids.
                Packet2 message = buf.readByte() == KINDED ? new KindedMessage() : new TransformMessage();
                message.readData(buf);
                messages.add(message);
            }
        }
        return messages;
    }

    private static void assertTransform(Packet2 message, float power, float red, float green, float blue, int x, int y, int z) {
        TransformMessage transform = assertInstanceOf(TransformMessage.class, message);
        // The transform's four float fields are checked in the order offsetX, offsetY, scaleX,
        // scaleY against power and the red, green and blue parts of the colour.
        assertEquals(List.of(power, red, green, blue), List.of(transform.getOffsetX(), transform.getOffsetY(), transform.getScaleX(), transform.getScaleY()));
        assertEquals(List.of(x, y, z), List.of(transform.getX(), transform.getY(), transform.getZ()));
    }

    private void click(int button, int x, int y) {
        // Input y counts up from the bottom of the display, so screen y is turned into
        // displayHeight - 1 - y.
        Mouse.addEvent(button, true, x, mc.displayHeight - 1 - y);
        Mouse.addEvent(button, false, x, mc.displayHeight - 1 - y);
        // One loop iteration handles both the press and the release.
        mc.run(1);
    }

    private void clickButton(int id) {
        for (ClickEvent button : mc.currentScreen.buttons) {
            if (button.id == id) {
                // One pixel inside the button's corner lands on the button. If no button has the
                // id, nothing is clicked.
                click(0, button.xPosition + 1, button.yPosition + 1);
                return;
            }
        }
    }

    private void holdPlacer(boolean held) {
        player.setHeldItem(held ? new ItemStack2(ItemHolder.lightPlacer, 1) : null);
    }

    @Test
    void theStartRegistersTheLightPlacer() {
        assertSame(ItemHolder.lightPlacer, Registry.findItem("itemLightPlacer"));
        assertEquals(1, ItemHolder.lightPlacer.maxStackSize);
        assertNotNull(LightingMod.instance);
    }

    @Test
    void aRightClickWithThePlacerOnABlockOpensTheEditorWhoseButtonsSendTheirKind() {
        // Without the placer, a right-click opens nothing; with the placer but a MISS hit, it
        // still opens nothing.
        holdPlacer(false);
        click(1, 0, 0);
        assertNull(mc.currentScreen);
        holdPlacer(true);
        mc.hitResult.type = HitResult.Type.MISS;
        click(1, 0, 0);
        assertNull(mc.currentScreen);
        mc.hitResult.type = HitResult.Type.BLOCK;

        int mark = GameServer.sent.size();
        click(1, 0, 0);
        assertInstanceOf(LightEditGui.class, mc.currentScreen);
        // Opening the editor sends a TransformMessage with power 10 and white light for the aimed
        // block, but stores no light on the client.
        assertTransform(sentSince(mark).get(0), 10.0F, 1.0F, 1.0F, 1.0F, 3, 64, 7);
        assertNull(LightStorage.get(3, 64, 7));

        ItemKind[] kinds = {ItemKind.Add, ItemKind.Remove, ItemKind.RemoveStandardModel};
        // Buttons 1 to 3 send Add, Remove and RemoveStandardModel in that order. Each closes the
        // screen, so the editor is reopened before the next button, and the last message sent is
        // the one checked.
        for (int id = 1; id <= 3; id++) {
            if (mc.currentScreen == null) {
                click(1, 0, 0);
            }
            mark = GameServer.sent.size();
            clickButton(id);
            assertNull(mc.currentScreen);
            List<Packet2> sent = sentSince(mark);
            KindedMessage kinded = assertInstanceOf(KindedMessage.class, sent.get(sent.size() - 1));
            assertEquals(List.of(kinds[id - 1], 3, 64, 7), List.of(kinded.getKind(), kinded.getX(), kinded.getY(), kinded.getZ()));
        }
    }

    @Test
    void movingASliderSendsTheLightsNewValues() {
        // The server's values come first, so the editor opens showing power 10.
        deliver(TRANSFORM, new TransformMessage(10.0F, 1.0F, 1.0F, 1.0F, 3, 64, 7));
        holdPlacer(true);
        int mark = GameServer.sent.size();
        click(1, 0, 0);
        LightEditGui gui = assertInstanceOf(LightEditGui.class, mc.currentScreen);
        // Every message sent on opening is cast to TransformMessage; the editor only sends
        // transforms here.
        assertTrue(sentSince(mark).stream().allMatch(message -> ((TransformMessage) message).getOffsetX() == 10.0F));

        ClickEvent distance = gui.buttons.get(0);
        mark = GameServer.sent.size();
        // A click in the middle of the distance slider sends 25, half of the power 50 that the
        // field's value 1 stands for.
        click(0, distance.xPosition + distance.width / 2, distance.yPosition + 1);
        assertTransform(sentSince(mark).get(0), 25.0F, 1.0F, 1.0F, 1.0F, 3, 64, 7);
    }

    @Test
    void typingInAFieldSendsTheValueOrSaysItIsWrong() throws InterruptedException {
        deliver(TRANSFORM, new TransformMessage(10.0F, 1.0F, 1.0F, 1.0F, 3, 64, 7));
        holdPlacer(true);
        click(1, 0, 0);
        LightEditGui gui = assertInstanceOf(LightEditGui.class, mc.currentScreen);
        // The distance field: 35 px left of the middle, 58 px above it.
        click(0, mc.displayWidth / 2 - 35 + 1, mc.displayHeight / 2 - 58 + 1);

        int mark = GameServer.sent.size();
        // The field appears to hold 0.20 for power 10 (10 / 50); typing '5' makes it 0.205, and
        // 0.205 × 50 gives the 10.25 checked below.
        Keyboard.addEvent(6, '5', true);
        mc.runTick();
        assertEquals("Установленно кастомное освещение", player.receivedChat.get(player.receivedChat.size() - 1).getText());
        long end = System.currentTimeMillis() + 2000;
        // Messages are sent from frames, so frames are run until one carries more than 10.2, for
        // up to 2 seconds.
        while (sentSince(mark).stream().noneMatch(message -> ((TransformMessage) message).getOffsetX() > 10.2F) && System.currentTimeMillis() < end) {
            mc.runFrame();
        }
        assertTrue(sentSince(mark).stream().anyMatch(message -> Math.abs(((TransformMessage) message).getOffsetX() - 10.25F) < 0.001F));

        // Appending 'x' makes the field unparsable: a chat error appears and the editor stays
        // open.
        Keyboard.addEvent(45, 'x', true);
        mc.runTick();
        assertEquals("Неверное значение в поле", player.receivedChat.get(player.receivedChat.size() - 1).getText());
        assertSame(gui, mc.currentScreen);

        // Six backspaces (key 14) clear "0.205x", then '3' (key 4) is typed.
        for (int i = 0; i < "0.205x".length(); i++) Keyboard.addEvent(14, (char) 0, true);
        Keyboard.addEvent(4, '3', true);
        mc.runTick();
        mark = GameServer.sent.size();
        end = System.currentTimeMillis() + 2000;
        while (sentSince(mark).stream().noneMatch(message -> ((TransformMessage) message).getOffsetX() > 10.3F) && System.currentTimeMillis() < end) {
            mc.runFrame();
        }
        // The field value 3 is above 1 and is clamped, so power 50 is sent.
        assertEquals(50.0F, ((TransformMessage) sentSince(mark).get(sentSince(mark).size() - 1)).getOffsetX(), "\"3\" is past the field's 0..1: the most power, 50");
        // Key 1 is Escape, which closes the editor.
        Keyboard.addEvent(1, (char) 0, true);
        mc.runTick();
        assertNull(mc.currentScreen);
    }

    @Test
    void theServersMessagesAddChangeAndRemoveStoredLights() {
        // Add at a position with nothing stored creates a default light: power 10, white, placed
        // at the block's coordinates.
        deliver(KINDED, new KindedMessage(1, 2, 3, 0, ItemKind.Add));
        LightData light = LightStorage.get(1, 2, 3);
        assertEquals(10.0F, light.power);
        assertEquals(List.of(1.0F, 1.0F, 1.0F, 1.0F, 2.0F, 3.0F), List.of(light.color.x, light.color.y, light.color.z, light.position.x, light.position.y, light.position.z));

        // A transform followed by another Add updates the same LightData object in place rather
        // than replacing it.
        deliver(TRANSFORM, new TransformMessage(5.0F, 0.5F, 0.25F, 2.0F, 1, 2, 3));
        deliver(KINDED, new KindedMessage(1, 2, 3, 0, ItemKind.Add));
        assertSame(light, LightStorage.get(1, 2, 3));
        assertEquals(List.of(5.0F, 0.5F, 0.25F, 2.0F), List.of(light.power, light.color.x, light.color.y, light.color.z));

        // Remove deletes the light; a transform at an empty position creates one again.
        deliver(KINDED, new KindedMessage(1, 2, 3, 0, ItemKind.Remove));
        assertNull(LightStorage.get(1, 2, 3));
        deliver(TRANSFORM, new TransformMessage(4.0F, 1.0F, 1.0F, 1.0F, 1, 2, 3));
        assertEquals(4.0F, LightStorage.get(1, 2, 3).power);
        // RemoveStandardModel also removes the light at its position, leaving the store empty.
        deliver(KINDED, new KindedMessage(1, 2, 3, 0, ItemKind.RemoveStandardModel));
        assertTrue(LightStorage.getLights().isEmpty());
    }

    @Test
    void eachTickRelightsTheWorldAroundChangedLights() {
        mc.world = new ClientWorld();
        // Relighting needs a world and a camera entity, so both are set and one loop iteration
        // runs first.
        mc.renderViewEntity = player;
        mc.run(1);
        // The light at 40,64,40 lies in render section 2,4,2 (each coordinate divided by 16,
        // rounded down). The tick rebuilds that section and the one below it, but not 3,4,2.
        deliver(TRANSFORM, new TransformMessage(3.0F, 1.0F, 1.0F, 1.0F, 40, 64, 40));
        assertNull(mc.worldRenderer.getRenderer(2, 4, 2));
        mc.run(1);
        assertNotNull(mc.worldRenderer.getRenderer(2, 4, 2));
        assertNotNull(mc.worldRenderer.getRenderer(2, 3, 2));
        assertNull(mc.worldRenderer.getRenderer(3, 4, 2));
    }

    @Test
    void aClientOrServerWorldEventClearsTheStoreOtherWorldsKeepIt() {
        deliver(KINDED, new KindedMessage(1, 2, 3, 0, ItemKind.Add));
        // A plain World event leaves the store alone; a ServerWorld event and loading a
        // ClientWorld each clear it.
        EventBusProvider.bus.post(new Events.WorldEvent(new World()));
        assertNotNull(LightStorage.get(1, 2, 3));
        EventBusProvider.bus.post(new Events.WorldEvent(new ServerWorld()));
        assertNull(LightStorage.get(1, 2, 3));
        deliver(KINDED, new KindedMessage(1, 2, 3, 0, ItemKind.Add));
        mc.loadWorld(new ClientWorld());
        assertNull(LightStorage.get(1, 2, 3));
    }

    @Test
    void withLightBoxesOnEachStoredLightIsDrawnAsABoxInItsScaledColour() {
        // Two lights: a transform-made one at 5,64,5 with colour 2,1,0.5, and a default white one
        // at -8,70,2.
        deliver(TRANSFORM, new TransformMessage(10.0F, 2.0F, 1.0F, 0.5F, 5, 64, 5));
        deliver(KINDED, new KindedMessage(-8, 70, 2, 0, ItemKind.Add));
        List<Tessellator.Vertex> vertices = Tessellator.instance.vertices;
        int before = vertices.size();
        mc.run(1);
        // With light boxes off, a loop iteration adds no vertices.
        assertEquals(before, vertices.size());

        player.world.renderLightBoxes = true;
        mc.run(1);
        List<Tessellator.Vertex> drawn = new ArrayList<>(vertices.subList(before, vertices.size()));
        // 48 vertices are 24 per light: a box of six faces with four vertices each.
        assertEquals(48, drawn.size());
        for (Tessellator.Vertex vertex : drawn) {
            // Vertices within 0.11 of x 5 belong to the first light; vertex y values sit 0.1 from
            // the light's y, so each box extends 0.1 from the light's centre.
            boolean first = Math.abs(vertex.x() - 5) < 0.11;
            LightData light = LightStorage.get(first ? 5 : -8, first ? 64 : 70, first ? 5 : 2);
            assertEquals(0.1, Math.abs(vertex.y() - light.position.y), 1e-4);
            // The first light's colour 2,1,0.5 is drawn as 1,0.5,0.25, while white stays 1,1,1.
            assertEquals(first ? List.of(1.0F, 0.5F, 0.25F) : List.of(1.0F, 1.0F, 1.0F), List.of(vertex.red(), vertex.green(), vertex.blue()));
        }
    }
}
