// Stand-in for the options screens' tooltip texts (host: Minecraft with its options mod).
package unnamed;

public class ScrollListStyle {
}
