// Stand-in for the engine's world info (host: Minecraft): the world's total time in ticks.
package unnamed;

public class WorldInfo {
    public long time;

    public long getTime() {
        return time;
    }
}
