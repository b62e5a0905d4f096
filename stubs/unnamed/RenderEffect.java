// Stand-in for the engine's texture icon (host: Minecraft): maps 0..16 texture coordinates into the atlas.
package unnamed;

public interface RenderEffect {
    double getInterpolatedU(double u);

    double getInterpolatedV(double v);
}
