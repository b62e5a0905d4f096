/*
 * Channel chat screen that the event handler puts in place of the base screen on a non-remote
 * world. While open, it hides the HUD, draws the active channel's scroll panel over a background
 * with a row of channel tabs and five visibility toggles, and sends typed text as a packet tagged
 * with the active channel. The static active channel and hide flags outlive the screen, so
 * reopening keeps the last choice. On a remote world, init skips the custom input field and render
 * falls back to the parent screen.
 */
package unnamed;

/**
 * Simple modified chat GUI. All channels.
 */
public class ChatGui extends EditorScreen {

    /**
     * Shared with ChannelButton and the mouse-wheel handler, which highlight and scroll against
     * it; it starts on LOCATION.
     */
    public static ChatChannel activeChannel = ChatChannel.LOCATION;

    /**
     * Each flag is flipped by one toggle button (ids 400 to 404), and its value picks the on or
     * off switch texture.
     */
    public static boolean hideSquad = false;
    public static boolean hideChatIcon = false;
    public static boolean hideWeaponHud = false;
    public static boolean hideQuestLog = false;
    public static boolean hideCompass = false;

    private Button firstToggle;
    private Button secondToggle;
    private Button thirdToggle;
    private Button fourthToggle;
    private Button fifthToggle;

    public ChatGui(String prefill) {
        super(prefill);

        // The HUD stays hidden until onGuiClosed sets it back.
        minecraft.hudVisible = false;

        // Opening always shows the newest messages of the active channel.
        ChatMod.instance.getChatManager().getRenderer(activeChannel).scrollToBottom();
    }

    @Override
    public void sendChat(String message) {
        minecraft.ingameGui.getChat().addToSentHistory(message);
        // A nonzero result means the dispatcher handled the text, so nothing else runs; the
        // message is still kept in the sent history.
        if (CommandDispatcher.instance.execute(minecraft.player, message) != 0) return;
        if (message.startsWith("/")) {
            minecraft.player.runCommand(message);
        } else {
            ChatMod.instance.getChatManager().getRenderer(activeChannel).scrollToBottom();
            // The packet carries the text and the active channel's ordinal, and the panel is
            // scrolled to the bottom before sending.
            GameClient.network.getChannel().send(new PointStatePacket(message, activeChannel.ordinal()));
        }
    }

    @Override
    public void init() {
        super.init();

        if(!minecraft.player.world.isRemote) {
            minecraft.hudVisible = false;

            HudScale.update();
            this.width = minecraft.displayWidth;
            this.height = minecraft.displayHeight;

            // Screens narrower than 16:9 push the input right: at 4:3, (1.7778 - 1.3333) * 450 =
            // 200, so it starts at x 350, while 16:9 or wider adds nothing.
            float ach = (float)minecraft.displayWidth / (float)minecraft.displayHeight;
            float bch = 1.7777778F;
            float ccw = ach < bch ? (bch - ach) * 450.0F : 0.0F;

            chatInput = new ChatInputField(150 + ccw, 726.0F, 485.0F, 33.0F, 1.0F);
            chatInput.setMaxLength(140);
            chatInput.setBackgroundVisible(false);
            chatInput.setFocused(true);
            chatInput.setText(title);
            // The field is prefilled from the title passed to the constructor and holds up to 140
            // characters.
            chatInput.setVisible(false);
        }

        createButtons();
    }

    private void createButtons() {
        // Clearing first keeps repeated init calls from stacking duplicate buttons.
        buttons.clear();

        // Channel buttons
        for(int i = 0; i < ChatChannel.values().length; i++) {
            ChatChannel channel = ChatChannel.values()[i];
            // Tabs are 122 wide and placed every 126 units from x 40, leaving a 4-unit gap; the id
            // -1 - ordinal keeps them below 400 and apart from the toggles.
            Button channelButton = new ChannelButton(-1 - channel.ordinal(), HudScale.scaleX(40 + i * 126), HudScale.scaleY(682 - 1), HudScale.scaleX(122.0F), HudScale.scaleX(22.0F), channel.getLabel());
            channelButton.setTexture("./resources/assets/metro/textures/gui/hud/chatButton.png");
            channelButton.setHoverTexture("./resources/assets/metro/textures/gui/hud/chaButtonHover.png");
            buttons.add(channelButton);
        }

        // Visibility toggles
        firstToggle = new Button(400, HudScale.scaleX(300.0F), HudScale.scaleX(40.0F), HudScale.scaleX(25.0F), HudScale.scaleX(25.0F), "");
        firstToggle.setTexture(!hideSquad ? "./resources/assets/metro/textures/gui/hud/visibilitySwitchOn.png" : "./resources/assets/metro/textures/gui/hud/visibilitySwitchOff.png");
        buttons.add(firstToggle);

        secondToggle = new Button(401, HudScale.scaleX(551.0F), HudScale.scaleY(681), HudScale.scaleX(25.0F), HudScale.scaleX(25.0F), "");
        secondToggle.setTexture(!hideChatIcon ? "./resources/assets/metro/textures/gui/hud/visibilitySwitchOn.png" : "./resources/assets/metro/textures/gui/hud/visibilitySwitchOff.png");
        buttons.add(secondToggle);

        thirdToggle = new Button(402, HudScale.scaleRight(1440.0F), HudScale.scaleY(1015.0F), HudScale.scaleX(25.0F), HudScale.scaleX(25.0F), "");
        thirdToggle.setTexture(!hideWeaponHud ? "./resources/assets/metro/textures/gui/hud/visibilitySwitchOn.png" : "./resources/assets/metro/textures/gui/hud/visibilitySwitchOff.png");
        buttons.add(thirdToggle);

        fourthToggle = new Button(403, HudScale.scaleRight(1890.0F), HudScale.scaleX(35.0F), HudScale.scaleX(25.0F), HudScale.scaleX(25.0F), "");
        fourthToggle.setTexture(!hideQuestLog ? "./resources/assets/metro/textures/gui/hud/visibilitySwitchOn.png" : "./resources/assets/metro/textures/gui/hud/visibilitySwitchOff.png");
        buttons.add(fourthToggle);

        fifthToggle = new Button(404, HudScale.scaleCenter(947.0F), HudScale.scaleX(70.0F), HudScale.scaleX(25.0F), HudScale.scaleX(25.0F), "");
        fifthToggle.setTexture(!hideCompass ? "./resources/assets/metro/textures/gui/hud/visibilitySwitchOn.png" : "./resources/assets/metro/textures/gui/hud/visibilitySwitchOff.png");
        buttons.add(fifthToggle);
    }

    @Override
    public void onClick(ClickEvent button) {
        // Channel tab ids are negative, so anything under 400 maps back to a channel by the same
        // -1 - id rule.
        if (button.id < 400) {
            setChannel(ChatChannel.values()[-1 - button.id]);
        } else if (button.id == 400) {
            hideSquad = !hideSquad;
            firstToggle.setTexture(!hideSquad ? "./resources/assets/metro/textures/gui/hud/visibilitySwitchOn.png" : "./resources/assets/metro/textures/gui/hud/visibilitySwitchOff.png");
        } else if(button.id == 401) {
            hideChatIcon = !hideChatIcon;
            secondToggle.setTexture(!hideChatIcon ? "./resources/assets/metro/textures/gui/hud/visibilitySwitchOn.png" : "./resources/assets/metro/textures/gui/hud/visibilitySwitchOff.png");
        } else if(button.id == 402) {
            hideWeaponHud = !hideWeaponHud;
            thirdToggle.setTexture(!hideWeaponHud ? "./resources/assets/metro/textures/gui/hud/visibilitySwitchOn.png" : "./resources/assets/metro/textures/gui/hud/visibilitySwitchOff.png");
        } if(button.id == 403) {
            hideQuestLog = !hideQuestLog;
            fourthToggle.setTexture(!hideQuestLog ? "./resources/assets/metro/textures/gui/hud/visibilitySwitchOn.png" : "./resources/assets/metro/textures/gui/hud/visibilitySwitchOff.png");
        } if(button.id == 404) {
            hideCompass = !hideCompass;
            fifthToggle.setTexture(!hideCompass ? "./resources/assets/metro/textures/gui/hud/visibilitySwitchOn.png" : "./resources/assets/metro/textures/gui/hud/visibilitySwitchOff.png");
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {

        // Remote worlds skip the custom layout and draw only the parent screen.
        if(minecraft.player.world.isRemote) {
            super.render(mouseX, mouseY, partialTicks);
            return;
        }

        float cbw = HudScale.scaleX(501.0F);
        float cbh = HudScale.scaleX(305.0F);

        ChatChannel channel = activeChannel;
        ChatScrollPanel scroller = ChatMod.instance.getChatManager().getRenderer(channel);

        DrawUtil.drawTexture(
                minecraft.getTextures().getTexture("./resources/assets/metro/textures/gui/hud/elementChatBg.png"),
                HudScale.scaleX(40F),
                HudScale.scaleY(703F),
                cbw,
                cbh
        );

        DrawUtil.drawTexture(
                minecraft.getTextures().getTexture("./resources/assets/metro/textures/gui/hud/elementChatInput.png"),
                HudScale.scaleX(40F),
                HudScale.scaleY(1011),
                HudScale.scaleX(501),
                HudScale.scaleX(29.0F)
        );

        drawSendButton((int)HudScale.scaleX(45), (int)HudScale.scaleY(1008));

        scroller.draw(minecraft.fontRenderer, HudScale.scaleX(54.0F), HudScale.scaleY(1003));

        // Buttons are drawn last so they sit on top of the background textures.
        buttons.forEach(c -> c.render(minecraft, mouseX, mouseY));
    }

    @Override
    public void keyTyped(char par1, int par2) {
        // Ignore the Tab key
        if(par2 == 15) return;
        super.keyTyped(par1, par2);
    }

    @Override
    public void onGuiClosed() {
        // Restores the HUD that the constructor and init hid.
        minecraft.hudVisible = true;
    }

    private void setChannel(ChatChannel channel) {
        // Because the field is static, the choice holds for the next opened screen and for wheel
        // scrolling.
        activeChannel = channel;
    }

}
