package unnamed;

/**
 * Scroll panel that simply prevents the player from scrolling beyond what the user can see.
 */
public class ChatScrollPanel extends ScrollPanel {

    public ChatScrollPanel(Minecraft client) {
        super(client);
    }

    @Override
    public void scroll(int amount) {
        this.scrollOffset += amount;
        // At most 12 lines are visible. With 30 messages the offset tops out at 18.
        int sc = 12;
        int ts = this.messages.size();
        if(this.scrollOffset > ts - sc) {
            this.scrollOffset = ts - sc;
        }
        // Runs after the upper clamp. With fewer than 12 messages the upper bound is negative, so
        // the offset ends at 0 and scrolling is turned off.
        if (this.scrollOffset <= 0) {
            this.scrollOffset = 0;
            this.scrollable = false;
        }
    }

}
