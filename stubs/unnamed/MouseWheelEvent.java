// Stand-in for the game's mouse event (host: Forge): the wheel's turn since the last event.
package unnamed;

public class MouseWheelEvent {
    public final int dwheel;

    public MouseWheelEvent(int dwheel) {
        this.dwheel = dwheel;
    }
}
