package unnamed;

/**
 * The screen of an open container: its kind (bag, corpse or container) over the contents the container held when it
 * last refreshed, which the game server sends once the container is used.
 */
public class ContainerScreen extends PlayerContext {
    private final ContainerEntity container;
    private String contents;

    public ContainerScreen(ContainerEntity container) {
        this.container = container;
        refresh();
    }

    public void refresh() {
        contents = container.getContents();
    }

    public String getContents() {
        return contents;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        float x = HudScale.scaleX(560), y = HudScale.scaleY(120);
        DrawUtil.fillRect(x, y, HudScale.scale(800), HudScale.scale(600), ColorPalette.PANEL_DARK);
        String kind = container.getStorageType() == 1 ? "Сумка" : container.getStorageType() == 2 ? "Труп" : "Контейнер";
        DrawUtil.drawText("BenderBold", kind, x + HudScale.scale(20), y + HudScale.scale(30), 32, ColorPalette.TEXT);
        if (contents != null) {
            DrawUtil.drawWrappedText("Bender", contents, x + HudScale.scale(20), y + HudScale.scale(80), HudScale.scale(760), 20, ColorPalette.TEXT);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
