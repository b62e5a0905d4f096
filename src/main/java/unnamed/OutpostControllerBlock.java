/*
 * Defines an unbreakable controller block that carries an OutpostControllerTileEntity; its
 * constructor registers the block, its tile entity and its display name. The block renders and
 * collides only while shouldCull holds. A creative player's click on it opens OutpostControllerGui
 * for its controller.
 */
package unnamed;

import java.util.Random;

public class OutpostControllerBlock extends ContainerBlock {

    public OutpostControllerBlock() {
        super(EnumPose.DEFAULT);
        this.setUnbreakable();
        this.setResistance(3.4028235E37F);
        this.setTextureName("metro:collision");
        this.setCreativeTab(GameClient.mainTab);
        this.setName("Блок контроллера аванпоста");
        unnamed.Registry.register(OutpostControllerTileEntity.class, "OutpostControllerTileEntity");
        unnamed.Registry.register(this, "outpost_controller_block");
        LocalizationRegistry.addName(this, "Блок контроллера аванпоста");
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer2 player, int side, float hitX, float hitY, float hitZ) {
        // Checks the client's own player, not the player argument; super runs whether or not the
        // GUI opens, which it does only on a controller.
        if (Minecraft.getMinecraft().player.capabilities.isCreativeMode && Minecraft.getMinecraft().world.getTileEntity(x, y, z) instanceof OutpostControllerTileEntity controller)
            Minecraft.getMinecraft().displayGuiScreen(new OutpostControllerGui(controller));
        return super.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
    }

    @Override
    public AnimatedEntity createTileEntity(World admin, int metadata) {
        return new OutpostControllerTileEntity();
    }

    @Override
    public BoundingBox getSelectedBox(World admin, int x, int y, int z) {
        // A null box gives no selection outline.
        return null;
    }

    @Override
    public BoundingBox getCollisionBox(World world, int x, int y, int z) {
        // Otherwise an all-zero box is returned, so nothing collides with the block.
        return this.shouldCull() ? super.getCollisionBox(world, x, y, z) : BoundingBox.create(0, 0, 0, 0, 0, 0);
    }

    @Override
    public boolean isCollidable() {
        return shouldCull();
    }

    @Override
    public boolean canRenderInPass(int side) {
        return side == getRenderPass() && shouldCull();
    }

    private boolean shouldCull() {
        // True only in edit mode, with the client player absent or in creative; despite the name,
        // true is what makes the block render and collide.
        return (Minecraft.getMinecraft().player == null || Minecraft.getMinecraft().player.capabilities.isCreativeMode) && GameClient.isEditMode();
    }

    @Override
    public boolean isOpaqueCube() {
        // ChunkSourceImpl asks isOpaqueCube, so this block never hides anything from the culling
        // tracer.
        return false;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public boolean canPlaceAt(IBlockAccess access, int x, int y, int z) {
        return true;
    }

    @Override
    public boolean canCreatureSpawn(IBlockAccess access, int x, int y, int z, int type) {
        return false;
    }

    @Override
    public int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public int getMapColor(IBlockAccess access, int x, int y, int z) {
        // The map color is the fixed render color.
        return this.getRenderColor(0);
    }

    @Override
    public int getRenderColor(int meta) {
        return 10369279;
    }
}
