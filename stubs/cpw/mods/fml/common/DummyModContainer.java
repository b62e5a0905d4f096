// Stand-in for the mod loader's plain mod container (host: Forge/FML), under its readable member names.
package cpw.mods.fml.common;

import com.google.common.eventbus.EventBus;

import java.io.File;

public class DummyModContainer extends f {
    public DummyModContainer(ModMetadata metadata) {
        super(metadata);
    }

    public ModMetadata getMetadata() {
        return a();
    }

    public File getSource() {
        return null;
    }

    public Class<?> getCustomResourcePackClass() {
        return null;
    }

    public boolean registerBus(EventBus bus, LoadController controller) {
        return false;
    }

    @Override
    public boolean a(EventBus bus, v controller) {
        return registerBus(bus, controller instanceof LoadController lc ? lc : new LoadController());
    }

    @Override
    public File a_4() {
        return getSource();
    }

    @Override
    public Class<?> a_9() {
        return getCustomResourcePackClass();
    }
}
