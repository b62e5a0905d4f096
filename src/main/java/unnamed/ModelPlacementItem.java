/*
 * Places models from held item stacks. onItemUse loads the held stack's model into
 * ModelPlacementHandler. It then either sends a standard placement packet at once or runs
 * placeModel. placeModel snaps and offsets the hit point, checks it with canPlaceAt, uses up an
 * item and sends a ModelPlacementPacket. canPlaceAt repeats the same face offsets, so the spot it
 * tests is the spot that is sent. The other overrides build one tagged stack per loaded model
 * entry and give it tooltip lines.
 */
package unnamed;

import java.util.List;

import org.lwjgl.util.vector.Vector3f;
import org.lwjglx.input.Keyboard;

public class ModelPlacementItem extends ModelItemBase
{
    public ModelPlacementItem(Block block) {
        super(block);
    }

    @Override
    public boolean onItemUse(ItemStack2 stack, EntityPlayer2 player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // The held stack's model and mode are the ones placed, previewed or not.
        if (stack != null && stack.hasTag() && stack.getTag().hasKey("Model"))
        {
            ModelPlacementHandler.useHeldModel(stack);
        }
        // With no active model there is nothing to place, so the use is rejected.
        if (ModelPlacementHandler.activeModel == null)
        {
            return false;
        }

        // Standard mode skips the local fit check and offset maths; the raw hit data and the scale
        // go straight to the server.
        if (ModelMode.current == BlockBase.RenderType.STANDARD)
        {
            if (!player.capabilities.isCreativeMode)
            {
                // Outside creative mode one item is used, and the slot is emptied once the count
                // reaches zero.
                player.getHeldItem().stackSize--;
                if (player.getHeldItem().stackSize <= 0)
                {
                    player.inventory.mainInventory[player.inventory.currentItem] = null;
                }
            }
            GameClient.instance.getConnection().send(new StandardPlacementPacket(x, y, z, side, hitX, hitY, hitZ, ModelPlacementHandler.activeModel.getScale()));
            return true;
        }

        return placeModel(stack, player, world, x, y, z, side, hitX, hitY, hitZ, ModelPlacementHandler.activeModel.getScale());
    }

    private boolean placeModel(ItemStack2 stack, EntityPlayer2 player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, Vector3f scale)
    {
        // The tag is required because the model name in the packet is read from it.
        if (stack == null || stack.getTag() == null)
        {
            return false;
        }
        BlockModelInstance model = ModelPlacementHandler.activeModel;
        BlockBase.RenderType renderType = model.getType();

        // Absolute hit point: the block coordinates plus the hit fraction inside the block.
        BlockPos intersection = BlockPos.of(x + hitX, y + hitY, z + hitZ);

        //2. Смещение модели (от основного блока)
        double xOffset = model.getOffset().x;
        double yOffset = model.getOffset().y;
        double zOffset = model.getOffset().z;

        // Left Shift snaps to the centre of the block column. A hit at 10.3, 64.7, -2.7 becomes
        // 10.5, 64, -2.5, since floor(-2.7) is -3.
        if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT))
        {
            intersection = BlockPos.of(MathHelper.floor(intersection.x) + 0.5, MathHelper.floor(intersection.y), MathHelper.floor(intersection.z) + 0.5);
        }
        Vector3f rotation = model.getRotation();
        // Checked before any item is used, so a failed placement costs nothing.
        if (!canPlaceAt(model, side, intersection, world, rotation, scale))
        {
            return false;
        }

        BoundingBox bbox = model.getModel().getBounds(rotation, scale);
        // Moves the model so its bounds sit against the clicked face. Side 0 lowers it by maxY +
        // 0.001 when maxY is positive. Side 1 subtracts minY when it is negative and otherwise
        // adds it. Sides 2 and 4 subtract the maximum on z or x, and sides 3 and 5 subtract the
        // minimum. With maxY 0.5 on side 0, yOffset drops by 0.501.
        switch (side)
        {
            case 0:
                if (bbox.maxY > 0d)
                    yOffset -= bbox.maxY + 0.001d;
                else
                    yOffset += bbox.maxY - 0.001d;
                break;
            case 1:
                if (bbox.minY < 0d)
                    yOffset -= bbox.minY;
                else
                    yOffset += bbox.minY;
                break;
            case 2:
                zOffset -= bbox.maxZ;
                break;
            case 3:
                zOffset -= bbox.minZ;
                break;
            case 4:
                xOffset -= bbox.maxX;
                break;
            case 5:
                xOffset -= bbox.minX;
                break;

            default:
                break;
        }

        //Получаем целые и дробные части чистых координат
        float xPos = (float) (intersection.x + xOffset);
        float yPos = (float) (intersection.y + yOffset);
        float zPos = (float) (intersection.z + zOffset);
        // floor keeps negatives consistent: xPos -2.25 gives x -3 and xFrac 0.75.
        x = MathHelper.floor(xPos);
        y = MathHelper.floor(yPos);
        z = MathHelper.floor(zPos);
        float xFrac = xPos - x;
        float yFrac = yPos - y;
        float zFrac = zPos - z;

        // The no-collision variant is sent as ADVANCED.
        if (renderType == BlockBase.RenderType.ADVANCED_NO_COLLISION)
        {
            renderType = BlockBase.RenderType.ADVANCED;
        }
        if (!player.capabilities.isCreativeMode)
        {
            player.getHeldItem().stackSize--;
            if (player.getHeldItem().stackSize <= 0)
            {
                player.inventory.mainInventory[player.inventory.currentItem] = null;
            }
        }

        ///Возвращаем углы поворота в нормальный вид при превышении/уходе ниже 0
        if (rotation.x > 360)
            rotation.x -= 360;
        else if (rotation.x < 0)
            rotation.x += 360;
        if (rotation.y > 360)
            rotation.y -= 360;
        else if (rotation.y < 0)
            rotation.y += 360;
        if (rotation.z > 360)
            rotation.z -= 360;
        else if (rotation.z < 0)
            rotation.z += 360;

        // Sends the position, its fraction, the wrapped rotation, the scale, the tag's model name,
        // the render type and the bounds used for the offsets.
        GameClient.instance.getConnection().send(new ModelPlacementPacket(
                new Vector3f(xPos, yPos, zPos),
                new Vector3f(xFrac, yFrac, zFrac),
                rotation,
                model.getScale(),
                stack.getTag().getString("Model"),
                renderType,
                bbox
        ));
        return true;
    }

    /**
     * Returns false for a missing model, a model without collision or a null position. Otherwise
     * the result depends on the model's own render type, and types not listed in the switch fall
     * through to false.
     */
    public static boolean canPlaceAt(BlockModelInstance model, int side, BlockPos pos, World world, Vector3f rotation, Vector3f scale)
    {
        double xOffset = model.getOffset().x;
        double yOffset = model.getOffset().y;
        double zOffset = model.getOffset().z;
        BlockBase.RenderType renderType = model.getType();
        BlockModel rotatedModel = model.getModel();
        if (rotatedModel == null || !rotatedModel.hasCollision() || pos == null)
        {
            return false;
        }

        BoundingBox bbox = rotatedModel.getBounds(rotation, scale);
        switch (side)
        {
            case 0:
                if (bbox.maxY > 0d)
                    yOffset -= bbox.maxY + 0.001d;
                else
                    yOffset += bbox.maxY - 0.001d;
                break;
            case 1:
                if (bbox.minY < 0d)
                    yOffset -= bbox.minY;
                else
                    yOffset += bbox.minY;
                break;
            case 2:
                zOffset = (zOffset - bbox.maxZ);
                break;
            case 3:
                zOffset = (zOffset - bbox.minZ);
                break;
            case 4:
                xOffset = (xOffset - bbox.maxX);
                break;
            case 5:
                xOffset = (xOffset - bbox.minX);
                break;

            default:
                break;
        }

        // ADVANCED: the offset bounds, shrunk by 0.001 on every side so that merely touching
        // neighbours don't count, must collide with nothing. The block at the offset point must
        // also be air or a model block.
        switch (renderType)
        {
            case ADVANCED:
                List list = world.getCollidingBoxes(BoundingBox.create(
                        bbox.minX + pos.x + xOffset + 0.001,
                        bbox.minY + pos.y + yOffset + 0.001,
                        bbox.minZ + pos.z + zOffset + 0.001,
                        bbox.maxX + pos.x + xOffset - 0.001,
                        bbox.maxY + pos.y + yOffset - 0.001,
                        bbox.maxZ + pos.z + zOffset - 0.001));
                float xFrac = (float) (pos.x + xOffset);
                float yFrac = (float) (pos.y + yOffset);
                float zFrac = (float) (pos.z + zOffset);
                Block block = world.getBlock(
                        MathHelper.floor(xFrac),
                        MathHelper.floor(yFrac),
                        MathHelper.floor(zFrac));
                return list.size() == 0 && (block == Blocks.AIR || block == ModelBlocks.MODEL_BLOCK);
            // No collision query: only the block at the offset point is tested, and it must be air
            // or hold a RenderableBlockEntity.
            case ADVANCED_NO_COLLISION:
            case EMPTY:
                int x = MathHelper.floor(pos.x + xOffset);
                int y = MathHelper.floor(pos.y + yOffset);
                int z = MathHelper.floor(pos.z + zOffset);
                Block block1 = world.getBlock(x, y, z);
                AnimatedEntity blockEntity = world.getTileEntity(x, y, z);
                return block1 == Blocks.AIR || blockEntity instanceof RenderableBlockEntity;
        }
        return false;
    }

    @Override
    public boolean canPlaceBlockOn(World world, int x, int y, int z, int side, EntityPlayer2 player, ItemStack2 stack) {
        // Decided by the static ModelMode, not the stack. The advanced and empty modes always
        // allow placement, STANDARD defers to the base item, and any other mode is refused.
        BlockBase.RenderType renderType = ModelMode.current;

        switch(renderType)
        {
            case ADVANCED:
            case ADVANCED_NO_COLLISION:
            case EMPTY:
                return true;
            case STANDARD:
                return super.canPlaceBlockOn(world, x, y, z, side, player, stack);
        }
        return false;
    }

    /**
     * Linear search by model name. The first match yields a one-item model block stack with
     * metadata 0 and Model and Name tags; no match yields null.
     */
    public static ItemStack2 createStackForModel(String modelName)
    {
        for (int i = 0; i < ModelLoader3.getEntries().size(); i++)
        {
            ModelLoader3.Entry entry = ModelLoader3.getEntries().get(i);
            if (entry.getModelName().equals(modelName))
            {
                ItemStack2 out = new ItemStack2(ModelBlocks.MODEL_BLOCK, 1, 0);
                out.setTagCompound(new NbtCompound());
                out.getTag().setString("Model", entry.getModelName());
                out.getTag().setString("Name", entry.getName());
                return out;
            }
        }
        return null;
    }

    @Override
    public void getSubItems(ItemBase itemBase, CreativeTab tab, List list) {
        // One tagged stack of this item per loaded entry, in entry order.
        for (ModelLoader3.Entry entry : ModelLoader3.getEntries())
        {
            ItemStack2 stack = new ItemStack2(this.item, 1, 0);
            stack.setTagCompound(new NbtCompound());
            stack.getTag().setString("Model", entry.getModelName());
            stack.getTag().setString("Name", entry.getName());
            list.add(stack);
        }
    }

    @Override
    public void addInformation(ItemStack2 stack, EntityPlayer2 player, List list, boolean advanced) {
        // Adds tooltip lines only when the Model tag names a loaded model: the renderer name
        // before its first dot, then the display name.
        if (stack.hasTag() && stack.getTag().hasKey("Model"))
        {
            BlockModel model = ModelLoader3.getModel(stack.getTag().getString("Model"));
            if (model != null)
            {
                ItemModel itemModel = model.getRenderer();
                // The renderer name must contain a dot; otherwise indexOf returns -1 and substring
                // throws.
                list.add(itemModel.getName().substring(0, itemModel.getName().indexOf(".")));
                list.add(model.getDisplayName().toString());
            }
        }
    }
}
