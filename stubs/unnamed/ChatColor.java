// Stand-in for the game's chat formatting codes (host: Minecraft): each is the section sign and its code letter.
package unnamed;

public enum ChatColor {
    GOLD('6'),
    GREEN('a'),
    WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
