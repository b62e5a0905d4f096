/*
 * Calls LightUpdater.update once for each client tick event it receives.
 */
package unnamed;

public class LightUpdateListener {
  public LightUpdateListener() {
  }

  @SubscribeEvent
  public void onTickUpdate(TickEvents.ClientTickEvent tick) {
    LightUpdater.update();
  }
}
