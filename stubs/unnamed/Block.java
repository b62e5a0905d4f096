// Stand-in for the game's block (host: Minecraft). It keeps the name, tab and bounds the code sets; the rest are the
// engine's defaults for a plain full cube.
package unnamed;

public class Block {
    private final EnumPose material;
    private String name;
    private CreativeTab creativeTab;
    public double minX;
    public double minY;
    public double minZ;
    public double maxX = 1;
    public double maxY = 1;
    public double maxZ = 1;

    public Block(EnumPose material) {
        this.material = material;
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

    public Block setCreativeTab(CreativeTab tab) {
        this.creativeTab = tab;
        return this;
    }

    public CreativeTab getCreativeTab() {
        return creativeTab;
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

    public boolean isOpaqueCube() {
        return true;
    }

    public boolean isNormalCube() {
        return true;
    }

    public int getRenderType() {
        return 0;
    }

    public boolean isVisuallyOpaque() {
        return true;
    }

    public AnimatedEntity createTileEntity(World world, int meta) {
        return null;
    }

    public void registerIcons(IconRegister iconRegister) {
    }
}
