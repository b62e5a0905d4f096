/*
 * Turns a player's JSON configuration into a CompositeRenderer. parse walks the layers in order
 * and hands each one, with its index, to parseLayer, which builds the layer's element renderers,
 * texture size and texture choice into a ModelLayer. parseElement turns each element into an
 * IconTexture holding its boxes, wrapped with the face it attaches to.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Reads a player's configuration: {"layers": [{"textureSize": [w, h], "useLiveTexture": bool, "texture": base64 PNG,
 * "elements": [{"attachTo": face, "at": [x, y, z], "boxes": [[x, y, z, w, h, d], ...]}]}]}. A layer without a texture
 * and without the live one draws with the default texture.
 */
public class ConfigParser {
    public final String configName;

    public ConfigParser(String configName) {
        this.configName = configName;
    }

    public CompositeRenderer parse(JsonElement root) throws IOException {
        CompositeRenderer composite = new CompositeRenderer();
        JsonArray layers = root.getAsJsonObject().getAsJsonArray("layers");
        for (int i = 0; i < layers.size(); i++) {
            // The index names the layer's texture, so for configName "example" the second layer's
            // image is placed at configs/example/1.png.
            composite.addRenderer(parseLayer(layers.get(i).getAsJsonObject(), i));
        }
        return composite;
    }

    private ModelLayer parseLayer(JsonObject json, int index) throws IOException {
        JsonArray size = json.getAsJsonArray("textureSize");
        JsonArray elements = json.getAsJsonArray("elements");
        ElementRenderer[] renderers = new ElementRenderer[elements.size()];
        for (int i = 0; i < renderers.length; i++) {
            renderers[i] = parseElement(elements.get(i).getAsJsonObject());
        }
        // A missing useLiveTexture means false.
        boolean live = json.has("useLiveTexture") && json.get("useLiveTexture").getAsBoolean();
        ModelLayer layer = new ModelLayer(new Dimension(size.get(0).getAsInt(), size.get(1).getAsInt()), live, renderers);
        if (json.has("texture")) {
            // The texture string is base64 of image bytes that ImageIO decodes; ImageIO read
            // errors surface as the IOException that parse declares.
            layer.setImage(ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(json.get("texture").getAsString()))));
            layer.setTextureLocation(new ResourceLocation("configs/" + configName + "/" + index + ".png"));
        }
        return layer;
    }

    private static ElementRenderer parseElement(JsonObject json) {
        IconTexture part = new IconTexture();
        // Without "at", the part keeps IconTexture's own rotation point.
        if (json.has("at")) {
            JsonArray at = json.getAsJsonArray("at");
            part.setRotationPoint(at.get(0).getAsFloat(), at.get(1).getAsFloat(), at.get(2).getAsFloat());
        }
        for (JsonElement element : json.getAsJsonArray("boxes")) {
            JsonArray box = element.getAsJsonArray();
            // Each box array is an offset of three floats followed by a size of three ints; any
            // further entries are ignored.
            part.addBox(box.get(0).getAsFloat(), box.get(1).getAsFloat(), box.get(2).getAsFloat(), box.get(3).getAsInt(), box.get(4).getAsInt(), box.get(5).getAsInt());
        }
        return new ElementRenderer(json.get("attachTo").getAsInt(), part);
    }
}
