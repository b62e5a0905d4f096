package unnamed;

import java.io.File;

/** A config that loads its own fields from its file, the way ConfigHolder does. */
public interface ConfigSource extends ConfigHolder {
    File getConfigFile();

    @Override
    default File getFile() {
        return getConfigFile();
    }

    default void load() {
        load(this);
    }
}
