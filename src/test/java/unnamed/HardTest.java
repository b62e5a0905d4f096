/*
 * Drives the client tick by tick against a fresh ClientWorld and checks what a right-click use of
 * an entity or block leads to: packets sent to the game server, sounds, bus events, screens and
 * stack changes. It also checks the script wrapper for living entities. boot swaps a new world and
 * player into the shared Minecraft singleton and restore puts the earlier ones back, so tests must
 * not hold state across runs. Outgoing packets are read from GameServer.sent after the size
 * recorded in boot, each decoded as its first two ints, packet id then first value. The listener
 * is on the event bus only for the span of listen.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Booted.id;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjglx.input.Mouse;

class HardTest {
    private final Minecraft mc = Minecraft.getInstance();
    private ClientWorld savedWorld;
    private EntityPlayer2 savedPlayer;
    private ChunkPos2 savedView;
    private ClientWorld world;
    private EntityPlayer2 player;
    /**
     * Size of the shared GameServer.sent list when the test began; sentPackets reads only entries
     * past it, because the list still holds packets from earlier tests.
     */
    private int sent;

    @BeforeEach
    void boot() throws ReflectiveOperationException {
        Booted.containers();
        // The earlier world, player and view entity are kept so restore can put them back, since
        // every test shares the one Minecraft instance.
        savedWorld = mc.world;
        savedPlayer = mc.player;
        savedView = mc.renderViewEntity;
        world = new ClientWorld();
        player = new EntityPlayer2(world);
        mc.world = world;
        mc.player = player;
        mc.renderViewEntity = player;
        sent = GameServer.sent.size();
    }

    @AfterEach
    void restore() {
        mc.world = savedWorld;
        mc.player = savedPlayer;
        mc.renderViewEntity = savedView;
        // Tests such as the bag one open a screen, and it would otherwise stay open into the next
        // test.
        mc.currentScreen = null;
    }

    /** The player uses what they look at: the right button, pressed in the next tick. */
    private void use() {
        // Button 1 is queued as pressed with no release, and the one tick run right after handles
        // it.
        Mouse.addEvent(1, true, 0, 0);
        mc.run(1);
    }

    /** The player, at the origin looking along z, uses the entity two blocks ahead. */
    private void use(EntityPlayer target) {
        // Two blocks along z from a player at the origin, within reach of the use.
        target.setPosition(0, 0, 2);
        // The caravan test uses the same target twice, so spawning is skipped when the entity is
        // already loaded.
        if (!world.getLoadedEntities().contains(target)) world.spawnEntity(target);
        use();
    }

    /** The packets sent since the test began, each as its id and first int. */
    private List<List<Integer>> sentPackets() {
        List<List<Integer>> packets = new ArrayList<>();
        // subList covers only the packets after the mark taken in boot.
        for (GameServer.Sent payload : GameServer.sent.subList(sent, GameServer.sent.size())) {
            ByteBuf buffer = Unpooled.wrappedBuffer(payload.payload());
            // Only the first two ints are read; any further payload, such as a string, is ignored.
            packets.add(List.of(buffer.readInt(), buffer.readInt()));
        }
        return packets;
    }

    private List<Integer> trigger() {
        // The packet a quest-relevant use is expected to send, in the id-and-first-int shape
        // sentPackets produces: the trigger packet's id and the ordinal of CheckQuestCompletion.
        return List.of(id(QuestManager.TriggerPacket.class), QuestTrigger.CheckQuestCompletion.ordinal());
    }

    /** Sees what the game bus carries while it listens; denies the block interactions while told to. */
    public static class Listener {
        /**
         * Kept in order of arrival; the pickup test reads the first one.
         */
        final List<PlayerInteractEvent> interactions = new ArrayList<>();
        final List<String> workstations = new ArrayList<>();
        /**
         * Each InteractionEvent's canceled flag is set to this value, true or false.
         */
        boolean deny;

        @SubscribeEvent
        public void on(PlayerInteractEvent event) {
            interactions.add(event);
        }

        @SubscribeEvent
        public void on(WorkstationEvent event) {
            workstations.add(event.workstation);
        }

        @SubscribeEvent
        public void on(InteractionEvent event) {
            event.setCanceled(deny);
        }
    }

    /**
     * JUnit makes a new test instance per test method by default, so these lists start empty in
     * each test.
     */
    private final Listener listener = new Listener();

    private void listen(Runnable action) {
        // Unregistered in finally even when an assertion inside the action throws, so the listener
        // cannot stay on the bus for other tests.
        EventBusProvider.bus.register(listener);
        try {
            action.run();
        } finally {
            EventBusProvider.bus.unregister(listener);
        }
    }

    @Test
    void pickingUpAnItemReportsItAndChecksTheQuests() {
        EntityItem item = new EntityItem(world);
        // Index of the next sound to be played, so the check below reads this use's sound and not
        // an earlier one.
        int sounds = mc.getSoundManager().played.size();
        listen(() -> use(item));
        // Two packets in this order: the item packet carrying the item's entity id, then the
        // quest-completion trigger.
        assertEquals(List.of(List.of(id(QuestPacket.class), item.getEntityId()), trigger()), sentPackets());
        assertEquals("metro:sounds/pick_up_item.ogg", ((FileSound) mc.getSoundManager().played.get(sounds)).path);
        assertTrue(listener.interactions.get(0).isCanceled(), "the pickup is the client's: the game's own use is canceled");
    }

    @Test
    void talkingToAnNpcInteractsAndChecksTheQuests() {
        BadgeSource npc = new BadgeSource(world);
        use(npc);
        // The last entry in the interaction manager's record is the one this use made.
        assertSame(npc, mc.interactionManager.interacted.get(mc.interactionManager.interacted.size() - 1));
        assertEquals(List.of(trigger()), sentPackets());
    }

    @Test
    void usingAWorkstationPostsItsKind() {
        listen(() -> use(new WorkstationEntity(world, "gunsmith")));
        assertEquals(List.of("gunsmith"), listener.workstations);
        // A workstation only posts its kind on the bus; no packet goes to the server.
        assertEquals(List.of(), sentPackets());
    }

    @Test
    void usingABagOpensItsScreenWithTheContentsTheServerSends() {
        ContainerEntity bag = new ContainerEntity();
        bag.setStorageType(1);
        use(bag);
        assertSame(bag, mc.interactionManager.interacted.get(mc.interactionManager.interacted.size() - 1));
        assertInstanceOf(ContainerScreen.class, mc.currentScreen);
        // The reply is built as the server writes it: the sync handler's id, the bag's entity id,
        // then the contents as a string.
        ByteBuf contents = Unpooled.buffer().writeInt(Booted.handlerId(ContainerSyncInteract.class)).writeInt(bag.getEntityId());
        PacketIo.writeString(contents, "bandage, 2 cartridges");
        GameServer.deliver("xlvscore", ByteBufUtil.getBytes(contents));
        // Cleared so only text from the next frame counts; a frame redraws the open screen with
        // the delivered contents.
        mc.fontRenderer.drawn.clear();
        mc.runFrame();
        assertTrue(mc.fontRenderer.drawn.containsAll(List.of("Сумка", "bandage, 2 cartridges")));
    }

    /** An item that places one of its stack on each use. */
    private static final ItemBase BRICK = new ItemBase() {
        @Override
        public boolean onItemUse(ItemStack2 stack, EntityPlayer2 player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
            // Decrementing the stack in place is the consumption the test counts; returning true
            // reports the use as done.
            stack.stackSize--;
            return true;
        }
    };

    @Test
    void usingAStackOnABlockConsumesItUnlessTheInteractionIsCanceled() {
        // One stone block under the player, so looking straight down hits its top face.
        world.setBlock(0, 64, 0, Blocks.STONE);
        // standing on the stone, looking down at its top
        player.setPosition(0.5, 65, 0.5);
        // Pitch 90 looks straight down; later, -90 looks straight up.
        player.rotationPitch = 90.0F;
        ItemStack2 bricks = new ItemStack2(BRICK, 2);
        // The stack goes into the selected hotbar slot, the one a use takes its item from.
        player.inventory.mainInventory[player.inventory.currentItem] = bricks;

        use();
        // One use takes the stack from 2 to 1; the equip progress at zero shows the changed stack
        // was treated as newly equipped.
        assertEquals(1, bricks.stackSize);
        assertEquals(0.0F, mc.gameRenderer.renderer.equippedProgress, "the smaller stack equipped anew");

        // With deny set, the listener cancels the InteractionEvent, and onItemUse must not run.
        listener.deny = true;
        listen(this::use);
        assertEquals(1, bricks.stackSize, "a canceled interaction uses nothing");

        // Looking up there is no block to hit, so onItemUse is not reached.
        player.rotationPitch = -90.0F;
        use();
        assertEquals(1, bricks.stackSize, "looking at the sky, nothing is used");

        player.rotationPitch = 90.0F;
        // The last brick takes the size from 1 to 0, and the slot must then be empty rather than
        // keep a stack of zero.
        use();
        assertNull(player.inventory.getCurrentItem(), "the used-up stack leaves its slot");
    }

    @Test
    void aCaravanIsPickedWhenTheServerAllowsItThenOpened() {
        CaravanEntity caravan = new CaravanEntity(world);
        // open is the packet that opens the caravan and ask the one querying the server about it;
        // both carry the caravan's entity id as first int.
        List<Integer> open = List.of(id(IntMessage.class), caravan.getEntityId());
        List<Integer> ask = List.of(id(EntityIntData.class), caravan.getEntityId());
        // Four zero bytes read as the int 0: with that reply the caravan has to be picked first.
        GameServer.setReply("xlvscore", id(EntityIntData.class), new byte[4]);
        use(caravan);
        assertTrue(CaravanPicker.INSTANCE.getCaravanProgress() > 0.0F, "picking");
        assertEquals(List.of(ask), sentPackets());
        // A second use while picking asks again but starts no second picking, as the next
        // assertion shows.
        use(caravan);
        assertEquals(List.of(ask, ask), sentPackets(), "asked again, but one picking at a time");
        // After PICK_TICKS ticks the picking completes, the progress returns to zero and the open
        // packet follows.
        mc.run(CaravanPicker.PICK_TICKS);
        assertEquals(0.0F, CaravanPicker.INSTANCE.getCaravanProgress());
        assertEquals(List.of(ask, ask, open), sentPackets(), "picked, the caravan opens");

        // The reply now reads as 1, and the caravan opens with no picking: ask then open at once.
        GameServer.setReply("xlvscore", id(EntityIntData.class), new byte[] {0, 0, 0, 1});
        use(caravan);
        assertEquals(List.of(ask, ask, open, ask, open), sentPackets(), "an open caravan opens at once");
        assertEquals(0.0F, CaravanPicker.INSTANCE.getCaravanProgress());
    }

    @Test
    void aScriptSeesALivingEntityThroughItsWrapper() {
        // A ChunkPos2 is wrapped as a LivingEntityApi, and each call below is checked against the
        // underlying entity.
        ChunkPos2 mob = new ChunkPos2(world);
        LivingEntityApi api = (LivingEntityApi) WrapperFactory.getInstance().wrapEntity(mob);
        assertTrue(api.typeOf(EntityTypes.LIVING) && api.typeOf(EntityTypes.ENTITY));
        api.setMaxHealth(40);
        assertEquals(40.0, mob.getAttribute(MobAttributes.HEALTH).getValue());

        api.addEffect(1, 5, -2, false);
        // 5 seconds become 100 ticks, 5 times 20.
        assertEquals(100, api.getEffectDuration(1), "seconds taken as ticks, a negative power as none");
        api.addEffect(6, 5, 1, false);
        // Effect 6, the instant one, keeps 5 as given with no conversion.
        assertEquals(5, api.getEffectDuration(6), "an instant effect keeps its duration");
        api.addEffect(1, 0, 1, false);
        // -1 is what getEffectDuration returns for an effect the entity does not have.
        assertEquals(-1, api.getEffectDuration(1), "a zero duration removes the effect");
        api.addEffect(99, 5, 1, false);
        api.addEffect(0, 5, 1, false);
        // Ids 99 and 0 are unknown; effect 6 still reads 5.
        assertEquals(5, api.getEffectDuration(6), "unknown ids change nothing");

        ItemStack2 helmet = new ItemStack2(new ItemBase(), 1);
        api.setArmor(3, WrapperFactory.getInstance().wrapItem(helmet));
        // Armour index 3 lands at equipment slot 4, shifted by one because the held item's slot
        // comes first.
        assertSame(helmet, mob.getEquipment(4), "armour positions follow the held item's slot");
        api.setHeldItem(WrapperFactory.getInstance().wrapItem(helmet));
        assertSame(helmet, api.getHeldItem().getMCItemStack());
        // null clears the held item, and getHeldItem then returns null rather than a wrapper.
        api.setHeldItem(null);
        assertNull(api.getHeldItem());

        ChunkPos2 horse = new ChunkPos2(world);
        api.setMount((LivingEntityApi) WrapperFactory.getInstance().wrapEntity(horse));
        assertSame(horse, api.getMount().getMCEntity());
        api.setMount(null);
        assertTrue(!api.isMounted() && api.getMount() == null);

        // 3 harm with the horse as source; the recorded damage kind keeps both a name and the
        // source entity.
        api.hurtBy(3, WrapperFactory.getInstance().wrapEntity(horse));
        EntityDamageKind kind = (EntityDamageKind) mob.damageTaken.get(0);
        assertEquals("ChunkPos2", kind.name, "a living source named by its kind");
        assertSame(horse, kind.source);
        // 17 = 20 - 3: the mob started at 20 health, and setting the maximum to 40 earlier did not
        // raise its current health.
        assertEquals(17.0F, api.getHealth(), "the health it had, less the harm");

        EntityPlayer2 player = new EntityPlayer2(world);
        EntityApi playerApi = WrapperFactory.getInstance().wrapEntity(player);
        assertTrue(playerApi.typeOf(EntityTypes.PLAYER) && playerApi.typeOf(EntityTypes.LIVING));
        // The damage source is the wrapped player, which the wrapper reports as both PLAYER and
        // LIVING.
        api.hurtBy(2, playerApi);
        assertEquals("player", mob.damageTaken.get(1).name, "a player source named as the player");
    }

    @Test
    void aScriptTracesWhatAnEntityLooksAt() {
        ChunkPos2 looker = new ChunkPos2(world);
        looker.setPosition(0.5, 64, 0.5);
        looker.rotationYaw = 0;
        world.setBlock(0, 65, 5, Blocks.STONE);
        ChunkPos2 near = new ChunkPos2(world);
        // near stands in front of the stone and far behind it, far slightly off the line but
        // within the 0.5 margins used below.
        near.setPosition(0.5, 65.5, 3.5);
        ChunkPos2 far = new ChunkPos2(world);
        far.setPosition(0.6, 65.4, 8.5);
        // far is spawned before near, so the nearest-first result comes from sorting by distance,
        // not from spawn order.
        world.spawnEntity(looker);
        world.spawnEntity(far);
        world.spawnEntity(near);
        // The looker and this extra entity are both expected to be absent from the two entities
        // found.
        world.spawnEntity(new SecondaryEntity(world));
        LivingEntityApi api = (LivingEntityApi) WrapperFactory.getInstance().wrapEntity(looker);

        // getTargetPosition stops at the first block in the line: the stone's coordinates.
        assertEquals(new WrapperFactory.Position(0, 65, 5), api.getTargetPosition(10), "the stone in the way");
        // With these flags the trace passes through blocks and runs the full range: z 0.5 plus 10
        // is 10.5, block 10.
        assertEquals(new WrapperFactory.Position(0, 65, 10), api.rayTracePosition(10, true, false, true), "through it");
        EntityApi[] seen = api.getTargetEntities(10, 0.5, 0.5);
        assertEquals(List.of(near, far), List.of(seen[0].getMCEntity(), seen[1].getMCEntity()), "nearest first, never itself");
        assertEquals(2, seen.length);
        // Excluding near leaves only far.
        assertEquals(1, api.rayTraceEntitiesExcluding(new EntityApi[] {seen[0]}, 10, 0.5, 0.5, true, false, true).length);
        assertTrue(WrapperFactory.getInstance().wrapEntity(new SecondaryEntity(world)).getType() == EntityTypes.SECONDARY);
    }
}
