package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Reads a resource as lines. A location namespace:path is the class path entry assets/namespace/path. */
public class ResourceReader {
    private ResourceReader() {
    }

    /** The lines of the resource, or none when there is no such resource. */
    public static List<String> readLines(ResourceLocation location) {
        List<String> lines = new ArrayList<>();
        InputStream in = open(location);
        if (in == null) return lines;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) lines.add(line);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + location, e);
        }
        return lines;
    }

    /** The resource's stream, or null when there is no such resource. */
    private static InputStream open(ResourceLocation location) {
        return ResourceReader.class.getClassLoader().getResourceAsStream("assets/" + location.getNamespace() + "/" + location.getPath());
    }

    /** The bytes of the resource, or none when there is no such resource. */
    public static byte[] readBytes(ResourceLocation location) {
        try (InputStream in = open(location)) {
            return in == null ? new byte[0] : in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + location, e);
        }
    }
}
