/*
 * One offer's panel in the barter trader screen. It shows the result item, the currency cost
 * against the balance, a grid of required items, a quantity selector (TradeButton) and a trade
 * button. The position must be set before init, which runs loadOffers first so that extraHeight
 * and the slots exist for the layout and for maxCraftable. Pressing the trade button builds a
 * summary and passes a ConfirmPopup to the trader. onOpen sends a BarterCraftPacket, and when the
 * reply arrives it sends a refresh and resets the selector's maximum. scrollX and scrollY shift
 * the panel from the base position saved in init.
 */
package unnamed;

import java.util.ArrayList;

import ru.cazmusw.ClientMod;

public class BarterWindow extends PlayerContext implements Lifecycle
{
    private final float panelWidth = HudScale.scale(270);

    private final BarterOffer offer;
    private final ArrayList<BarterSlot> offerSlots = new ArrayList<>();

    private final BarterTrader trader;
    private BarterSlot resultSlot;
    private float x, y;
    /**
     * The position captured in init. Scroll offsets are added to these values, not to the current
     * x and y, so repeated scroll calls replace the offset instead of adding up.
     */
    private float savedY, savedX;
    private boolean hovered;

    private float extraHeight;//дополнительная высота, если для обмена нужны предметы

    boolean leftArrowVisible, rightArrowVisible;//отображать ли стрелки слева и справа
    private TradeButton confirmButton;

    public BarterWindow(BarterOffer offer, BarterTrader trader)
    {
        this.offer = offer;
        this.trader = trader;
    }

    @Override
    public void init()
    {
        super.init();
        // Clearing first means a repeated init does not stack a second trade button, and
        // buttons.get(0) in render keeps pointing at it.
        buttons.clear();

        // This must run first: btnY needs extraHeight, and setMaxValue(maxCraftable()) needs the
        // requirement slots.
        loadOffers();
        final float btnX = this.x + HudScale.scale(10);
        // Example: 5 requirements give extraHeight 151, so the selector sits at y + scale(294),
        // below the ingredient grid.
        final float btnY = this.y + HudScale.scale(143 + extraHeight);
        final float width = 250, height = 42;
        confirmButton = new TradeButton()
                .setBackgroundColor(ColorPalette.SECTION_BACKGROUND).setTextColor(ColorPalette.ACCENT).setBorderColor(ColorPalette.SECTION_BACKGROUND)
                .setX(btnX).setY(btnY)
                .setWidth(HudScale.scale(width))
                .setHeight(HudScale.scale(30))
                .setMaxValue(maxCraftable());
        confirmButton.init();

        //кнопка обменять
        float buttonY = btnY + HudScale.scale(35);
        // Id 0 is the id that actionPerformed reacts to.
        buttons.add(new ButtonWidget(0, btnX, buttonY, HudScale.scale(width), HudScale.scale(height), "Обменять", ColorPalette.BORDER, ColorPalette.SECTION_BACKGROUND, ColorPalette.ACCENT, HudScale.scale(10)));

        this.savedY = this.y;
        this.savedX = this.x;
        resultSlot = new BarterSlot(HudScale.scale(65), offer.getItem(), null, false);
        resultSlot.setX(this.x + HudScale.scale(15));
        resultSlot.setY(this.y + HudScale.scale(15));
    }

    @Override
    public void actionPerformed(ClickEvent s)
    {
        if(s.id == 0)
        {
            // If no trader recipe contains this exact offer object, no confirmation is shown.
            Recipe recipe = findRecipe();

            if(recipe == null)
            {
                return;
            }

            StringBuilder info = new StringBuilder("После подтверждения у вас будет изъято:\n\n");
            if(offer.getPrice() > 0)
            {
                // The total price is the price times the chosen quantity, for example 150 × 3 =
                // 450.
                info.append(TimeFormat.formatPrice(offer.getPrice() * confirmButton.getMultiplier()) + " а.п.");
            }
            if(!offerSlots.isEmpty())
            {
                offerSlots.forEach((slot) ->
                {
                    String name = slot.getStack().toItemStack().getDisplayName();
                    info.append("\n").append(name).append(' ').append(slot.getStack().toItemStack().stackSize * confirmButton.getMultiplier()).append(" шт.");
                });
            }

            // An offer that costs nothing and needs no items opens no confirmation.
            if(offer.getPrice() <= 0 && offerSlots.isEmpty())
            {
                return;
            }//нет требований

            // The popup is stored on the trader through setOwner, not on this window.
            setOwner(new ConfirmPopup(this, "Подтвердите обмен", info.toString(), "Подтвердить", "Отмена", 0.0F, 0.0F, ColorPalette.CONFIRM));
        }
    }

    /**
     * Matches by object identity (==), so only the BarterOffer instances loaded into trader.items
     * are found. The first recipe containing this offer wins, and the result is null if no recipe
     * does.
     */
    public Recipe findRecipe()
    {
        for(Recipe recipe : trader.items)
        {
            for(BarterOffer candidate : recipe.getItems())
            {
                if(candidate == offer)
                {
                    return recipe;
                }
            }
        }
        return null;
    }

    private void loadOffers()//загрузка требуемых ингредиентов
    {
        offerSlots.clear();
        if(!offer.getRequirements().isEmpty())
        {
            for(ItemCount2 stack : offer.getRequirements())
            {
                offerSlots.add(new BarterSlot(56F, stack, null, true));
            }
            // The grid holds four slots per row. For example, 5 requirements give ceil(1.25) = 2
            // rows and extraHeight 2 × 62 + 27 = 151. With no requirements, extraHeight keeps its
            // previous value.
            int rows = (int) Math.ceil(offer.getRequirements().size() / 4F);
            extraHeight = rows * 62 + 27;
        }
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks)
    {
        buttons.get(0).enabled = confirmButton.getMultiplier() > 0;//кнопка обмена активна, только если количество больше нуля
        drawPanel(mouseX, mouseY);
        this.hovered = this.isMouseOver(mouseX, mouseY);
    }

    public void drawPanel(int mouseX, int mouseY)
    {
        DrawUtil.drawRect(x, y, panelWidth, HudScale.scale(228 + this.extraHeight), ColorPalette.PANEL_BACKGROUND, ColorPalette.BORDER, 1);

        drawResult(mouseX, mouseY);
        drawCost();

        if(!offerSlots.isEmpty())
        {
            drawOffers(mouseX, mouseY);
        }

        // A divider that sits just above the quantity selector, which init placed at 143 +
        // extraHeight.
        DrawUtil.drawLine(this.x + HudScale.scale(10), this.y + HudScale.scale(132 + this.extraHeight), panelWidth - HudScale.scale(20), 1, ColorPalette.BORDER);

        confirmButton.render(mouseX, mouseY, 0);

        for(ClickEvent s : this.buttons)
        {
            s.drawButton(Minecraft.getInstance(), mouseX, mouseY);
            ((ButtonWidget) s).setDisabled(trader.popup != null || trader.dialog != null || trader.overlay != null);
        }

        if(leftArrowVisible)
        {
            DrawUtil.drawRect(x + HudScale.scale(1), y + HudScale.scale(48) - HudScale.scale(5), 4, HudScale.scale(16), ColorPalette.HIGHLIGHT, 1);
        }

        if(rightArrowVisible)
        {
            DrawUtil.drawRect(x + panelWidth - HudScale.scale(1), y + HudScale.scale(48) - HudScale.scale(5), 4, HudScale.scale(16), ColorPalette.HIGHLIGHT, 1);//справа
        }
    }

    private void drawResult(int mouseX, int mouseY)
    {
        int c = ColorPalette.rarityColor(resultSlot.getDisplayStack().getItem());
        DrawUtil.drawRectOutlined(x + HudScale.scale(10), y + HudScale.scale(10), panelWidth - HudScale.scale(20), HudScale.scale(75), 1, c, c, 0.15F);
        resultSlot.render(mouseX, mouseY, false);
        resultSlot.setDisabled(trader.popup != null || trader.dialog != null || trader.overlay != null);

        String itemName = offer.getItem().toItemStack().getDisplayName();
        // A count above one is added to the name, so 5 of an item reads "Name x5".
        if(offer.getItem().toItemStack().stackSize > 1)
        {
            itemName += " x" + offer.getItem().toItemStack().stackSize;
        }

        float nameSize = DrawUtil.measureTextHeight("Bender", itemName, 180, 18);
        // The top of the text is moved up by half its measured height, which centres the name on
        // the result box at 57.5.
        DrawUtil.drawText("Bender", itemName, x + HudScale.scale(85), y + HudScale.scale(57.5F) - nameSize / 2, 170, 18, c, ColorPalette.TEXT_OUTLINE, 2);
    }

    private void drawCost()
    {
        int color = GameClient.instance.getWallet().getBalance() >= offer.getPrice() ? ColorPalette.POSITIVE : ColorPalette.NEGATIVE;
        String bal = TimeFormat.formatPrice(GameClient.instance.getWallet().getBalance());
        // The shown price covers at least one trade, even when the selected quantity is 0.
        String price = TimeFormat.formatPrice(offer.getPrice() * Math.max(1, confirmButton.getMultiplier()));

        IconDrawer.draw(minecraft.textureCache.getTextureId("./resources/assets/metro/textures/gui/icons/moneySmall.png"), x + HudScale.scale(10), y + HudScale.scale(90), panelWidth - HudScale.scale(20), HudScale.scale(30), bal + " / " + price + " а.п.", ColorPalette.shade(color), color);
    }

    private void drawOffers(int mouseX, int mouseY)
    {
        DrawUtil.drawRect(x + HudScale.scale(10), y + HudScale.scale(125), panelWidth - HudScale.scale(20), HudScale.scale(extraHeight - 5), ColorPalette.SECTION_BACKGROUND, ColorPalette.SECTION_BACKGROUND, 1);
        DrawUtil.drawRect(x + HudScale.scale(10) + 2, y + HudScale.scale(125) + 2, panelWidth - HudScale.scale(20) - 4, HudScale.scale(20), ColorPalette.ACCENT, 0.1F);
        DrawUtil.drawText("Bender", BarterTitle.RECIPE_HEADER.getTranslationKey(), x + HudScale.scale(15), y + HudScale.scale(136), 16, ColorPalette.ACCENT, ColorPalette.TEXT_OUTLINE, 2);

        int i = 0, j = 0;

        // Slots are repositioned every frame from the current x and y, which is why scrollX and
        // scrollY do not move them. Slot k goes to column k % 4 and row k / 4 with a 61 pitch, so
        // the sixth slot lands at column 1, row 1.
        for(BarterSlot slot : offerSlots)
        {
            slot.setWidth(HudScale.scale(56));
            slot.setHeight(HudScale.scale(56));
            slot.setX(x + HudScale.scale(15) + j * HudScale.scale(61));
            slot.setY(y + HudScale.scale(150) + i * HudScale.scale(61));
            // Passes the current quantity so each slot's overlay shows the total needed.
            slot.setMultiplier(confirmButton.getMultiplier());
            j++;
            if(j % 4 == 0)
            {
                j = 0;
                i++;
            }
            slot.render(mouseX, mouseY, true);
            slot.setDisabled(trader.popup != null || trader.dialog != null || trader.overlay != null);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        // The selector gets the click before super passes it to the buttons.
        confirmButton.mouseClicked(mouseX, mouseY, mouseButton);
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    public boolean isMouseOver(int mouseX, int mouseY)
    {
        // Also stores the result in hovered. The bounds include the left and top edges and exclude
        // the right and bottom edges.
        return hovered = mouseX >= x && mouseY >= y && mouseX < x + panelWidth && mouseY < y + HudScale.scale(extraHeight + 228);
    }

    public boolean isHovered()
    {
        return hovered;
    }

    public float getHeight()
    {
        // Unscaled, while drawPanel and isMouseOver pass the same sum through HudScale.scale.
        return 228 + this.extraHeight;
    }

    public void scrollY(float f)
    {
        this.y = savedY + f;
        // Buttons move from their own base positions by the same offset as the panel.
        buttons.forEach((b) ->
        {
            ((ButtonWidget) b).posY = ((ButtonWidget) b).baseY + f;
        });
        this.resultSlot.setY(this.y + HudScale.scale(15));
        this.confirmButton.scrollY(f);
    }

    public void scrollX(float f)
    {
        this.x = savedX + f;
        buttons.forEach((b) ->
        {
            ((ButtonWidget) b).posX = ((ButtonWidget) b).baseX + f;
        });
        this.resultSlot.setX(this.x + HudScale.scale(15));
        this.confirmButton.scrollX(f);
    }

    public ArrayList<BarterSlot> getSlots()
    {
        return offerSlots;
    }

    public ItemSlotWidget getResultSlot()
    {
        return resultSlot;
    }

    public float getX()
    {
        return x;
    }

    public void setX(float x)
    {
        this.x = x;
    }

    public float getY()
    {
        return y;
    }

    public void setY(float y)
    {
        this.y = y;
    }

    public BarterOffer getOffer()
    {
        return offer;
    }

    public void setLeftArrowVisible(boolean leftArrowVisible)
    {
        this.leftArrowVisible = leftArrowVisible;
    }

    public void setRightArrowVisible(boolean rightArrowVisible)
    {
        this.rightArrowVisible = rightArrowVisible;
    }

    public float getWidth()
    {
        return panelWidth;
    }

    @Override
    public void mouseDragged(int mouseX, int mouseY, int mouseButton, long deltaTime)
    {
        confirmButton.mouseDragged(mouseX, mouseY, mouseButton, deltaTime);
        super.mouseDragged(mouseX, mouseY, mouseButton, deltaTime);
    }

    /**
     * Returns Integer.MAX_VALUE when the offer has no price and no requirement slots. Example:
     * balance 1000 at price 300 gives 3, and a slot covering 2 trades lowers the result to 2.
     */
    public int maxCraftable()
    {
        int c = Integer.MAX_VALUE;

        if(offer.getPrice() > 0)
        {
            // Balance divided by price, rounded down. Every required slot can lower it further.
            c = (int) Math.floor(GameClient.instance.getWallet().getBalance() / (offer.getPrice() + 0F));
        }

        for(BarterSlot s : offerSlots)
        {
            c = Math.min(c, s.maxCraftable());
        }

        return c;
    }

    @Override
    public void onOpen()
    {
        // The quantity is cast to short and trader.id to byte. On the reply, any message other
        // than "success" (case ignored) shows an error dialog with the key "barter." + message. In
        // every case a refresh is sent and the selector's maximum is recomputed.
        ClientMod.getInstance().getNetwork().getConnection().send(new BarterCraftPacket(offer.getItem().getItemId(), findRecipe().getName(), (short) confirmButton.getMultiplier(), (byte) trader.id).withResponse((ResponseHandler) (data) ->
        {
            if(!data.getString("message").equalsIgnoreCase("success"))
            {
                trader.onClose(new PopupDialog(trader, I18n.translate("popup.errorHeader"), I18n.translate("barter." + data.getString("message")), I18n.translate("popup.ok"), 0, 0, ColorPalette.ERROR));
            }
            GameClient.instance.getConnection().send(new RefreshPacket());
            confirmButton.setMaxValue(maxCraftable());
        }));
        // This runs right after sending, without waiting for the reply.
        this.trader.setPopup((ConfirmPopup) null);//убрать окно подтверждения крафта
    }

    @Override
    public void onClose()
    {
        this.trader.setPopup((ConfirmPopup) null);
    }

    @Override
    public float getScale()
    {
        return 0;
    }

    @Override
    public void setOwner(ConfirmPopup window)
    {
        // The window keeps no popup of its own; the trader owns it, and onClose clears it the same
        // way.
        this.trader.setPopup(window);
    }

    public TradeButton getConfirmButton()
    {
        return confirmButton;
    }
}
