package unnamed;

/** Screen input is held back while the client shows a popup over the game. */
public class InputGuard {
    public static boolean isSuppressed() {
        return Minecraft.getInstance().popup != null;
    }
}
