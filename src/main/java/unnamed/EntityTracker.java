/*
 * Keeps a map from object id to AttachedEntity in step with the game's effect manager. add
 * replaces and resets any entity already under that id, and removeById drops it from both.
 * removeUnseen prunes map entries the manager would not keep, unless they are paused. The
 * constructor stores itself in the static instance, so the tracker built last is the one reachable
 * there.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EntityTracker {

  public HashMap<Integer, AttachedEntity> entitiesById = new HashMap<Integer, AttachedEntity>();

  public static EntityTracker instance;

  public EntityTracker() {
    instance = this;
  }

  /**
   * Removes any stored elements that are no longer in the effect list. This respects manual pausing of elements.
   */
  public void removeUnseen() {
    EffectManager em = Minecraft.getInstance().getEffectManager();
    for (Iterator<Map.Entry<Integer, AttachedEntity>> i = entitiesById.entrySet().iterator(); i.hasNext(); ) {
      AttachedEntity entry = i.next().getValue();
      // An entry the manager would drop survives while paused, so after pauseAll, removeUnseen
      // keeps every mapped entity.
      if (!em.shouldKeep(entry) && !entry.paused) {
        i.remove();
      }
    }
  }

  public void add(int objectId, AttachedEntity entity) {
    EffectManager em = Minecraft.getInstance().getEffectManager();
    if (entitiesById.containsKey(objectId)) {
      em.remove(entitiesById.get(objectId));
      entitiesById.get(objectId).reset();
    }
    entitiesById.put(objectId, entity);
    em.add(entity);
  }

  /**
   * Adds to the effect manager only, so the entity gets no id in the map and removeById or the
   * pause flags of pauseAll and resumeAll never reach it.
   */
  public void spawn(AttachedEntity entity) {
    EffectManager em = Minecraft.getInstance().getEffectManager();
    em.add(entity);
  }

  public void removeById(int objectId) {
    EffectManager em = Minecraft.getInstance().getEffectManager();
    if (entitiesById.containsKey(objectId)) {
      em.remove(entitiesById.get(objectId));
      entitiesById.get(objectId).reset();
      entitiesById.remove(objectId);
    }
  }

  public void pauseAll() {
    Minecraft.getInstance().getEffectManager().pause();
    for (AttachedEntity entity : entitiesById.values()) {
      entity.paused = true;
    }
  }

  public void resumeAll() {
    Minecraft.getInstance().getEffectManager().resume();
    for (AttachedEntity entity : entitiesById.values()) {
      entity.paused = false;
    }
  }

  public void clearAll() {
    Minecraft.getInstance().getEffectManager().clear();
    entitiesById.clear();
  }
}
