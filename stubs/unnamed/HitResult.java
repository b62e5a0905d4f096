// Stand-in for the game's ray hit result (host: Minecraft).
package unnamed;

public class HitResult {
    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }

    public Type typeOfHit = Type.MISS;

    public int blockX;

    public int blockY;

    public int blockZ;
}
