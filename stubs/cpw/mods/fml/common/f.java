// Stand-in for the mod loader's mod container base (host: Forge/FML). It holds the metadata; the loader stand-in calls the rest.
package cpw.mods.fml.common;

import com.google.common.eventbus.EventBus;

import java.io.File;

public abstract class f {
    private final ModMetadata metadata;

    protected f(ModMetadata metadata) {
        this.metadata = metadata;
    }

    /** The container's metadata. */
    public ModMetadata a() {
        return metadata;
    }

    /** Registers the container on its loader bus; true marks it active. */
    public boolean a(EventBus bus, v controller) {
        return false;
    }

    /** The container's source: its jar or folder. */
    public File a_4() {
        return null;
    }

    /** The resource pack class for the source. */
    public Class<?> a_9() {
        return null;
    }
}
