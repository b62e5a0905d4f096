/*
 * Exercises the client's player-data packets and the model types they fill. Helpers frame a body
 * behind the numeric id the network registry gives a packet class or its handler, then hand it to
 * GameServer.deliver on the xlvscore channel or compare it with the last payload the client sent.
 * Replies to requests are set on GameServer first, and the response callback has run by the time
 * send returns. Other tests work directly on Stat, StatModifier, TimedEffect and Soldier, walk a
 * player over a small stone floor, and feed a placement packet into the channel as if the server
 * had received it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjglx.input.Keyboard;

class PlayerDataTest {
    private static final String CHANNEL = "xlvscore";
    /**
     * A fixed item id, written as text in each inventory record and expected back in the parsed
     * record.
     */
    private static final UUID ITEM = UUID.fromString("00000000-0000-0000-0000-000000000007");

    /**
     * The shared instance's player and world before the test, put back afterwards because several
     * tests install their own.
     */
    private EntityPlayer2 playerBefore;
    private ClientWorld worldBefore;

    /**
     * Lets packet bodies be lambdas that throw IOException, which a plain Consumer can't.
     */
    interface Body {
        void write(ByteBufOutputStream out) throws IOException;
    }

    @BeforeEach
    void boot() throws Exception {
        Booted.containers();
        playerBefore = Minecraft.getInstance().player;
        worldBefore = Minecraft.getInstance().world;
    }

    @AfterEach
    void restore() {
        Minecraft.getInstance().player = playerBefore;
        Minecraft.getInstance().world = worldBefore;
        Minecraft.getInstance().currentScreen = null;
    }

    /** The id of the packet class, or of the handler that hands the server's packets of that class on. */
    private static int id(Class<?> type) {
        // Scans the registry's id-to-packet map for an entry that is the class itself, or a
        // GamePacketHandler whose factory builds that class. The id stays -1 when nothing matches,
        // and the framed packet then carries -1.
        AtomicInteger id = new AtomicInteger(-1);
        GameClient.network.getRegistry().getIdToPacket().forEachEntry((key, packet) -> {
            // The factory is called to learn each handler's packet class, so a throwaway instance
            // is built for each handler entry checked.
            if (packet.getClass() == type || packet instanceof GamePacketHandler handler && handler.factory.get().getClass() == type) id.set(key);
            return true;
        });
        return id.get();
    }

    /** The packet's id, then the body. */
    private static byte[] payload(Class<?> type, Body body) throws IOException {
        // A 4-byte int id and then the body: the same framing that lastSent() results are compared
        // against.
        ByteBufOutputStream out = new ByteBufOutputStream(Unpooled.buffer());
        out.writeInt(id(type));
        body.write(out);
        return ByteBufUtil.getBytes(out.buffer());
    }

    private static void deliver(Class<?> type, Body body) throws IOException {
        GameServer.deliver(CHANNEL, payload(type, body));
    }

    private static byte[] lastSent() {
        // Takes the last element of the recorded sends; with nothing sent, the index is -1 and get
        // throws.
        return GameServer.sent.get(GameServer.sent.size() - 1).payload();
    }

    private static void record(ByteBufOutputStream out, StatType type) throws IOException {
        // Four doubles, two longs, the UUID as text and the stat ordinal. With ITEM and WEIGHT
        // this becomes InventoryRecord(WEIGHT, ITEM, 1, 2, 3, 4, 50, 100) in the assertion below.
        out.writeDouble(1);
        out.writeDouble(2);
        out.writeDouble(3);
        out.writeDouble(4);
        out.writeLong(50);
        out.writeLong(100);
        out.writeUTF(ITEM.toString());
        out.writeInt(type.ordinal());
    }

    @Test
    void snapshotSetsThePlayerDataAndTheNextReplacesIt() throws Exception {
        // The clan travels inside the snapshot; its name and rank surface in ClanManager rather
        // than in PlayerData.
        Soldier clan = new Soldier("Clan", MetroFaction.POLIS, Rank.SERGEANT, 5000L);
        deliver(PlayerDataSyncHandler.class, out -> {
            // The faction ordinal comes first, then a has-clan flag that is present only for a
            // faction other than NONE, as the second snapshot shows.
            out.writeInt(MetroFaction.POLIS.ordinal());
            out.writeBoolean(true);
            clan.write(out);
            out.writeInt(3); // visible karma, then karma
            out.writeInt(-7);
            out.writeInt(1);
            // One effect: type ordinal, start time 1000, duration 2000.
            out.writeInt(EffectType.STUN.ordinal());
            out.writeLong(1000L);
            out.writeLong(2000L);
            out.writeInt(1);
            // One stat: type ordinal, value 4, then 40, which is read as experience.
            out.writeInt(StatType.MAX_HEALTH.ordinal());
            out.writeDouble(4);
            out.writeDouble(40);
            out.writeInt(1); // one equipment group of one record, in slot BODY
            out.writeInt(1);
            record(out, StatType.WEIGHT);
            out.writeInt(ItemRegistry.Slot.BODY.getIndex());
            out.writeInt(1); // one storage group, index 3
            out.writeInt(0);
            out.writeInt(3);
            out.writeInt(2);
            out.writeInt(11);
            out.writeInt(12);
            out.writeInt(2);
            out.writeUTF("Anna");
            out.writeUTF("Boris");
        });
        PlayerData data = GameClient.instance.getPlayerData();
        assertEquals(MetroFaction.POLIS, data.getFaction());
        assertEquals("Clan", ClanManager.INSTANCE.getCurrentClan().getName());
        assertEquals(Rank.SERGEANT, ClanManager.INSTANCE.getCurrentClan().getRank());
        assertEquals(3, data.getVisibleKarma());
        assertEquals(-7, data.getKarma());
        TimedEffect stun = data.getEffects().get(EffectType.STUN);
        assertEquals(1000L, stun.getStartTime());
        assertEquals(2000L, stun.getDuration());
        assertEquals(4, data.getStat(StatType.MAX_HEALTH).getValue());
        assertEquals(40, data.getStatExperience(StatType.MAX_HEALTH), "the experience is kept as experience");
        assertEquals(-1, data.getStat(StatType.MAX_HEALTH).getMax(), "not as the stat's cap");
        assertEquals(List.of(new InventoryRecord(StatType.WEIGHT, ITEM, 1, 2, 3, 4, 50, 100)), data.getEquipment(ItemRegistry.Slot.BODY));
        // Storage index 3 exists but is empty, because its group had zero records.
        assertEquals(List.of(), data.getStorage(3));
        assertEquals(List.of(11, 12), List.copyOf(data.completedIds));
        assertEquals(List.of("Anna", "Boris"), data.getNames());

        // no faction: no clan block follows; effects, equipment and completed ids are replaced, the rest kept per entry
        deliver(PlayerDataSyncHandler.class, out -> {
            // With NONE no has-clan flag is read; the next ints are visible karma 0 and karma 5.
            out.writeInt(MetroFaction.NONE.ordinal());
            out.writeInt(0);
            out.writeInt(5);
            out.writeInt(0);
            // Only MOVE_SPEED is sent, yet MAX_HEALTH stays at 4, so stats merge by type.
            out.writeInt(1);
            out.writeInt(StatType.MOVE_SPEED.ordinal());
            out.writeDouble(0.5);
            out.writeDouble(1);
            // One equipment group of zero records in slot LEGS; BODY was not sent and reads null
            // afterwards.
            out.writeInt(1);
            out.writeInt(0);
            out.writeInt(ItemRegistry.Slot.LEGS.getIndex());
            // Zero storage groups are sent, yet storage 3 survives as the empty list from the
            // first snapshot.
            out.writeInt(0);
            out.writeInt(1);
            out.writeInt(13);
            out.writeInt(0);
        });
        assertEquals(MetroFaction.NONE, data.getFaction());
        // NONE reads no clan block, so the current clan is left as it was.
        assertEquals("Clan", ClanManager.INSTANCE.getCurrentClan().getName());
        assertEquals(5, data.getKarma());
        assertTrue(data.getEffects().isEmpty());
        assertEquals(4, data.getStat(StatType.MAX_HEALTH).getValue());
        assertEquals(0.5, data.getStat(StatType.MOVE_SPEED).getValue());
        assertNull(data.getEquipment(ItemRegistry.Slot.BODY));
        assertEquals(List.of(), data.getEquipment(ItemRegistry.Slot.LEGS));
        assertEquals(List.of(), data.getStorage(3));
        assertEquals(List.of(13), List.copyOf(data.completedIds));
        // A names count of 0 empties the list rather than keeping the old names.
        assertEquals(List.of(), data.getNames());

        // a faction with no clan clears the clan
        deliver(PlayerDataSyncHandler.class, out -> {
            out.writeInt(MetroFaction.REICH.ordinal());
            out.writeBoolean(false);
            // Eight zero counts follow the flag: visible karma, karma, effects, stats, equipment,
            // storage, completed ids and names, in that order.
            for (int i = 0; i < 8; i++) out.writeInt(0);
        });
        assertNull(ClanManager.INSTANCE.getCurrentClan());
    }

    @Test
    void profilesGoToTheRegistryAndRequestsHandTheirReplyOn() throws Exception {
        ItemBase helmet = new ItemBase().setName("helmet");
        // Registered under 4242, the id the profile's helmet field refers to.
        ItemBase.register(4242, helmet);
        Body profile = out -> {
            // Name, role ordinal, time, helmet item id, online flag, and then the faction by name
            // rather than by ordinal.
            out.writeUTF("Vera");
            out.writeInt(PlayerRole.Survival.ordinal());
            out.writeLong(77L);
            out.writeInt(4242);
            out.writeBoolean(true);
            out.writeUTF("RED_LINE");
        };
        deliver(PlayerDataPacketReader.class, profile);
        // Profiles are stored by player name.
        PlayerInfo vera = ProfileRegistry.instance.get("Vera");
        assertEquals(PlayerRole.Survival, vera.getRole());
        assertEquals(77L, vera.getTime());
        assertSame(helmet, vera.getHelmet().getItem());
        assertTrue(vera.isOnline());
        assertEquals(MetroFaction.RED_LINE, vera.getFaction());

        // The reply is framed like a packet, and then its first 4 bytes, the id, are cut off.
        // setReply takes the id separately, so what is stored is the body: an active flag followed
        // by a profile.
        byte[] reply = payload(PlayerInfoPacket.class, out -> {
            out.writeBoolean(true);
            profile.write(out);
        });
        GameServer.setReply(CHANNEL, id(PlayerInfoPacket.class), java.util.Arrays.copyOfRange(reply, 4, reply.length));
        AtomicReference<PlayerInfoPacket.PlayerInfoData> info = new AtomicReference<>();
        // The callback has been filled by the time the next lines run, so the reply is handled
        // within this send call.
        GameClient.network.send(new PlayerInfoPacket("Vera")).onResponse(info::set);
        // The request goes out as its id plus the name.
        assertArrayEquals(payload(PlayerInfoPacket.class, out -> out.writeUTF("Vera")), lastSent());
        assertTrue(info.get().isActive());
        // The profile's name comes back as the team's name in the reply data.
        assertEquals("Vera", info.get().getTeam().getName());

        reply = payload(PositionListPacket.class, out -> {
            // Two stats, each a type ordinal, a value and a max; the first has value 3 and max 9.
            out.writeInt(2);
            out.writeInt(StatType.CUT_DAMAGE.ordinal());
            out.writeDouble(3);
            out.writeDouble(9);
            out.writeInt(StatType.DAMAGE_MOD.ordinal());
            out.writeDouble(1);
            out.writeDouble(-1);
        });
        GameServer.setReply(CHANNEL, id(PositionListPacket.class), java.util.Arrays.copyOfRange(reply, 4, reply.length));
        AtomicReference<List<Stat>> positions = new AtomicReference<>();
        GameClient.network.send(new PositionListPacket("top")).onResponse(positions::set);
        assertEquals(StatType.CUT_DAMAGE, positions.get().get(0).getType());
        assertEquals(9, positions.get().get(0).getMax());
    }

    @Test
    void statBaseValuesComeFromTheConfigFile() {
        // the file's 0.1 is exact; the code's default is the float 0.1f widened
        assertEquals(0.1, StatType.MOVE_SPEED.getBaseValue());
        assertEquals(100, StatType.MAX_HEALTH.getBaseValue());
        assertEquals(0.65, StatType.STAMINA_REGEN.getBaseValue());
    }

    @Test
    void statValueStaysAtOrAboveZeroAndWithinItsMax() {
        // Value 5 with max 10, so adding 5 to 8 stops at 10.
        Stat stat = new Stat(StatType.MAX_HEALTH, 5, 10);
        stat.increase(3);
        assertEquals(8, stat.getValue());
        stat.increase(5);
        assertEquals(10, stat.getValue(), "capped at max");
        // Spending 4 from 10 leaves 6; spending 7 from 6 fails and changes nothing.
        assertTrue(stat.spend(4));
        assertFalse(stat.spend(7));
        assertEquals(6, stat.getValue());
        // A negative value is raised to 0.
        stat.setValue(-3);
        assertEquals(0, stat.getValue());
        stat.setValue(12);
        assertEquals(10, stat.getValue(), "a value above max is held at max");
        // reset returns to the type's base value, 100 for MAX_HEALTH as read from the config, not
        // to the old value or to the max.
        stat.reset();
        assertEquals(100, stat.getValue());
        // The two-argument constructor leaves max at -1, which means no cap.
        Stat uncapped = new Stat(StatType.DAMAGE_MOD, 1);
        uncapped.setValue(1000);
        assertEquals(-1, uncapped.getMax());
        uncapped.increase(5);
        assertEquals(1005, uncapped.getValue(), "no cap");
    }

    @Test
    void modifiersAndEffectsExpireAfterTheirDuration() {
        long now = System.currentTimeMillis();
        assertFalse(new StatModifier(StatType.DAMAGE_MOD, ITEM).isExpired(), "no duration: never");
        // A 500 ms duration that started 1000 ms ago.
        assertTrue(StatModifier.builder().duration(500).startTime(now - 1000).build().isExpired());

        TimedEffect effect = new TimedEffect(EffectType.SILENCE, 60000);
        assertFalse(effect.isExpired());
        // Starting one full duration ago counts as expired; a zero duration expires at once.
        effect.setStartTime(now - 60000);
        assertTrue(effect.isExpired());
        assertTrue(new TimedEffect(EffectType.STUN, 0).isExpired());
    }

    @Test
    void soldierRankProgressPromotesAtItsCap() {
        // After the rank come enlist time 0, total points 0, points 1990, rank progress 990 and
        // skill 0, in the order the readback test checks.
        Soldier soldier = new Soldier("S", MetroFaction.REICH, Rank.EFREYTOR, 0L, 0, 1990, 990, 0, new NbtCompound());
        // 990 + 50 = 1040 keeps the rank; the next 50 reaches the cap, which promotes to SERGEANT
        // and resets progress to 0.
        soldier.addRankProgress(50);
        assertEquals(1040, soldier.getRankProgress());
        soldier.addRankProgress(50);
        assertEquals(Rank.SERGEANT, soldier.getRank());
        assertEquals(0, soldier.getRankProgress());

        // Progress at FOREMAN does not move.
        Soldier foreman = new Soldier("F", MetroFaction.REICH, Rank.FOREMAN, 0L, 0, 0, 7, 0, new NbtCompound());
        foreman.addRankProgress(50);
        assertEquals(7, foreman.getRankProgress());

        // The 2000 check comes before adding: 1990 passes, so 50 is added (to 2040) and total
        // points go from 0 to 50. The next call is refused and changes neither.
        soldier.addPoints(50);
        assertEquals(2040, soldier.getPoints(), "points overshoot the 2000 check");
        soldier.addPoints(50);
        assertEquals(2040, soldier.getPoints());
        // Spending 100 would take the total of 50 below zero, so it is dropped; spending 20 then
        // leaves 30.
        soldier.spendPoints(100);
        assertEquals(50, soldier.getTotalPoints(), "a spend below zero is ignored");
        soldier.spendPoints(20);
        assertEquals(30, soldier.getTotalPoints());
    }

    @Test
    void soldierReadsBackWhatItWrites() throws Exception {
        ItemBase item = new ItemBase().setName("ammo");
        ItemBase.register(4343, item);
        Soldier soldier = new Soldier("Пётр", MetroFaction.BANDITS, Rank.SERGEANT, 123456789L, 40, 30, 20, 2, new NbtCompound());
        // Slot 1 holds a sold stack of 3 at price 15, while slot 0 stays null to show that empty
        // slots come back null.
        soldier.getInventory().getPersonalSlots()[1] = new Inventory.InventorySlot(15, new ItemStack2(item, 3), true);
        ByteBufOutputStream out = new ByteBufOutputStream(Unpooled.buffer());
        // write and readFrom on the same buffer must agree field by field, including a name with
        // non-ASCII letters.
        soldier.write(out);
        Soldier read = new Soldier("").readFrom(new NbtReader(out.buffer()));
        assertEquals("Пётр", read.getName());
        assertEquals(MetroFaction.BANDITS, read.getRole());
        assertEquals(Rank.SERGEANT, read.getRank());
        assertEquals(List.of(123456789L, 40, 30, 20, 2), List.of(read.getEnlistTime(), read.getTotalPoints(), read.getPoints(), read.getRankProgress(), read.getSkill()));
        Inventory.InventorySlot slot = read.getInventory().getPersonalSlots()[1];
        assertEquals(15, slot.getPrice());
        assertTrue(slot.isSold());
        assertSame(item, slot.getStack().getItem());
        assertEquals(3, slot.getStack().stackSize);
        assertNull(read.getInventory().getPersonalSlots()[0]);
    }

    @Test
    void thePlayerWalksAndJumpsAtTheSpeedAndJumpTheServerSends() throws Exception {
        ClientWorld world = new ClientWorld();
        // A 3 by 5 stone floor at y 63, over x -1..1 and z 0..4, so the player starting at 0.5,
        // 64, 0.5 can walk along z to 5 without falling.
        for (int x = -1; x <= 1; x++) {
            for (int z = 0; z <= 4; z++) {
                world.setBlock(x, 63, z, Blocks.STONE);
            }
        }
        EntityPlayer2 player = new EntityPlayer2(world);
        player.name = "walker";
        player.setPosition(0.5, 64, 0.5);
        world.spawnEntity(player);
        Minecraft game = Minecraft.getInstance();
        game.world = world;
        game.player = player;
        try {
            // Two idle ticks: the player neither moves nor falls.
            game.run(2);
            assertEquals(0.5, player.posZ, "no key, no step");
            Keyboard.addEvent(Keyboard.KEY_W, true);
            // Five ticks with the key held at 0.1 per tick: 0.5 + 0.5 = 1.0.
            game.run(5);
            assertEquals(0.5 + 5 * 0.1, player.posZ, 1e-6, "the game's walk speed until the server sends one");

            // Base speed 0.2, sprint speed 0.3, jump boost 2.
            deliver(ClientSpeedHandler.class, out -> {
                out.writeFloat(0.2F);
                out.writeFloat(0.3F);
                out.writeInt(2);
            });
            game.run(5);
            // Five more ticks at 0.2 from 1.0 end at 2.0, still over the stone.
            assertEquals(1.0 + 5 * 0.2, player.posZ, 1e-6);
            assertEquals(64, player.posY, "it walks on the stone");
            // Holding 57 for one tick lifts the player by 0.42 plus 0.1 for each of the 2 boost
            // levels, to 64.62.
            Keyboard.addEvent(57, true);
            game.run(1);
            assertEquals(64 + 0.42 + 2 * 0.1, player.posY, 1e-6, "a tenth more jump for each level of boost");

            deliver(ClientSpeedHandler.class, out -> {
                // Base speed 0 stops the walk even though the key is still held.
                out.writeFloat(0F);
                out.writeFloat(0.3F);
                out.writeInt(0);
            });
            double z = player.posZ;
            game.run(3);
            assertEquals(z, player.posZ, "no speed: the player stays");
        } finally {
            // Releasing both keys and running a tick keeps held keys from reaching later tests.
            Keyboard.addEvent(Keyboard.KEY_W, false);
            Keyboard.addEvent(57, false);
            game.run(1);
        }
    }

    @Test
    void syncHandlersSetTheLocalPlayerAndStations() throws Exception {
        EntityPlayer2 player = new EntityPlayer2();
        // Sprinting is set first: a positive speed leaves it on, and the later non-positive speed
        // can be seen to turn it off.
        player.setSprinting(true);
        Minecraft.getInstance().player = player;
        deliver(ClientSpeedHandler.class, out -> {
            out.writeFloat(0.2F);
            out.writeFloat(0.3F);
            out.writeInt(2);
        });
        MovementAttributes attributes = MovementAttributes.of(player);
        assertEquals(List.of(0.2F, 0.3F, 2), List.of(attributes.baseSpeed, attributes.sprintSpeed, attributes.jumpBoost));
        assertTrue(player.isSprinting());
        deliver(ClientSpeedHandler.class, out -> {
            // A speed of -1 is stored as 0.
            out.writeFloat(-1F);
            out.writeFloat(0.4F);
            out.writeInt(0);
        });
        assertEquals(0F, attributes.baseSpeed, "a non-positive speed is 0 and stops sprinting");
        assertEquals(0.4F, attributes.sprintSpeed);
        assertFalse(player.isSprinting());

        deliver(EnergySyncHandler.class, out -> {
            // Energy 0.75, active true, enabled false, level 3, in that order.
            out.writeFloat(0.75F);
            out.writeBoolean(true);
            out.writeBoolean(false);
            out.writeInt(3);
        });
        EnergyData energy = EnergyData.of(player);
        assertEquals(0.75F, energy.getEnergy());
        assertTrue(energy.isActive());
        assertFalse(energy.isEnabled());
        assertEquals(3, energy.getLevel());

        // The station starts as POLIS from the registry's data; the update finds it by name and
        // sets the faction ordinal it is given.
        assertEquals(MetroFaction.POLIS, MetroStationRegistry.instance.find("Арбатская").getFaction());
        deliver(ConfigUpdatePacketHandler.class, out -> {
            out.writeUTF("Арбатская");
            out.writeInt(MetroFaction.REICH.ordinal());
        });
        assertEquals(MetroFaction.REICH, MetroStationRegistry.instance.find("Арбатская").getFaction());
        deliver(ConfigUpdatePacketHandler.class, out -> {
            // An unknown station name is not added by the update.
            out.writeUTF("Нет такой");
            out.writeInt(0);
        });
        assertNull(MetroStationRegistry.instance.find("Нет такой"));
    }

    @Test
    void containerSyncsUpdateTheContainerAndRefreshItsOpenScreen() throws Exception {
        ClientWorld world = new ClientWorld();
        EntityPlayer2 player = new EntityPlayer2();
        player.world = world;
        Minecraft.getInstance().player = player;
        ContainerEntity container = new ContainerEntity();
        container.setContents("old");
        // Id 7 is the container and id 8 an entity of another kind; id 9 is not in the world.
        world.entities.put(7, container);
        world.entities.put(8, new EntityPlayer());

        // Entity id, open flag, speed and rarity ordinal.
        deliver(ContainerSync.class, out -> {
            out.writeInt(7);
            out.writeBoolean(true);
            out.writeFloat(1.5F);
            out.writeInt(LootRarity.EPIC.ordinal());
        });
        assertTrue(container.isOpen());
        assertEquals(1.5F, container.getSpeed());
        assertEquals(LootRarity.EPIC, container.getRarity());

        ContainerScreen screen = new ContainerScreen(container);
        Minecraft.getInstance().currentScreen = screen;
        Body contents = out -> {
            // The contents use PacketIo's string form, written on the underlying buffer rather
            // than with writeUTF.
            io.netty.buffer.ByteBuf buffer = out.buffer();
            buffer.writeInt(7);
            PacketIo.writeString(buffer, "bandage, 2 cartridges");
        };
        // The open ContainerScreen for this container is refreshed along with the container
        // itself.
        deliver(ContainerSyncInteract.class, contents);
        assertEquals("bandage, 2 cartridges", container.getContents());
        assertEquals("bandage, 2 cartridges", screen.getContents());

        // another entity: nothing is read or set
        deliver(ContainerSyncInteract.class, out -> {
            out.writeInt(8);
            out.writeInt(3);
        });
        // Id 9 has no entity at all, so only the id is written.
        deliver(ContainerSync.class, out -> out.writeInt(9));
        assertEquals("bandage, 2 cartridges", container.getContents());
    }

    @Test
    void destroyTileEntityRemovesItFromTheClientWorld() throws Exception {
        ClientWorld world = new ClientWorld();
        Minecraft.getInstance().world = world;
        // Two tile entities one block apart on z; the packet names only 1, 2, 3.
        world.setTileEntity(1, 2, 3, new AnimatedEntity());
        world.setTileEntity(1, 2, 4, new AnimatedEntity());
        deliver(DestroyTileEntityPacket.class, out -> {
            out.writeInt(1);
            out.writeInt(2);
            out.writeInt(3);
        });
        assertNull(world.getTileEntity(1, 2, 3));
        assertTrue(world.getTileEntity(1, 2, 4) != null);
        // A tick after the removal runs the tile-entity loop over what remains.
        Minecraft.getInstance().run(1);
        assertEquals(1, world.getLoadedTileEntities().size(), "the loop goes on; the other tile entity stays");
    }

    @Test
    void clientRequestsReachTheServerAsTheyWereGiven() throws Exception {
        // Four ints and then a boolean, in the same order as the BlockPos3 arguments.
        GameClient.network.send(new DigStartPacket(new BlockPos3(1, 2, 3, 4, true)));
        assertArrayEquals(payload(DigStartPacket.class, out -> {
            for (int i = 1; i <= 4; i++) out.writeInt(i);
            out.writeBoolean(true);
        }), lastSent());
        GameClient.network.send(new FastTravelPacket(5, 7));
        assertArrayEquals(payload(FastTravelPacket.class, out -> {
            out.writeInt(5);
            out.writeInt(60); // the height is always 60
            out.writeInt(7);
        }), lastSent());
        GameClient.network.send(new MicroPlacePacket(1, 2, 3, 4, 5));
        // The five constructor arguments go out as five ints in the order given.
        assertArrayEquals(payload(MicroPlacePacket.class, out -> {
            for (int i = 1; i <= 5; i++) out.writeInt(i);
        }), lastSent());
    }

    /**
     * An item that accepts any placement and records the face it was given, so the test can see
     * whether the server called tryPlace and with which face.
     */
    static class Placeable extends ItemBase implements PlaceableBlock {
        Direction placedOn;

        @Override
        public boolean tryPlace(World world, int x, int y, int z, Direction face, ItemStack2 stack, boolean flag, EntityPlayer2 player, boolean check, int placeFlags) {
            placedOn = face;
            return true;
        }
    }

    private static void placeOnServer(LightChunk player, int face) throws IOException {
        byte[] bytes = payload(MicroPlacePacket.class, out -> {
            // x, y, z of 1, 2, 3, then the face under test, then 0.
            for (int i : new int[] {1, 2, 3, face, 0}) out.writeInt(i);
        });
        // Fed straight into the channel as a custom packet arriving at the server from this
        // player's handler, so the server side of MicroPlacePacket runs without a connection.
        GameClient.network.getChannel().onRawMessage(new NetworkEvent.ServerCustomPacket(
                new CustomPayloadPacket(new PayloadBuffer(Unpooled.wrappedBuffer(bytes)), CHANNEL), new ServerNetHandler(player)));
    }

    @Test
    void serverPlacesWithTheSendersHeldItemAndUsesItUpOutsideCreative() throws Exception {
        Placeable item = new Placeable();
        LightChunk player = new LightChunk();
        player.world = new World();
        ItemStack2 stack = new ItemStack2(item, 1);
        player.setHeldItem(stack);
        // Face 9 is outside the accepted range, so nothing is placed.
        placeOnServer(player, 9);
        assertNull(item.placedOn, "a face out of range is rejected");
        player.capabilities.isCreativeMode = true;
        // In creative mode the held stack is left as it is.
        placeOnServer(player, 1);
        assertEquals(Direction.UP, item.placedOn);
        assertSame(stack, player.getHeldItem());
        assertEquals(1, stack.stackSize);
        player.capabilities.isCreativeMode = false;
        // Outside creative mode the placed item is used up: the count drops to 0 and the held item
        // is cleared.
        placeOnServer(player, 2);
        assertEquals(0, stack.stackSize);
        assertNull(player.getHeldItem());
    }
}
