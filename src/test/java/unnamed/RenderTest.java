/*
 * Exercises the client's render path end to end on the shared Minecraft singleton. Each test sets
 * up entities, a screen or a canned server reply, drives one or more frames through the loop, then
 * reads the recorders the render stack keeps: draw calls, tessellated vertices, bound textures,
 * font strings, item renderer draws and the GLU field of view. Because player, world and camera
 * are global, keep snapshots them before each test and restore puts them back, along with the open
 * screen, the current clan and the canned clan reply. The helpers frame, lookSouth and iconOf
 * build a fresh world and render it, or a single entity, so each test stays a few lines long.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Booted.id;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RenderTest {
    private static final Minecraft mc = Minecraft.getInstance();
    /**
     * One channel name serves both for registering the canned reply and for delivering the
     * request, and restore clears the reply on this same channel.
     */
    private static final String CHANNEL = "xlvscore";
    /**
     * Registered once for the whole class in boot, so every test that builds stacks of it sees the
     * same item under id 7301.
     */
    private static final ItemBase LOOT = new ItemBase().setName("render_loot");

    @BeforeAll
    static void boot() throws Exception {
        Booted.containers();
        ItemBase.register(7301, LOOT);
    }

    private EntityPlayer2 player;
    private ClientWorld world;
    private ChunkPos2 camera;

    @BeforeEach
    void keep() {
        player = mc.player;
        world = mc.world;
        camera = mc.renderViewEntity;
    }

    @AfterEach
    void restore() {
        // The screen is closed before the player and world are swapped back, so the next test
        // starts with no screen open.
        mc.displayScreen(null);
        mc.player = player;
        mc.world = world;
        mc.renderViewEntity = camera;
        ClanManager.INSTANCE.setCurrentClan(null);
        // Without clearing, a later clan request on this channel would still receive this class's
        // canned soldier.
        GameServer.clearReply(CHANNEL, id(ClanRequestPacket.class));
    }

    /**
     * Drains every readable byte and advances the reader index, so the buffer is empty afterwards;
     * a reply holding one boolean plus the soldier yields exactly those bytes.
     */
    static byte[] bytes(ByteBuf buf) {
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    @Test
    void resetRequestOpensBaseLootScreenWhoseSlotsDrawTheirItems() throws Exception {
        Soldier clan = new Soldier("clan", MetroFaction.values()[0], Rank.values()[0], 0L);
        Inventory inventory = clan.getInventory();
        ItemStack2 food = new ItemStack2(LOOT);
        // All three slot arrays get a 10-count stack of LOOT in every slot, so whichever slots the
        // screen shows, each one holds the item.
        for (Inventory.InventorySlot[] slots : new Inventory.InventorySlot[][] {inventory.getPersonalSlots(), inventory.getCaptureSlots(), inventory.getCommonSlots()}) {
            for (int i = 0; i < slots.length; i++) slots[i] = new Inventory.InventorySlot(10, food, false);
        }
        ByteBuf reply = Unpooled.buffer();
        // The reply is a boolean true followed by the soldier's own serialized form.
        reply.writeBoolean(true);
        clan.write(new ByteBufOutputStream(reply));
        GameServer.setReply(CHANNEL, id(ClanRequestPacket.class), bytes(reply));

        ByteBuf request = Unpooled.buffer();
        // The request carries nothing but the handler's id as an int.
        request.writeInt(id(ResetRequestHandler.class));
        GameServer.deliver(CHANNEL, bytes(request));

        // Delivery runs synchronously, so the screen is already open when deliver returns.
        BaseLootScreen screen = assertInstanceOf(BaseLootScreen.class, mc.currentScreen);
        // Eight slots are expected even though all three arrays were filled.
        assertEquals(8, screen.slots.size());
        // The draw count is taken before the frame, so at least 8 new draws must come from the
        // slots, and the first of them must be LOOT.
        int drawn = ItemRenderer.getInstance().drawn.size();
        mc.run(1);
        assertTrue(ItemRenderer.getInstance().drawn.size() >= drawn + 8);
        assertEquals(LOOT, ItemRenderer.getInstance().drawn.get(drawn).getItem());
    }

    /** Draws the loop's frames over a world holding the entities. */
    static void frame(EntityPlayer... entities) {
        // Each call builds a new world, so entities from an earlier frame do not carry over.
        ClientWorld world = new ClientWorld();
        for (EntityPlayer entity : entities) world.spawnEntity(entity);
        mc.world = world;
        mc.runFrame();
    }

    @Test
    void containerEntitiesAreDrawnWithTheModelOfTheirStorageType() {
        ContainerEntity bag = new ContainerEntity();
        // Storage types 1, 2 and 0 select the bag_npc, corpse and container models;
        // ModelUtil.diffuse holds the texture of the model drawn last.
        bag.setStorageType(1);
        frame(bag);
        assertTrue(ModelUtil.diffuse.getName().endsWith("bag_npc.tld"));
        bag.setStorageType(2);
        frame(bag);
        assertTrue(ModelUtil.diffuse.getName().endsWith("corpse.tld"));
        bag.setStorageType(0);
        frame(bag);
        assertTrue(ModelUtil.diffuse.getName().endsWith("container.tld"));
    }

    @Test
    void modelArmourIsDrawnOnTheNpcWearingItAndWithThePlayersHand() {
        ProjectileHolder npc = new ProjectileHolder(new World());
        // An NPC with no equipment must add no draw calls.
        int before = Tessellator.instance.drawCalls;
        frame(npc);
        assertEquals(before, Tessellator.instance.drawCalls);
        // the body piece draws the whole set: of the placeholder's parts, helmet, torso, right arm and glove
        npc.setEquipment(3, new ItemStack2(ClientItems.modelArmor, 1));
        frame(npc);
        // Four calls, one for each part of the set.
        assertEquals(before + 4, Tessellator.instance.drawCalls);
        mc.player = new EntityPlayer2();
        mc.player.inventory.armorInventory[ItemRegistry.Slot.BODY.getIndex() - 36] = new ItemStack2(ClientItems.modelArmor, 1);
        // With no world, runFrame draws only the first-person hand, adding two calls: before + 4
        // becomes before + 6.
        mc.world = null;
        mc.runFrame();
        assertEquals(before + 6, Tessellator.instance.drawCalls);
        // armour of a material: its material's set, on the NPC and with the hand
        mc.player.name = "me";
        npc.setEquipment(3, new ItemStack2(ClientItems.cycleArmor, 1));
        mc.player.inventory.armorInventory[ItemRegistry.Slot.BODY.getIndex() - 36] = new ItemStack2(ClientItems.cycleArmor, 1);
        frame(npc);
        // The material armour adds six more calls, taking before + 6 to before + 12, across the
        // NPC and the hand together.
        assertEquals(before + 12, Tessellator.instance.drawCalls);
    }

    /** A model that keeps the entities it drew. */
    static class Recording extends ModelBase {
        /**
         * Records each entity passed to render instead of drawing it.
         */
        final java.util.List<EntityPlayer> drawn = new java.util.ArrayList<>();

        @Override
        public void render(EntityPlayer entity, float limbSwing, float swingAmount, float age, float headYaw, float headPitch, float scale) {
            drawn.add(entity);
        }
    }

    /**
     * An empty subclass that serves only as a key for the renderer registration below.
     */
    static class Lookalike extends ChunkPos2 {
    }

    @Test
    void anNpcThatLooksLikeAnotherEntityIsDrawnWithThatEntitysModelAtItsOwnSize() {
        Recording model = new Recording();
        // The model is registered for Lookalike with a 0.5 scale, so any draw of a Lookalike lands
        // in model.drawn.
        RenderRegistry2.register(Lookalike.class, new TexturedModelLayer(model, 0.5F, null));
        ProjectileHolder npc = new ProjectileHolder(new World());
        Lookalike look = new Lookalike();
        npc.provider.entity = look;
        // A scale of 10 is set so the test can check that drawing through the look-alike leaves
        // the NPC's own scale untouched.
        npc.info.scale = 10;
        frame(npc);
        assertEquals(java.util.List.of(look), model.drawn);
        assertEquals(10, npc.info.scale);
        // Once the provider entity is cleared, the model is not used again and the count stays at
        // 1.
        npc.provider.entity = null;
        frame(npc);
        assertEquals(1, model.drawn.size());
    }

    static FirstPersonRenderer playerRenderer() {
        // The cast assumes the registry holds a FirstPersonRenderer for EntityPlayer2.
        return (FirstPersonRenderer) RenderRegistry3.instance.getRenderer(EntityPlayer2.class);
    }

    @Test
    void inFirstPersonThePlayersEffectLayersAreDrawnOverItsArmEachFrame() {
        EntityPlayer2 player = new EntityPlayer2();
        player.name = "render_layers";
        EffectLayer glow = new EffectLayer();
        glow.locationString = "metro:textures/fx/glow.png";
        EffectLayer unset = new EffectLayer();
        // The layers are copied into a mutable LinkedHashMap; the unset layer has no location, and
        // the frame must still run with it present.
        PlayerLayers.layers.put("render_layers", new java.util.LinkedHashMap<>(java.util.Map.of("glow", glow, "unset", unset)));
        try {
            mc.player = player;
            mc.renderViewEntity = player;
            mc.world = new ClientWorld();
            // The arm's render count before the frame; a single frame must raise it by exactly
            // one.
            int arms = playerRenderer().model.north.renders;
            mc.runFrame();
            // A layer's animation tick advances once per frame, and the glow texture must be the
            // last one bound.
            assertEquals(1, glow.animationTick);
            assertEquals("metro:textures/fx/glow.png", glow.texture.toString());
            assertEquals("metro:textures/fx/glow.png", mc.renderEngine.bound.toString());
            assertEquals(arms + 1, playerRenderer().model.north.renders);
            // the HUD hidden: neither hand nor layers
            mc.gameSettings.hideGUI = true;
            mc.runFrame();
            // With the GUI hidden, the tick stays at 1, so no layer was drawn.
            assertEquals(1, glow.animationTick);
        } finally {
            // These settings are not covered by restore, so they are undone here even when an
            // assertion fails.
            mc.gameSettings.hideGUI = false;
            mc.renderViewEntity = null;
            PlayerLayers.layers.remove("render_layers");
        }
    }

    @Test
    void theViewNarrowsUnderWaterAndAsThePlayerDies() {
        EntityPlayer2 player = new EntityPlayer2(new World());
        player.health = 20.0F;
        try {
            mc.player = player;
            mc.renderViewEntity = player;
            mc.world = new ClientWorld();
            player.world = mc.world;
            mc.runFrame();
            // The normal view is 70 degrees; a water block at (0, 1, 0), where the player at the
            // origin stands, narrows it to 60.
            assertEquals(70.0F, org.lwjgl.util.glu.GLU.fovy, 0.001F);
            mc.world.setBlock(0, 1, 0, Blocks.WATER);
            mc.runFrame();
            assertEquals(60.0F, org.lwjgl.util.glu.GLU.fovy, 0.001F);
            mc.world.setBlock(0, 1, 0, Blocks.AIR);
            // A player at zero health with 500 ticks lived narrows the view to 35, within a 0.1
            // tolerance.
            player.health = 0.0F;
            player.ticksExisted = 500;
            mc.runFrame();
            assertEquals(35.0F, org.lwjgl.util.glu.GLU.fovy, 0.1F);
        } finally {
            mc.renderViewEntity = null;
        }
    }

    /** The player at the origin looking south along z, the camera, in a world of the entities. */
    static EntityPlayer2 lookSouth(EntityPlayer... entities) {
        // The new player becomes the camera, and frame then draws the given entities around it.
        EntityPlayer2 player = new EntityPlayer2();
        player.name = "render_viewer";
        mc.player = player;
        mc.renderViewEntity = player;
        frame(entities);
        return player;
    }

    @Test
    void anotherPlayersGunIsDrawnInItsHandByItsRendererAndAnItemOnTheGroundByItsItemsRenderer() {
        EntityPlayer2 other = new EntityPlayer2();
        other.name = "render_gunner";
        other.setPosition(0, 0, 3);
        ItemStack2 gun = new ItemStack2(ClientWeapons.ak, 1);
        gun.setTag(new NbtCompound());
        other.setHeldItem(gun);
        try {
            // Cleared so the count below reflects only this frame's vertices.
            Tessellator.instance.vertices.clear();
            lookSouth(other);
            // A unit cube is 6 faces × 2 triangles × 3 vertices = 36 vertices, so two parts make
            // 72.
            assertEquals(2 * 36, Tessellator.instance.vertices.size(), "the body and the bolt of the shipped ak.tlo, a unit cube each");
            Tessellator.instance.vertices.clear();
            int drawn = ItemRenderer.getInstance().drawn.size();
            // The same stack, lying on the ground 2 blocks ahead, must produce the same 72
            // vertices and be the first stack the item renderer receives.
            frame(new EntityItem(new World(), 0, 0, 2, gun));
            assertEquals(2 * 36, Tessellator.instance.vertices.size());
            assertSame(gun, ItemRenderer.getInstance().drawn.get(drawn));
        } finally {
            mc.renderViewEntity = null;
        }
    }

    /** The id of the texture last bound while the entity was drawn, or -1 for none. */
    static int iconOf(EntityPlayer entity) {
        // Resetting to -1 first makes -1 mean that nothing was bound during the draw.
        org.lwjgl.opengl.GL11.boundTexture = -1;
        RenderRegistry2.render(entity, 1.0F);
        return org.lwjgl.opengl.GL11.boundTexture;
    }

    static int texture(String name) {
        return mc.textureCache.getTextureId("./resources/assets/metro/textures/world/" + name + ".png");
    }

    @Test
    void anNpcNearThePlayerShowsWhatItOffersAndItsQuestsUntilDoneAndItsNameCloseBy() {
        ProjectileHolder trader = new ProjectileHolder(new World());
        // At 4 blocks, the trader shows both its marker icon and its name tag.
        trader.setPosition(0, 0, 4);
        trader.info.npc = true;
        trader.info.name = "Скупщик Лёха";
        trader.markerType = new Skupshik();
        try {
            lookSouth(trader);
            assertEquals(texture("skupshik"), iconOf(trader));
            assertTrue(mc.fontRenderer.drawn.contains("Скупщик Лёха"));
            ProjectileHolder questGiver = new ProjectileHolder(new World());
            // At 12 blocks, the quest giver shows the side-quest icon but no name.
            questGiver.setPosition(0, 0, 12);
            questGiver.info.npc = true;
            questGiver.info.questTags.add("Побочное задание");
            questGiver.questIds.add(7301);
            mc.fontRenderer.drawn.clear();
            assertEquals(texture("sideQuestAvailable"), iconOf(questGiver));
            // beyond five blocks no name tag; a quest done, no quest icon
            assertTrue(mc.fontRenderer.drawn.isEmpty());
            // Once quest 7301 is marked complete, the quest giver binds no icon at all.
            GameClient.session.getQuests().completedQuests.add(7301);
            assertEquals(-1, iconOf(questGiver));
            // past twenty blocks, and behind the camera, no icons
            trader.setPosition(0, 0, 25);
            assertEquals(-1, iconOf(trader));
            // A negative z places the trader behind the camera, which looks south along +z.
            trader.setPosition(0, 0, -4);
            assertEquals(-1, iconOf(trader));
        } finally {
            // The completed quest is removed so that other tests see the session unchanged.
            GameClient.session.getQuests().completedQuests.remove(7301);
            mc.renderViewEntity = null;
        }
    }

    @Test
    void thePlayerLookedAtShowsItsFactionAndNameAndASquadMateItsMark() throws InterruptedException {
        EntityPlayer2 other = new EntityPlayer2();
        other.name = "render_mate";
        other.setPosition(0, 0, 3);
        PlayerInfo info = new PlayerInfo("render_mate");
        info.setFaction(MetroFaction.values()[1]);
        ProfileRegistry.instance.add(info);
        // The group module is cast to ActionHandler so the squad can be set directly.
        ActionHandler group = (ActionHandler) ScreenKind.GROUP.getModule();
        try {
            lookSouth(other);
            // the look is picked again at most every 200 ms, the squad every second
            Thread.sleep(1100);
            mc.fontRenderer.drawn.clear();
            RenderRegistry2.render(other, 1.0F);
            // The expected label is the first letter of the faction's name in brackets, then the
            // player's name.
            String label = "[" + MetroFaction.values()[1].getName().substring(0, 1) + "] render_mate";
            assertTrue(mc.fontRenderer.drawn.contains(label), mc.fontRenderer.drawn.toString());
            // Makes render_mate a squad member; after the next squad refresh, its icon is the
            // squad mark.
            group.setGroup(new GroupInfo(java.util.List.of(new GroupMember("render_mate", 0, 3, 0.0F, true, 20.0F))));
            Thread.sleep(1100);
            assertEquals(mc.textureCache.getTextureId("./resources/assets/metro/textures/world/players/squadMark.png"), iconOf(other));
        } finally {
            // The squad is cleared because the group module persists across tests.
            group.setGroup(null);
            mc.renderViewEntity = null;
        }
    }
}
