// Stand-in for the mod loader's plain mod container (host: Forge/FML). It holds the metadata; the loader stand-in calls
// the rest.
package cpw.mods.fml.common;

import com.google.common.eventbus.EventBus;

import java.io.File;

public class DummyModContainer {
    private final ModMetadata metadata;

    public DummyModContainer(ModMetadata metadata) {
        this.metadata = metadata;
    }

    /** The container's metadata. */
    public ModMetadata getMetadata() {
        return metadata;
    }

    /** Registers the container on its loader bus; true marks it active. */
    public boolean registerBus(EventBus bus, LoadController controller) {
        return false;
    }

    /** The container's source: its jar or folder. */
    public File getSource() {
        return null;
    }

    /** The resource pack class for the source. */
    public Class<?> getCustomResourcePackClass() {
        return null;
    }
}
