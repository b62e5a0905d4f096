/*
 * Opens the PdaScreen when its key fires, only while no screen is open and a player exists. stop
 * resets the press flags after release.
 */
package unnamed;

public class PdaKeyBinding extends AbstractStage {
    private boolean consumed = false;
    private boolean released = true;

    public PdaKeyBinding(KeyBind binding) {
        super(binding);
    }

    @Override
    public void start() {
        if (mc.currentScreen == null && !consumed && mc.player != null) {
            mc.displayScreen(new PdaScreen());
        }
    }

    @Override
    public void stop() {
        if (!released) {
            consumed = false;
            released = true;
        }
    }
}
