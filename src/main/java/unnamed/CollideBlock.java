/*
 * A block whose collision box is set for each placed block by its tile entity, and which creative
 * players resize in place. getCollisionBox reads the bounds stored in the CollideTileEntity at
 * that position. onBlockActivated moves one bound by 1/16 at the clicked face, and getPickBlock
 * copies the bounds into the picked item's NBT. The block is non-opaque with render type -1, so it
 * is not drawn as a normal cube.
 */
package unnamed;

public class CollideBlock extends BlockBase
{

    /**
     * When set, createTileEntity returns this one instance instead of making a new one.
     */
    public CollideTileEntity tileEntity;

    public CollideBlock()
    {
        super(EnumPose.ROCK);
        setName("blockCollide");
        setCreativeTab(CreativeTab.misc);
    }

    @Override
    public BoundingBox getCollisionBox(World world, int x, int y, int z)
    {
        // Bounds are fractions of the block from 0 to 1, offset by the block coordinates; e.g.
        // minY 0.5 at y=64 gives a box bottom of 64.5.
        if (world.getTileEntity(x, y, z) instanceof CollideTileEntity collide)
        {
            if (world.isRemote)
            {
                // On the client the block's own bounds go back to the full cube, while the
                // returned box still comes from the tile entity.
                this.setBlockBounds(0, 0, 0, 1, 1, 1);
            }
            return BoundingBox.create(x + collide.minX, y + collide.minY, z + collide.minZ, x + collide.maxX, y + collide.maxY, z + collide.maxZ);
        }
        return BoundingBox.create(x + this.minX, y + this.minY, z + this.minZ, x + this.maxX, y + this.maxY, z + this.maxZ);
    }

    @Override
    public ItemStack2 getPickBlock(HitResult target, World world, int x, int y, int z, EntityPlayer2 player)
    {
        ItemStack2 stack = new ItemStack2(CollideBlocksMod.collideBlock);
        NbtCompound tag = new NbtCompound();
        ((CollideTileEntity) world.getTileEntity(x, y, z)).writeToNBT(tag);
        stack.setTagCompound(tag);
        return stack;
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer2 player, int side, float hitX, float hitY, float hitZ)
    {
        if (!player.capabilities.isCreativeMode)
        {
            return false;
        }
        if (player.getHeldItem() != null)
        {
            return false;
        }
        // One step is 1/16 of a block: +0.0625 while sneaking, -0.0625 otherwise.
        double step = 0.0625;
        if (!player.isSneaking())
        {
            step = -step;
        }
        CollideTileEntity collide = (CollideTileEntity) world.getTileEntity(x, y, z);
        // Sides 0/1 edit minY/maxY, 2/3 minZ/maxZ and 4/5 minX/maxX. A move that would leave 0..1
        // is dropped; e.g. minY 0 without sneaking would give -0.0625, so nothing changes.
        if (side == 0 && collide.minY + step >= 0 && collide.minY + step <= 1)
        {
            collide.minY += step;
        } else if (side == 1 && collide.maxY + step <= 1 && collide.maxY + step >= 0)
        {
            collide.maxY += step;
        } else if (side == 2 && collide.minZ + step >= 0 && collide.minZ + step <= 1)
        {
            collide.minZ += step;
        } else if (side == 3 && collide.maxZ + step <= 1 && collide.maxZ + step >= 0)
        {
            collide.maxZ += step;
        } else if (side == 4 && collide.minX + step >= 0 && collide.minX + step <= 1)
        {
            collide.minX += step;
        } else if (side == 5 && collide.maxX + step <= 1 && collide.maxX + step >= 0)
        {
            collide.maxX += step;
        }
        // Marked dirty even when no bound moved; the method returns false in every case.
        collide.markDirty();
        return false;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }


    @Override
    public boolean isNormalCube()
    {
        return false;
    }

    @Override
    public int getRenderType()
    {
        return -1;
    }

    @Override
    public boolean isVisuallyOpaque()
    {
        return false;
    }

    @Override
    public boolean hasTileEntity(int metadata)
    {
        return true;
    }

    @Override
    public AnimatedEntity createTileEntity(World world, int meta)
    {
        if (tileEntity != null)
            return tileEntity;
        return new CollideTileEntity();
    }

    @Override
    public void registerIcons(IconRegister iconRegister)
    {
    }
}
