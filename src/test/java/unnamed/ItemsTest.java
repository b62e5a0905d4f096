/*
 * Tests item setup and item traffic: registration into creative categories, use requests sent to
 * the server, armour stats sent by the server, armour variant cycling, armour drawing, and item
 * data helpers. Server messages are simulated by writing a handler id and a body into a buffer and
 * passing it to GameServer.deliver on CHANNEL, or by posting a server custom-packet event on the
 * event bus. Outgoing messages are read back from GameServer.sent. Tests that swap mc.player or
 * mc.world restore them in finally blocks, so a failed assertion does not leave the singleton
 * changed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ItemsTest {
    /**
     * Channel every simulated server message is delivered on.
     */
    static final String CHANNEL = "xlvscore";

    /**
     * Boots the containers first, so the handler id lookup works even when it is the test's first
     * call.
     */
    static int id(Class<?> type) throws ReflectiveOperationException {
        Booted.containers();
        return Booted.id(type);
    }

    /** An armour renderer that notes what it is asked to draw. */
    static class Recorder implements ArmorRenderer2 {
        final List<String> calls = new ArrayList<>();

        @Override
        public void renderOnEntity(HandModel model, ItemRegistry.Slot armorType, ChunkPos2 entity, ItemStack2 stack) {
            calls.add("entity " + armorType);
        }

        @Override
        public void renderUpperBody(DisplayContext.Mode viewType) {
        }

        @Override
        public void renderLegs(DisplayContext.Mode viewType) {
        }

        @Override
        public void renderBoots(DisplayContext.Mode viewType) {
        }

        @Override
        public void renderNothing() {
        }

        @Override
        public void renderHelmet(DisplayContext.Mode viewType) {
        }

        @Override
        public void renderGloves(DisplayContext.Mode viewType) {
        }

        @Override
        public void renderLeftGlove() {
        }

        @Override
        public void renderRightGlove() {
            calls.add("right glove");
        }

        @Override
        public void renderLeftArm() {
        }

        @Override
        public void renderRightArm() {
            calls.add("right arm");
        }
    }

    /** A piece of armour drawn with its own model. */
    static class Modelled extends Unit implements ModeledItem {
        final Recorder model = new Recorder();

        Modelled(String name, ItemRegistry.Slot slot) {
            super(name, slot);
            Registry.register(this, name);
        }

        @Override
        public Recorder getModel() {
            return model;
        }
    }

    @Test
    void startRegistersTheClientsItemsWithTheirTabs() throws Exception {
        Booted.containers();
        // Lookup by name returns the very ClientItems instances, each filed under its category.
        assertSame(ClientItems.food, Registry.findItem("food"));
        assertSame(GameClient.suppliesCategory, Registry.findItem("food").getCategory());
        assertSame(GameClient.equipmentCategory, Registry.findItem("throwable").getCategory());
        assertSame(GameClient.questCategory, Registry.findItem("quest").getCategory());
        assertSame(GameClient.miscCategory, Registry.findItem("weapon_repair_kit").getCategory());
        assertSame(GameClient.miscCategory, Registry.findItem("block_item").getCategory());
        assertTrue(ModuleLoader.modules.contains(ClientItems.skin));
        // the unit registry's armour: every field, once
        assertEquals(57, UnitRegistry.units.size());
        assertSame(UnitRegistry.unitBe, Registry.findItem("unitBe"));
        // what the kinds of item set up
        assertEquals("metro:money", ClientItems.money.getIconPath());
        assertEquals("items:experience/experience", ClientItems.experience.getIconPath());
        assertEquals("metro:textures/skin/skin.png", ClientItems.skin.getSkinTexture().toString());
        assertEquals(List.of(ItemRegistry.Slot.LEGS), ClientItems.skin.getSlots());
        assertEquals(List.of(ItemTags.PERSONAL), ClientItems.quest.getTags());
        assertEquals(1, ClientItems.quest.getMaxStackSize());
    }

    @Test
    void usingAnItemTellsTheServerItsSlot() throws Exception {
        int useId = id(UseItemPacket.class);
        EntityPlayer2 player = new EntityPlayer2();
        ItemStack2 stack = new ItemStack2(ClientItems.food, 1);
        // Three kinds that do send a use request. Each must return a result and send exactly one
        // message.
        for (UsableItem item : new UsableItem[] {ClientItems.food, ClientItems.successChargeable, ClientItems.scaledThrowable}) {
            int sent = GameServer.sent.size();
            assertTrue(item.onUse(player, stack, 5) != null);
            assertEquals(sent + 1, GameServer.sent.size());
            // The message is the use packet's handler id followed by the slot, 5.
            ByteBuf body = Unpooled.wrappedBuffer(GameServer.sent.get(sent).payload());
            assertEquals(useId, body.readInt());
            assertEquals(5, body.readInt());
            // the server answers the use, so no request is left waiting
            GameServer.deliver(CHANNEL, ByteBufUtil.getBytes(Unpooled.buffer().writeInt(useId).writeBoolean(true)));
        }
        // the plain chargeable and throwable items send nothing and give no result
        int sent = GameServer.sent.size();
        assertNull(ClientItems.chargeable.onUse(player, stack, 5));
        assertNull(ClientItems.throwable.onUse(player, stack, 5));
        assertEquals(sent, GameServer.sent.size());
        // a chargeable item's cooldown is what its 180 uses leave
        stack.setDamage(60);
        // The cooldown is the uses left: 180 - 60 = 120.
        assertEquals(120, ClientItems.chargeable.getCooldownLeft(stack));
    }

    @Test
    void serverArmourStatsUpdateTheRegisteredArmourOfTheirId() throws Exception {
        // These stats are serialized and sent as if from the server. The name "unitB" picks the
        // registered armour they update.
        Unit stats = new Unit("unitB", ItemRegistry.Slot.HEAD);
        stats.setSpeed(1.5F);
        stats.setArmorRear(4.0F);
        stats.setCrewCapacity(2);
        stats.setPosition(2, 3);
        stats.setRarity(LootRarity.EPIC);
        stats.setCost(9.0F);
        stats.setName("helmet");
        stats.setTexture("metro:armor/helmet");
        stats.setIconPath("metro:Armor/helmet");
        stats.setTags(List.of(ItemTags.PERSONAL));
        ByteBuf buf = Unpooled.buffer();
        // The message is the armour listener's handler id followed by the serialized unit.
        buf.writeInt(id(ArmorResourceListener.class));
        UnitSerializer.writeUnit(stats, new ByteBufOutputStream(buf));
        // The registered armour already holds PERSONAL. Afterwards the list holds it once, so the
        // sent tags replaced the old ones rather than being added to them.
        UnitRegistry.unitB.getTags().add(ItemTags.PERSONAL);
        GameServer.deliver(CHANNEL, ByteBufUtil.getBytes(buf));

        Unit unit = UnitRegistry.unitB;
        assertEquals(1.5F, unit.getSpeed());
        assertEquals(4.0F, unit.getArmorRear());
        assertEquals(2, unit.getCrewCapacity());
        assertEquals(2, unit.getPosX());
        assertEquals(3, unit.getPosY());
        // The slot comes from the constructor argument, HEAD.
        assertEquals(ItemRegistry.Slot.HEAD, unit.getUnitType());
        assertEquals(LootRarity.EPIC, unit.getRarity());
        assertEquals(9.0F, unit.getCost());
        assertEquals("helmet", unit.getName());
        assertEquals("metro:armor/helmet", unit.getTexture());
        assertEquals("metro:Armor/helmet", unit.getIconPath());
        // the tags sent replace the old ones
        assertEquals(List.of(ItemTags.PERSONAL), unit.getTags());
        // the registry name stays; armour of another id is untouched
        assertEquals("unitB", unit.getId());
        assertEquals(0.0F, UnitRegistry.unitC.getSpeed());

        // stats for an id no armour has: only the id is read
        ByteBuf unknown = Unpooled.buffer();
        unknown.writeInt(id(ArmorResourceListener.class));
        // A UTF id that matches no armour, with no stats after it. The registered unitB keeps its
        // 1.5 speed.
        new ByteBufOutputStream(unknown).writeUTF("nothing");
        GameServer.deliver(CHANNEL, ByteBufUtil.getBytes(unknown));
        assertEquals(1.5F, unit.getSpeed());
    }

    /**
     * Writes the cycle packet behind its handler id and posts it as a server custom packet from
     * this player's net handler, the way a received packet would arrive.
     */
    static void cycle(EntityPlayer2 player, int slot, boolean forward) throws Exception {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(id(ArmorCyclePacket.class));
        new ArmorCyclePacket(slot, forward).write(buf);
        EventBusProvider.bus.post(new NetworkEvent.ServerCustomPacket(
                new CustomPayloadPacket(new PayloadBuffer(buf), CHANNEL), new ServerNetHandler((LightChunk) player)));
    }

    @Test
    void armourCycleStepsTheVariantOfTheCycleArmourAroundItsSlots() throws Exception {
        int sent = GameServer.sent.size();
        // The client's packet carries its handler id, the slot as an int and the direction as a
        // boolean.
        GameClient.network.send(new ArmorCyclePacket(38, true));
        ByteBuf body = Unpooled.wrappedBuffer(GameServer.sent.get(sent).payload());
        assertEquals(id(ArmorCyclePacket.class), body.readInt());
        assertEquals(38, body.readInt());
        assertTrue(body.readBoolean());

        LightChunk player = new LightChunk();
        ItemStack2 armour = new ItemStack2(ClientItems.cycleArmor, 1);
        // Slot 38 addresses armorInventory[2], matching the index - 36 mapping used in the drawing
        // test.
        player.inventory.armorInventory[2] = armour;
        armour.setVariant(2);
        // Four variants, 0 to 3. Forward from 2 gives 3, forward again wraps to 0, and backward
        // from 0 wraps to 3.
        cycle(player, 38, true);
        assertEquals(3, armour.getVariant());
        cycle(player, 38, true);
        assertEquals(0, armour.getVariant());
        cycle(player, 38, false);
        assertEquals(3, armour.getVariant());
        // another item, an empty slot, a slot outside the inventory: nothing changes
        ItemStack2 food = new ItemStack2(ClientItems.food, 1);
        // Slot 0 holds a non-cycle item, slot 1 is empty, and 40 and -1 lie outside the inventory.
        // None of them may change a variant.
        player.inventory.mainInventory[0] = food;
        cycle(player, 0, true);
        cycle(player, 1, true);
        cycle(player, 40, true);
        cycle(player, -1, true);
        assertEquals(0, food.getVariant());
        assertEquals(3, armour.getVariant());
    }

    @Test
    void bodyArmourDrawsItsRightGloveAndArmWithThePlayersHandEachFrame() throws Exception {
        Booted.containers();
        Minecraft mc = Minecraft.getInstance();
        EntityPlayer2 player = mc.player;
        Modelled body = new Modelled("test_body_armour", ItemRegistry.Slot.BODY);
        try {
            mc.player = new EntityPlayer2();
            // With no body armour worn, the frame must make no model calls.
            mc.runFrame();
            assertTrue(body.model.calls.isEmpty());
            // The armour array index is the slot's index minus 36.
            mc.player.inventory.armorInventory[ItemRegistry.Slot.BODY.getIndex() - 36] = new ItemStack2(body, 1);
            mc.runFrame();
            assertEquals(List.of("right glove", "right arm"), body.model.calls);
            // body armour drawn by no model of its own: nothing
            mc.player.inventory.armorInventory[2] = new ItemStack2(ClientItems.personalArmor, 1);
            mc.runFrame();
            assertEquals(2, body.model.calls.size());
        } finally {
            mc.player = player;
        }
    }

    @Test
    void anotherPlayerIsDrawnWithTheArmourOfItsMaterialInTheArmourSlots() throws Exception {
        Booted.containers();
        Minecraft mc = Minecraft.getInstance();
        ClientWorld world = mc.world;
        EntityPlayer2 player = mc.player;
        // A fresh world and player, so only the entity spawned here is drawn.
        mc.world = new ClientWorld();
        mc.player = new EntityPlayer2(mc.world);
        try {
            OtherPlayer other = new OtherPlayer(mc.world);
            other.setPosition(0, 64, 3);
            mc.world.spawnEntity(other);
            other.setEquipment(0, new ItemStack2(ClientWeapons.ak, 1));
            other.setEquipment(1, new ItemStack2(ClientItems.food, 1));
            Tessellator.instance.vertices.clear();
            mc.runFrame();
            // The held gun gives 72 vertices. Food in slot 1 and no armour add nothing.
            assertEquals(2 * 36, Tessellator.instance.vertices.size(), "the held gun by its renderer; no armour: nothing");

            other.setEquipment(3, new ItemStack2(ClientItems.cycleArmor, 1));
            Tessellator.instance.vertices.clear();
            mc.runFrame();
            // 72 for the gun plus four placeholder triangles of 3 vertices each: 72 + 12 = 84.
            assertEquals(2 * 36 + 12, Tessellator.instance.vertices.size(), "the gun, and the metro material's placeholder set: helmet, torso, arm and glove, a triangle each");
        } finally {
            mc.world = world;
            mc.player = player;
        }
    }

    @Test
    void itemDataKeepsWhatItIsGiven() throws Exception {
        Booted.containers();
        // an armour piece's grade shows after its name
        ItemStack2 stack = new ItemStack2(UnitRegistry.unitC, 1);
        // Without a tag the display name is the bare name. A grade of 3 appends " +3".
        assertEquals("unitC", UnitRegistry.unitC.getDisplayName(stack));
        NbtCompound tag = new NbtCompound();
        tag.putInt("grade", 3);
        stack.setTagCompound(tag);
        assertEquals("unitC +3", UnitRegistry.unitC.getDisplayName(stack));
        // item counts go through NBT and build stacks of the registered item
        ItemCount count = ItemCount.load(new ItemCount("money", 12).save(new NbtCompound()));
        assertEquals("money", count.getItemId());
        assertEquals(12, count.getCount());
        ItemStack2 built = new ItemCount2("money", 12).toItemStack();
        assertSame(ClientItems.money, built.getItem());
        assertEquals(12, built.stackSize);
        // configured flags are trimmed; an empty one is skipped, an unknown one refused
        MetroItem item = new MetroItem("flags");
        // String.split drops trailing empty strings, so this passes the single padded entry "
        // PERSONAL ".
        ModuleLoader.parseFlags(item, " PERSONAL ,".split(","));
        assertEquals(List.of(ItemTags.PERSONAL), item.getTags());
        // A flag with no matching tag raises IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ModuleLoader.parseFlags(item, new String[] {"SHINY"}));
    }
}
