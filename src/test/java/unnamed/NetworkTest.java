/*
 * Tests the networking code: the custom-payload channel that dispatches by packet id, replies
 * matched to requests, the packet registry's numbering, and Kryo's registration order and round
 * trips. It also covers the raw HTTP pipeline sender, download and upload threads against a
 * loopback server, and the text of the RPC presence. payload() turns ints into bytes, four per
 * int, and the first int is the id that Booted.id gives for a packet class. Most tests boot the
 * shared containers and then go through the static GameClient and GameServer endpoints, so state
 * such as GameServer.sent and the registered packets carries over between tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Booted.id;

import club.minnced.discord.rpc.DiscordRPC;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.sun.net.httpserver.HttpServer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import ru.cazmusw.ClientMod;
import ru.cazmusw.Start;

class NetworkTest {
    /**
     * The client channel reads only payloads sent under this name.
     */
    static final String CHANNEL = "xlvscore";

    /**
     * Synchronized so that two tests never boot at the same moment; each test that needs the
     * containers calls it, so it runs more than once in a run.
     */
    static synchronized void boot() throws ReflectiveOperationException {
        Booted.containers();
    }

    /**
     * Netty's writeInt is big-endian, so payload(5, 42) yields the eight bytes 0 0 0 5 0 0 0 42;
     * getBytes copies out the readable bytes.
     */
    static byte[] payload(int... ints) {
        ByteBuf buf = Unpooled.buffer();
        for (int i : ints) {
            buf.writeInt(i);
        }
        return ByteBufUtil.getBytes(buf);
    }

    /**
     * Collects every ShowEntityEvent delivered while it is attached to the shared instance.
     */
    public static class Seen {
        final List<ShowEntityEvent> events = new ArrayList<>();

        @SubscribeEvent
        public void on(ShowEntityEvent event) {
            events.add(event);
        }
    }

    @Test
    void serverPayloadReachesTheHandlerRegisteredUnderItsId() throws Exception {
        boot();
        EntityPlayer entity = new EntityPlayer();
        // A world left loaded by an earlier test is reused, and entity 42 matches the id that the
        // payload below carries.
        if (Minecraft.getInstance().world == null) Minecraft.getInstance().loadWorld(new ClientWorld());
        Minecraft.getInstance().world.entities.put(42, entity);
        Seen seen = new Seen();
        // Attached before delivery and unregistered at the end, so that later tests do not collect
        // events.
        SharedInstances.sharedInstance.attach(seen);
        // The handler reads 42 after the id, finds that entity in the client world and posts a
        // ShowEntityEvent carrying it.
        GameServer.deliver(CHANNEL, payload(id(ShowEntityHandler.class), 42));
        assertEquals(1, seen.events.size());
        assertSame(entity, seen.events.get(0).entity);
        // an id nothing is registered under is dropped
        GameServer.deliver(CHANNEL, payload(9999, 42));
        assertEquals(1, seen.events.size());
        // a payload of another channel is not read
        GameClient.network.getChannel().onMessage(new NetworkEvent.ClientCustomPacket(
                new CustomPayloadPacket(new PayloadBuffer(Unpooled.wrappedBuffer(payload(id(ShowEntityHandler.class), 42))), "other")));
        assertEquals(1, seen.events.size());
        SharedInstances.sharedInstance.unregister(seen);
    }

    @Test
    void requestGetsTheReplySetOnTheServerInItsCallback() throws Exception {
        boot();
        // The reply for UseItemPacket is the single byte 1, which the callback reads as selected.
        GameServer.setReply(CHANNEL, id(UseItemPacket.class), new byte[] {1});
        AtomicReference<Boolean> selected = new AtomicReference<>();
        GameClient.instance.getNetwork().send(new UseItemPacket(7)).onResponse(flags -> selected.set(flags.isSelected()));
        // The callback has already run by the time onResponse returns, because the reply is set on
        // the server before the request goes out.
        assertTrue(selected.get());
        // The newest entry of GameServer.sent is this request: its channel, and its id followed by
        // the int 7.
        GameServer.Sent sent = GameServer.sent.get(GameServer.sent.size() - 1);
        assertEquals(CHANNEL, sent.channel());
        assertArrayEquals(payload(id(UseItemPacket.class), 7), sent.payload());

        // IntPacketMessage is answered with a four-byte int, here 2, and is sent through
        // ClientMod's network connection.
        GameServer.setReply(CHANNEL, id(IntPacketMessage.class), payload(2));
        AtomicReference<Integer> answer = new AtomicReference<>();
        ClientMod.getInstance().getNetwork().getConnection().send(new IntPacketMessage()).onResponse(answer::set);
        assertEquals(2, answer.get());
    }

    @Test
    void repliesAnswerTheOldestRequestOfTheirClassAndOnlyOnce() throws Exception {
        boot();
        List<Integer> first = new ArrayList<>();
        List<Integer> second = new ArrayList<>();
        // no reply set: the requests wait
        GameClient.network.send(new IntReplyMessage()).onResponse(first::add);
        GameClient.network.send(new IntReplyMessage()).onResponse(second::add);
        assertTrue(first.isEmpty() && second.isEmpty());
        // The reply 5 answers only the older of the two waiting requests.
        GameServer.deliver(CHANNEL, payload(id(IntReplyMessage.class), 5));
        assertEquals(List.of(5), first);
        assertTrue(second.isEmpty());
        // The reply 6 answers the second request; 7 then finds no waiting request, so neither
        // callback runs again.
        GameServer.deliver(CHANNEL, payload(id(IntReplyMessage.class), 6));
        GameServer.deliver(CHANNEL, payload(id(IntReplyMessage.class), 7));
        assertEquals(List.of(5), first);
        assertEquals(List.of(6), second);
    }

    /**
     * Records the player and the int that follows the id when the channel hands the payload to
     * write.
     */
    static class Probe implements PlayerPacket {
        EntityPlayer2 player;
        int value;

        @Override
        public void write(EntityPlayer2 player, NbtReader reader) throws IOException {
            this.player = player;
            this.value = reader.readInt();
        }
    }

    @Test
    void serverSidePayloadReachesThePlayerPacketWithItsPlayer() throws Exception {
        boot();
        Probe probe = new Probe();
        // freeze gives the newly registered probe an id, which Booted.id then finds.
        GameClient.network.getRegistry().register("zz-test", probe);
        GameClient.network.getRegistry().freeze();
        LightChunk player = new LightChunk();
        // A server-side packet comes with its handler, and the probe must receive the very object
        // that this handler wraps as its player.
        GameClient.network.getChannel().onRawMessage(new NetworkEvent.ServerCustomPacket(
                new CustomPayloadPacket(new PayloadBuffer(Unpooled.wrappedBuffer(payload(id(Probe.class), 11))), CHANNEL),
                new ServerNetHandler(player)));
        assertSame(player, probe.player);
        assertEquals(11, probe.value);
    }

    @Test
    void registryNumbersGroupsByNameAndLaterFreezesGoOn() {
        PacketRegistry registry = new PacketRegistry();
        EmptyPacket b1 = new EmptyPacket();
        BlockPosPacket b2 = new BlockPosPacket();
        PositionPacket a1 = new PositionPacket();
        // Group "b" is registered first, yet freezing numbers the groups by name and the packets
        // within a group in the order given, so a1 gets 0, b1 gets 1 and b2 gets 2.
        registry.register("b", b1, b2);
        registry.register("a", a1);
        registry.freeze();
        assertEquals(0, registry.getPacketToId().get(PositionPacket.class));
        assertEquals(1, registry.getPacketToId().get(EmptyPacket.class));
        assertEquals(2, registry.getPacketToId().get(BlockPosPacket.class));
        // A later freeze keeps the ids already handed out and appends the new group, so "0" gets 3
        // even though it comes first by name.
        registry.register("0", new UseItemPacket());
        registry.freeze();
        assertEquals(3, registry.getPacketToId().get(UseItemPacket.class));
        // The reverse map returns the registered instance itself.
        assertSame(b2, registry.getIdToPacket().get(2));
    }

    @Test
    void sendingAnUnregisteredPacketFails() throws Exception {
        boot();
        // Sending a class the registry does not know throws, and an unknown id yields no packet.
        assertThrows(RuntimeException.class, () -> GameClient.network.send(new BlockPosPacket(1, 2, 3)));
        assertNull(GameClient.network.getChannel().createPacket(9999));
    }

    @Test
    void kryoRegistersTheMessagesInOrderAndTheyRoundTrip() {
        Kryo kryo = new Kryo();
        KryoRegistry.registerAll(kryo);
        Class<?>[] order = {byte[].class, byte.class, TextPacket.class, MessagePacket.class, ChunkPacket.class,
                PayloadInfo.class, HashMap.class, BytesPacket.class, IdReplyPacket.class, IdPacket.class};
        // Reads back each class's registration id, in the order listed.
        int[] ids = new int[order.length];
        for (int i = 0; i < order.length; i++) {
            ids[i] = kryo.getRegistration(order[i]).getId();
        }
        // byte is one of Kryo's own, the others take the next ids in call order
        assertArrayEquals(new int[] {9, 4, 10, 11, 12, 13, 14, 15, 16, 17}, ids, Arrays.toString(ids));

        // Each message type keeps its fields after being written and read again, including
        // non-ASCII text and the nested PayloadInfo.
        assertEquals(3, roundTrip(kryo, new IdPacket(3)).id);
        assertEquals(4, roundTrip(kryo, new IdReplyPacket(4)).id);
        assertArrayEquals(new byte[] {1, 2}, roundTrip(kryo, new BytesPacket(new byte[] {1, 2})).data);
        assertEquals("привет", roundTrip(kryo, new TextPacket("привет")).text);
        ChunkPacket chunk = roundTrip(kryo, new ChunkPacket(5, new byte[] {9}, 6, new PayloadInfo()));
        assertEquals(5, chunk.id);
        assertArrayEquals(new byte[] {9}, chunk.data);
        assertEquals(6, chunk.offset);
        assertTrue(chunk.payload instanceof PayloadInfo);
    }

    static <T> T roundTrip(Kryo kryo, T value) {
        // A 256-byte starting buffer with -1 as its maximum, so Kryo can grow it; the value is
        // read back as its own runtime class.
        Output out = new Output(256, -1);
        kryo.writeObject(out, value);
        @SuppressWarnings("unchecked")
        T read = (T) kryo.readObject(new Input(out.toBytes()), value.getClass());
        return read;
    }

    @Test
    void pipelineSenderWritesEachQueuedRequestToTheSocket() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 lets the system pick a free port, and binding to loopback with a backlog of 1
        // keeps the listener local.
        try (ServerSocket server = new ServerSocket(0, 1, loopback)) {
            HttpPipelineConnection connection = new HttpPipelineConnection(loopback.getHostAddress(), server.getLocalPort(), Proxy.NO_PROXY);
            // The LinkedHashMap keeps Host before X-Name, so the expected bytes are fixed.
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("Host", "example");
            headers.put("X-Name", "é");
            connection.addRequest(new PendingRequest(new HttpRequest("example", 80, Proxy.NO_PROXY, HttpRequest.METHOD_GET, "/a",
                    HttpRequest.VERSION_1_1, headers, null), null));
            connection.addRequest(new PendingRequest(new HttpRequest("example", 80, Proxy.NO_PROXY, HttpRequest.METHOD_POST, "/b",
                    HttpRequest.VERSION_1_0, new LinkedHashMap<>(), "hi".getBytes(StandardCharsets.US_ASCII)), null));
            HttpPipelineSender sender = new HttpPipelineSender(connection);
            sender.start();
            // Headers go out as ASCII, so é arrives as ?, and the POST body follows its blank line
            // with no length header added.
            String expected = "GET /a HTTP/1.1\r\nHost: example\r\nX-Name: ?\r\n\r\nPOST /b HTTP/1.0\r\n\r\nhi";
            try (Socket socket = server.accept()) {
                // The timeout makes a stalled sender fail the read after five seconds instead of
                // hanging the test.
                socket.setSoTimeout(5000);
                InputStream in = socket.getInputStream();
                ByteArrayOutputStream read = new ByteArrayOutputStream();
                // Reads one byte at a time until the expected length has arrived, however the
                // sender splits its writes.
                while (read.size() < expected.length()) {
                    read.write(in.read());
                }
                assertEquals(expected, read.toString(StandardCharsets.US_ASCII));
                // Interrupting ends the sender's loop, and the join is bounded as well.
                sender.interrupt();
                sender.join(5000);
            }
            assertEquals(2, connection.sent.size());
        }
    }

    @Test
    void pipelineSenderThatCannotConnectReportsTheFailure() throws Exception {
        int port;
        // The port is taken and closed at once, so a connection to it is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        HttpPipelineConnection connection = new HttpPipelineConnection(InetAddress.getLoopbackAddress().getHostAddress(), port, Proxy.NO_PROXY);
        // run is called on this thread, so the failure is already recorded when it returns.
        new HttpPipelineSender(connection).run();
        assertTrue(connection.failure instanceof IOException);
    }

    @Test
    void downloadAndUploadThreadsTalkToAServerOnLoopback() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicReference<byte[]> posted = new AtomicReference<>();
        AtomicReference<String> type = new AtomicReference<>();
        // /file answers 200 with three bytes; /upload keeps the request body and its Content-Type
        // and answers 200 with -1, meaning no response body.
        server.createContext("/file", exchange -> {
            byte[] body = {1, 2, 3};
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/upload", exchange -> {
            posted.set(exchange.getRequestBody().readAllBytes());
            type.set(exchange.getRequestHeaders().getFirst("Content-Type"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
            List<Object> got = new ArrayList<>();
            UploadCallback callback = (url, bytes, ex) -> got.addAll(Arrays.asList(url, bytes, ex));
            // Run on this thread; the callback gets the url, the bytes and the exception, which is
            // null on success.
            new DownloadThread(base + "/file", callback).run();
            assertEquals(base + "/file", got.get(0));
            assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) got.get(1));
            assertNull(got.get(2));
            got.clear();
            // No context serves /missing, so the server answers 404, and the thread reports null
            // bytes together with an IOException.
            new DownloadThread(base + "/missing", callback).run();
            assertNull(got.get(1));
            assertTrue(got.get(2) instanceof IOException);

            List<Object> reported = new ArrayList<>();
            UploadListener listener = (url, bytes, ex) -> reported.addAll(Arrays.asList(url, bytes, ex));
            byte[] data = {7, 8};
            UploadThread upload = new UploadThread(base + "/upload", Map.of("Content-Type", "image/png"), data, listener);
            // Started as its own thread and joined with a bound before the posted body and header
            // are checked.
            upload.start();
            upload.join(5000);
            assertArrayEquals(data, posted.get());
            assertEquals("image/png", type.get());
            // The listener is handed back the very array that was uploaded, on success as well as
            // on failure.
            assertSame(data, reported.get(1));
            assertNull(reported.get(2));
            reported.clear();
            new UploadThread(base + "/missing", Map.of(), data, listener).run();
            assertSame(data, reported.get(1));
            assertTrue(reported.get(2) instanceof IOException);
        } finally {
            server.stop(0);
        }
    }

    @Test
    void discordPresenceShowsThePlayerAndFollowsTheLoadingText() throws Exception {
        boot();
        // The details line is a fixed prefix followed by the session's user name.
        assertEquals("Ник: " + Minecraft.getInstance().getSession().getUsername(), DiscordRPC.INSTANCE.presence.details);
        DiscordRpcManager.loadingText = "В игре";
        // The presence state follows loadingText apart from this call, so it is polled every 50 ms
        // for up to five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (!"В игре".equals(DiscordRPC.INSTANCE.presence.state) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals("В игре", DiscordRPC.INSTANCE.presence.state);
    }
}
