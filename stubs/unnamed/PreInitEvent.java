// Stand-in for the mod loader's pre-initialization event (host: Forge/FML): the mod's log and the config folder.
package unnamed;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PreInitEvent {
    private final String modId;

    public PreInitEvent(String modId) {
        this.modId = modId;
    }

    public Logger getModLog() {
        return LogManager.getLogger(modId);
    }

    public File getConfigDir() {
        return new File("config");
    }
}
