/*
 * Checks that selection messages from the server replace the shared static
 * WeCuiClient.currentSelection with a shape and fill in its points, radii and height range. It
 * also checks that messages on other channels, malformed messages and unknown shapes are dropped
 * or give a NullSelection, and that loading a world empties the selection and later asks the
 * server for it. Before each test the containers are booted and a fresh EntityPlayer2 becomes the
 * game's player, so its sentChat holds only that test's chat. Private fields of the selections are
 * read by reflection through field, and outgoing traffic is read back from GameServer.sent through
 * sentOnChannel.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.cazmusw.ClientMod;
import ru.cazmusw.Start;

class SelectionTest {
    /**
     * Replaced before every test, so chat checks never see an earlier test's messages.
     */
    private EntityPlayer2 player;

    @BeforeEach
    void bootOnceWithAPlayer() throws Exception {
        Booted.containers();
        player = new EntityPlayer2();
        // The "/we cui" command is checked in this player's sentChat, so the client must find this
        // player through Minecraft.getInstance().
        Minecraft.getInstance().player = player;
    }

    /** The server's message: through the server stand-in on the selection channel (open from the start), else as a payload of another channel. */
    private static void deliver(String channel, String... messages) {
        // Messages are handed over one at a time and in order, so a shape message must come before
        // the point or range messages meant for it.
        for (String message : messages) {
            if (CuiChannel.NAME.equals(channel)) {
                GameServer.deliver(channel, message.getBytes(StandardCharsets.UTF_8));
            } else {
                PayloadBuffer payload = new PayloadBuffer(Unpooled.copiedBuffer(message, StandardCharsets.UTF_8));
                // Another channel's text goes to Config.channel as a client custom packet that
                // carries the channel name, so the handler itself must filter by name.
                Config.channel.onMessage(new NetworkEvent.ClientCustomPacket(new CustomPayloadPacket(payload, channel)));
            }
        }
    }

    /**
     * Builds a new list on each call with the selection-channel payloads decoded as UTF-8, in send
     * order; callers take its size as a mark and compare only what comes after.
     */
    private static List<String> sentOnChannel() {
        List<String> sent = new ArrayList<>();
        GameServer.sent.stream().filter(packet -> packet.channel().equals(CuiChannel.NAME))
                .forEach(packet -> sent.add(new String(packet.payload(), StandardCharsets.UTF_8)));
        return sent;
    }

    private static Object field(Object target, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class itself, so an inherited field or a
        // misspelt name throws NoSuchFieldException and fails the test.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void assertAt(SelectionPoint point, int x, int y, int z) {
        // Comparing the coordinates as one list makes a failure show all three at once.
        assertEquals(List.of(x, y, z), List.of(point.position.x, point.position.y, point.position.z));
    }

    @Test
    void joiningAWorldEmptiesTheSelectionThenAsksTheServerForItASecondLaterOnlyWhileConnected() throws Exception {
        Minecraft mc = Minecraft.getInstance();
        ClientWorld oldWorld = mc.world;
        // Leaves any world first, so the next load goes from no world to a new one.
        mc.loadWorld(null);
        // A non-null cuboid is set first, so the NullSelection checked below must come from the
        // load itself.
        WeCuiClient.currentSelection = new CuboidSelection();
        // Traffic from earlier tests is left out by counting only the messages sent after this
        // mark.
        int mark = sentOnChannel().size();
        mc.loadWorld(new ClientWorld());
        assertInstanceOf(NullSelection.class, WeCuiClient.currentSelection);
        assertFalse(player.sentChat.contains("/we cui"), "not at once");
        // Polls every 100 ms for up to 50 tries, about five seconds, and stops as soon as the
        // command appears.
        for (int wait = 0; wait < 50 && !player.sentChat.contains("/we cui"); wait++) {
            Thread.sleep(100);
        }
        // The shared world is put back before the assertions, so a failing check does not leave
        // later tests with this test's world.
        mc.world = oldWorld;
        assertTrue(player.sentChat.contains("/we cui"));
        assertTrue(sentOnChannel().subList(mark, sentOnChannel().size()).contains("v|3"));

        Thread.sleep(200);
        EntityPlayer2 later = new EntityPlayer2();
        Minecraft.getInstance().player = later;
        int sentBefore = sentOnChannel().size();
        // A new WeCuiClient gets a Connected event, with a new player installed just before, so
        // any request it made would show in that player's chat or on the channel.
        new WeCuiClient().onPlayerJoin(new NetworkEvent.Connected(new NetworkManager()));
        Thread.sleep(1500);
        // After 1.5 s nothing new has gone out on the channel, and the new player's chat is still
        // empty.
        assertEquals(sentBefore, sentOnChannel().size());
        assertTrue(later.sentChat.isEmpty());
    }

    @Test
    void cuboidMessagesSetTheCornersAndAFrameDrawsThem() throws Exception {
        // In "p|0|2|5|7|1" the second field picks the corner (0 for pointA, 1 for pointB) and the
        // next three are x, y, z, giving pointA (2,5,7) and pointB (0,5,9); the last field is not
        // checked.
        deliver(CuiChannel.NAME, "s|cuboid", "p|0|2|5|7|1", "p|1|0|5|9|6");
        CuboidSelection cuboid = assertInstanceOf(CuboidSelection.class, WeCuiClient.currentSelection);
        assertAt((SelectionPoint) field(cuboid, "pointA"), 2, 5, 7);
        assertAt((SelectionPoint) field(cuboid, "pointB"), 0, 5, 9);
        // A single tick renders with the cuboid set; the test passes only if drawing it does not
        // throw.
        Minecraft.getInstance().run(1);
    }

    @Test
    void cylinderMessagesSetCentreRadiiAndHeightAndZeroRadiiHideIt() throws Exception {
        // "cyl|1|64|3|4.5|2.5" gives centre (1,64,3), radiusX 4.5 and radiusZ 2.5, and "mm|60|70"
        // sets minY 60 and max 70.
        deliver(CuiChannel.NAME, "s|cylinder", "cyl|1|64|3|4.5|2.5", "mm|60|70");
        CylinderSelection cylinder = assertInstanceOf(CylinderSelection.class, WeCuiClient.currentSelection);
        SelectionPoint centre = (SelectionPoint) field(cylinder, "point");
        assertAt(centre, 1, 64, 3);
        // The radii come out as boxed Doubles, so they only equal 4.5 and 2.5 if they were stored
        // as doubles.
        assertEquals(List.of(4.5, 2.5), List.of(field(cylinder, "radiusX"), field(cylinder, "radiusZ")));
        assertEquals(List.of(60, 70), List.of(cylinder.minY, cylinder.max));
        Minecraft.getInstance().run(1);

        // The same centre with zero radii marks the centre point invalid; the reference taken
        // earlier is checked, so the point object must be updated and not replaced.
        deliver(CuiChannel.NAME, "cyl|1|64|3|0|0");
        assertFalse(centre.isValid());
    }

    @Test
    void ellipsoidMessagesSetCentreAndRadiiAndZeroRadiiHideIt() throws Exception {
        // The first "e" message (index 0) sets the centre to (1,2,3), and the second (index 1)
        // sets the three radii; "3.0" and "4" both parse to doubles.
        deliver(CuiChannel.NAME, "s|ellipsoid", "e|0|1|2|3", "e|1|3.0|4|5");
        EllipsoidSelection ellipsoid = assertInstanceOf(EllipsoidSelection.class, WeCuiClient.currentSelection);
        SelectionPoint centre = (SelectionPoint) field(ellipsoid, "point");
        assertAt(centre, 1, 2, 3);
        assertEquals(List.of(3.0, 4.0, 5.0),
                List.of(field(ellipsoid, "radiusX"), field(ellipsoid, "radiusY"), field(ellipsoid, "radiusZ")));
        Minecraft.getInstance().run(1);

        deliver(CuiChannel.NAME, "e|1|0|0|0");
        assertFalse(centre.isValid());
    }

    @Test
    void polygonMessagesSetCornerColumnsOverTheHeightRangeEvenWithACornerMissing() throws Exception {
        // Corners arrive for indices 0 and 2 only, so the points list grows to three entries and
        // the skipped index 1 holds a point that is not valid.
        deliver(CuiChannel.NAME, "s|polygon2d", "p2|0|4|-2|1", "p2|2|9|3|1", "mm|10|12");
        PolygonSelection polygon = assertInstanceOf(PolygonSelection.class, WeCuiClient.currentSelection);
        @SuppressWarnings("unchecked")
        List<SelectionPoint> corners = (List<SelectionPoint>) field(polygon, "points");
        assertEquals(3, corners.size());
        assertEquals(List.of(4, -2), List.of(corners.get(0).position.x, corners.get(0).position.z));
        assertFalse(corners.get(1).isValid());
        HeightRange range = (HeightRange) field(polygon, "range");
        assertEquals(List.of(10, 12), List.of(range.minY, range.max));
        // The last corner takes its heights from the polygon's own HeightRange instance, the same
        // object and not a copy.
        assertSame(range, field(corners.get(2), "heightSource"));
        Minecraft.getInstance().run(1);
    }

    @Test
    void otherChannelsMalformedMessagesAndPointsBeforeAShapeChangeNothing() throws Exception {
        // With no shape chosen, the point and range messages that follow find nothing to apply to,
        // so the selection stays null and a tick still runs.
        WeCuiClient.currentSelection = null;
        deliver(CuiChannel.NAME, "p|0|1|2|3", "mm|1|2");
        assertNull(WeCuiClient.currentSelection);
        Minecraft.getInstance().run(1);

        // "s|cuboid" on a channel other than the selection channel must not create a selection.
        deliver("OTHER", "s|cuboid");
        assertNull(WeCuiClient.currentSelection);

        // After a valid pointA, a non-numeric coordinate, a message with too few fields, an empty
        // message and an unknown "u" type are each ignored without an exception, so pointB stays
        // invalid.
        deliver(CuiChannel.NAME, "s|cuboid", "p|0|1|2|3", "p|1|x|2|3", "p|1|4", "", "u|1");
        CuboidSelection cuboid = assertInstanceOf(CuboidSelection.class, WeCuiClient.currentSelection);
        assertAt((SelectionPoint) field(cuboid, "pointA"), 1, 2, 3);
        assertFalse(((SelectionPoint) field(cuboid, "pointB")).isValid());

        // An unknown shape name gives a NullSelection and does not keep the earlier cuboid.
        deliver(CuiChannel.NAME, "s|sphere");
        assertInstanceOf(NullSelection.class, WeCuiClient.currentSelection);
    }
}
