// Stand-in for the mod loader's load controller (host: Forge/FML), handed to DummyModContainer.registerBus.
package cpw.mods.fml.common;

public class LoadController {
}
