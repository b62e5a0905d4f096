// Stand-in for the game's block icon register (host: Minecraft).
package unnamed;

public interface IconRegister {

    RenderEffect registerIcon(String name);
}
