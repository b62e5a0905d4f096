/*
 * Shows the player's current clan page: a server-fetched list of bases, the clan card, rank
 * progress, the points limit, bonus lines, and buttons to leave the clan or open its info screen.
 * The constructor reads the clan once from ClanManager and requests the base list asynchronously.
 * The response stores the list and appends its rows, and init() clears all buttons and re-adds
 * them from the stored list. Drawing branches on whether a clan exists. Two dialogs, confirmPopup
 * and popup, are drawn above a shade and take all clicks while set. Leaving runs from button 0
 * through setOwner() to onOpen(), which sends the request and acts on the server's numeric reply.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Главная страница экрана фракций.
 */
public class FractionScreen extends TabbedScreen implements ScreenListener, Lifecycle {

    /** Фракция */
    private final Soldier fraction;
    /** Родительский экран */
    public ClanScreen screenManager;
    /** Диалоговое окно с описанием ошибки */
    private PopupDialog popup;
    /** Диалоговое окно подтверждения действия */
    private ConfirmPopup confirmPopup;
    /** Список баз */
    private List<RosterEntry> fractions;

    /**
     * ctor
     *
     * @param screenManager родительский экран
     */
    public FractionScreen(ClanScreen screenManager) {
        this.screenManager = screenManager;
        // fraction is final and read only here, so this screen keeps the clan state it saw at
        // construction; every clan-dependent draw helper relies on it being non-null.
        this.fraction = ClanManager.INSTANCE.getCurrentClan();
        // получить список баз
        GameClient.network.getConnection().send(new PointListPacket()).onResponse(
                fractions -> {
                    // The reply can come at any time; keeping the list lets a later init()
                    // recreate the rows after it clears the buttons.
                    this.fractions = fractions;
                    rebuildFractionList();
                });
    }

    /**
     * Инициализация контролов экрана
     */
    @Override
    public void init() {
        super.init();
        // Clearing first means a repeated init() does not duplicate the two buttons or the base
        // rows.
        buttons.clear();
        if (fraction != null) {
            // кнопка "покинуть фракцию"
            ButtonWidget leaveButton = new ButtonWidget(0,
                    HudScale.scaleX(183), HudScale.scaleY(886),
                    HudScale.scale(368), HudScale.scale(41),
                    "Покинуть фракцию", ColorPalette.BUTTON_RED,
                    ColorPalette.PANEL_DARK, ColorPalette.BUTTON_RED_PRESSED,
                    HudScale.scale(10), 2.0F, "BenderBold", 18.0F);
            buttons.add(leaveButton);

            // кнопка "информация о фракции"
            ButtonWidget infoButton = new ButtonWidget(1,
                    HudScale.scaleX(1398), HudScale.scaleY(886),
                    HudScale.scale(350), HudScale.scale(51),
                    "Информация о фракции", ColorPalette.BORDER,
                    ColorPalette.PANEL_DARK, ColorPalette.BUTTON_PRESSED,
                    HudScale.scale(10));
            buttons.add(infoButton);

            // Rows appear here only if the base list has already arrived; otherwise the
            // constructor's callback adds them when it does.
            rebuildFractionList();
        }
        // An open dialog is initialised again with the screen, so it stays usable after init()
        // runs.
        if (popup != null) {
            popup.init();
        }
        if (confirmPopup != null) {
            confirmPopup.init();
        }
    }

    /**
     * Appends one row per base, stacked 54 units apart from y 259; the third base (i = 2) sits at
     * 259 + 108 = 367 before scaling. It does not clear buttons itself, so it depends on the
     * caller for that.
     */
    protected void rebuildFractionList() {
        // построить строки списка баз
        float y = 259;
        if (this.fractions != null) {
            for (int i = 0; i < fractions.size(); i++) {
                RosterEntry entry = fractions.get(i);
                // Every row uses id 2, which actionPerformed() does not branch on.
                buttons.add(new FractionMapButton(2,
                        HudScale.scaleX(576), HudScale.scaleY(y + 54 * i),
                        textures.getTexture(TexturePaths.capturedFractionIcon(entry.getRank())),
                        entry.getName(), entry.getDescription(), entry.getRank()));
            }
        }
    }

    /**
     * Отрисовка
     *
     * @param mouseX X-координата курсора
     * @param mouseY Y-координата курсора
     * @param partialTicks доля тика
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The begin/end pair wraps the whole frame, dialogs included.
        DrawUtil.begin();
        // отрисовка контролов
        super.drawScreen(mouseX, mouseY, partialTicks);
        // отрисовка фона
        DrawUtil.fillRect(HudScale.scaleX(158), HudScale.scaleY(174),
                HudScale.scale(1604), HudScale.scale(778),
                ColorPalette.PANEL_DARK);

        // Every call in this branch dereferences fraction, so the helpers run only when a clan
        // exists.
        if (fraction != null) {
            // отрисовка декораций
            DrawUtil.drawPanel(HudScale.scaleX(571), HudScale.scaleY(188),
                    HudScale.scale(817), HudScale.scale(749),
                    1.0F, ColorPalette.FILL, ColorPalette.BORDER);
            DrawUtil.drawPanel(HudScale.scaleX(1398), HudScale.scaleY(188),
                    HudScale.scale(350), HudScale.scale(688),
                    1.0F, ColorPalette.FILL, ColorPalette.BORDER);
            DrawUtil.fillRect(HudScale.scaleX(1400), HudScale.scaleY(190),
                    HudScale.scale(346), HudScale.scale(35),
                    ColorPalette.HEADER);
            DrawUtil.fillRect(HudScale.scaleX(573), HudScale.scaleY(190),
                    HudScale.scale(813), HudScale.scale(35),
                    ColorPalette.HEADER);
            // отрисовка текста заголовков декораций
            DrawUtil.drawText("BenderBold", "Список баз",
                    HudScale.scaleX(980), HudScale.scaleY(207),
                    18.0F, 0xffffff, TextAlign.Alignment.CENTERED);
            DrawUtil.drawText("BenderBold", "Личная статистика",
                    HudScale.scaleX(1573), HudScale.scaleY(207),
                    18.0F, 0xffffff, TextAlign.Alignment.CENTERED);
            // список баз
            DrawUtil.fillRect(HudScale.scaleX(576), HudScale.scaleY(230),
                    HudScale.scale(250), HudScale.scale(26),
                    ColorPalette.HEADER);
            DrawUtil.drawText("BenderBold", "Название",
                    HudScale.scaleX(700), HudScale.scaleY(243),
                    18.0F, 0xffffff, TextAlign.Alignment.CENTERED);
            DrawUtil.fillRect(HudScale.scaleX(828), HudScale.scaleY(230),
                    HudScale.scale(250), HudScale.scale(26),
                    ColorPalette.HEADER);
            DrawUtil.drawText("BenderBold", "Владелец",
                    HudScale.scaleX(952), HudScale.scaleY(243),
                    18.0F, 0xffffff, TextAlign.Alignment.CENTERED);
            DrawUtil.fillRect(HudScale.scaleX(1080), HudScale.scaleY(230),
                    HudScale.scale(250), HudScale.scale(26),
                    ColorPalette.HEADER);
            DrawUtil.drawText("BenderBold", "Время начала",
                    HudScale.scaleX(1205), HudScale.scaleY(243),
                    18.0F, 0xffffff, TextAlign.Alignment.CENTERED);
            // This fourth header cell is only 52 wide and gets no caption.
            DrawUtil.fillRect(HudScale.scaleX(1332), HudScale.scaleY(230),
                    HudScale.scale(52), HudScale.scale(26),
                    ColorPalette.HEADER);
            // отрисовка карточки фракции
            drawOwnerInfo();
            // отрисовка информации об очках ранга фракции
            drawRankInfo();
            //отрисовка очков оп фракции
            drawMoneyLimit();
            //отрисовка линий бонусов
            drawBonusLines();
            // отрисовка кнопок
            super.drawControls(mouseX, mouseY, partialTicks);
        } else {
            // Without a clan, init() created no buttons, so only this message is shown.
            DrawUtil.drawText("BenderBold", "Вы не состоите во фракции".toUpperCase(),
                    HudScale.scaleX(959), HudScale.scaleY(512),
                    54F, 0xff8232, TextAlign.Alignment.CENTERED);
            DrawUtil.drawText("Bender", "Получите задание на поиск рекрутёра в вкладке \"Список фракций\"".toUpperCase(),
                    HudScale.scaleX(959), HudScale.scaleY(576),
                    45F, 0xffffff, TextAlign.Alignment.CENTERED);
        }
        // The shade covers the panel, 1604 by 778 from (158, 174). The shade
        // is drawn before the popup so that only the content behind it is darkened.
        if (popup != null) {
            DrawUtil.drawRect(HudScale.scaleX(158), HudScale.scaleY(174),
                    HudScale.scale(1604), HudScale.scale(778),
                    ColorPalette.OVERLAY, 0.75F);
            popup.draw(mouseX, mouseY, partialTicks);
        }
        // Drawn after the error popup, so if both are set the confirmation ends up on top.
        if (confirmPopup != null) {
            DrawUtil.drawRect(HudScale.scaleX(158), HudScale.scaleY(174),
                    HudScale.scale(1604), HudScale.scale(778),
                    ColorPalette.OVERLAY, 0.75F);
            confirmPopup.draw(mouseX, mouseY, partialTicks);
        }
        DrawUtil.end();
    }

    /**
     * Отрисовка карточки фракции
     */
    protected void drawOwnerInfo() {
        // изображение карточки
        DrawUtil.drawTexture(textures.getTexture(TexturePaths.fractionCard(fraction.getRole())), HudScale.scaleX(172), HudScale.scaleY(188), HudScale.scale(390), HudScale.scale(750));
        // название
        DrawUtil.drawText("BenderBold", fraction.getRole().getName(), HudScale.scaleX(200), HudScale.scaleY(560), 350f, 72f, 0xffffff, TextAlign.Alignment.CENTERED);
    }

    /**
     * Отрисовка прогресса заполнения очков ранга.
     * Шкала прогресса заполнения, фон таблички
     *
     */
    public void drawRankInfo() {
        // A cap of -1 marks the top rank: the bar is drawn full and both numbers show as "-".
        boolean maximum = fraction.getRankProgressCap() == -1;
        // отрисовка фона таблички + шкала прогресса заполнения
        DrawUtil.drawTexture(textures.getTexture("./resources/assets/metro/textures/gui/fractions/rankBG.png"), HudScale.scaleX(1402), HudScale.scaleY(232), HudScale.scale(342), HudScale.scale(75));
        // Bar width is 241 times progress over cap; progress 30 with cap 120 gives 241 * 0.25 =
        // 60.25 before scaling. The float cast makes the division fractional.
        DrawUtil.drawTexture(textures.getTexture("./resources/assets/metro/textures/gui/fractions/progressBarFiller.png"), HudScale.scaleX(1490), HudScale.scaleY(273), HudScale.scale(241 * (maximum ? 1 : fraction.getRankProgress() / (float) fraction.getRankProgressCap())), HudScale.scale(10));
        // отрисовка иконки ранга фракции
        DrawUtil.drawTexture(textures.getTexture(TexturePaths.fractionIcon(fraction.getRole())), HudScale.scaleX(1402), HudScale.scaleY(229), HudScale.scale(75), HudScale.scale(75));
        // отрисовка информации о ранге
        DrawUtil.drawText("Bender", fraction.getRank().getName(), HudScale.scaleX(1485), HudScale.scaleY(255), 18.0F, 0xffffff);
        DrawUtil.drawText("Bender", (maximum ? "-" : fraction.getRankProgress()) + "/" + (maximum ? "-" : fraction.getRankProgressCap()), HudScale.scaleX(1735), HudScale.scaleY(255), 16.0F, 0xffffff, TextAlign.Alignment.RIGHT);
    }
    /**
     * Отрисовка прогресса заполнения лимита очков пользователя.
     * Шкала прогресса заполнения, фон таблички.
     * Максимум - две тысячи очков, не зависит от фракции
     *
     */
    public void drawMoneyLimit() {
        // отрисовка шкалы прогресса заполнения, фон таблички
        DrawUtil.drawTexture(textures.getTexture("./resources/assets/metro/textures/gui/fractions/clanMoneyBG.png"), HudScale.scaleX(1402), HudScale.scaleY(310), HudScale.scale(342), HudScale.scale(75));
        // The bar is measured against the fixed limit of 2000 rather than a clan value: 500 points
        // give 241 * 0.25 = 60.25.
        DrawUtil.drawTexture(textures.getTexture("./resources/assets/metro/textures/gui/fractions/progressBarFiller.png"), HudScale.scaleX(1490), HudScale.scaleY(351), HudScale.scale(241 * (fraction.getPoints() / 2000f)), HudScale.scale(10));
        // отрисовка иконки очков оп
        DrawUtil.drawTexture(textures.getTexture("./resources/assets/metro/textures/gui/fractions/clanMoneyIcon.png"), HudScale.scaleX(1402), HudScale.scaleY(310), HudScale.scale(75), HudScale.scale(75));
        // отрисовка информации об очках
        DrawUtil.drawText("Bender", "Лимит ОП", HudScale.scaleX(1485), HudScale.scaleY(337), 18.0F, 0xffffff);
        // Shows the raw points against the same constant 2000.
        DrawUtil.drawText("Bender", fraction.getPoints() + "/" + 2000, HudScale.scaleX(1735), HudScale.scaleY(337), 16.0F, 0xffffff, TextAlign.Alignment.RIGHT);
    }

    /**
     * Отрисовка линий бонусов фракции.
     *
     */
    public void drawBonusLines() {
        // хранить элементы бонуса
        List<String> lines = new ArrayList<>();
        // The colour code is placed between the label and the value, so only the number is
        // coloured.
        lines.add("Очки пользы:" + ChatColor.GREEN + " " + fraction.getTotalPoints());
        // The shown value is the rank point cost minus the skill; a cost of 10 and a skill of 3
        // display 7.
        lines.add("Обновлений ассортимента:" + ChatColor.GREEN + " " + (fraction.getRankPointCost() - fraction.getSkill()));
        // отрисовка линий бонуса
        for (int i = 0; i < lines.size(); i++) {
            // Rows are 29 units apart from 388 and 26 tall, leaving a 3-unit gap; the text is
            // placed at half the row height (13).
            float y = HudScale.scaleY(388 + i * 29);
            DrawUtil.drawTexture(textures.getTexture("./resources/assets/metro/textures/gui/fractions/bonusLine.png"), HudScale.scaleX(1402), y, HudScale.scale(342), HudScale.scale(26));
            DrawUtil.drawText("Bender", lines.get(i), HudScale.scaleX(1408), y + HudScale.scale(13), 20.0F, 0xffffff);
        }
    }

    /**
     * Обработка нажатия на кнопки
     *
     * @param event событие нажатия
     */
    @Override
    public void actionPerformed(ClickEvent event) {
        // The leave button only opens a confirmation; the leave request itself is sent from
        // onOpen() once it is accepted.
        if (event.id == 0) {
            setOwner(new ConfirmPopup(this, "Внимание!", "При повторном нажатии вы покините фракцию и некоторое время не сможете вернуться назад",
                    I18n.translate("popup.apply"), I18n.translate("popup.cancel"), 0, 0, ColorPalette.POPUP_BUTTON));
        }
        if (event.id == 1) {
            // Hands this screen and the clan role to the info screen opened through the parent.
            screenManager.openScreen(new FactionScreen(screenManager, this, fraction.getRole(), true));
        }
    }

    /**
     * Обработка кликов мыши
     *
     * @param mouseX X-координата курсора
     * @param mouseY Y-координата курсора
     * @param mouseButton номер клавиши мыши
     */
    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // A confirmation takes precedence over the error popup, and the screen's own buttons get
        // clicks only when neither is set, which keeps both dialogs modal.
        if (confirmPopup != null) {
            confirmPopup.mouseClicked(mouseX, mouseY, mouseButton);
        } else if (popup != null) {
            popup.mouseClicked(mouseX, mouseY, mouseButton);
        } else {
            super.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    /**
     * Слушатель для диалогового окна.
     *
     * @param event событие нажатия
     */
    @Override
    public void onOpen(ClickEvent event) {
        // Called from the error dialog; clearing popup stops its drawing and returns clicks to the
        // screen.
        this.popup = null;
    }

    /**
     * Слушатель для диалогового окна
     *
     * @param popup диалоговое окно с описанием ошибки
     */
    @Override
    public void onClose(PopupDialog popup) {
        // Stores the given dialog as the visible error popup; onOpen() reuses this to show the
        // server's refusal.
        this.popup = popup;
    }

    /**
     * Подтверждение выхода из фракции
     *
     */
    @Override
    public void onOpen() {
        // Reply 1 clears the local clan and switches to the faction list; reply 2 shows an error
        // popup instead; any other reply changes nothing.
        GameClient.network.getConnection().send(new IntPacketMessage())
                .onResponse(integer -> {
                    // обработка ответа
                    if (integer == 1) {
                        // если ответ 1, значит игрок вышел из фракции
                        ClanManager.INSTANCE.clearCurrentClan();
                        screenManager.openScreen(new FactionListScreen(screenManager));
                    } else if (integer == 2) {
                        onClose(new PopupDialog(this, I18n.translate("popup.errorHeader"), "Покинуть фракцию возможно только в пределах безопастной станции",
                                I18n.translate("popup.ok"), 0, 0, ColorPalette.BUTTON_RED_PRESSED));
                    }
                });
        // Runs right after sending, not inside the callback, so the confirmation closes while the
        // reply is still pending.
        this.confirmPopup = null;
    }

    /**
     * Закрытие диалогового окна
     */
    @Override
    public void onClose() {
        // Cancelling only closes the confirmation; no request is sent.
        this.confirmPopup = null;
    }

    /**
     * Reports the global HUD scale factor rather than a per-screen value.
     */
    @Override
    public float getScale() {
        return HudScale.factor;
    }

    /**
     * Показать окно подтверждения
     *
     * @param popup диалоговое окно подтверждения
     */
    @Override
    public void setOwner(ConfirmPopup popup) {
        // Setting a non-null dialog makes drawScreen() show it and mouseClicked() send clicks to
        // it.
        this.confirmPopup = popup;
    }
}
