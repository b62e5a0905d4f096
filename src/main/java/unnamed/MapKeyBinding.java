/*
 * Toggles the map. With no screen open it sends a MapRequestPacket through the mod's network
 * channel and then opens MapScreen. If MapScreen is already showing, it closes it by displaying
 * null. Nothing happens without a player.
 */
package unnamed;

public class MapKeyBinding extends AbstractStage {
    private boolean consumed = false;
    private boolean released = true;

    public MapKeyBinding(KeyBind binding) {
        super(binding);
    }

    @Override
    public void start() {
        if (!consumed && mc.player != null) {
            if (mc.currentScreen == null) {
                // The request goes out before the screen opens.
                ru.cazmusw.ClientMod.getInstance().getNetwork().getChannel().send(new MapRequestPacket());
                mc.displayScreen(new MapScreen());
            } else if (mc.currentScreen instanceof MapScreen) {
                mc.displayScreen((PlayerContext)null);
            }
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
