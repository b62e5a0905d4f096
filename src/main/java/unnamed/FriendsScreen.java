/*
 * Shows friends, other online players and incoming friend requests as one scrollable list of rows,
 * with a right-click menu of actions per row. The constructor requests the friend list, and the
 * reply triggers reloadEntries(), which rebuilds every row from friendService and recomputes the
 * scroll height; init() also reloads. drawEntries() clips the rows to the list area, shifts them
 * by the scroll offset, and stores the clip as clipRect, which mouseClicked() then uses to
 * hit-test right-clicks. Each menu action sends a packet and re-requests the list so the rows
 * refresh.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjglx.input.Mouse;

/**
 * Класс для реализации экрана со списком друзей
 *
 */
public class FriendsScreen extends TabbedScreen {
    /**
     * Rows in build order: friends, then online players, then requests.
     */
    public final List<FriendRow> entries = new ArrayList<>();
    /**
     * Keyed by player name; a name that occurs twice maps to its later row, while both rows stay
     * in entries.
     */
    public final Map<String, FriendRow> entriesByName = new HashMap<>();
    public final FriendService friendService = (FriendService) ScreenKind.FRIEND.getModule();
    public final ScrollBar scrollPanel = new ScrollBar();
    public ContextMenu contextMenu;
    public BoundingBox clipRect;
    private PdaScreen listener;
    ActionHandler groupService = (ActionHandler) ScreenKind.GROUP.getModule();

    /**
     * ctor
     *
     * @param guiScale масштабирование для экрана
     * @param listener слушатель событий
     */
    public FriendsScreen(float guiScale, PdaScreen listener) {
        super(guiScale);
        this.listener = listener;
        registerRefreshListener();
    }

    @Override
    public void init() {
        super.init();
        contextMenu = null;
        buttons.clear();
        // The menu is dropped and rows are rebuilt on every init().
        reloadEntries();
    }

    /** Перезагрузить панели */
    public void reloadEntries() {
        // Both collections are emptied before populating, so rows never accumulate across reloads.
        entries.clear();
        entriesByName.clear();
        populateEntries();
        updateScrollHeight();
    }

    /** Вывести панели с информацией о друге */
    protected void drawEntries(int mouseX, int mouseY) {
        DrawUtil.save();
        float x = HudScale.scaleX(163);
        float y = HudScale.scaleY(131);
        float z = HudScale.scale(1604);
        float w = HudScale.scale(705);
        // The vertical position is measured up from the bottom: screen height minus the top 131
        // minus the 705 height.
        DrawUtil.clip(x, this.height - y - w, z, w);
        // The same rectangle, with a z range of -100 to 100, is kept for the right-click hit test.
        clipRect = BoundingBox.of(x, this.height - y - w, -100, x + z, this.height - y, 100);
        for (FriendRow entry : entries) {
            // Each row is shifted up by the current scroll offset before it renders.
            entry.setScrollOffset(0 - scrollPanel.getScrollOffset());
            entry.render(mouseX, mouseY);
        }
        DrawUtil.restoreAll();
        DrawUtil.restore();
    }

    /** Запросить список друзей и перезагрузить панели по ответу */
    public void registerRefreshListener() {
        // The reply's content is not read; it only triggers a rebuild from friendService.
        ru.cazmusw.ClientMod.getInstance().getNetwork().getConnection().send(new FriendListRequest()).onResponse(response -> this.reloadEntries());
    }

    /** Заполнить список панелями друзей и запросов в друзья
     */
    public void populateEntries() {
        // index starts at 1 and runs on across all three groups, so row n sits at 179 plus the
        // scaled n * 65: after two friends, the first request (n = 3) is at 179 + 195 = 374.
        int index = 1;
        float x = HudScale.scaleX(163);
        float y = HudScale.scaleY(179);
        for (String friend : friendService.getFriendNames()) {
            FriendRow entry = new FriendRow(this, index, x, y + HudScale.scale(index * 65), new ListEntry(friend, true, false));
            entries.add(entry);
            entriesByName.put(friend, entry);
            index++;
        }
        for (PlayerInfo info : friendService.getOnlinePlayers()) {
            // Online players are marked neither friend nor request.
            FriendRow entry = new FriendRow(this, index, x, y + HudScale.scale(index * 65), new ListEntry(info.getName(), false, false));
            entries.add(entry);
            entriesByName.put(info.getName(), entry);
            index++;
        }
        for (PlayerInfo request : friendService.getRequests()) {
            String friend = request.getName();
            // The request flag decides which actions the context menu offers.
            FriendRow entry = new FriendRow(this, index, x, y + HudScale.scale(index * 65), new ListEntry(friend, false, true));
            entries.add(entry);
            entriesByName.put(friend, entry);
            index++;
        }
    }

    /** Изменить местоположение панели скролла */
    public void updateScrollBounds() {
        // Called every frame from drawScreen(), so the bounds follow the current scale.
        scrollPanel.setBounds(HudScale.scaleX(1734 + 8), HudScale.scaleY(245), HudScale.scale(687), HudScale.scaleY(936));
    }

    /** Изменить высоту панели скролла */
    public void updateScrollHeight() {
        // Below 10 rows the content height stays at 707, the visible height. From 10 rows on, it
        // runs from the clip top (131) to the bottom of the last row, which starts at 179 plus
        // its index times 65 and is one 65-unit step tall.
        if (entries.size() < 10) {
            scrollPanel.setContentWidth(HudScale.scale(707));
            scrollPanel.setContentHeight(HudScale.scale(707));
        } else {
            scrollPanel.setContentWidth(HudScale.scale(707));
            // From 10 rows on the height grows with the count: 12 rows give 48 + 13 * 65 = 893.
            scrollPanel.setContentHeight(HudScale.scale(179 - 131 + (entries.size() + 1) * 65));
        }
    }

    /** Обработка кликов мыши */
    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // A click inside an open menu is ignored here; a click outside closes the menu and is then
        // handled as usual.
        if (contextMenu != null) {
            if (contextMenu.contains(mouseX, mouseY)) {
                return;
            } else {
                contextMenu = null;
            }
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
        // Only the right button (1) inside the list area opens a menu; because the loop checks
        // contextMenu == null, only the first hovered row gets one.
        if (mouseButton == 1 && clipRect.contains(BlockPos.of(mouseX, mouseY, 0))) {
            for (FriendRow entry : entries) {
                if (entry.isHovered(minecraft, mouseX, mouseY) && contextMenu == null) {
                    openContextMenu(mouseX + HudScale.scale(10), mouseY + HudScale.scale(10), entry);
                }
            }
        }
        // The scroll bar always receives the click as button 0, whatever button was pressed.
        scrollPanel.mouseClicked(mouseX, mouseY, 0);
    }

    /** Открыть контекстное меню */
    public void openContextMenu(float x, float y, final FriendRow row) {
        // A fresh menu is built for each right-click.
        contextMenu = new ContextMenu(x, y, HudScale.scale(230), HudScale.scale(21));
        final String name = row.getEntry().getName();
        contextMenu.addItem(new ContextMenuItem("Открыть профиль", () -> {
            listener.loadProfile(name);
            contextMenu = null;
        }));
        contextMenu.addItem(new ContextMenuItem("Пригласить в отряд", () -> {
            GroupInfo info = groupService.getGroup();
            // Invites only when there is no group or the player is not already in it; otherwise
            // the menu stays open.
            if (info == null || info.getMembers().stream().noneMatch(p -> p.getName().equals(name))) {
                groupService.invite(name, r -> {
                    // Any reply message other than the success key is translated and shown as an
                    // error.
                    if (!r.getString("message").equalsIgnoreCase("pda.group.responseInviteSuccessMessage")) {
                        listener.showPopup(new PopupDialog(listener, "Ошибка!", I18n.translate(r.getString("message")), "Ок", 0, 0, ColorPalette.BUTTON_RED));
                    }
                });
                contextMenu = null;
            }
        }));
        if (row.getEntry().isRequest()) {
            contextMenu.addItem(new ContextMenuItem("Принять запрос", () -> {
                // Accepting does not wait for a reply; the list refresh is requested at once.
                ru.cazmusw.ClientMod.getInstance().getNetwork().getConnection().send(new AcceptRequestPacket(name));
                registerRefreshListener();
                contextMenu = null;
            }));
            contextMenu.addItem(new ContextMenuItem("Отклонить вопрос", () -> {
                ru.cazmusw.ClientMod.getInstance().getNetwork().getConnection().send(new DeclineRequestPacket(name));
                registerRefreshListener();
                contextMenu = null;
            }));
        } else {
            contextMenu.addItem(new ContextMenuItem("Удалить из друзей", () -> {
                // Removing a friend also sends DeclineRequestPacket; errors are shown with the
                // reply's message key prefixed by "pda.friend.".
                ru.cazmusw.ClientMod.getInstance().getNetwork().getConnection().send(new DeclineRequestPacket(name)).onResponse(r -> {
                    if (!r.getString("message").equalsIgnoreCase("successful")) {
                        listener.showPopup(new PopupDialog(listener, "Ошибка!", I18n.translate("pda.friend." + r.getString("message")), "Ок", 0, 0, ColorPalette.BUTTON_RED));
                    }
                });
                // The refresh is requested right away, not after the removal reply.
                registerRefreshListener();
                contextMenu = null;
            }));
        }
    }

    /** Реализация фунционала скроллинга */
    @Override
    public void mouseDragged(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseClick) {
        super.mouseDragged(mouseX, mouseY, lastButtonClicked, timeSinceMouseClick);
        scrollPanel.mouseDragged(mouseX, mouseY);
    }
    /** Реализация фунционала скроллинга */
    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
        scrollPanel.mouseReleased();
    }

    /** Реализация фунционала скроллинга */
    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        // Any non-zero wheel delta is passed unchanged to the scroll bar.
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            scrollPanel.scroll(wheel);
        }
    }

    /**
     * Отрисовка всех контролов
     *
     * @param mouseX X-координата курсора
     * @param mouseY Y-координата курсора
     * @param partialTicks доля тика
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        DrawUtil.begin();
        DrawUtil.fillRect(HudScale.scaleX(158), HudScale.scaleY(209), HudScale.scale(1570), HudScale.scale(30), ColorPalette.HEADER_BAR);
        DrawUtil.drawText("BenderBold", "Друзья", HudScale.scaleX(158 + 7), HudScale.scaleY(224), 18.0F, ColorPalette.PANEL_DARK);
        DrawUtil.fillRect(HudScale.scaleX(1731), HudScale.scaleY(239), HudScale.scale(31), HudScale.scale(713), ColorPalette.FILL);
        DrawUtil.fillRect(HudScale.scaleX(158), HudScale.scaleY(239), HudScale.scale(1570), HudScale.scale(713), ColorPalette.FILL);
        drawEntries(mouseX, mouseY);
        // Scroll bounds are refreshed before the controls, including the scroll bar, are drawn.
        updateScrollBounds();
        drawControls(mouseX, mouseY, partialTicks);
        if (contextMenu != null) {
            // The menu is drawn after the controls so it covers them.
            contextMenu.render(this, mouseX, mouseY, partialTicks);
        }
        // With no rows at all, a hint is drawn over the empty list.
        if (entries.isEmpty()) {
            DrawUtil.drawText("BenderBold", "У вас отсутствуют друзья :(".toUpperCase(), HudScale.scaleX(959), HudScale.scaleY(512), 48F, 0xff8232, TextAlign.Alignment.CENTERED);
            DrawUtil.drawText("Bender", "взаимодействуйте с игроками через меню (\"F\")".toUpperCase(), HudScale.scaleX(959), HudScale.scaleY(576), 32F, 0xffffff, TextAlign.Alignment.CENTERED);
        }
        DrawUtil.end();
    }

    @Override
    public void mouseDragged(Minecraft game, int mouseX, int mouseY) {
        super.mouseDragged(game, mouseX, mouseY);
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
    }

    public PdaScreen getListener() {
        return listener;
    }

    public void setListener(PdaScreen listener) {
        this.listener = listener;
    }
}
