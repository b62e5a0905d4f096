package unnamed;

import java.util.List;

/**
 * A station on the map: where it is (world x and z), its layer, its order among the stations (higher is drawn on top),
 * its size on screen, its faction's type and the lines of its tooltip. It draws itself round the point it is moved to.
 */
public class MapStation implements Faction {
    public record Info(String name, Integer getLayer) {
    }

    public record Details(List<String> getLines) {
    }

    private final Info info;
    private final Details details;
    private final String type;
    private final int order;
    private final float x, z, size;

    public MapStation(Info info, Details details, String type, int order, float x, float z, float size) {
        this.info = info;
        this.details = details;
        this.type = type;
        this.order = order;
        this.x = x;
        this.z = z;
        this.size = size;
    }

    public Info getInfo() {
        return info;
    }

    public Details getDetails() {
        return details;
    }

    @Override
    public String getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    public float getX() {
        return x;
    }

    public float getZ() {
        return z;
    }

    public float getSize() {
        return size;
    }

    /** A disc in its faction's colour with its name under it. */
    public void render() {
        DrawUtil.drawPolygon(0, 0, 24, size / 2.0F, MapRenderer.factionColor(this), 1.0F);
        DrawUtil.drawText("BenderBold", info.name(), 0, size / 2.0F + HudScale.scale(10), 14, MapRenderer.factionTextColor(this), TextAlign.Alignment.CENTERED);
    }

    /** The station's name and lines right of the mouse, in a box of the given width; true, as it was drawn. */
    public boolean drawTooltip(int mouseX, int mouseY, float width, int color, List<String> lines) {
        float x = mouseX + HudScale.scale(15);
        float height = HudScale.scale(30 + 20 * lines.size());
        DrawUtil.drawRect(x, mouseY, width, height, color, MapRenderer.factionColor(this), 1);
        DrawUtil.drawText("BenderBold", info.name(), x + HudScale.scale(5), mouseY + HudScale.scale(15), 18, 0xFFFFFF);
        for (int i = 0; i < lines.size(); i++) {
            DrawUtil.drawText("Bender", lines.get(i), x + HudScale.scale(5), mouseY + HudScale.scale(35 + 20 * i), 16, 0xFFFFFF);
        }
        return true;
    }
}
