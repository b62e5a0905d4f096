// Stand-in for the game's saved tessellator vertex state (host: Minecraft).
package unnamed;

public class VertexState {
}
