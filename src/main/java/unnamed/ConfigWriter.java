package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes config values as a JSON object, one key a line. Unless silent, a key with a comment is preceded by it as a block
 * comment, which ConfigParser2 skips.
 */
public class ConfigWriter {
    private final File file;
    private final Map<String, Object> data;
    private final Map<String, String> comments;
    private final boolean silent;

    public ConfigWriter(File file, Map<String, Object> data, Map<String, String> comments, boolean silent) {
        this.file = file;
        this.data = data;
        this.comments = comments;
        this.silent = silent;
    }

    public void write() {
        Gson gson = new Gson();
        try (Writer out = new FileWriter(file)) {
            out.write("{\n");
            int left = data.size();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String comment = comments.get(entry.getKey());
                if (!silent && comment != null) {
                    out.write("  /* " + comment.replace("*/", "* /") + " */\n");
                }
                out.write("  " + gson.toJson(entry.getKey()) + ": " + gson.toJson(entry.getValue()) + (--left > 0 ? ",\n" : "\n"));
            }
            out.write("}\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
