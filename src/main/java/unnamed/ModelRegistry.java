package unnamed;

/**
 * The model the gun renderer being drawn hands on, and its parts by name: a renderer draws its model's parts here
 * ({@code ModelRegistry.render("zatvor", buffer)}), so every gun's bolt is its own.
 */
public class ModelRegistry {
    private static ItemModel model;

    public static void setModel(ItemModel drawn) {
        model = drawn;
    }

    public static ItemModel getModel() {
        return model;
    }

    /** Draws the named part of the model being drawn; nothing when there is none. */
    public static void render(String part, RenderBuffer buffer) {
        if (model != null) {
            model.drawPart(part, buffer);
        }
    }

    public static void renderPart(String part, RenderBuffer buffer) {
        render(part, buffer);
    }
}
