// Stand-in for the mod loader's network message context (host: FML): the side the message arrived on.
package unnamed;

import cpw.mods.fml.relauncher.Side;

public class LightContext {
    public final Side state;

    public LightContext(Side state) {
        this.state = state;
    }
}
