/*
 * Static fields build every block when the class loads; register then records each block under its
 * name, binds each state block's renderer to the render type it took, and records the tile entity
 * classes by name along with the renderers that draw them. State blocks and machines share
 * ContainerBlock but are drawn differently. A state block's own render id routes it to its block
 * renderer, and it gets a BlockContext. A machine returns -1 as its render type and builds its
 * tile entity from the supplier it was made with.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * The Techne blocks: those the block renderers draw, each keeping its state bits in a BlockContext, and the lamp's
 * detail piece; the machines, whose tile entities animate and are drawn by their renderers; the Techne empty block and
 * the loot spawners, whose loot boxes LootBoxRenderer draws. Registered with their tile entities and renderers.
 */
public class ModBlocks {
    public static final Block lampDetail = new Block(EnumPose.ROCK).setName("lampDetail").setTextureName("techne_block:lamp_detail");

    /**
     * Each StateBlock takes the next free render id in its constructor, so the textual order of
     * these fields sets the ids they get.
     */
    public static final StateBlock wallLamp = new StateBlock("wallLamp", new WallLampRenderer());
    public static final StateBlock wire = new StateBlock("wire", new WireBlock());
    public static final StateBlock panel = new StateBlock("technePanel", new TechnePanelBlock());
    public static final StateBlock scaledBlock = new StateBlock("scaledBlock", new ScaledBlockRenderer());
    public static final StateBlock modelFrame = new StateBlock("modelFrame", new ModelBlockRenderer());
    /** The two-part wire, its parts' state in its RedstoneWire tile entity. */
    public static final StateBlock redstoneWire = new StateBlock("redstoneWire", new RedstoneWireRenderer()) {
        // Only this state block replaces the BlockContext with its own tile entity; RedstoneWire
        // is registered by name in register.
        @Override
        public AnimatedEntity createTileEntity(World world, int meta) {
            return new RedstoneWire();
        }
    };

    public static final Block techneEmpty = new TechneEmptyBlock();

    /**
     * Each machine gets a tile entity constructor as a supplier, so every placed block gets a new
     * tile entity.
     */
    public static final MachineBlock germa = new MachineBlock("germa", GermaTileEntity::new);
    public static final MachineBlock germo = new MachineBlock("germo", GermoTileEntity::new);
    public static final MachineBlock germoOne = new MachineBlock("germoOne", GermoOneTileEntity::new);
    public static final MachineBlock germoBase = new MachineBlock("germoBase", GermoBaseTileEntity::new);
    public static final MachineBlock techneModel = new MachineBlock("techneModel", TechneTileEntity::new);
    public static final MachineBlock expiring = new MachineBlock("expiringBlock", ExpiringTileEntity::new);
    public static final MachineBlock timedProgress = new MachineBlock("timedProgress", TimedProgressAnimation::new);

    public static void register() {
        // redstoneWire is in this list, so its renderer is bound to its render type like the
        // others.
        for (StateBlock block : new StateBlock[] {wallLamp, wire, panel, scaledBlock, modelFrame, redstoneWire}) {
            Registry.register(block, block.getName());
            RenderRegistry.registerBlockHandler(block.renderType, block.renderer);
        }
        // SupportBlocks.SUPPORT is not a field here but is registered with these blocks.
        Registry.register(SupportBlocks.SUPPORT, SupportBlocks.SUPPORT.getName());
        Registry.register(RedstoneWire.class, "redstoneWire");
        Registry.register(lampDetail, lampDetail.getName());
        Registry.register(techneEmpty, techneEmpty.getName());
        for (MachineBlock block : new MachineBlock[] {germa, germo, germoOne, germoBase, techneModel, expiring, timedProgress}) {
            Registry.register(block, block.getName());
        }
        // One registration of BlockContext covers every state block except redstoneWire.
        Registry.register(BlockContext.class, "blockContext");
        Registry.register(GermaTileEntity.class, "germa");
        Registry.register(GermoTileEntity.class, "germo");
        Registry.register(GermoOneTileEntity.class, "germoOne");
        Registry.register(GermoBaseTileEntity.class, "germoBase");
        Registry.register(TechneTileEntity.class, "techneModel");
        Registry.register(ExpiringTileEntity.class, "expiringBlock");
        Registry.register(TimedProgressAnimation.class, "timedProgress");
        // LootBoxEntity is the tile entity every LootSpawnType makes, and its renderer is bound
        // below.
        Registry.register(LootBoxEntity.class, "lootBox");
        // Only six tile entity classes get a renderer here; the expiring and timed-progress
        // machines and the state blocks' contexts get none.
        TileEntityRegistry.register(GermaTileEntity.class, new GermaBlockRenderer());
        TileEntityRegistry.register(GermoTileEntity.class, new GermoLeftRenderer());
        TileEntityRegistry.register(GermoOneTileEntity.class, new GermoOneRenderer());
        TileEntityRegistry.register(GermoBaseTileEntity.class, new GermoBaseRenderer());
        TileEntityRegistry.register(TechneTileEntity.class, new TechneModelRenderer());
        TileEntityRegistry.register(LootBoxEntity.class, new LootBoxRenderer());
        // Loot spawner items come last, after the lootBox tile entity and its renderer are in
        // place.
        LootSpawnItems.registerAll();
    }

    /** A block its block renderer draws, under a render type of its own, its state bits in a BlockContext. */
    public static class StateBlock extends ContainerBlock {
        /**
         * The renderer that register binds to this block's renderType.
         */
        public final BlockRendererBase renderer;

        public StateBlock(String name, BlockRendererBase renderer) {
            super(EnumPose.ROCK);
            this.renderer = renderer;
            this.renderType = RenderRegistry.getNextAvailableRenderId();
            setName(name);
            // The texture is the block's name under techne_block, so wallLamp reads
            // techne_block:wallLamp.
            setTextureName("techne_block:" + name);
            setCreativeTab(GameClient.defaultTab);
        }

        @Override
        public AnimatedEntity createTileEntity(World world, int meta) {
            return new BlockContext();
        }

        /**
         * False tells the game the block does not fill its whole cube, so faces next to it are not
         * culled.
         */
        @Override
        public boolean isOpaqueCube() {
            return false;
        }
    }

    /** A machine: its tile entity animates it and its renderer draws it; the block itself draws nothing. */
    public static class MachineBlock extends ContainerBlock {
        /**
         * createTileEntity calls this for every tile entity it makes, so it must build a new one
         * each time.
         */
        private final Supplier<AnimatedEntity> tileEntity;

        public MachineBlock(String name, Supplier<AnimatedEntity> tileEntity) {
            super(EnumPose.ROCK);
            this.tileEntity = tileEntity;
            setName(name);
            setCreativeTab(GameClient.defaultTab);
        }

        @Override
        public AnimatedEntity createTileEntity(World world, int meta) {
            return tileEntity.get();
        }

        @Override
        public int getRenderType() {
            // -1 makes the game skip drawing the block; the tile entity renderer registered for
            // its tile entity class draws it instead.
            return -1;
        }

        @Override
        public boolean isOpaqueCube() {
            return false;
        }
    }
}
