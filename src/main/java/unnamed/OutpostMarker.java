package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A mark on the map at a world position: its name, outpost type, reward and icon size, the raid and required level,
 * and what its tooltip lists (reward items, and quest names with their descriptions and icons).
 */
public class OutpostMarker {

    /** One pulse of an outpost in progress: the ring grows for PULSE_DURATION ms, then rests until PULSE_PERIOD. */
    public static final long PULSE_PERIOD = 2000;
    public static final long PULSE_DURATION = 1500;

    private int markerId;
    private int x;
    private int y;
    private int z;
    private String name;
    private OutpostType kind;
    private OutpostReward reward;
    private int iconSize = 32;
    private int raidLevel;
    private boolean worldBoss;
    private int requiredLevel;
    private int layer;
    private List<?> entries = new ArrayList<>();
    private List<String> questNames = new ArrayList<>();
    private List<String> descriptions = new ArrayList<>();
    private List<String> icons = new ArrayList<>();

    public static OutpostMarker create() {
        return new OutpostMarker();
    }

    /** Draws the reward's icon at the icon size, centred on the mark's position. */
    public void render() {
        float size = HudScale.scale(iconSize);
        DrawUtil.drawTexture(Minecraft.getInstance().textureCache.getTextureId("./resources/assets/metro/textures/gui/icons/" + reward.name().toLowerCase() + ".png"), size * -0.5f, size * -0.5f, size, size, 1.0F);
    }

    /** A plain mark takes no clicks. */
    public boolean onClick(int mouseX, int mouseY, float partialTicks, int mouseIndex, int eventMouseButton) {
        return false;
    }

    public OutpostMarker setMarkerId(int markerId) {
        this.markerId = markerId;
        return this;
    }

    public OutpostMarker setX(int x) {
        this.x = x;
        return this;
    }

    public OutpostMarker setY(int y) {
        this.y = y;
        return this;
    }

    public OutpostMarker setZ(int z) {
        this.z = z;
        return this;
    }

    public OutpostMarker setName(String name) {
        this.name = name;
        return this;
    }

    public OutpostMarker setKind(OutpostType kind) {
        this.kind = kind;
        return this;
    }

    public OutpostMarker setReward(OutpostReward reward) {
        this.reward = reward;
        return this;
    }

    public OutpostMarker setIconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public OutpostMarker setRaidLevel(int raidLevel) {
        this.raidLevel = raidLevel;
        return this;
    }

    public OutpostMarker setWorldBoss(boolean worldBoss) {
        this.worldBoss = worldBoss;
        return this;
    }

    public OutpostMarker setRequiredLevel(int requiredLevel) {
        this.requiredLevel = requiredLevel;
        return this;
    }

    public OutpostMarker setLayer(int layer) {
        this.layer = layer;
        return this;
    }

    /** The tooltip's reward items (SlotEntry). */
    public OutpostMarker setEntries(List<?> entries) {
        this.entries = entries;
        return this;
    }

    public OutpostMarker setQuestNames(List<String> questNames) {
        this.questNames = questNames;
        return this;
    }

    public OutpostMarker setDescriptions(List<String> descriptions) {
        this.descriptions = descriptions;
        return this;
    }

    public OutpostMarker setIcons(List<String> icons) {
        this.icons = icons;
        return this;
    }

    public int getMarkerId() {
        return markerId;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public String getName() {
        return name;
    }

    public OutpostType getKind() {
        return kind;
    }

    public List<?> getEntries() {
        return entries;
    }

    public List<String> getQuestNames() {
        return questNames;
    }

    public int getIconSize() {
        return iconSize;
    }

    /** The map layer's id (MapLayer) the mark is shown on. */
    public int getLayer() {
        return layer;
    }
}
