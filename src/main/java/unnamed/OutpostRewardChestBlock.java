package unnamed;

/**
 * The outpost's reward chest, which the game server places at the outpost's reward position: its tile entity
 * (OutpostTileEntity) names the players the cleared outpost's reward is for.
 */
public class OutpostRewardChestBlock extends ContainerBlock {

    public OutpostRewardChestBlock() {
        super(EnumPose.WOOD);
        this.setName("Награда за аванпост");
        unnamed.Registry.register(OutpostTileEntity.class, "OutpostTileEntity");
        unnamed.Registry.register(this, "outpost_reward_chest");
        LocalizationRegistry.addName(this, "Награда за аванпост");
    }

    @Override
    public AnimatedEntity createTileEntity(World world, int metadata) {
        return new OutpostTileEntity();
    }
}
