/*
 * JUnit tests drive the model-block feature through the client singleton: loading .tlo models,
 * drawing block-entity parts each frame, the placement item sending packets, the creative preview
 * and its key and mouse controls, the help panel, item rendering and the dds texture store. Every
 * test shares the one static Minecraft instance, so each sets game.world, game.player, hitResult
 * and similar fields itself, and restores the mode, view entity, screen or timer it changes in a
 * finally block. Tests check results by counting Tessellator vertices and draw calls, reading text
 * the font renderer drew, or reading packets recorded in GameServer.sent.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

class ModelsTest {
    /**
     * The one client instance every test mutates; state left here by one test is seen by the next
     * unless it is reset.
     */
    private static final Minecraft game = Minecraft.getInstance();

    /**
     * Calls Booted.containers() before the test touches game fields, model items or the event bus.
     */
    private static void booted() throws Exception {
        Booted.containers();
    }

    /**
     * Queues one key event, then drains the queue with Keyboard.next so the key's state is updated
     * before the next handler call reads it.
     */
    private static void key(int key, boolean down) {
        Keyboard.addEvent(key, down);
        while (Keyboard.next()) {
        }
    }

    /** A creative tab's stack of the model item for the box model, as the item lists it. */
    private static ItemStack2 boxStack(int size) {
        // Takes the first sub-item the model item lists for the main tab and sets its count, so
        // callers can test consumption from a known size.
        List<ItemStack2> list = new ArrayList<>();
        ModelBlocks.MODEL_ITEM.getSubItems(ModelBlocks.MODEL_ITEM, GameClient.mainTab, list);
        ItemStack2 stack = list.get(0);
        stack.stackSize = size;
        return stack;
    }

    /** A client world with a player in it holding the stack. */
    private static EntityPlayer2 playerHolding(ItemStack2 stack, boolean creative) {
        // Replaces game.world and game.player, so a test that calls this again drops the previous
        // world and its blocks.
        ClientWorld world = new ClientWorld();
        game.world = world;
        EntityPlayer2 player = new EntityPlayer2();
        player.world = world;
        player.capabilities.isCreativeMode = creative;
        player.setHeldItem(stack);
        game.player = player;
        return player;
    }

    private static BlockHighlightEvent highlight(EntityPlayer2 player) {
        // Builds a hit on the block at 0, 63, 0, side 1, at point 0.5, 64, 0.5, which is the
        // centre of that block's top face.
        return new BlockHighlightEvent(player, new HitResult(0, 63, 0, 1, BlockPos.of(0.5, 64, 0.5)), 0, player.getHeldItem(), 0.0F);
    }

    @Test
    void blockModelsComeFromTheirTloFilesAndTheBlockEntityRendererDrawsThemEachFrame() throws Exception {
        booted();
        BlockModel box = ModelLoader3.getModel("box");
        // A second lookup must return the same instance, so models are cached by name.
        assertSame(box, ModelLoader3.getModel("box"), "loaded once");
        assertEquals("box.tlo", box.getName());
        assertTrue(box.hasCollision());
        List<String> tooltip = new ArrayList<>();
        ModelBlocks.MODEL_ITEM.addInformation(boxStack(1), null, tooltip, false);
        // The tooltip gets two lines, the model's name and then its label.
        assertEquals(List.of("box", "Ящик"), tooltip);
        ItemInfoPanel.draw(0, 0, boxStack(1));
        assertTrue(game.fontRenderer.drawn.contains("modelBlock"), "the details panel names the stack after its block");

        // An empty hand and no hit target keep the placement preview out of the frames measured
        // below.
        playerHolding(null, false);
        game.hitResult = null;
        game.world.setBlock(2, 64, 3, ModelBlocks.MODEL_BLOCK);
        RenderableBlockEntity entity = (RenderableBlockEntity) game.world.getTileEntity(2, 64, 3);
        // The part is turned 90 degrees about y with unit scale; its bounds are checked at the end
        // of this test.
        entity.getParts().add(new BlockEntityPart(entity, box, BlockBase.RenderType.ADVANCED, new Vector3f(), new Vector3f(0, 90, 0), new Vector3f(1, 1, 1)));
        assertSame(ModelBlocks.MODEL_BLOCK, entity.getOwner());
        // The counts below are taken only from the next frame, after this one has run.
        game.runFrame();

        Tessellator tessellator = Tessellator.instance;
        tessellator.vertices.clear();
        int draws = tessellator.drawCalls;
        game.debug.showBounds = false;
        game.runFrame();
        // A box is 12 triangles, so 3 × 12 = 36 vertices, and it is drawn twice: 72.
        assertEquals(2 * 36, tessellator.vertices.size(), "the box's twelve triangles, then again in the blended pass");
        assertEquals(draws + 2, tessellator.drawCalls);
        // After drawing, the diffuse map is null again and the buffer is no longer emissive.
        assertNull(ModelUtil.diffuse, "maps reset after the draw");
        assertFalse(RenderManager.getBuffer(false).emissive);

        draws = tessellator.drawCalls;
        int from = tessellator.vertices.size();
        game.debug.showBounds = true;
        game.runFrame();
        game.debug.showBounds = false;
        // Four draw calls: the part's two passes plus two bounding boxes.
        assertEquals(draws + 4, tessellator.drawCalls, "the part, then again with its box turned and its box at the raw angles");
        // Each box outline is 12 edges of 2 vertices, 24 vertices, so the two boxes add 48 after
        // the part's 72.
        assertEquals(2 * 36 + 2 * 24, tessellator.vertices.size() - from, "each box as its twelve edges");
        // The first outline vertex sits right after the part's 72 vertices and has a green of
        // 0.25.
        assertEquals(0.25F, tessellator.vertices.get(from + 2 * 36).green(), "in red");
        BoundingBox turned = entity.getParts().get(0).getBounds();
        // Turning the unit box 90 degrees about y maps x from 0..1 to z from -1..0.
        assertEquals(-1.0, turned.minZ, 1e-6);
        assertEquals(0.0, turned.maxZ, 1e-6);
    }

    @Test
    void theTloLoaderReadsNamedPartsFacesAndScaleAndBoundsFollowRotationThenScale() {
        ItemModel quad = new ItemModel(new ResourceLocation("modelstest:quad.tlo"));
        assertEquals("quad.tlo", quad.getName());
        assertEquals(2.5F, quad.getScaleFactor());
        assertFalse(quad.hasCollisionBox());
        Tessellator.instance.vertices.clear();
        quad.render(new RenderBuffer());
        List<Tessellator.Vertex> vertices = Tessellator.instance.vertices;
        // Six vertices from the quad's two triangles, then three from the single triangle: 9.
        assertEquals(9, vertices.size(), "a quad as two triangles, then one triangle");
        assertEquals(2.0, vertices.get(4).x());
        assertEquals(1.0, vertices.get(4).u(), "texture coordinates by index");
        assertEquals(-3.0, vertices.get(6).z(), "a negative index counts back from the last vertex");
        BoundingBox vertexBox = quad.getBounds(new Vector3f(), new Vector3f(1, 1, 1));
        // The vertex bounds run from (0, 0, -3) to (2, 1, 0), so the -3 seen at vertex 6 is the
        // model's lowest z.
        assertArrayEquals(new double[] {0, 0, -3, 2, 1, 0}, new double[] {vertexBox.minX, vertexBox.minY, vertexBox.minZ, vertexBox.maxX, vertexBox.maxY, vertexBox.maxZ}, 1e-6);

        ItemModel box = new ItemModel(new ResourceLocation("advancedblocks:models/box.tlo"));
        BoundingBox turned = box.getBounds(new Vector3f(0, 0, 90), new Vector3f(2, 1, 1));
        // The unit box scaled by 2 in x spans 0..2, 0..1, 0..1; turning 90 degrees about z sends x
        // to y and y to -x, giving -1..0, 0..2, 0..1.
        assertArrayEquals(new double[] {-1, 0, 0, 0, 2, 1}, new double[] {turned.minX, turned.minY, turned.minZ, turned.maxX, turned.maxY, turned.maxZ}, 1e-6, "scaled, then turned");
        assertEquals(0, new ItemModel(new ResourceLocation("modelstest:missing.tlo")).getBounds(new Vector3f(), new Vector3f(1, 1, 1)).maxX, "a missing file is an empty model");
    }

    /** A vector of a placement's body: its x, y and z as floats. */
    private static Vector3f vector(ByteBuf body) {
        // Reads three floats, so each call advances the buffer by 12 bytes; a second call on the
        // same buffer reads the next vector.
        return new Vector3f(body.readFloat(), body.readFloat(), body.readFloat());
    }

    @Test
    void thePlacementItemSendsTheModelRestingOnTheClickedFaceWhenNothingIsInTheWay() throws Exception {
        booted();
        BlockBase.RenderType mode = ModelMode.current;
        try {
            ItemStack2 stack = boxStack(3);
            EntityPlayer2 player = playerHolding(stack, false);
            World world = game.world;
            ModelPlacementHandler.activeModel = null;
            // A fresh stack built from the block carries no model tag, so nothing is placed and no
            // active model is set.
            assertFalse(ModelBlocks.MODEL_ITEM.onItemUse(new ItemStack2(ModelBlocks.MODEL_BLOCK, 1, 0), player, world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F), "no model named, none chosen");

            stack.getTag().setString("ModelType", "ADVANCED");
            world.setBlock(0, 63, 0, Blocks.grass);
            world.setBlock(1, 64, 1, Blocks.grass);
            int sent = GameServer.sent.size();
            // Resting on the grass top at 0.5, 64, 0.5, the unit box spans x and z 0.5..1.5, so it
            // overlaps the grass set at 1, 64, 1 and placement fails without using an item.
            assertFalse(ModelBlocks.MODEL_ITEM.onItemUse(stack, player, world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F), "a block in the box");
            BlockModelInstance model = ModelPlacementHandler.activeModel;
            assertSame(ModelLoader3.getModel("box"), model.getModel(), "the stack's model taken");
            assertEquals(BlockBase.RenderType.ADVANCED, model.getType(), "in the stack's mode");
            assertTrue(Booted.sent(sent, ModelPlacementPacket.class).isEmpty());
            assertEquals(3, stack.stackSize);

            stack.getTag().setString("ModelType", "ADVANCED_NO_COLLISION");
            // With collision off only the cell at the origin is checked, so the grass at 1, 64, 1
            // no longer blocks placement.
            assertTrue(ModelBlocks.MODEL_ITEM.onItemUse(stack, player, world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F), "without collision only the origin cell counts");
            ByteBufInputStream placed = new ByteBufInputStream(Booted.sent(sent, ModelPlacementPacket.class).get(0));
            // Skips 12 floats of 4 bytes, 48 bytes, to reach the model name string.
            placed.skipBytes(4 * 12);
            assertEquals("box", placed.readUTF());
            assertEquals("ADVANCED", placed.readUTF(), "sent as placed with collision");
            assertEquals(2, stack.stackSize, "one used");

            stack.getTag().setString("ModelType", "ADVANCED");
            world.setBlock(1, 64, 1, Blocks.AIR);
            // The active model's offset is added to the placement point, moving it from y 64 to
            // 65.
            model.getOffset().set(0, 1, 0);
            assertTrue(ModelBlocks.MODEL_ITEM.onItemUse(stack, player, world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F));
            assertEquals(new Vector3f(0.5F, 65, 0.5F), vector(Booted.sent(sent, ModelPlacementPacket.class).get(1)), "the model's offset moves it");
            model.getOffset().set(0, 0, 0);
            assertTrue(ModelBlocks.MODEL_ITEM.onItemUse(stack, player, world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F));
            ByteBuf resting = Booted.sent(sent, ModelPlacementPacket.class).get(2);
            assertEquals(new Vector3f(0.5F, 64, 0.5F), vector(resting), "resting on the top face");
            // The second vector of that same packet.
            assertEquals(new Vector3f(0.5F, 0, 0.5F), vector(resting));
            // Placement counts went 3, 2 at the first success, 1, then 0 here, which clears the
            // slot.
            assertNull(player.inventory.mainInventory[0], "the last one used empties the slot");

            player.setHeldItem(stack = boxStack(1));
            stack.getTag().setString("ModelType", "STANDARD");
            player.capabilities.isCreativeMode = true;
            assertTrue(ModelBlocks.MODEL_ITEM.onItemUse(stack, player, world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F));
            ByteBuf standard = Booted.sent(sent, StandardPlacementPacket.class).get(0);
            // The standard packet carries the clicked block's x, y, z and then the side.
            assertEquals(List.of(0, 63, 0, 1), List.of(standard.readInt(), standard.readInt(), standard.readInt(), standard.readInt()), "the block and side used");
            assertEquals(1, stack.stackSize, "creative keeps it");
        } finally {
            ModelMode.current = mode;
        }
    }

    @Test
    void aSurvivalPlayersRightClickSendsTheHeldModelInTheModeItsStackNamesOrElseTheDefault() throws Exception {
        booted();
        BlockBase.RenderType mode = ModelMode.current;
        ChunkPos2 view = game.renderViewEntity;
        try {
            ItemStack2 stack = boxStack(2);
            stack.getTag().setString("ModelType", "STANDARD");
            EntityPlayer2 player = playerHolding(stack, false);
            game.world.setBlock(0, 63, 0, Blocks.grass);
            ModelPlacementHandler.activeModel = null;
            // standing on the grass, looking down at its top
            player.setPosition(0.5, 64, 0.5);
            player.rotationPitch = 90.0F;
            game.renderViewEntity = player;
            int sent = GameServer.sent.size();
            // A press and release of button 1; run(1) then processes them.
            Mouse.addEvent(1, true, 0, 0);
            Mouse.addEvent(1, false, 0, 0);
            game.run(1);
            assertEquals(1, Booted.sent(sent, StandardPlacementPacket.class).size(), "standard: the block used goes out on the channel");
            assertEquals(1, stack.stackSize);

            player.setHeldItem(boxStack(1)); // a stack that names no mode: the default, free
            Mouse.addEvent(1, true, 0, 0);
            Mouse.addEvent(1, false, 0, 0);
            game.run(1);
            // The free placement recorded here is the first model packet since the count was
            // taken, as the standard placement sent a different packet type.
            assertEquals(new Vector3f(0.5F, 64, 0.5F), vector(Booted.sent(sent, ModelPlacementPacket.class).get(0)), "free: the model resting on the face goes out on the channel");
            assertNull(player.inventory.mainInventory[0]);
        } finally {
            ModelMode.current = mode;
            game.renderViewEntity = view;
        }
    }

    @Test
    void thePreviewFollowsTheHeldModelOnlyInCreative() throws Exception {
        booted();
        ItemStack2 stack = boxStack(1);
        EntityPlayer2 player = playerHolding(stack, false);
        BlockHighlightEvent survival = highlight(player);
        // Outside creative the highlight event is cancelled, so no block outline is drawn.
        EventBusProvider.bus.post(survival);
        assertTrue(survival.isCanceled(), "no outline outside creative");

        player.capabilities.isCreativeMode = true;
        ModelPlacementHandler.activeModel = null;
        ItemStack2 unknown = boxStack(1);
        // A stack naming a model that does not exist is held for one frame before the box stack
        // replaces it.
        unknown.getTag().setString("Model", "no_such_model");
        player.setHeldItem(unknown);
        game.hitResult = highlight(player).hitResult;
        game.runFrame();
        player.setHeldItem(stack);
        game.runFrame();
        game.hitResult = null;
        assertSame(ModelLoader3.getModel("box"), ModelPlacementHandler.activeModel.getModel());
        assertEquals(ModelMode.current, ModelPlacementHandler.activeModel.getType());
        // The frame writes the current mode's name into the held stack's ModelType tag.
        assertEquals(ModelMode.current.getName(), stack.getTag().getString("ModelType"));
        // The preview's translucent colour is reset to full alpha after drawing.
        assertEquals(1.0F, ColorState.alpha, "the tint is undone");

        BlockHighlightEvent plain = highlight(player);
        EventBusProvider.bus.post(plain);
        assertFalse(plain.isCanceled(), "a preview alone keeps the block's outline");
        RenderableBlockEntity entity = new RenderableBlockEntity();
        game.world.setTileEntity(0, 63, 0, entity);
        BlockHighlightEvent onPart = highlight(player);
        // A part at x offset 0.25 makes the hit land on a part, which replaces the block outline.
        onPart.hitResult.part = new BlockEntityPart(entity, ModelLoader3.getModel("box"), BlockBase.RenderType.ADVANCED, new Vector3f(0.25F, 0, 0), new Vector3f(), new Vector3f(1, 1, 1));
        EventBusProvider.bus.post(onPart);
        assertTrue(onPart.isCanceled(), "a part's outline replaces the block's");
    }

    @Test
    void keysAndDragsTurnScaleAndResetThePreviewModel() throws Exception {
        booted();
        EntityPlayer2 player = playerHolding(boxStack(1), true);
        ModelPlacementHandler handler = new ModelPlacementHandler();
        BlockModelInstance model = ModelPlacementHandler.activeModel = new BlockModelInstance("box");
        BlockBase.RenderType mode = ModelMode.current;
        ModelMode.current = BlockBase.RenderType.ADVANCED;
        // With delta 16, the rate-based steps below are 16 units per frame.
        Timer.delta = 16;
        try {
            key(Keyboard.KEY_LSHIFT, true);
            key(203, true);
            handler.onRenderHighlight(highlight(player));
            handler.onRenderHighlight(highlight(player));
            // Holding shift, two frames with the key down still give one 45-degree step, so a step
            // is taken once per press.
            assertEquals(45F, model.getRotation().y, "shift: one step a press");
            key(203, false);
            key(Keyboard.KEY_LSHIFT, false);
            key(205, true);
            handler.onRenderHighlight(highlight(player));
            key(205, false);
            // Without shift one frame turns by delta: 45 - 16 = 29.
            assertEquals(29F, model.getRotation().y, "without shift: the frame's time in degrees");

            // An editor screen is open for the rest of the test, and key and drag input still
            // reaches the handler.
            game.currentScreen = new EditorScreen("");
            int dirty = RenderContext.renderer.getRenderGlobal().dirtyMarks;
            key(Keyboard.KEY_R, true);
            handler.onRenderHighlight(highlight(player));
            key(Keyboard.KEY_R, false);
            // One frame of R with delta 16 raises the offset to 0.16, and the renderer gets new
            // dirty marks.
            assertEquals(0.16F, model.getOffset().y, 1e-6);
            assertTrue(RenderContext.renderer.getRenderGlobal().dirtyMarks > dirty);

            Mouse.setPosition(100, 100);
            Mouse.setButton(0, true);
            // The first frame with the button down records 100, 100 as the drag start.
            handler.onRenderHighlight(highlight(player));
            key(Keyboard.KEY_TAB, true);
            Mouse.setPosition(300, 50);
            handler.onRenderHighlight(highlight(player));
            key(Keyboard.KEY_TAB, false);
            // With tab held, a drag of 200 right and 50 on y leaves x and z at their cap of 2 and
            // y at 0.5.
            assertEquals(new Vector3f(2F, 0.5F, 2F), model.getScale(), "tab: a drag scales, up to 2");
            Mouse.setPosition(310, 50);
            handler.onRenderHighlight(highlight(player));
            Mouse.setButton(0, false);
            // Without tab, a 10-pixel drag right turns the model from 29 to 39 degrees.
            assertEquals(39F, model.getRotation().y, "a drag turns");

            key(Keyboard.KEY_LMENU, true);
            key(Keyboard.KEY_RMENU, true);
            // Both alt keys together reset rotation, offset and scale.
            handler.onRenderHighlight(highlight(player));
            key(Keyboard.KEY_LMENU, false);
            key(Keyboard.KEY_RMENU, false);
            assertEquals(new Vector3f(), model.getRotation());
            assertEquals(new Vector3f(), model.getOffset());
            assertEquals(new Vector3f(1, 1, 1), model.getScale());
        } finally {
            game.currentScreen = null;
            ModelMode.current = mode;
            Timer.delta = 0;
        }
    }

    @Test
    void theHelpPanelShowsWhileAModelItemIsHeldAndRightCtrlTogglesIt() throws Exception {
        booted();
        playerHolding(boxStack(1), true);
        game.hitResult = null;
        // the game's HUD hidden (F1): the text drawn is the help panel's
        game.gameSettings.hideGUI = true;
        List<String> drawn = game.fontRenderer.drawn;
        drawn.clear();
        game.runFrame();
        assertTrue(drawn.stream().anyMatch(s -> s.startsWith("Режим установки модели - ")));

        key(Keyboard.KEY_RCONTROL, true);
        drawn.clear();
        // Two frames with right ctrl still held; the panel stays hidden, so the toggle fires on
        // the press, not on each frame.
        game.runFrame();
        game.runFrame();
        assertTrue(drawn.isEmpty(), "hidden, and held down it stays so");
        key(Keyboard.KEY_RCONTROL, false);
        game.runFrame();
        // Released, then pressed again: the second press turns the panel back on.
        key(Keyboard.KEY_RCONTROL, true);
        game.runFrame();
        key(Keyboard.KEY_RCONTROL, false);
        game.runFrame();
        assertFalse(drawn.isEmpty(), "a second press shows it");

        game.player.setHeldItem(null);
        drawn.clear();
        game.runFrame();
        assertTrue(drawn.isEmpty(), "no model item, no panel");
        game.gameSettings.hideGUI = false;
    }

    @Test
    void aModelStackIsDrawnAsItsModelAndTheInventoryViewRebindsTheItemAtlas() throws Exception {
        booted();
        ItemStack2 stack = boxStack(1);
        playerHolding(stack, true);
        Tessellator.instance.vertices.clear();
        ItemRendererRegistry.renderItem(stack, DisplayContext.Mode.EQUIPPED_FIRST_PERSON);
        // In first person the stack draws as its model, the box's 36 vertices.
        assertEquals(36, Tessellator.instance.vertices.size(), "first person");

        ItemRendererRegistry.renderItem(stack, DisplayContext.Mode.INVENTORY);
        // After an inventory draw the bound texture is the item atlas, so later item icons use it.
        assertEquals(game.renderEngine.getTexture(TextureAtlas.itemsTexture).getGlTextureId(), GL11.boundTexture);

        Tessellator.instance.vertices.clear();
        stack.getTag().setString("Model", "none");
        ItemRendererRegistry.renderItem(stack, DisplayContext.Mode.EQUIPPED);
        // Once the stack names a model that does not exist, the equipped view draws no vertices.
        assertTrue(Tessellator.instance.vertices.isEmpty(), "an unknown model draws nothing");
    }

    @Test
    void theDdsResourceTypeSavesFindsLoadsAndDeletesTextureFiles() throws Exception {
        File file = File.createTempFile("texture", ".dds");
        // Deleting the temp file keeps its unique path while starting from no file.
        file.delete();
        // The entry gives only the file's path.
        ResourceEntry entry = file::getPath;
        TextureResourceType type = new TextureResourceType();
        assertEquals("dds", type.getName());
        // Before anything is saved the entry does not exist and loads as null.
        assertFalse(type.exists(entry));
        assertNull(type.load(entry));

        type.save(entry, new ModelPart2("t", new byte[] {1, 2, 3}));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
        assertTrue(type.exists(entry));
        type.flush();
        // Flushing clears the store but leaves the file, so exists is false until load reads the
        // file back in.
        assertFalse(type.exists(entry), "flushed from the store");
        assertArrayEquals(new byte[] {1, 2, 3}, type.load(entry).getData());
        assertTrue(type.exists(entry));
        type.delete(entry);
        assertFalse(type.exists(entry));
        // Delete removes both the store's entry and the file on disk.
        assertFalse(file.exists());
    }
}
