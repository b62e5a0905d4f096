/*
 * LightStorage queues each light it puts or removes by calling changed, and update drains that
 * queue, asking the world to redraw a cube of blocks around each light.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Relights the client's world around the lights that changed: the blocks within their reach are rebuilt. */
public class LightUpdater {
    private static final Queue<LightData> changed = new ConcurrentLinkedQueue<>();

    static void changed(LightData light) {
        changed.add(light);
    }

    public static void update() {
        World world = Minecraft.getInstance().world;
        // Polls until the queue is empty, so each queued light is handled once; with no world
        // loaded a light is still taken off the queue, just not redrawn.
        for (LightData light = changed.poll(); light != null; light = changed.poll()) {
            if (world != null) {
                // Reach rounds power up: power 10 marks x-10 to x+10 on each axis, and power 2.5
                // marks three blocks each way.
                int reach = (int) Math.ceil(light.power);
                int x = (int) light.position.x;
                int y = (int) light.position.y;
                int z = (int) light.position.z;
                world.markBlockRangeForRenderUpdate(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach);
            }
        }
    }
}
