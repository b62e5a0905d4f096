// Stand-in for the engine's block (host: Minecraft). It keeps the bounds, render type and pass, light, colour and icon
// that the renderers read back; the registry holds the game's own blocks by id, as the game registers them at start.
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Block {
    public static final Registry registry = new Registry();
    private static final Map<ItemBase, Block> blocksByItem = new HashMap<>();

    static {
        registry.register(0, new Block(EnumPose.AIR) {
            @Override
            public boolean isOpaqueCube() {
                return false;
            }
        });
        registry.register(2, new Block());
        registry.register(18, new BlockLeaves());
        unnamed.Registry.register(registry.byId(2), "grass");
        unnamed.Registry.register(registry.byId(18), "leaves");
    }

    public double minX;
    public double minY;
    public double minZ;
    public double maxX = 1.0D;
    public double maxY = 1.0D;
    public double maxZ = 1.0D;

    public Block(EnumPose material) {
        this.material = material;
        blocksByItem.put(item, this);
    }

    public EnumPose getMaterial() {
        return material;
    }

    public Block setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    /** The name the game's language files and settings know the block by: "tile." and its name. */
    public String getUnlocalizedName() {
        return "tile." + name;
    }

    public Block setCreativeTab(CreativeTab tab) {
        this.creativeTab = tab;
        return this;
    }

    public void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public BoundingBox getCollisionBox(World world, int x, int y, int z) {
        return BoundingBox.create(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
    }

    public ItemStack2 getPickBlock(HitResult target, World world, int x, int y, int z, EntityPlayer2 player) {
        return null;
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer2 player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** A full block hides what lies behind it; blocks that do not override this. */
    public boolean isOpaqueCube() {
        return true;
    }

    public boolean isNormalCube() {
        return true;
    }

    public int getRenderType() {
        return 0;
    }

    /** Whether an entity may walk through the block: any block whose material is neither solid nor lava. */
    public boolean isPassable(IBlockAccess world, int x, int y, int z) {
        return !material.isSolid() && material != EnumPose.LAVA;
    }

    public boolean isAir(IBlockAccess world, int x, int y, int z) {
        return material == EnumPose.AIR;
    }

    public boolean isVisuallyOpaque() {
        return true;
    }

    public AnimatedEntity createTileEntity(World world, int meta) {
        return null;
    }

    public void registerIcons(IconRegister iconRegister) {
        if (textureName != null) icon = iconRegister.registerIcon(textureName);
    }
    public int renderType;
    public int renderPass;
    public int lightValue;
    public float aoLightValue = 1.0F;
    public int renderColor = 0xFFFFFF;
    public RenderEffect icon;
    private ItemBase item = new ItemBase();

    public Block() {
        this(EnumPose.ROCK);
    }

    /** The block registered under the name in the game registry, or null. */
    public static Block byName(String name) {
        return unnamed.Registry.findBlock(name);
    }

    public static int getId(Block block) {
        return registry.getId(block);
    }

    public static Block getBlockFromItem(ItemBase item) {
        return blocksByItem.get(item);
    }

    /** The item that places this block. */
    public ItemBase asItem() {
        return item;
    }

    public int getRenderTypeId() {
        return renderType;
    }

    public int getRenderPass() {
        return renderPass;
    }

    public boolean canRenderInPass(int pass) {
        return pass == getRenderPass();
    }

    public boolean hasTileEntity(int metadata) {
        return false;
    }

    public void setBoundsForItemRender() {
    }

    public int getRenderColor(int meta) {
        return renderColor;
    }

    public RenderEffect getIcon(int side, int meta) {
        return icon;
    }

    public int getLightValue(IBlockAccess world, int x, int y, int z) {
        return lightValue;
    }

    public float getAoLightValue() {
        return aoLightValue;
    }

    /** The packed sky and block light at a position, as the world gives it for this block's own light. */
    public int getMixedBrightness(IBlockAccess world, int x, int y, int z) {
        return world.getLightBrightnessForSkyBlocks(x, y, z, getLightValue(world, x, y, z));
    }

    /** Stand-in for the game's block registry: blocks by numeric id, in id order. */
    public static class Registry implements Iterable<Block> {
        private final Map<Integer, Block> byId = new LinkedHashMap<>();

        public void register(int id, Block block) {
            byId.put(id, block);
        }

        /** Registers the block under the first free id from 1; returns the id. */
        public int add(Block block) {
            int id = 1;
            while (byId.containsKey(id)) {
                id++;
            }
            register(id, block);
            return id;
        }

        public Block byId(int id) {
            return byId.get(id);
        }

        /** The block's id, or -1 when it is not registered. */
        public int getId(Block block) {
            for (Map.Entry<Integer, Block> entry : byId.entrySet()) {
                if (entry.getValue() == block) return entry.getKey();
            }
            return -1;
        }

        @Override
        public Iterator<Block> iterator() {
            return byId.values().iterator();
        }
    }

    private EnumPose material;

    private String name;

    private CreativeTab creativeTab;

    public float resistance;

    public float hardness;

    public String textureName;

    public Block setUnbreakable() {
        hardness = -1.0F;
        return this;
    }

    public Block setResistance(float resistance) {
        this.resistance = resistance;
        return this;
    }

    public Block setTextureName(String textureName) {
        this.textureName = textureName;
        return this;
    }

    /** The box drawn round the block when the player looks at it. */
    public BoundingBox getSelectedBox(World world, int x, int y, int z) {
        return BoundingBox.create(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
    }

    /** Whether the player's aim can hit the block. */
    public boolean isCollidable() {
        return true;
    }

    public boolean canPlaceAt(IBlockAccess world, int x, int y, int z) {
        return true;
    }

    public boolean canCreatureSpawn(IBlockAccess world, int x, int y, int z, int type) {
        return true;
    }

    public int quantityDropped(java.util.Random random) {
        return 1;
    }

    /** The colour the block shows on a map. */
    public int getMapColor(IBlockAccess world, int x, int y, int z) {
        return 0xFFFFFF;
    }

    /** Makes the item the one that places this block, as registering the block with its item block does. */
    public void setItem(ItemBase item) {
        this.item = item;
        blocksByItem.put(item, this);
    }

    public int lightOpacity;

    public Block setLightOpacity(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    public Block setHardness(float hardness) {
        this.hardness = hardness;
        return this;
    }

    /** Whether the block draws as a plain full cube. */
    public boolean renderAsNormalBlock() {
        return true;
    }
}
