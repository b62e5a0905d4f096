/*
 * A slot for one ingredient or result of a barter offer. It can overlay "held/needed" for the
 * player's stock, where needed is the per-trade count times the multiplier set by the window.
 * maxCraftable and countInInventory sum matching stacks in the wallet registry to give how many
 * trades that stock covers. When the slot is disabled, drawing still happens but hover tracking
 * and highlight stop.
 */
package unnamed;

/*
хранит не ItemStack, а ItemCount2 - обертку над стаком, которая содержит необходимое кол-во в рецепте
 */
public class BarterSlot extends ItemSlotWidget
{
    private final ItemCount2 stack;
    private boolean hovered, disabled;
    private boolean showCount;
    /**
     * Trade quantity set each frame by BarterWindow.drawOffers; setMultiplier keeps it at least 1.
     */
    private int multiplier = 1;

    public BarterSlot(float widthHeight, ItemCount2 stack, ItemRegistry registry, boolean showCount)
    {
        super(0, 0, widthHeight, widthHeight, stack.toItemStack(), registry);
        this.stack = stack;
        this.showCount = showCount;
    }

    @Override
    public void render(int mouseX, int mouseY, boolean isItemList)
    {
        if(this.displayStack != null)
        {
            int color = ColorPalette.rarityColor(this.displayStack.getItem());
            DrawUtil.drawRect(x, y, width, height, ColorPalette.SLOT_BACKGROUND, ColorPalette.shade(color), color, HudScale.scale(10), 1);//фон
            DrawUtil.drawRect(x, y, width, height, color, 0.1F);

            drawBackground();

            drawIcon();

            // BarterWindow disables slots while a popup, dialog or overlay is open, so no hover
            // sound or highlight appears behind it.
            if(!this.disabled)
            {
                this.updateHover(mouseX, mouseY);
                if(isMouseOver(mouseX, mouseY))
                {
                    DrawUtil.drawRect(x + 2, y + 2, width - 4, height - 4, color, 0.1F);
                }
            }
        }
    }

    @Override
    public void renderOverlay()
    {
        int count = countInInventory(stack.toItemStack().getItem());

        if(showCount)
        {
            DrawUtil.drawRect(x + 2, y + height - HudScale.scale(20) + 2, width - 4, HudScale.scale(20) - 4, ColorPalette.SLOT_BACKGROUND, 0.75F);
            // Green only when the stock covers the full quantity, for example 10 held against 4
            // per trade times 3 trades (12) shows "10/12" in the shortage colour.
            int color = count >= stack.toItemStack().stackSize * multiplier ? ColorPalette.POSITIVE : ColorPalette.SHORTAGE;
            DrawUtil.save();
            DrawUtil.drawText("Bender", count + "/" + stack.toItemStack().stackSize * multiplier, x + width / 2 + HudScale.scale(1), y + height - HudScale.scale(9), 16, color, ColorPalette.TEXT_OUTLINE, 2);
            DrawUtil.restore();
        }
    }

    /**
     * Example: 7 held with 3 needed per trade gives 7 / 3.0 = 2.33, which rounds down to 2 trades.
     */
    public int maxCraftable()
    {
        // The number of trades the held amount covers, rounded down: floor(held / count per trade).
        int c = (int) Math.floor(countInInventory(stack.toItemStack().getItem()) / (stack.toItemStack().stackSize + 0F));
        return c;
    }

    @Override
    public boolean isSelectable()
    {
        // Only plain items can be selected: guns, units, attachments, weapons and any stack
        // carrying a tag are excluded.
        return !(displayStack.getItem() instanceof GunItem) && !(displayStack.getItem() instanceof Unit) && !(displayStack.getItem() instanceof AttachmentItem) && !(displayStack.getItem() instanceof WeaponItem) && displayStack.getTag() == null;
    }

    /**
     * The hover sound plays only when the mouse goes from off to over the slot, so it sounds once
     * per entry and not on every frame.
     */
    public void updateHover(int mouseX, int mouseY)
    {
        boolean mouseOver = isMouseOver(mouseX, mouseY);
        if(mouseOver && !hovered)
        {
            SoundPlayer.play(SoundEffect.BUTTON_HOVER);
        }
        this.hovered = mouseOver;
    }

    public ItemCount2 getStack()
    {
        return stack;
    }

    public boolean isDisabled()
    {
        return disabled;
    }

    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }

    public void setMultiplier(int multiplier)
    {
        // With a quantity of 0, the overlay still shows the requirement for one trade.
        this.multiplier = Math.max(1, multiplier);
    }

    /**
     * Totals the stack sizes of every registry stack whose item is the same instance as the one
     * given (compared with ==). Stacks flagged by ItemTags.isExcluded are not counted.
     */
    public static int countInInventory(ItemBase item)
    {
        ItemRegistry covered = GameClient.instance.getWallet().getRegistry();
        int count = 0;
        for(ItemStack2 stack : covered.getStacks().values())
        {
            if(ItemTags.isExcluded(stack))
            {
                continue;
            }
            if(stack != null && stack.getItem() == item)
            {
                count += stack.stackSize;
            }
        }
        return count;
    }
}
