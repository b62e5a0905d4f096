// Stand-in for the game's frame profiler (host: Minecraft). It measures nothing.
package unnamed;

public class Profiler {
    public void startSection(String name) {
    }

    public void endSection() {
    }
}
