// Stand-in for the game's ray hit result (host: Minecraft).
package unnamed;

public class HitResult {
    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }

    public Type type;

    public int blockX;

    public int blockY;

    public int blockZ;

    /** The side of the block hit, 0 bottom to 5 east. */
    public int face;

    /** The point hit. */
    public BlockPos blockPos;

    /** What the hit found at the block besides the block itself, such as a part of its tile entity. */
    public Object part;

    /** A hit on a block's side at a point. */
    public HitResult(int blockX, int blockY, int blockZ, int face, BlockPos blockPos) {
        this.type = Type.BLOCK;
        this.blockX = blockX;
        this.blockY = blockY;
        this.blockZ = blockZ;
        this.face = face;
        this.blockPos = blockPos;
    }

    /** The entity hit, for an entity hit. */
    public EntityPlayer entity;

    /** A hit on an entity. */
    public HitResult(EntityPlayer entity) {
        this.type = Type.ENTITY;
        this.entity = entity;
    }
}
