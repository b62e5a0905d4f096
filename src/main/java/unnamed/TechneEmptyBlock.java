/*
 * Sets up a non-opaque block with hardness -1 and a resistance of 1.0E7, whose bounds cover only
 * the half of the cell from z = 0.5 to 1.
 */
package unnamed;

public class TechneEmptyBlock extends Block {

    public TechneEmptyBlock() {
        super(EnumPose.EMPTY);
        setCreativeTab(GameClient.defaultTab);
        setName("PoluEmpty3");
        setLightOpacity(1);
        setTextureName("techne_block:empty");
        setHardness(-1.0f);
        setResistance(1.0E7F);
        // fa1 and fa2 are both zero, so the bounds below are (0, 0, 0.5) to (1, 1, 1).
        float fa1 = 0.0F;

        float fa2 = 0.0F;
        setBlockBounds(0.0F + fa1, 0.0F + fa1, 0.5F + fa2, 1.0F + fa2, 1.0F + fa1, 1.0F + fa2);
    }

    public void registerIcons(IconRegister iconRegister) {
        this.icon = iconRegister.registerIcon("sub_mod_techne_block:empty");
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock() {
        return false;
    }
}
