// Stand-in for the game's block with a tile entity (host: Minecraft).
package unnamed;

public class ContainerBlock extends Block {
    public ContainerBlock(EnumPose material) {
        super(material);
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        return true;
    }
}
