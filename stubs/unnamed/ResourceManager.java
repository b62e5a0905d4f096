// Stand-in for the game's resource manager (host: Minecraft): a resource by location, read as a stream.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ResourceManager {
    Resource getResource(ResourceLocation location) throws IOException;

    /** One resource of the manager. */
    interface Resource {
        InputStream getInputStream() throws IOException;
    }
}
