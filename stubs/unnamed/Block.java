// Stand-in for the game's block (host: Minecraft): its material and render type.
package unnamed;

public class Block {
    private final EnumPose material;
    private int renderType;

    public Block(EnumPose material) {
        this.material = material;
    }

    public Block(EnumPose material, int renderType) {
        this(material);
        this.renderType = renderType;
    }

    public EnumPose getMaterial() {
        return material;
    }

    public int getRenderType() {
        return renderType;
    }

    /** Whether an entity may walk through the block: any block whose material is neither solid nor lava. */
    public boolean isPassable(IBlockAccess world, int x, int y, int z) {
        return !material.isSolid() && material != EnumPose.LAVA;
    }

    public boolean isAir(IBlockAccess world, int x, int y, int z) {
        return material == EnumPose.AIR;
    }
}
