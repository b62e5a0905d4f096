// Stand-in for the mod loader's initialization event (host: Forge/FML).
package unnamed;

import cpw.mods.fml.relauncher.Side;

public class InitEvent {
    public Side getSide() {
        return Side.CLIENT;
    }
}
