/*
 * Shows the in-game pause menu: a randomly picked hint, a resume button and a grid of tab buttons
 * that open settings, ask the server to open the shop or cases view, disconnect, or request a
 * suicide. init builds the buttons, actionPerformed dispatches on their ids, and draw renders
 * everything each frame. Disconnecting outside the save zone and the suicide action both go
 * through a confirmation popup held in popup; while it is set, clicks go only to it and every
 * button is drawn disabled. pendingAction records which of the two actions onOpen carries out, so
 * it must be set together with the popup.
 */
package unnamed;

import java.util.Random;

public class PauseMenu
extends TabbedScreen
implements Lifecycle {
    /**
     * Hint texts drawn above the buttons; one entry is picked per menu instance, and entries
     * containing \n render over several lines.
     */
    String[] tips = new String[]{"\u041d\u0435 \u0437\u0430\u0431\u044b\u0432\u0430\u0439\u0442\u0435 \u043f\u0440\u043e \u0444\u0438\u043b\u044c\u0442\u0440\u044b!\n" + "\u0421\u0447\u0451\u0442\u0447\u0438\u043a \u0438\u0437\u043d\u043e\u0441\u0430 \u0444\u0438\u043b\u044c\u0442\u0440\u0430 \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0451\u043d \u043d\u0430 \u0447\u0430\u0441\u0430\u0445.", "\u041d\u043e\u0441\u0430\u0447\u0438 \u2013 \u043e\u0434\u043d\u0438 \u0438\u0437 \u043e\u043f\u0430\u0441\u043d\u044b\u0445 \u043c\u0443\u0442\u0430\u043d\u0442\u043e\u0432.", "\u0412\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u043f\u043e\u043b\u043e\u0436\u0438\u0442\u044c \u0441\u0432\u043e\u0438 \u0432\u0435\u0449\u0438 \u0432 \u0445\u0440\u0430\u043d\u0438\u043b\u0438\u0449\u0435 \u0438 \u0438\u043c\u0435\u0442\u044c \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u043d\u0438\u043c \u0441 \u043b\u044e\u0431\u043e\u0439 \u0441\u0442\u0430\u043d\u0446\u0438\u0438.", "\u0411\u0443\u0434\u044c\u0442\u0435 \u043e\u0441\u0442\u043e\u0440\u043e\u0436\u043d\u044b, \u0432 \u0442\u0443\u043d\u043d\u0435\u043b\u044f\u0445 \u0432\u043e\u0434\u044f\u0442\u0441\u044f \u043e\u043f\u0430\u0441\u043d\u044b\u0435 \u043c\u0443\u0442\u0430\u043d\u0442\u044b.", "\u042f\u0449\u0438\u043a\u0438 \u0432\u0441\u0435\u043c\u0443 \u0433\u043e\u043b\u043e\u0432\u0430, \u0432 \u043d\u0438\u0445 \u0412\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u043d\u0430\u0439\u0442\u0438 \u0432\u0435\u0449\u0438 \u043d\u0430 \u043f\u0440\u043e\u0434\u0430\u0436\u0443.", "\u0427\u0442\u043e\u0431\u044b \u0434\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0438\u0433\u0440\u043e\u043a\u0430 \u0432 \u043e\u0442\u0440\u044f\u0434, \u043f\u0435\u0440\u0435\u0439\u0434\u0438\u0442\u0435 \u0432 \u043c\u0435\u043d\u044e \u041f\u0414\u0410 \u0432\u043e \u0432\u043a\u043b\u0430\u0434\u043a\u0443 \"\u0414\u0440\u0443\u0437\u044c\u044f\".", "\u0410\u0440\u043c\u0435\u0439\u0441\u043a\u0438\u0435 \u043f\u0430\u0442\u0440\u043e\u043d\u044b \u2014 \u044d\u0442\u043e \u0432\u0430\u043b\u044e\u0442\u0430 \u043c\u0435\u0442\u0440\u043e, \u0437\u0430 \u043d\u0438\u0445 \u043c\u043e\u0436\u043d\u043e \u043a\u0443\u043f\u0438\u0442\u044c \u0432\u0441\u0451, \u0447\u0442\u043e \u0443\u0433\u043e\u0434\u043d\u043e!", "\u0412 \u043c\u0435\u0442\u0440\u043e \u0435\u0441\u0442\u044c \u0437\u0430\u0442\u043e\u043f\u043b\u0435\u043d\u043d\u044b\u0435 \u0447\u0430\u0441\u0442\u0438, \u0432 \u043a\u043e\u0442\u043e\u0440\u044b\u0445 \u0431\u0435\u0437 \u0441\u043f\u0435\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0433\u043e \u0441\u043d\u0430\u0440\u044f\u0436\u0435\u043d\u0438\u044f \u043d\u0435 \u043f\u043e\u043f\u0430\u0441\u0442\u044c.", "\u0412\u044b\u0432\u0435\u0441\u0442\u0438 \u0440\u0430\u0434\u0438\u0430\u0446\u0438\u044e \u043c\u043e\u0436\u043d\u043e \u0441 \u043f\u043e\u043c\u043e\u0449\u044c\u044e \u0430\u043d\u0442\u0438\u0440\u0430\u0434\u043e\u0432, \u043a\u043e\u0442\u043e\u0440\u044b\u0435 \u043c\u043e\u0436\u043d\u043e \u043f\u0440\u0438\u043e\u0431\u0440\u0435\u0441\u0442\u0438 \u0443 \u0442\u043e\u0440\u0433\u043e\u0432\u0446\u0430.", "\u041d\u0438 \u0432 \u043a\u043e\u0435\u043c \u0441\u043b\u0443\u0447\u0430\u0435 \u043d\u0435 \u0432\u044b\u0445\u043e\u0434\u0438\u0442\u0435 \u0431\u0435\u0437 \u043f\u0440\u043e\u0442\u0438\u0432\u043e\u0433\u0430\u0437\u0430 \u0438 \u0444\u0438\u043b\u044c\u0442\u0440\u043e\u0432 \u043d\u0430 \u043f\u043e\u0432\u0435\u0440\u0445\u043d\u043e\u0441\u0442\u044c!", "\u0415\u0441\u043b\u0438 \u043d\u0435 \u0432\u0435\u0440\u0438\u0442\u0435 \u0432 \u0441\u0432\u043e\u0438 \u0441\u0438\u043b\u044b, \u043d\u0438\u043a\u043e\u0433\u0434\u0430 \u043d\u0435 \u0437\u0430\u0433\u043b\u044f\u0434\u044b\u0432\u0430\u0439\u0442\u0435 \u0432 \u043f\u0440\u043e\u043a\u043b\u044f\u0442\u044b\u0435 \u0442\u043e\u043d\u043d\u0435\u043b\u0438.", "\u0415\u0441\u043b\u0438 \u0412\u0430\u0448\u0430 \u0431\u0440\u043e\u043d\u044f/\u0441\u0442\u0432\u043e\u043b \u043d\u0430 \u0438\u0437\u043d\u043e\u0441\u0435, \u043a\u0443\u043f\u0438\u0442\u0435 \u0443 \u0442\u0435\u0445\u043d\u0438\u043a\u0430 \u0440\u0435\u043c\u043e\u043d\u0442\u043d\u044b\u0435 \u043d\u0430\u0431\u043e\u0440\u044b \u0438 \u043f\u043e\u0447\u0438\u043d\u0438\u0442\u0435 \u0438\u0445 \u043d\u0430 \u0441\u0442\u043e\u043b\u0435 \u043c\u043e\u0434\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u0438.", "\u0421\u043f\u0440\u0430\u0432\u043e\u0447\u043d\u0438\u043a \u043e\u0447\u0435\u043d\u044c \u0446\u0435\u043d\u043d\u044b\u0439 \u0440\u0435\u0441\u0443\u0440\u0441 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438, \u0412\u044b \u0432\u0441\u0435\u0433\u0434\u0430 \u0441\u043c\u043e\u0436\u0435\u0442\u0435 \u0435\u0433\u043e \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u043d\u0430 \u043a\u043b\u0430\u0432\u0438\u0448\u0443 [J].", "\u0412 \u043c\u0435\u0442\u0440\u043e \u043d\u0435 \u0432\u0441\u0451 \u0442\u0430\u043a \u043f\u0440\u043e\u0441\u0442\u043e. \u0415\u0441\u0442\u044c \u0442\u043e\u043d\u043d\u0435\u043b\u0438 \u0441 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u043d\u044b\u043c \u041f\u0412\u041f \u043c\u0435\u0436\u0434\u0443 \u0438\u0433\u0440\u043e\u043a\u0430\u043c\u0438.", "\u0415\u0441\u043b\u0438 \u0412\u044b \u043d\u0430\u0448\u043b\u0438 \u043e\u0448\u0438\u0431\u043a\u0443 \u0432 \u0438\u0433\u0440\u0435, \u043f\u0438\u0448\u0438\u0442\u0435 \u0432 \u0422\u0435\u0445\u043d\u0438\u0447\u0435\u0441\u043a\u0443\u044e \u041f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0443 \u0432 \u0433\u0440\u0443\u043f\u043f\u0435 \u0412\u041a.", "\u0415\u0441\u043b\u0438 \u0412\u044b \u043d\u0430\u0448\u043b\u0438 \u043e\u0448\u0438\u0431\u043a\u0443 \u0432 \u0438\u0433\u0440\u0435 \u043f\u0438\u0448\u0438\u0442\u0435 \u0432 \u0422\u0435\u0445\u043d\u0438\u0447\u0435\u0441\u043a\u0443\u044e \u041f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0443 \u0432 \u0433\u0440\u0443\u043f\u043f\u0435 \u0412\u041a.", "\u0415\u0441\u043b\u0438 \u0412\u044b \u0447\u0442\u043e-\u0442\u043e \u043d\u0435 \u043f\u043e\u043d\u044f\u043b\u0438 \u0432 \u0437\u0430\u0434\u0430\u043d\u0438\u0438, \u043f\u0435\u0440\u0435\u0447\u0438\u0442\u0430\u0439\u0442\u0435 \u0435\u0433\u043e \u0432\u043e \u0432\u043a\u043b\u0430\u0434\u043a\u0435 \u041a\u0432\u0435\u0441\u0442\u044b.", "\u0427\u0442\u043e\u0431\u044b \u043c\u043e\u0434\u0438\u0444\u0438\u0446\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0412\u0430\u0448 \u0441\u0442\u0432\u043e\u043b, \u043d\u0430\u0439\u0434\u0438\u0442\u0435 \u043d\u0430 \u0441\u0442\u0430\u043d\u0446\u0438\u0438 \u0421\u0442\u043e\u043b \u043c\u043e\u0434\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u0438.", "\u0417\u0430\u0436\u043c\u0438\u0442\u0435 \u043a\u043b\u0430\u0432\u0438\u0448\u0443 [\u0421], \u0447\u0442\u043e\u0431\u044b \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0440\u0430\u0434\u0438\u0430\u043b\u044c\u043d\u043e\u0435 \u043c\u0435\u043d\u044e \u0438 \u0432\u044b\u0431\u0440\u0430\u0442\u044c \u043e\u0440\u0443\u0436\u0438\u0435 \u0438\u043b\u0438 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u043f\u0440\u0435\u0434\u043c\u0435\u0442.\n\u041f\u0440\u0435\u0434\u043c\u0435\u0442\u044b \u0434\u043b\u044f \u043c\u0435\u043d\u044e \u043d\u0430\u0437\u043d\u0430\u0447\u0430\u044e\u0442\u0441\u044f \u0432 \u0438\u043d\u0432\u0435\u043d\u0442\u0430\u0440\u0435 \u043d\u0430 \u043a\u043b\u0430\u0432\u0438\u0448\u0443 \u0446\u0438\u0444\u0440.", "\u041a\u043d\u043e\u043f\u043a\u0430 \"\u041d\u0430\u0432\u044b\u043a\u0438\" \u043d\u0430\u0445\u043e\u0434\u0438\u0442\u0441\u044f \u0432\u043d\u0438\u0437\u0443 \u0438\u043d\u0432\u0435\u043d\u0442\u0430\u0440\u044f \u2014 \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u043d\u0430 \u043d\u0435\u0451, \u0447\u0442\u043e\u0431\u044b \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0432\u0435\u0442\u043a\u0438 \u043f\u0440\u043e\u043a\u0430\u0447\u0435\u043a \u0438 \u0443\u043b\u0443\u0447\u0448\u0438\u0442\u044c \u0445\u0430\u0440\u0430\u043a\u0442\u0435\u0440\u0438\u0441\u0442\u0438\u043a\u0438 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u0436\u0430.", "\u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u043a\u043b\u0430\u0432\u0438\u0448\u0443 [\u0422] \u0438\u043b\u0438 \u043d\u0430 \u043a\u043d\u043e\u043f\u043a\u0443 \"\u041d\u0430\u0431\u043e\u0440\u044b\" \u0432\u043d\u0438\u0437\u0443 \u0438\u043d\u0432\u0435\u043d\u0442\u0430\u0440\u044f, \u0447\u0442\u043e\u0431\u044b \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u043c\u0435\u043d\u044e \u0442\u043e\u0440\u0433\u043e\u0432\u044b\u0445 \u043d\u0430\u0431\u043e\u0440\u043e\u0432.\n\u0417\u0434\u0435\u0441\u044c \u0432\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u043d\u0430\u0441\u0442\u0440\u043e\u0438\u0442\u044c \u0431\u044b\u0441\u0442\u0440\u044b\u0435 \u043f\u043e\u043a\u0443\u043f\u043a\u0438 \u043f\u043e\u0434 \u0441\u0435\u0431\u044f, \u0441\u043e\u0437\u0434\u0430\u0432 \u043d\u043e\u0432\u044b\u0439 \u043d\u0430\u0431\u043e\u0440 \u0441 \u043f\u043e\u043c\u043e\u0449\u044c\u044e \u043a\u043d\u043e\u043f\u043a\u0438 \"\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u043d\u043e\u0432\u044b\u0439 \u043d\u0430\u0431\u043e\u0440\"."};
    /**
     * nextInt(length) returns 0 to length - 1, so the index is always valid; tips must stay
     * non-empty or nextInt throws IllegalArgumentException. This initializer reads tips, so it
     * must stay below that field's declaration. It runs once per PauseMenu object, so re-running
     * init keeps the same hint and only a new menu draws a new one.
     */
    int tipIndex = new Random().nextInt(this.tips.length);
    /**
     * Non-null while a confirmation popup is shown; null means the menu itself takes input.
     */
    private ConfirmPopup popup;
    // 0: confirmed popup disconnects, 1: confirmed popup sends the suicide request
    private int pendingAction;

    @Override
    public void init() {
        // super.init runs first and the list is then cleared, so each call rebuilds the buttons
        // from scratch and calling init again never stacks duplicates.
        super.init();
        this.buttons.clear();
        // Re-lays out an open popup against the current scale, so it stays placed correctly when
        // init runs again.
        if (this.popup != null) {
            this.popup.init();
        }
        // Positions are given in a fixed reference layout and mapped with HudScale.scaleX/scaleY,
        // while sizes go through HudScale.scale; the resume button spans reference x 760 to 1160
        // on the top row.
        float resumeX = 760.0f;
        float topRowY = 977.0f;
        ButtonWidget resumeButton = new ButtonWidget(404, HudScale.scaleX(resumeX), HudScale.scaleY(topRowY), HudScale.scale(400.0f), HudScale.scale(83.0f), "\u0412\u0415\u0420\u041d\u0423\u0422\u042c\u0421\u042f \u0412 \u0418\u0413\u0420\u0423", ColorPalette.ACCENT, ColorPalette.TEXT, ColorPalette.ACCENT_HOVER, HudScale.scale(50.0f), 2.0f, "BenderBold", 38.0f);
        this.buttons.add(resumeButton);
        // Tab buttons are 200 by 39: the left column at x 540 ends at 740, 20 units before the
        // resume button, and the right column at 1180 starts 20 units after it ends at 1160.
        float rightColumnX = 1180.0f;
        float buttonWidth = 200.0f;
        float buttonHeight = 39.0f;
        PdaTabButton settingsButton = new PdaTabButton(400, HudScale.scaleX(rightColumnX), HudScale.scaleY(topRowY), HudScale.scale(buttonWidth), HudScale.scale(buttonHeight), "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438", ColorPalette.NEUTRAL, ColorPalette.TEXT, ColorPalette.NEUTRAL_HOVER, HudScale.scale(10.0f), this.textures.getTextureId("./resources/assets/metro/textures/gui/icons/settings.png"));
        this.buttons.add(settingsButton);
        float leftColumnX = 540.0f;
        PdaTabButton shopButton = new PdaTabButton(406, HudScale.scaleX(leftColumnX), HudScale.scaleY(topRowY), HudScale.scale(buttonWidth), HudScale.scale(buttonHeight), "\u041c\u0430\u0433\u0430\u0437\u0438\u043d", ColorPalette.NEUTRAL, ColorPalette.TEXT, ColorPalette.NEUTRAL_HOVER, HudScale.scale(10.0f), this.textures.getTextureId("./resources/assets/metro/textures/gui/icons/shop.png"));
        this.buttons.add(shopButton);
        // The bottom row sits 1021 - 977 = 44 units below the top row, leaving a 5-unit gap under
        // the 39-high top buttons.
        float bottomRowY = 1021.0f;
        PdaTabButton casesButton = new PdaTabButton(407, HudScale.scaleX(leftColumnX), HudScale.scaleY(bottomRowY), HudScale.scale(buttonWidth), HudScale.scale(buttonHeight), "\u0421\u0445\u0440\u043e\u043d\u044b", ColorPalette.NEUTRAL, ColorPalette.TEXT, ColorPalette.NEUTRAL_HOVER, HudScale.scale(10.0f), this.textures.getTextureId("./resources/assets/metro/textures/gui/icons/cases.png"));
        casesButton.enabled = false;
        this.buttons.add(casesButton);
        PdaTabButton disconnectButton = new PdaTabButton(401, HudScale.scaleX(1180.0f), HudScale.scaleY(bottomRowY), HudScale.scale(buttonWidth), HudScale.scale(buttonHeight), "\u041e\u0442\u043a\u043b\u044e\u0447\u0438\u0442\u044c\u0441\u044f", ColorPalette.DANGER, ColorPalette.TEXT, ColorPalette.DANGER_HOVER, HudScale.scale(10.0f), this.textures.getTextureId("./resources/assets/metro/textures/gui/icons/disconnect.png"));
        this.buttons.add(disconnectButton);
        PdaTabButton suicideButton = new PdaTabButton(408, HudScale.scale(20.0f), HudScale.scaleY(bottomRowY), HudScale.scale(buttonWidth), HudScale.scale(buttonHeight), "\u0421\u0430\u043c\u043e\u0443\u0431\u0438\u0439\u0441\u0442\u0432\u043e", ColorPalette.DANGER, ColorPalette.TEXT, ColorPalette.DANGER_HOVER, HudScale.scale(10.0f), this.textures.getTextureId("./resources/assets/metro/textures/gui/icons/killed.png"));
        this.buttons.add(suicideButton);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Makes the popup modal: while it exists, clicks never reach the menu buttons through
        // super.mouseClicked.
        if (this.popup != null) {
            this.popup.mouseClicked(mouseX, mouseY, mouseButton);
        } else {
            super.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    public void actionPerformed(ClickEvent button) {
        // Ids match those assigned in init: 400 settings, 401 disconnect, 404 resume, 406 shop,
        // 407 cases, 408 suicide.
        switch (button.id) {
            case 400: {
                this.openScreen(new SettingsScreen(this));
                break;
            }
            case 401: {
                // Outside the SAVEZONE, disconnecting needs confirmation first; inside it, the
                // disconnect runs at once below.
                if (PlayerZones.of(this.minecraft.player).getZone() != ZoneType.SAVEZONE) {
                    // setOwner must come before popup.init, because the init call goes through the
                    // popup field it sets.
                    this.setOwner(new DisconnectPopup(this, I18n.translate("popup.attentionHeader"), I18n.translate("escMenu.popup.disconnectInfo"), I18n.translate("escMenu.popup.apply"), I18n.translate("popup.cancel"), 0.0f, 0.0f, ColorPalette.ACCENT, 5L));
                    this.popup.init();
                    // 0 tells onOpen to disconnect once the popup is confirmed.
                    this.pendingAction = 0;
                    break;
                }
                // Save-zone path: the clicked button is disabled, the session is saved before the
                // world is unloaded with null, and the main menu then replaces this screen, the
                // same sequence onOpen uses for a confirmed disconnect.
                button.enabled = false;
                this.minecraft.getSession().save();
                this.minecraft.loadWorld((ClientWorld)null);
                this.minecraft.displayScreen(new MainMenuScreen());
                break;
            }
            case 404: {
                // Passing null closes this menu without a replacement screen, and setIngameFocus
                // hands input back to the game.
                this.minecraft.displayScreen((PlayerContext)null);
                this.minecraft.setIngameFocus();
                break;
            }
            case 406: {
                // Only sends a request; this menu stays open, and what is shown next depends on
                // the server's response.
                GameClient.instance.getNetwork().send(new ShopOpenPacket());
                break;
            }
            case 407: {
                GameClient.instance.getNetwork().send(new CasesOpenPacket());
                break;
            }
            case 408: {
                // Unlike disconnect, suicide always asks for confirmation, whatever zone the
                // player is in.
                this.setOwner(new ConfirmPopup(this, "\u041f\u041e\u0414\u0422\u0412\u0415\u0420\u0414\u0418\u0422\u0415 \u0414\u0415\u0419\u0421\u0422\u0412\u0418\u0415", "\u041f\u0440\u0438 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u0438 \u0432\u0441\u0435 \u043d\u0435 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0435 \u043f\u0440\u0435\u0434\u043c\u0435\u0442\u044b \u0431\u0443\u0434\u0443\u0442 \u043f\u043e\u0442\u0435\u0440\u044f\u043d\u044b", "\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u044c", "\u041e\u0442\u043c\u0435\u043d\u0438\u0442\u044c", 0.0f, 0.0f, ColorPalette.DANGER));
                this.popup.init();
                // 1 makes onOpen send the suicide request; no break is needed because this is the
                // last case.
                this.pendingAction = 1;
            }
        }
    }

    @Override
    public void draw(int mouseX, int mouseY, float partialTicks) {
        // save and restore bracket the whole frame, so draw state changed here does not leak into
        // later rendering.
        DrawUtil.save();
        super.draw(mouseX, mouseY, partialTicks);
        this.drawBackground();
        // The hint is hidden while an overlay is set.
        if (this.overlay == null) {
            DrawUtil.drawText("BenderBold", this.tips[this.tipIndex], HudScale.scaleX(510.0f), HudScale.scaleY(90.0f), 900.0f, 32.0f, 8026746, TextAlign.Alignment.CENTERED);
        }
        // The disabled state is recomputed each frame from popup, so buttons become usable again
        // on the first frame after popup is cleared, with no separate bookkeeping.
        this.buttons.forEach(button -> ((ButtonWidget) button).setDisabled(this.popup != null));
        this.drawControls(mouseX, mouseY, partialTicks);
        if (this.popup != null) {
            // A full-screen rectangle in color 0 at alpha 0.75, drawn after the controls and
            // before the popup, so it darkens the buttons but not the popup.
            DrawUtil.drawRect(HudScale.scale(0.0f), HudScale.scale(0.0f), HudScale.screenWidth, HudScale.screenHeight, 0, 0.75f);
            this.popup.draw(mouseX, mouseY, partialTicks);
        }
        // The overlay is drawn last and so appears above the popup and the dimming.
        this.renderOverlay(mouseX, mouseY, partialTicks);
        DrawUtil.restore();
    }

    @Override
    public void onOpen() {
        // Any value other than 0 is treated as the suicide request.
        if (this.pendingAction == 0) {
            // Buttons are re-enabled before the session is saved, the world unloaded and the main
            // menu shown.
            this.buttons.forEach(button -> ((ButtonWidget) button).setDisabled(false));
            this.minecraft.getSession().save();
            this.minecraft.loadWorld((ClientWorld)null);
            this.minecraft.displayScreen(new MainMenuScreen());
        } else {
            // After sending the packet, popup is cleared so clicks return to the menu buttons and
            // draw re-enables them on the next frame.
            GameClient.instance.getNetwork().send(new SuicidePacket());
            this.popup = null;
        }
    }

    @Override
    public void onResize() {
        // On resize, an open popup is laid out again and the buttons are disabled at once rather
        // than waiting for the next draw.
        if (this.popup != null) {
            this.popup.init();
            this.buttons.forEach(button -> ((ButtonWidget) button).setDisabled(true));
        }
    }

    @Override
    public void onClose() {
        // Clearing popup restores click routing to the tab buttons; pendingAction is left
        // unchanged, since each action that opens a popup sets it again.
        this.buttons.forEach(button -> ((ButtonWidget) button).setDisabled(false));
        this.popup = null;
    }

    @Override
    public float getScale() {
        // Returns the inherited scale field unchanged.
        return this.scale;
    }

    @Override
    public void setOwner(ConfirmPopup confirmPopup) {
        // Only stores the popup; callers in actionPerformed call its init afterwards and then set
        // pendingAction.
        this.popup = confirmPopup;
    }
}
