package unnamed;

import cpw.mods.fml.common.f;

import java.util.List;

import ru.cazmusw.Start;

/** Boots the start once in this JVM: the containers register on the host's buses, which live as long as the JVM. */
final class Booted {
    private static List<f> containers;

    static synchronized List<f> containers() throws ReflectiveOperationException {
        if (containers == null) {
            containers = Start.boot();
        }
        return containers;
    }

    /** The id the client's channel gives the packet class. */
    static int id(Class<?> packet) {
        return GameClient.network.getRegistry().getPacketToId().get(packet);
    }
}
