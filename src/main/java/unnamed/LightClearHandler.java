/*
 * Empties LightStorage when a world event arrives for a client or server world.
 */
package unnamed;

public class LightClearHandler {
  public LightClearHandler() {
  }

  @SubscribeEvent
  public void clearOnWorldChange(Events.WorldEvent event) {
    if(event.world instanceof ClientWorld || event.world instanceof ServerWorld) {
      LightStorage.clear();
    }
  }
}
