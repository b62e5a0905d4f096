/*
 * Tests the per-player layered model configuration, where a JSON document fetched over HTTP
 * becomes a CompositeRenderer of ModelLayers held in ConfigRegistry, and each layer binds a
 * texture and draws its elements. The first test follows the whole path: another player is
 * spawned, a frame is drawn, and the registry is then filled by a download on another thread. The
 * second runs DownloadThread directly against a missing, a malformed and a wrongly shaped body and
 * counts the entries in GameUtil.errors. The third renders layers by hand to check which texture
 * is bound and that nothing draws before the composite is initialized. Global client state (base
 * URL, player, world, bound texture) is swapped and put back in finally blocks.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** A player's configured model layers: downloaded as JSON, registered, drawn with the player. */
class LeftoversTest {
    /**
     * The client singleton is shared by every test, so any field a test changes on it must be
     * restored afterwards.
     */
    private static final Minecraft mc = Minecraft.getInstance();

    /** Serves the bodies by path on loopback, keeping the paths asked for; returns the server's address. */
    private static HttpServer serve(Map<String, String> bodies, List<String> asked) throws Exception {
        // Port 0 lets the system pick a free port; base() reads the real port back from the
        // server. Binding to loopback keeps the server local.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The path is recorded before the lookup, so requests that end in 404 are counted as
            // well; the first test relies on this to prove exactly one request was made.
            asked.add(exchange.getRequestURI().getPath());
            String body = bodies.get(exchange.getRequestURI().getPath());
            if (body == null) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The length is the UTF-8 byte count, not the character count, because a character
                // can encode to more than one byte.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            // Closing ends the exchange; until then the client keeps waiting for the response to
            // finish.
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String base(HttpServer server) {
        // Uses the same loopback address the server was bound to, plus the port actually assigned.
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    private static String png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An empty 4x2 ARGB image, written as PNG and Base64-encoded, matches the textureSize [4,
        // 2] that the first layer declares in the JSON.
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB), "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    @Test
    void anotherPlayersConfigurationDownloadsWhenItIsFirstDrawnAndIsDrawnWithThatPlayer() throws Exception {
        Booted.containers();
        // Two layers: the first brings its own texture and one element attached to 1 with one box,
        // placed at y -2; the second uses the live texture and has one element attached to 3 with
        // no boxes.
        String json = "{\"layers\": [{\"textureSize\": [4, 2], \"texture\": \"" + png() + "\", \"elements\": ["
                + "{\"attachTo\": 1, \"at\": [0, -2, 0], \"boxes\": [[-1, -1, -1, 2, 2, 2]]}]},"
                + "{\"textureSize\": [64, 32], \"useLiveTexture\": true, \"elements\": [{\"attachTo\": 3, \"boxes\": []}]}]}";
        List<String> asked = new ArrayList<>();
        HttpServer server = serve(Map.of("/configs/Hatter.json", json), asked);
        String savedUrl = ConfigRegistry.baseUrl;
        EntityPlayer2 savedPlayer = mc.player;
        ClientWorld savedWorld = mc.world;
        try {
            // The test later checks the request went to /configs/Hatter.json, so the registry
            // fetches this base followed by the player's name and ".json".
            ConfigRegistry.baseUrl = base(server) + "/configs/";
            mc.world = new ClientWorld();
            mc.player = new EntityPlayer2(mc.world);
            OtherPlayer player = new OtherPlayer(mc.world);
            player.name = "Hatter";
            player.setPosition(0, 64, 3);
            mc.world.spawnEntity(player);
            // One frame draws the spawned player, which starts the download. The loop then polls
            // every 10 ms for up to 5 seconds, because the registry is filled from another thread.
            mc.runFrame();
            long deadline = System.currentTimeMillis() + 5000;
            while (ConfigRegistry.get("Hatter") == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
            }
            CompositeRenderer composite = ConfigRegistry.get("Hatter");
            assertNotNull(composite);
            assertTrue(composite.isInitialized());
            ModelLayer[] layers = composite.getRenderers();
            assertEquals(2, layers.length);
            assertEquals(new Dimension(4, 2), layers[0].dimension);
            assertEquals(1, layers[0].elements[0].attachTo);
            // The element's "at" y of -2 becomes the part's rotation point.
            assertEquals(-2, layers[0].elements[0].part.rotationPointY);
            assertArrayEquals(new float[] {-1, -1, -1, 2, 2, 2}, layers[0].elements[0].part.boxes.get(0));
            assertTrue(layers[1].isUseLiveTexture());

            // The count is read here because the first frame may or may not have drawn the layer,
            // depending on when the download finished.
            int drawn = layers[0].elements[0].part.renders;
            mc.runFrame();
            mc.runFrame();
            // drawn each frame once registered; the layer's image went to the texture manager under its location
            assertEquals(drawn + 2, layers[0].elements[0].part.renders);
            assertEquals(drawn + 2, layers[1].elements[0].part.renders);
            // Equal GL ids show that the texture manager holds this layer's uploaded
            // DynamicTexture under the layer's location.
            assertEquals(layers[0].getDynamicTexture().getGlTextureId(), mc.getTextureManager().getTexture(layers[0].getTextureLocation()).getGlTextureId());
            // Three frames were drawn but only one request was made, so a player that is already
            // registered is not fetched again.
            assertEquals(List.of("/configs/Hatter.json"), asked);
        } finally {
            server.stop(0);
            ConfigRegistry.baseUrl = savedUrl;
            mc.player = savedPlayer;
            mc.world = savedWorld;
        }
    }

    @Test
    void aFailedDownloadOrABadConfigurationRegistersNothingAndABadOneIsLogged() throws Exception {
        // The broken body has a layer without textureSize and the list body is a top-level array;
        // the assertions below expect a NullPointerException and an IllegalStateException, one for
        // each.
        HttpServer server = serve(Map.of("/broken.json", "{\"layers\": [{\"elements\": []}]}", "/list.json", "[1, 2]"), new ArrayList<>());
        try {
            String base = base(server);
            int logged = GameUtil.errors.size();
            // Calling run() on the test thread makes each download finish before the next line, so
            // no polling is needed.
            new DownloadThread(base + "/missing.json", new ConfigDownloadListener("missing")).run();
            assertNull(ConfigRegistry.get("missing"));
            // A 404 registers nothing and adds nothing to the error log.
            assertEquals(logged, GameUtil.errors.size());
            new DownloadThread(base + "/broken.json", new ConfigDownloadListener("broken")).run();
            assertNull(ConfigRegistry.get("broken"));
            new DownloadThread(base + "/list.json", new ConfigDownloadListener("list")).run();
            assertNull(ConfigRegistry.get("list"));
            // A view of only the errors logged since the mark.
            List<String> errors = GameUtil.errors.subList(logged, GameUtil.errors.size());
            assertEquals(2, errors.size());
            assertTrue(errors.get(0).startsWith("Error parsing configuration: " + base + "/broken.json, java.lang.NullPointerException"), errors.get(0));
            assertTrue(errors.get(1).startsWith("Error parsing configuration: " + base + "/list.json, java.lang.IllegalStateException"), errors.get(1));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void aLayerBindsThePlayersSkinItsOwnImageOrTheDefaultAndDrawsOnlyOnceInitialized() throws Exception {
        TextureManager textures = mc.getTextureManager();
        ResourceLocation savedBound = textures.bound;
        try {
            EntityPlayer2 player = new EntityPlayer2();
            IconTexture part = new IconTexture();
            // A live-texture layer whose single element attaches to 9, a part that HandModel does
            // not have.
            ModelLayer live = new ModelLayer(new Dimension(64, 32), true, new ElementRenderer[] {new ElementRenderer(9, part)});
            ModelLayer own = new ModelLayer(new Dimension(4, 2), false, new ElementRenderer[0]);
            own.setImage(new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB));
            own.setTextureLocation(new ResourceLocation("configs/test/0.png"));
            ModelLayer plain = new ModelLayer(new Dimension(4, 2), false, new ElementRenderer[0]);
            CompositeRenderer composite = new CompositeRenderer();
            composite.addRenderer(live);
            composite.addRenderer(own);
            // Before the composite is initialized, render neither uploads the image nor draws any
            // element.
            composite.render(new HandModel(), player, 0.0625F, 0);
            assertNull(own.getDynamicTexture());
            assertEquals(0, part.renders);

            composite.setInitialized(true);
            composite.render(new HandModel(), player, 0.0625F, 0);
            // a face with no part of the model: the element draws unattached
            assertEquals(1, part.renders);
            // The first initialized render uploads own's image as a DynamicTexture and binds own's
            // location.
            DynamicTexture uploaded = own.getDynamicTexture();
            assertNotNull(uploaded);
            assertSame(own.getTextureLocation(), textures.bound);
            // A live-texture layer binds the player's skin.
            live.render(new HandModel(), player, 0.0625F, 0);
            assertSame(player.getTexture(), textures.bound);
            own.render(new HandModel(), player, 0.0625F, 0);
            // A second render reuses the texture uploaded earlier rather than making a new one.
            assertSame(uploaded, own.getDynamicTexture());
            plain.render(new HandModel(), player, 0.0625F, 0);
            // A layer with no image that is not live binds its defaultTexture.
            assertSame(plain.defaultTexture, textures.bound);
            assertFalse(plain.isUseLiveTexture());
        } finally {
            // Puts back the bound texture, which the renders above changed on the shared texture
            // manager.
            textures.bound = savedBound;
        }
    }
}
