package unnamed;

/** What the player looks at. */
public class RayTracer {
    /** The entity the player looks at, if it is within the range (blocks); else null. */
    public static EntityPlayer traceEntity(double range) {
        Minecraft game = Minecraft.getInstance();
        HitResult hit = game.hitResult;
        if (hit == null || hit.type != HitResult.Type.ENTITY || hit.entity == null) {
            return null;
        }
        return game.player.distanceTo(hit.entity) <= range ? hit.entity : null;
    }
}
