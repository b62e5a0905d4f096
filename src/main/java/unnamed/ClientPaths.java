package unnamed;

import java.io.File;

/** Where the client keeps its own files. */
public class ClientPaths {
    public static File dataDir = new File("config");
}
