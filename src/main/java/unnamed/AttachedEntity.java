/*
 * A world effect that can follow a player. fromNbt rebuilds it from saved data; when an entity id
 * is stored, it looks up that entity and sets the tracking mode to NONE. Each update then copies
 * the followed entity's position onto the effect, or marks the effect removed once that entity is
 * dead.
 */
package unnamed;

public class AttachedEntity extends EffectBase implements Updatable {

  public EntityPlayer followedEntity;
  public boolean paused;

  public AttachedEntity(ResourceLocation texture) {
    super(texture);
  }

  public static AttachedEntity fromNbt(NbtCompound nbtData, World worldObj) {
    AttachedEntityData data = AttachedEntityData.fromNbt(nbtData);
    AttachedEntity result = new AttachedEntity(new ResourceLocation(data.texturePath));
    result.x = data.x;
    result.y = data.y;
    result.z = data.z;
    result.ticks = data.ticks;
    result.yaw = data.yaw;
    result.active = data.active;
    result.scale = data.scale;
    if (nbtData.hasKey("EntityID")) {
      result.followedEntity = worldObj.getEntityByID(nbtData.getInt("EntityID"));
      result.trackingMode = Effect.Mode.NONE;
    }
    return result;
  }

  /**
   * Clears only active and ticks, so the tracker can stop an instance it replaces or removes;
   * position and followed entity stay as they are.
   */
  public void reset() {
    active = false;
    ticks = 0;
  }

  @Override
  public void update() {
    if (followedEntity != null) {
      if (followedEntity.isDead) {
        this.removed = true;
      }
      else {
        this.x = (float) followedEntity.posX;
        this.y = (float) followedEntity.posY;
        this.z = (float) followedEntity.posZ;
      }
    }
  }
}
