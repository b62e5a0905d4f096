/*
 * Shows a pannable, zoomable map of either the underground or the surface layer, with stations,
 * waypoints and group member markers on top, plus layer tabs, zoom buttons and mark toggles.
 * Positions go from world coordinates through a per-layer offset (worldToMap) into map units, then
 * through the pan and a power-of-two zoom scale (mapToScreen) into screen pixels. renderMap uses
 * the same pan and scale to pick texture coordinates for MapRenderer. Each drawScreen frame runs
 * in a fixed order: reset the viewport and hover flag, interpolate the zoom, apply the drag, draw
 * the map and its markers, then tooltips and the legend.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.lwjglx.input.Mouse;

public class MapScreen extends BaseScreen {
    /**
     * Both sources are module lookups cast to the expected types; a module of another type throws
     * ClassCastException while the screen is being constructed.
     */
    private final MapData mapSource = (MapData) ScreenKind.MAP.getModule();
    private final ActionHandler groupSource = (ActionHandler) ScreenKind.GROUP.getModule();
    /**
     * Length of a zoom animation in ticks; ZOOM_STEPS / 3 also sets the lowest zoom step, -2.
     * updateZoom uses a literal 6 for the same length, so the two must stay equal.
     */
    public static final int ZOOM_STEPS = 6;
    /**
     * Stations of the shown layer, sorted by getOrder with the highest first; rebuilt by
     * rebuildVisibleStations and reversed for a moment inside drawStations.
     */
    public static List<MapStation> visibleStations = new ArrayList<>();
    public static List<Faction> factions = new ArrayList<>();
    public static ToggleButton caravanMarksButton;
    public static ToggleButton outpostMarksButton;
    public static ToggleButton dangerMarksButton;
    public static ToggleButton transitMarksButton;
    public static ToggleButton questMarksButton;
    /**
     * Screen rectangle of the map view in pixels, set each frame by updateViewport.
     */
    public static int viewWidth;
    public static int viewHeight;
    public static int viewLeft;
    public static int viewRight;
    public static int viewTop;
    public static int viewBottom;
    /**
     * The part of the view the map texture actually covers once renderMap has clamped it to the
     * texture edges.
     */
    public static int clipLeft;
    public static int clipRight;
    public static int clipTop;
    public static int clipBottom;
    /**
     * Zoom exponent: the drawn scale is 2 to this power, so -2 gives 0.25 and 1 gives 2. Being
     * static, it carries over to the next MapScreen.
     */
    public static int zoomStep;
    /**
     * The constructor overwrites this from the player's x position.
     */
    public static boolean undergroundMode = true;
    public static float zoomScale;
    /**
     * Map-unit point shown at the center of the view.
     */
    public float panX;
    public float panY;
    /**
     * 0 while idle, 1 once a left-button drag has started inside the view; dragStartX/Y hold the
     * last mouse position applied.
     */
    public int dragState;
    public int dragStartX;
    public int dragStartY;
    public boolean mouseInView;
    /**
     * Multiplied by partialTicks and added on top of the committed pan, for drawing only.
     */
    public float panVelocityX;
    public float panVelocityY;
    /**
     * Pan committed after the last drag step; drawScreen restores panX from it each frame so the
     * velocity term never builds up.
     */
    public float prevPanX;
    public float prevPanY;
    /**
     * Zoom step at the start of the running animation, used for interpolation.
     */
    public int prevZoomStep = zoomStep;
    public float currentZoomLevel;
    public int zoomAnimTicks;
    /**
     * Layer offsets added to world x and z to get map units; initGui replaces these starting
     * values through updateBounds.
     */
    public float offsetX = 1023F;
    public float offsetY = 508F;
    /**
     * Set once a station tooltip or player label is shown this frame, so that only one is drawn;
     * cleared in updateViewport.
     */
    public boolean hoverFound = false;


    public MapScreen() {
        SoundPlayer.play(SoundEffect.MAP_OPEN);
        // A player x above -1000 selects the underground layer; at or below it selects the
        // surface.
        undergroundMode = Minecraft.getInstance().player.posX > -1000F;
    }


    @Override
    public void initGui() {
        // These are set before super.initGui is called, so it runs with them in place.
        customSize = true;
        textureWidth = 256;
        textureHeight = 256;
        super.initGui();
        // Clearing first means a repeated initGui call does not stack duplicate buttons.
        this.buttons.clear();
        // The offsets must be set before the pan is derived from them below.
        updateBounds();
        if (minecraft.player != null) {
            // Centers the view on the player: world position plus the layer offset gives the map
            // point to center.
            this.panX = (float) this.minecraft.player.posX + offsetX;
            this.panY = (float) this.minecraft.player.posZ + offsetY;
        }
        // Committing the pan here matters because drawScreen starts each frame from prevPanX/Y.
        this.prevPanX = this.panX;
        this.prevPanY = this.panY;

        IconButton closeButton = new IconButton(0, HudScale.scaleRight(1730), HudScale.scale(20), HudScale.scale(157), HudScale.scale(32), "Закрыть", ColorPalette.CLOSE_BUTTON, ColorPalette.BUTTON_TEXT, ColorPalette.CLOSE_BUTTON_EDGE, HudScale.scale(10),
                minecraft.textureCache.getTextureId("./resources/assets/metro/textures/gui/icons/cross.png"));
        this.buttons.add(closeButton);

        // Id 1 calls zoomIn, which lowers zoomStep and halves the scale; id 2 calls zoomOut, which
        // raises it. Their limits are in onClick.
        IconButton zoomOutButton = new IconButton(1, HudScale.scale(20), HudScale.scale(20), HudScale.scale(157), HudScale.scale(32), "Отдалить", ColorPalette.BUTTON_FILL, ColorPalette.BUTTON_TEXT, ColorPalette.BUTTON_EDGE, HudScale.scale(10),
                minecraft.textureCache.getTextureId("./resources/assets/metro/textures/gui/icons/minus.png"));
        this.buttons.add(zoomOutButton);

        IconButton zoomInButton = new IconButton(2, HudScale.scale(200), HudScale.scale(20), HudScale.scale(157), HudScale.scale(32), "Приблизить", ColorPalette.BUTTON_FILL, ColorPalette.BUTTON_TEXT, ColorPalette.BUTTON_EDGE, HudScale.scale(10),
                minecraft.textureCache.getTextureId("./resources/assets/metro/textures/gui/icons/plus.png"));
        this.buttons.add(zoomInButton);

        TabButton undergroundButton = new TabButton(3, HudScale.scaleCenter(700), HudScale.scale(20), HudScale.scale(250), HudScale.scale(36), "Поверхность", ColorPalette.BUTTON_FILL, ColorPalette.BUTTON_TEXT, ColorPalette.BUTTON_EDGE, HudScale.scale(10));
        // Button 3 sets undergroundMode to false in onClick, so it shows as active while
        // the other layer is off.
        undergroundButton.setActiveWhen(button -> !undergroundMode);
        this.buttons.add(undergroundButton);

        TabButton surfaceButton = new TabButton(4, HudScale.scaleCenter(949), HudScale.scale(20), HudScale.scale(250), HudScale.scale(36), "Метро", ColorPalette.BUTTON_FILL, ColorPalette.BUTTON_TEXT, ColorPalette.BUTTON_EDGE, HudScale.scale(10));
        surfaceButton.setActiveWhen(button -> undergroundMode);
        this.buttons.add(surfaceButton);

        // Ids 1000-1004 are handled in onClick. Each toggle starts from the stored
        // setting, which onGuiClosed saves.
        caravanMarksButton = ToggleButton.builder().id(1000)
                .pos(HudScale.scale(20), HudScale.scaleBottomY(469))
                .size(HudScale.scale(250), HudScale.scale(32)).text("Bender", 16f,
                        "Метки караванов")
                .outline(ColorPalette.PANEL, 1)
                .checked(minecraft.gameSettings.showCaravanMarks);

        dangerMarksButton = ToggleButton.builder().id(1001)
                .pos(HudScale.scale(20), HudScale.scaleBottomY(506))
                .size(HudScale.scale(250), HudScale.scale(32)).text("Bender", 16f,
                        "Метки данжей")
                .outline(ColorPalette.PANEL, 1)
                .checked(minecraft.gameSettings.showDungeonMarks);

        outpostMarksButton = ToggleButton.builder().id(1002)
                .pos(HudScale.scale(20), HudScale.scaleBottomY(543))
                .size(HudScale.scale(250), HudScale.scale(32)).text("Bender", 16f,
                        "Метки аванпостов")
                .outline(ColorPalette.PANEL, 1)
                .checked(minecraft.gameSettings.showOutpostMarks);

        questMarksButton = ToggleButton.builder().id(1003)
                .pos(HudScale.scale(20), HudScale.scaleBottomY(580))
                .size(HudScale.scale(250), HudScale.scale(32)).text("Bender", 16f,
                        "Метки заданий")
                .outline(ColorPalette.PANEL, 1)
                .checked(minecraft.gameSettings.showQuestMarks);

        transitMarksButton = ToggleButton.builder().id(1004)
                .pos(HudScale.scale(20), HudScale.scaleBottomY(617))
                .size(HudScale.scale(250), HudScale.scale(32)).text("Bender", 16f,
                        "Метки переходов")
                .outline(ColorPalette.PANEL, 1)
                .checked(minecraft.gameSettings.showTransitMarks);

        this.buttons.add(caravanMarksButton);
        this.buttons.add(dangerMarksButton);
        this.buttons.add(outpostMarksButton);
        this.buttons.add(questMarksButton);
        this.buttons.add(transitMarksButton);
        this.rebuildVisibleStations();
    }


    public void updateBounds() {
        // Offsets and the station list depend on the layer, so this runs whenever undergroundMode
        // changes.
        offsetX = undergroundMode ? 513 : 8080;
        offsetY = undergroundMode ? 1344 : 1134;
        this.rebuildVisibleStations();
    }


    public void rebuildVisibleStations() {
        visibleStations.clear();
        for (MapStation station : mapSource.getStations()) {
            // Objects.equals also takes a null layer without throwing; stations on any other layer
            // are left out.
            if (undergroundMode && Objects.equals(station.getInfo().getLayer(), MapLayer.UNDEGROUND.id))
                visibleStations.add(station);
            else if (!undergroundMode && Objects.equals(station.getInfo().getLayer(), MapLayer.SURFACE.id))
                visibleStations.add(station);
        }
        // Highest order first, so hover and click checks visit higher-order stations before lower
        // ones.
        visibleStations.sort(Comparator.comparing(MapStation::getOrder).reversed());
    }


    private void updateViewport() {
        // Each frame starts with no hover claimed.
        this.hoverFound = false;
        // The view spans the whole screen: left and top are 0, so right and bottom equal width and
        // height.
        viewRight = viewLeft = 0;
        viewRight = width - viewLeft;
        viewTop = 0;
        viewBottom = height - viewTop;
        viewWidth = viewRight - viewLeft;
        viewHeight = viewBottom - viewTop;
    }


    public void updateZoom(float partialTicks) {
        currentZoomLevel = zoomStep;
        if (zoomAnimTicks > 0) {
            // interpolate between the previous and the new zoom step while the animation runs
            float progress = (6 - (zoomAnimTicks - partialTicks)) / 6;
            // Example: prevZoomStep 0, zoomStep -1, 3 ticks left and partialTicks 0.5 give
            // progress (6 - 2.5) / 6 ≈ 0.583, a level of about -0.583 and a scale of 2^-0.583 ≈
            // 0.67. With no ticks left, the level is exactly zoomStep.
            currentZoomLevel = prevZoomStep + (zoomStep - prevZoomStep) * progress;
        }
        zoomScale = (float) Math.pow(2, currentZoomLevel);
    }


    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        DrawUtil.begin();
        this.updateViewport();
        this.updateZoom(partialTicks);
        // Restores the committed pan, dropping last frame's velocity offset before the drag moves
        // it.
        this.panX = prevPanX;
        this.panY = prevPanY;
        // A drag can only start or continue while the cursor is inside the view.
        this.mouseInView = mouseX >= viewLeft && mouseX < viewRight && mouseY >= viewTop && mouseY < viewBottom;
        this.handleDrag(mouseX, mouseY);

        // The dragged pan is committed first; the velocity term is then added for this frame's
        // drawing only.
        prevPanX = panX;
        prevPanY = panY;
        panX += panVelocityX * partialTicks;
        panY += panVelocityY * partialTicks;

        drawBackdrop();

        // Drawing order sets the layering: map, stations, waypoints and player markers first, then
        // tooltips and the legend on top. drawHoverLabel runs before updateHover, so a player
        // label that is shown blocks station tooltips for that frame.
        this.renderMap();
        this.drawStations();
        this.drawWaypoints();
        this.drawHoverLabel(mouseX, mouseY);
        this.drawBackground(mouseX, mouseY);
        this.updateHover(mouseX, mouseY);
        // Legend panel. Its 12 icon rows, 32 units apart, line up with the 12 labels drawLegend
        // writes at the same spacing, so the two counts must match.
        DrawUtil.drawRect(HudScale.scale(20), HudScale.scaleBottomY(654),  HudScale.scale(250), HudScale.scale(402), ColorPalette.PANEL, ColorPalette.BUTTON_FILL, 1);
        for(int i = 0; i < 12; i++) {
            DrawUtil.drawTexture(minecraft.textureCache.getTextureId("./resources/assets/metro/textures/gui/map/overlay/" + i + ".png"), HudScale.scale(29), HudScale.scaleBottomY(665 + 32 * i), HudScale.scale(230), HudScale.scale(29));
        }
        this.drawLegend();
        TooltipRenderer.render();
        super.drawWidgets(mouseX, mouseY, partialTicks);
        DrawUtil.end();
    }


    public void drawBackground(int mouseX, int mouseY) {
    }


    private void handleDrag(int mouseX, int mouseY) {
        // Any popup, a running zoom animation or a released left button ends the drag.
        if (MapPopups.active != null || MapPopups.pending != null || this.zoomAnimTicks != 0 || !Mouse.isButtonDown(0) || MapPopups.active != null)
            this.dragState = 0;
        else if ((this.dragState == 0 || this.dragState == 1) && this.mouseInView) {
            // The first in-view frame only records the start point, so pressing does not move the
            // map. While the cursor is outside the view nothing is updated, so on its return the
            // movement since the last in-view point is applied at once.
            if (this.dragState == 0) this.dragState = 1;
            else {
                // Screen pixels divided by zoomScale give map units. Moving 10 pixels at scale 0.5
                // shifts the pan 20 units the opposite way, so the map follows the cursor.
                float dx = (mouseX - this.dragStartX) / zoomScale;
                float dy = (mouseY - this.dragStartY) / zoomScale;
                this.panX -= dx;
                this.panY -= dy;
            }
            this.dragStartX = mouseX;
            this.dragStartY = mouseY;
        }
    }


    private void drawLegend() {
        String font = "Bender";
        float fontSize = 16;
        float textX = HudScale.scale(62);
        // Unscaled offset that scaleBottomY converts per row, with rows 32 units apart.
        float textY = 680;
        String[] labels = {"Независимые станции", "Полис", "Красная линия", "Рейх", "Ганза", "Разрушенная станция", "Нет данных", "Выход на поверхность",
                "Тоннель легк. сложности", "Тоннель сред. сложности", "Тоннель тяж. сложности", "Вход в тех. помещение"};

        for (int i = 0; i < labels.length; i++) {
            DrawUtil.drawText(font, labels[i], textX, HudScale.scaleBottomY(textY + i * 32), fontSize, 16777215);
        }
    }


    @Override
    public void onGuiClosed() {
        super.onGuiClosed();
        // Saving here persists the mark toggles that onClick wrote into gameSettings.
        this.minecraft.gameSettings.save();
        SoundPlayer.play(SoundEffect.MAP_CLOSE);
    }


    public void renderMap() {
        clipLeft = viewLeft;
        clipRight = viewRight;
        clipTop = viewTop;
        clipBottom = viewBottom;

        // Map units visible across the view at the current scale.
        float viewMapWidth = viewWidth / zoomScale;
        float viewMapHeight = viewHeight / zoomScale;

        // Dividing by the layer scale turns map units into 0 to 1 texture coordinates.
        // MapRenderer.render sets that scale only at the end of this method, so these divisions
        // use the value from the previous call.
        double u0 = (panX - viewMapWidth / 2.0) / MapRenderer.scaleX;
        double u1 = (panX + viewMapWidth / 2.0) / MapRenderer.scaleX;
        double v0 = (panY - viewMapHeight / 2.0) / MapRenderer.scaleY;
        double v1 = (panY + viewMapHeight / 2.0) / MapRenderer.scaleY;

        // clamp texture coordinates to the map and shrink the drawn area to match
        if (u0 < 0) {
            // Example: view width 1920, scale 1, panX 500 and scaleX 3812 give u0 = (500 - 960) /
            // 3812 ≈ -0.121, so the map's left edge is drawn 460 pixels in from the view's left.
            clipLeft = viewLeft + (int) Math.round((0 - u0) * MapRenderer.scaleX * zoomScale);
            u0 = 0;
            // If the whole range lies left of the texture, the drawn area collapses to zero width.
            if (u1 < 0) {
                u1 = 0;
                clipRight = clipLeft;
            }
        }
        if (u1 > 1) {
            clipRight = viewRight - (int) Math.round((u1 - 1) * MapRenderer.scaleX * zoomScale);
            u1 = 1;
            if (u0 > 1) {
                u0 = 1;
                clipLeft = clipRight;
            }
        }
        // Same clamping on the vertical axis.
        if (v0 < 0) {
            clipTop = viewTop + (int) Math.round((0 - v0) * MapRenderer.scaleY * zoomScale);
            v0 = 0;
            if (v1 < 0) {
                v1 = 0;
                clipBottom = clipTop;
            }
        }
        if (v1 > 1) {
            clipBottom = viewBottom - (int) Math.round((v1 - 1) * MapRenderer.scaleY * zoomScale);
            v1 = 1;
            if (v0 > 1) {
                v0 = 1;
                clipTop = clipBottom;
            }
        }

        MapRenderer.render(clipLeft, clipRight, clipTop, clipBottom, u0, u1, v0, v1, undergroundMode);
    }


    public void drawStations() {
        // Reversing draws lower-order stations first, so higher-order ones end up on top. The
        // second reverse restores the highest-first order that hover and click checks use.
        Collections.reverse(visibleStations);
        for (MapStation station : visibleStations) {
            DrawUtil.save();
            // Each station draws relative to its own screen point, rounded to whole pixels; save
            // and restore keep one station's transform from carrying into the next.
            DrawUtil.translate(Math.round(this.worldToMap(station.getX(), station.getZ())[0]), Math.round(this.worldToMap(station.getX(), station.getZ())[1]));
            station.render();
            DrawUtil.restore();
        }
        Collections.reverse(visibleStations);
    }


    /** The waypoints the game server sent for the shown layer, each drawn at its place. */
    public void drawWaypoints() {
        for (OutpostMarker waypoint : this.visibleWaypoints()) {
            float[] screen = this.worldToMap(waypoint.getX(), waypoint.getZ());
            DrawUtil.save();
            DrawUtil.translate(Math.round(screen[0]), Math.round(screen[1]));
            waypoint.render();
            DrawUtil.restore();
        }
    }


    public List<OutpostMarker> visibleWaypoints() {
        // A new filtered list is built on every call: once per frame for drawing and again on each
        // click.
        int layer = undergroundMode ? MapLayer.UNDEGROUND.id : MapLayer.SURFACE.id;
        return mapSource.getWaypoints().stream().filter(waypoint -> waypoint.getLayer() == layer).collect(Collectors.toList());
    }


    public void updateHover(int mouseX, int mouseY) {
        // While a popup is open or pending, no station tooltip is shown.
        if (MapPopups.active != null || MapPopups.pending != null) return;
        for (MapStation station : visibleStations) {
            float[] screen = this.worldToMap(station.getX(), station.getZ());
            double distance = this.distanceBetween(screen[0], screen[1], mouseX, mouseY);
            // The hit radius is half the station size. Once a tooltip reports that it was shown,
            // the remaining stations are skipped.
            if (distance < station.getSize() / 2.0F && !hoverFound) hoverFound = station.drawTooltip(mouseX, mouseY, 275, ColorPalette.PANEL, station.getDetails().getLines());
        }
    }


    public double distanceBetween(double x1, double y1, int x2, int y2) {
        double dx = x1 - (double) x2;
        double dy = y1 - (double) y2;
        return Math.sqrt(dx * dx + dy * dy);
    }


    private void drawHoverLabel(int mouseX, int mouseY) {
        DrawUtil.save();
        String hoveredName = null;
        double closestDist = Double.MAX_VALUE;
        // A marker counts as hovered within maxRadius + 3 = 15 pixels of the cursor.
        int maxRadius = 12;
        Map<String, MapMarker> markers = new HashMap<>();
        GroupInfo group = groupSource.getGroup();
        // Only group members marked visible get markers. The local player's entry is put last,
        // replacing any member with the same name.
        if (group != null) {
            for (GroupMember p : group.getMembers().stream().filter(player -> player.isVisible()).collect(Collectors.toList()))
                markers.put(p.getName(), new MapMarker(p.getName(), p.getX(), p.getZ(), p.getYaw()));
        }
        markers.put(minecraft.player.getName(), new MapMarker(minecraft.player.getName(), (int) minecraft.player.posX, (int) minecraft.player.posZ, minecraft.player.rotationYaw));
        // count is the position in HashMap iteration order and picks the sprite column, so which
        // icon a marker gets follows that order.
        int count = 0;
        for (Map.Entry<String, MapMarker> entry : markers.entrySet()) {
            MapMarker marker = entry.getValue();
            String name = marker.name;
            float[] pos = this.worldToMap(marker.x, marker.z);
            double dist = drawPlayerMarker(Math.round(pos[0]), Math.round(pos[1]), mouseX, mouseY, marker.iconSize, count);
            count++;
            // Keeps the closest marker; on equal distance the later one wins.
            if (dist > maxRadius + 3 || dist > closestDist) continue;
            hoveredName = name;
            closestDist = dist;
        }
        // The label is drawn only when no station tooltip claimed the hover and no popup is
        // active. Setting hoverFound then stops updateHover's tooltips for this frame.
        if (hoveredName != null && !hoverFound && MapPopups.active == null) {
            float labelX = mouseX + HudScale.scale(15);
            float labelY = mouseY;
            float fontSize = 18;
            DrawUtil.drawRect(labelX, labelY, DrawUtil.getTextWidth("Bender", hoveredName, fontSize) + HudScale.scale(10), HudScale.scale(30), ColorPalette.TOOLTIP, ColorPalette.BUTTON_EDGE, 1);
            DrawUtil.drawText("Bender", hoveredName, labelX + HudScale.scale(5), labelY + HudScale.scale(15), fontSize, 16777215);
            this.hoverFound = true;
        }
        DrawUtil.restore();
    }


    private double drawPlayerMarker(double centerX, double centerY, int mouseX, int mouseY, float iconSize, int count) {
        // Margin of scale(12) + 1 pixels. Clamping pins off-screen players to the edge of the view
        // so they stay visible.
        float zoom = HudScale.scale(12) + 1;
        // keep the marker inside the visible area
        centerX = Math.max(viewLeft + zoom, centerX);
        centerX = Math.min(viewRight - zoom - 1, centerX);
        centerY = Math.max(viewTop + zoom, centerY);
        centerY = Math.min(viewBottom - zoom - 1, centerY);

        DrawUtil.save();
        DrawUtil.translate((float) centerX, (float) centerY);
        // drawHoverLabel fills iconSize with the player's yaw, so the icon turns with the player.
        DrawUtil.rotate(180f + iconSize);
        // Shrinks the icon only below zoomScale 0.5: at 0.25 it is drawn at half size, at 0.5 or
        // above at full size.
        DrawUtil.scaleBy(Math.min(1, zoomScale * 2), Math.min(1, zoomScale * 2));

        // Takes a 36-unit square from a 144-unit-wide strip, starting 36 * count across.
        DrawUtil.drawTextureRegion(minecraft.textureCache.getTextureId("./resources/assets/metro/textures/gui/map/icon.png"), -HudScale.scale(18),
                -HudScale.scale(18), HudScale.scale(36), HudScale.scale(36), HudScale.scale(36 * count), HudScale.scale(0),
                HudScale.scale(144.0f), HudScale.scale(36.0f));

        DrawUtil.restore();
        // Distance is measured from the clamped center, so an edge-pinned marker is hovered where
        // it is drawn.
        double dx = centerX - mouseX;
        double dy = centerY - mouseY;
        return Math.sqrt(dx * dx + dy * dy);
    }


    /**
     * Example: underground offsetX 513 turns world x 100 into map x 613; with panX 613 that point
     * lands on the view's horizontal center.
     */
    public float[] worldToMap(float x, float z) {
        return this.mapToScreen(x + offsetX, z + offsetY);
    }


    /**
     * Map units are taken relative to the pan center, multiplied by zoomScale, then shifted to the
     * center of the view.
     */
    private float[] mapToScreen(float x, float y) {
        float dx = x - this.panX;
        float dy = y - this.panY;
        float dx2 = dx * zoomScale;
        float dy2 = dy * zoomScale;
        x = dx2 + (viewLeft + viewWidth / 2.0F);
        y = dy2 + (viewTop + viewHeight / 2.0F);
        return new float[]{x, y};
    }


    @Override
    public void keyTyped(char typedChar, int keyCode) {
        super.keyTyped(typedChar, keyCode);
    }


    @Override
    public void mouseClicked(int x, int y, int button) {
        super.mouseClicked(x, y, button);

        for (MapStation station : visibleStations) {
            float[] screenPos = this.worldToMap(station.getX(), station.getZ());
            double distance = this.distanceBetween(screenPos[0], screenPos[1], x, y);
            // Clicks count inside half the station size, as for hover.
            if (distance >= station.getSize() / 2.0F) continue;
            // Every station under the click sends a point packet when the player may teleport; the
            // loop does not stop at the first one.
            if(Minecraft.getInstance().player.permissions.canTeleport)
            ru.cazmusw.ClientMod.getInstance().getNetwork().getChannel().send(new MapPointPacket(station.getX(), station.getZ()));
        }
        // A click hides the tooltip shown; the first waypoint under the click that takes it shows its own.
        TooltipRenderer.shown = null;
        for (OutpostMarker waypoint : this.visibleWaypoints()) {
            float[] screenPos = this.worldToMap(waypoint.getX(), waypoint.getZ());
            if (this.distanceBetween(screenPos[0], screenPos[1], x, y) < HudScale.scale(waypoint.getIconSize()) / 2.0F && waypoint.onClick(x, y, 0, 0, button)) break;
        }
    }


    @Override
    public void onClick(ClickEvent e) {
        switch (e.id) {
            case 0:
                // Closes the map by showing no screen and returning input focus to the game.
                minecraft.displayScreen((PlayerContext) null);
                minecraft.setIngameFocus();
                // Each handled button resets dragState, so a held button starts a new drag from
                // the current point on the next frame.
                dragState = 0;
                break;
            case 1:
                // Id 1 lowers zoomStep no further than -2 and id 2 raises it no further than 0;
                // neither acts while an animation runs.
                if(zoomAnimTicks == 0 && zoomStep > -1 * (ZOOM_STEPS / 3)) {
                    this.zoomIn();
                    dragState = 0;
                }
                break;
            case 2:
                if(zoomAnimTicks == 0 && zoomStep < 0) {
                    this.zoomOut();
                    dragState = 0;
                }
                break;
            case 3:
                // Switching layers recomputes the offsets and stations; the pan keeps its old
                // map-unit value.
                undergroundMode = false;
                updateBounds();
                dragState = 0;
                break;
            case 4:
                undergroundMode = true;
                updateBounds();
                dragState = 0;
                break;
            case 1000:
                // The setting becomes the opposite of the button's current checked state, and the
                // button is synced to it; onGuiClosed saves it.
                minecraft.gameSettings.showCaravanMarks = !caravanMarksButton.isChecked();
                caravanMarksButton.checked(minecraft.gameSettings.showCaravanMarks);
                dragState = 0;
                break;
            case 1001:
                minecraft.gameSettings.showDungeonMarks = !dangerMarksButton.isChecked();
                dangerMarksButton.checked(minecraft.gameSettings.showDungeonMarks);
                dragState = 0;
                break;
            case 1002:
                minecraft.gameSettings.showOutpostMarks = !outpostMarksButton.isChecked();
                outpostMarksButton.checked(minecraft.gameSettings.showOutpostMarks);
                dragState = 0;
                break;
            case 1003:
                minecraft.gameSettings.showQuestMarks = !questMarksButton.isChecked();
                questMarksButton.checked(minecraft.gameSettings.showQuestMarks);
                dragState = 0;
                break;
            case 1004:
                minecraft.gameSettings.showTransitMarks = !transitMarksButton.isChecked();
                transitMarksButton.checked(minecraft.gameSettings.showTransitMarks);
                dragState = 0;
                break;
        }
    }


    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        // A negative wheel delta calls zoomIn down to step -2, a positive one calls zoomOut up to
        // step 1; neither acts while an animation runs.
        int wheel = Mouse.getEventDWheel();
        if (zoomAnimTicks == 0) {
            if (wheel < 0 && zoomStep > -1 * (ZOOM_STEPS / 3)) {
                this.zoomIn();
                return;
            }
            if (wheel > 0 && zoomStep < 1)
                this.zoomOut();
        }
    }


    @Override
    public void updateScreen() {
        super.updateScreen();
        // Counts down one tick per update, so an animation lasts six updates; updateZoom blends
        // within each tick using partialTicks.
        if (this.zoomAnimTicks > 0)
            --this.zoomAnimTicks;
    }


    public void zoomIn() {
        this.setZoomStep(-1);
    }


    public void zoomOut() {
        this.setZoomStep(1);
    }


    private void setZoomStep(int step) {
        // Records the old step for interpolation and restarts the animation; callers check the
        // limits before calling.
        this.prevZoomStep = zoomStep;
        zoomStep += step;
        this.zoomAnimTicks = ZOOM_STEPS;
    }


    /**
     * Per-frame snapshot of a player for marker drawing: x and z are whole world coordinates, and
     * iconSize carries the yaw.
     */
    private static class MapMarker {
        public String name;
        public int x;
        public int z;
        public float iconSize;

        public MapMarker(String name, int x, int z, float iconSize) {
            this.name = name;
            this.x = x;
            this.z = z;
            this.iconSize = iconSize;
        }
    }
}
