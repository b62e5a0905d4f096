package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** The players whose voice the client does not play, by name, as the file keeps them: {"players": [names]}. */
public class MutedPlayerList {
    private final Set<String> names = new HashSet<>();

    /** A missing file or one that is not a JSON object keeps no one muted. */
    public MutedPlayerList(File file) {
        String json = file.isFile() ? VoipUtils.readFile(file) : "";
        JsonArray players = VoipUtils.isValidJsonObject(json) ? JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("players") : null;
        for (JsonElement name : players != null ? players : new JsonArray()) {
            names.add(name.getAsString());
        }
    }

    public boolean isMuted(String name) {
        return names.contains(name);
    }
}
