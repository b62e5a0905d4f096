package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RenderTest {
    private static final Minecraft mc = Minecraft.getInstance();
    private static final String CHANNEL = "xlvscore";
    private static final ItemBase LOOT = new ItemBase().setName("render_loot");

    @BeforeAll
    static void boot() throws Exception {
        Booted.containers();
        ItemBase.register(7301, LOOT);
    }

    @AfterEach
    void restore() {
        mc.displayScreen(null);
        mc.player = null;
        mc.world = null;
        ClanManager.INSTANCE.setCurrentClan(null);
        GameServer.clearReply(CHANNEL, id(ClanRequestPacket.class));
    }

    static int id(Class<?> packet) {
        return GameClient.network.getRegistry().getPacketToId().get(packet);
    }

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
        for (Inventory.InventorySlot[] slots : new Inventory.InventorySlot[][] {inventory.getPersonalSlots(), inventory.getCaptureSlots(), inventory.getCommonSlots()}) {
            for (int i = 0; i < slots.length; i++) slots[i] = new Inventory.InventorySlot(10, food, false);
        }
        ByteBuf reply = Unpooled.buffer();
        reply.writeBoolean(true);
        clan.write(new ByteBufOutputStream(reply));
        GameServer.setReply(CHANNEL, id(ClanRequestPacket.class), bytes(reply));

        ByteBuf request = Unpooled.buffer();
        request.writeInt(id(ResetRequestHandler.class));
        GameServer.deliver(CHANNEL, bytes(request));

        BaseLootScreen screen = assertInstanceOf(BaseLootScreen.class, mc.currentScreen);
        assertEquals(8, screen.slots.size());
        int drawn = ItemRenderer.getInstance().drawn.size();
        mc.run(1);
        assertTrue(ItemRenderer.getInstance().drawn.size() >= drawn + 8);
        assertEquals(LOOT, ItemRenderer.getInstance().drawn.get(drawn).getItem());
    }

    /** Draws the loop's frames over a world holding the entities. */
    static void frame(EntityPlayer... entities) {
        ClientWorld world = new ClientWorld();
        for (EntityPlayer entity : entities) world.spawnEntity(entity);
        mc.world = world;
        mc.runFrame();
    }

    @Test
    void containerEntitiesAreDrawnWithTheModelOfTheirStorageType() {
        ContainerEntity bag = new ContainerEntity();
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
        int before = Tessellator.instance.drawCalls;
        frame(npc);
        assertEquals(before, Tessellator.instance.drawCalls);
        // the body piece draws the whole set: of the placeholder's parts, helmet, torso, right arm and glove
        npc.setEquipment(3, new ItemStack2(ClientItems.modelArmor, 1));
        frame(npc);
        assertEquals(before + 4, Tessellator.instance.drawCalls);
        mc.player = new EntityPlayer2();
        mc.player.inventory.armorInventory[ItemRegistry.Slot.BODY.getIndex() - 36] = new ItemStack2(ClientItems.modelArmor, 1);
        mc.world = null;
        mc.runFrame();
        assertEquals(before + 6, Tessellator.instance.drawCalls);
    }

    /** A model that keeps the entities it drew. */
    static class Recording extends ModelBase {
        final java.util.List<EntityPlayer> drawn = new java.util.ArrayList<>();

        @Override
        public void render(EntityPlayer entity, float limbSwing, float swingAmount, float age, float headYaw, float headPitch, float scale) {
            drawn.add(entity);
        }
    }

    static class Lookalike extends ChunkPos2 {
    }

    @Test
    void anNpcThatLooksLikeAnotherEntityIsDrawnWithThatEntitysModelAtItsOwnSize() {
        Recording model = new Recording();
        RenderRegistry2.register(Lookalike.class, new TexturedModelLayer(model, 0.5F, null));
        ProjectileHolder npc = new ProjectileHolder(new World());
        Lookalike look = new Lookalike();
        npc.provider.entity = look;
        npc.info.scale = 10;
        frame(npc);
        assertEquals(java.util.List.of(look), model.drawn);
        assertEquals(10, npc.info.scale);
        npc.provider.entity = null;
        frame(npc);
        assertEquals(1, model.drawn.size());
    }
}
