package unnamed;

/**
 * A vertical scroll bar beside a panel: the panel shows as much of its content as fits between the bar's top and
 * bottom, moved up by the scroll offset; the wheel moves it a row a notch, and a drag on the bar moves it with the mouse.
 */
public class ScrollBar {
    private static final float ROW = 65;
    private float x, top, viewHeight, bottom;
    private float contentWidth, contentHeight;
    private float offset;
    private boolean dragging;
    private float dragStartY, dragStartOffset;

    public void setBounds(float x, float top, float viewHeight, float bottom) {
        this.x = x;
        this.top = top;
        this.viewHeight = viewHeight;
        this.bottom = bottom;
        setOffset(offset);
    }

    public void setContentWidth(float contentWidth) {
        this.contentWidth = contentWidth;
    }

    public void setContentHeight(float contentHeight) {
        this.contentHeight = contentHeight;
        setOffset(offset);
    }

    public float getScrollOffset() {
        return offset;
    }

    /** Turning the wheel away from the user scrolls up. */
    public void scroll(int wheel) {
        setOffset(offset - Integer.signum(wheel) * HudScale.scale(ROW));
    }

    /** A press on the bar starts a drag. */
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (button == 0 && mouseX >= x - HudScale.scale(16) && mouseX < x + HudScale.scale(16) && mouseY >= top && mouseY < bottom) {
            dragging = true;
            dragStartY = mouseY;
            dragStartOffset = offset;
        }
    }

    /** The content moves as far, in its own height, as the mouse moved along the bar. */
    public void mouseDragged(int mouseX, int mouseY) {
        if (dragging && bottom > top) {
            setOffset(dragStartOffset + (mouseY - dragStartY) * contentHeight / (bottom - top));
        }
    }

    public void mouseReleased() {
        dragging = false;
    }

    private void setOffset(float offset) {
        this.offset = Math.max(0, Math.min(offset, contentHeight - viewHeight));
    }
}
