/*
 * Draws a radial quick-use wheel around the screen centre and turns the hovered or keyed slot into
 * the quick-use module's selection or clear action. openScreen resets the selection, sets the
 * static selecting flag, installs a new screen instance and builds the warning rows. render
 * recomputes each slot's usability every frame and writes the hover result into QuickUseState
 * through select. Clicks, number keys and closing the screen read that selection back. Clicks and
 * keys go through hasStack, so a stack flagged by ItemTags.isBroken opens a confirmation popup
 * instead of being cleared directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.nanovg.NanoVG;
import org.lwjglx.input.Mouse;

public class QuickUseScreen extends PlayerContext {
    public static final QuickUseScreen INSTANCE = new QuickUseScreen();

    /**
     * Static so it survives across the separate instances that openScreen creates. It is true
     * while the wheel waits for a choice and is cleared by clicks, keys and onGuiClosed.
     */
    public static boolean selecting = false;
    /**
     * This is the same module object whose slots the init and sync packets replace. The cast
     * requires the QUICK_USE module to be a QuickUseState.
     */
    public final QuickUseState quickUse = (QuickUseState) ScreenKind.QUICK_USE.getModule();
    /**
     * Rebuilt by buildWarnings and drawn top to bottom at the end of render.
     */
    private final List<SlotWarning> warnings = new ArrayList<>();
    Minecraft game = Minecraft.getInstance();

    /**
     * Clears the global ScaledResolution.scaleFlag each time an instance is built, including
     * INSTANCE when the class loads.
     */
    public QuickUseScreen() {
        ScaledResolution.scaleFlag = false;
        this.blocksInput = true;
    }

    /**
     * Does nothing while any screen is open. The selection is cleared before selecting is set, so
     * the first frame starts with no choice. Warnings reflect the equipment state at opening and
     * are not rebuilt per frame.
     */
    public void openScreen() {
        if (game.currentScreen == null) {
            quickUse.select((ItemBase) null);
            selecting = true;
            Minecraft.getInstance().setScreen(new QuickUseScreen());
            buildWarnings();
            game.hudVisible = false;
            game.controls.disableMovement();
        }
    }

    /**
     * The HudOverlay fields and the key binding are reset on every call, even when another screen
     * is current. HUD visibility and movement are restored only if the wheel is still the current
     * screen.
     */
    public void closeScreen() {
        HudOverlay.resumeStart = 0;
        HudOverlay.wasActive = false;
        game.ingameGui.keyBinding.reset();
        if (Minecraft.getInstance().currentScreen instanceof QuickUseScreen) {
            Minecraft.getInstance().setScreen((PlayerContext) null);
            game.hudVisible = true;
            game.controls.enableMovement();
        }
    }

    /**
     * Runs three passes inside one DrawUtil begin/end pair. The first draws the slot backgrounds.
     * The second, only when slots are assigned, draws overlays, charge bars, icons, the cursor arc
     * and warnings. The third draws the labels 1 to SLOT_COUNT.
     */
    public void render() {
        DrawUtil.begin();

        // chargeable is 0 only when the player has neither armor nor a boost.
        int chargeable = !GameClient.session.getPlayer().hasArmor() && !GameClient.session.getPlayer().hasBoost() ? 0 : 1;
        for (int i = 0; i < QuickUseLayout.SLOT_COUNT; i++) {
            // For an unassigned slot key is null, so none of the instanceof branches below match.
            ItemBase key = quickUse.getSlots().get(i);
            int usable = GameClient.session.getPlayer().getInventory().count(key) > 0 ? 1 : 0;

            // Each branch can only keep or clear usable. Chargeable items need armor or a boost.
            // Armor items need the gas mask worn when the player has one. Units need that item
            // worn when armor is owned. Attachments must fit a MultiWeapon main weapon, or are
            // unusable when both weapon slots are empty.
            if (key instanceof SuccessChargeableItem) {
                usable = (usable != 0 && chargeable != 0) ? 1 : 0;
            } else if (key instanceof PersonalArmorItem && GameClient.session.getPlayer().hasGasMask()) {
                usable = (usable != 0 && GameClient.session.getPlayer().isGasMaskWorn()) ? 1 : 0;
            } else if (key instanceof Unit && GameClient.session.getPlayer().hasArmor()) {
                usable = (usable != 0 && GameClient.session.getPlayer().isArmorWorn(key)) ? 1 : 0;
            } else if (key instanceof AttachmentItem) {
                ItemStack2 mainItem = game.player.inventory.getStack(ItemRegistry.Slot.MAIN_WEAPON.getIndex());
                ItemStack2 addItem = game.player.inventory.getStack(ItemRegistry.Slot.ADD_WEAPON.getIndex());

                if (mainItem != null && mainItem.getItem() instanceof MultiWeapon) {
                    usable = (usable != 0 && ((MultiWeapon) mainItem.getItem()).getAttachments().contains(key)) ? 1 : 0;
                } else if (mainItem == null && addItem == null) {
                    usable = 0;
                }
            }

            // If SLOT_ANGLE were 45, slot 0 would span 247.5 to 292.5 degrees, and each later slot
            // would start 45 degrees higher before normalizing.
            float startAngle = AngleUtil.normalize(QuickUseLayout.SLOT_ANGLE * i + 90 - QuickUseLayout.SLOT_ANGLE / 2.0F + 180);
            // Each end is normalized separately, so a sector crossing the wrap point can have
            // endAngle below startAngle; isInSector receives them in that order.
            float endAngle = AngleUtil.normalize(startAngle + QuickUseLayout.SLOT_ANGLE);

            int fill = 0;
            if (AngleUtil.isInSector(startAngle, endAngle) && usable != 0) {
                fill = 1;
            }

            // The hover colour needs both the sector test and usability; otherwise the default
            // fill stays.
            int sectorFill = ColorPalette.SECTOR_FILL;
            if (usable != 0 && fill != 0) {
                sectorFill = ColorPalette.SECTOR_HOVER;
            }
            DrawUtil.drawSector(
                    HudScale.centerX, HudScale.centerY,
                    HudScale.scale(QuickUseLayout.OUTER_RADIUS),
                    HudScale.scale(QuickUseLayout.INNER_RADIUS),
                    startAngle, endAngle,
                    sectorFill,
                    ColorPalette.FOREGROUND
            );
        }


        // The second pass, icons, arc and warnings need at least one assigned slot, so an empty
        // map shows only bare sectors and numbers.
        if (!quickUse.getSlots().isEmpty()) {
            for (int i = 0; i < QuickUseLayout.SLOT_COUNT; i++) {
                ItemBase key = quickUse.getSlots().get(i);
                int count = GameClient.session.getPlayer().getInventory().count(key);

                int usable = count > 0 ? 1 : 0;

                if (key instanceof SuccessChargeableItem) {
                    usable = (usable != 0 && chargeable != 0) ? 1 : 0;
                } else if (key instanceof PersonalArmorItem && GameClient.session.getPlayer().hasGasMask()) {
                    usable = (usable != 0 && GameClient.session.getPlayer().isGasMaskWorn()) ? 1 : 0;
                } else if (key instanceof Unit && GameClient.session.getPlayer().hasArmor()) {
                    usable = (usable != 0 && GameClient.session.getPlayer().isArmorWorn(key)) ? 1 : 0;
                } else if (key instanceof AttachmentItem) {
                    ItemStack2 mainItem = game.player.inventory.getStack(ItemRegistry.Slot.MAIN_WEAPON.getIndex());
                    ItemStack2 addItem = game.player.inventory.getStack(ItemRegistry.Slot.ADD_WEAPON.getIndex());

                    if (mainItem != null && mainItem.getItem() instanceof MultiWeapon) {
                        usable = (usable != 0 && ((MultiWeapon) mainItem.getItem()).getAttachments().contains(key)) ? 1 : 0;
                    } else if (mainItem == null && addItem == null) {
                        usable = 0;
                    }
                }

                // Sectors here are centred on the slot direction, a fraction i/SLOT_COUNT of a
                // full turn minus 90 degrees. With SLOT_COUNT 8 and SLOT_ANGLE 45, slot 2 gets 0
                // rad and spans -22.5 to 22.5 degrees before normalizing.
                float angle = (float) (2 * Math.PI * i / QuickUseLayout.SLOT_COUNT - Math.PI / 2);
                float startAngle = AngleUtil.normalize(NanoVG.nvgRadToDeg(angle) - QuickUseLayout.SLOT_ANGLE / 2.0F);
                float endAngle = AngleUtil.normalize(NanoVG.nvgRadToDeg(angle) + QuickUseLayout.SLOT_ANGLE / 2.0F);

                // Selection needs a third condition beyond hovering and usability: either overheat
                // is zero or containsSlot is true for this key.
                int selectable = (AngleUtil.isInSector(startAngle, endAngle) && usable != 0 && (GameClient.session.getPlayer().getOverheat() == 0 || quickUse.containsSlot(key))) ? 1 : 0;

                // The selection is rewritten only for a sector that passes the test, so hovering
                // an unusable slot sets it to null. If no sector passes, the previous selection
                // stays.
                if (AngleUtil.isInSector(startAngle, endAngle)) {
                    if (selectable != 0) {
                        quickUse.select(key);
                    } else {
                        quickUse.select((ItemBase) null);
                    }
                }

                // An assigned but unusable slot gets the warning overlay; empty slots stay plain.
                if (usable == 0 && key != null) {
                    DrawUtil.drawSector(
                            HudScale.centerX, HudScale.centerY,
                            HudScale.scale(QuickUseLayout.OUTER_RADIUS),
                            HudScale.scale(QuickUseLayout.INNER_RADIUS),
                            startAngle, endAngle,
                            ColorPalette.WARNING_FILL,
                            ColorPalette.BACKGROUND
                    );
                }

                if (count > 0 && key instanceof ChargeableItem) {
                    // The float cast keeps the fraction, which integer division would floor to 0
                    // below MAX_CHARGE. At half of MAX_CHARGE the bar reaches halfway from
                    // INNER_RADIUS to OUTER_RADIUS.
                    float percent = (float) GameClient.session.getPlayer().getOverheat() / ChargeLimits.MAX_CHARGE;

                    if (percent > 0) {
                        DrawUtil.drawSectorFill(
                                HudScale.centerX, HudScale.centerY,
                                HudScale.scale(QuickUseLayout.INNER_RADIUS + (QuickUseLayout.OUTER_RADIUS - QuickUseLayout.INNER_RADIUS) * percent),
                                HudScale.scale(QuickUseLayout.INNER_RADIUS),
                                startAngle, endAngle,
                                ColorPalette.CHARGE
                        );
                    }
                }
            }

            for (int i = 0; i < QuickUseLayout.SLOT_COUNT; i++) {
                ItemBase item = quickUse.getSlots().get(i);
                int count = GameClient.session.getPlayer().getInventory().count(item);

                // Icons sit on the ring's mid radius, the average of INNER_RADIUS and
                // OUTER_RADIUS, in the slot's direction. Only the offset is scaled; the centre is
                // half of the raw display size.
                double angleRad = 2 * Math.PI * i / QuickUseLayout.SLOT_COUNT - Math.PI / 2;
                double cos = Math.cos(angleRad);
                double sin = Math.sin(angleRad);
                float rMid = QuickUseLayout.INNER_RADIUS / 2.0F + QuickUseLayout.OUTER_RADIUS / 2.0F;
                float centerX = HudScale.scale((float) (cos * rMid)) + game.displayWidth / 2.0F;
                float centerY = HudScale.scale((float) (sin * rMid)) + game.displayHeight / 2.0F;
                drawSlotCount(item, i, centerX, centerY, count);
            }

            // An arc one SLOT_ANGLE wide, just inside the inner radius and centred on the mouse
            // angle, marks where the cursor points.
            DrawUtil.drawArc(
                    HudScale.centerX, HudScale.centerY,
                    HudScale.scale(QuickUseLayout.INNER_RADIUS - 5),
                    AngleUtil.mouseAngle() - QuickUseLayout.SLOT_ANGLE / 2.0F,
                    AngleUtil.mouseAngle() + QuickUseLayout.SLOT_ANGLE / 2.0F,
                    ColorPalette.RING_BORDER,
                    4
            );

            float currentYOffset = 0;

            // Rows stack downward from a scaled 300. Each row's height is measured inside its own
            // draw call, so getRowHeight must follow draw.
            for (SlotWarning currentWarning : warnings) {
                currentWarning.draw(
                        40.0F,
                        HudScale.scale(300.0F) + currentYOffset
                );
                currentYOffset += currentWarning.getRowHeight();
            }
        }

        for (int i = 0; i < QuickUseLayout.SLOT_COUNT; i++) {
            // Labels are 1-based and sit at 1.2 times INNER_RADIUS in the same directions as the
            // icons, shifted left by a scaled 5.
            double angle = 2 * Math.PI * i / QuickUseLayout.SLOT_COUNT - Math.PI / 2;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            float centerX = HudScale.scale((float) (cos * QuickUseLayout.INNER_RADIUS * 1.2f)) + game.displayWidth / 2.0F;
            float centerY = HudScale.scale((float) (sin * QuickUseLayout.INNER_RADIUS * 1.2f)) + game.displayHeight / 2.0F;
            DrawUtil.drawText("BenderBold", (i + 1) + "", centerX - HudScale.scale(5), centerY, 20, ColorPalette.FOREGROUND);
        }

        DrawUtil.end();
    }

    /**
     * Empty slots are skipped. Otherwise the icon is drawn with an x-prefixed count above it, in
     * ACCENT when owned and BACKGROUND at zero.
     */
    private void drawSlotCount(ItemBase item, int id, float x, float y, int count) {
        if (item == null) {
            return;
        }
        float size = HudScale.scale(80.0F);
        String text = "x" + count;

        drawSlotItem(item, id, x, y, size);
        DrawUtil.drawText("BenderBold", text, x, y - size / 1.5f, 16, count > 0 ? ColorPalette.ACCENT : ColorPalette.BACKGROUND, TextAlign.Alignment.CENTERED);
    }

    private void drawSlotItem(ItemBase item, int id, float x, float y, float size) {
        // The icon is looked up from slot id rather than from the item argument; the two match
        // because drawSlotCount reads the item from that same slot.
        ItemStack2 stack = new ItemStack2(quickUse.getSlots().get(id));
        int slot = game.getTextureCache().getTexture(TexturePaths.itemIcon(stack));
        DrawUtil.drawTexture(slot, x - size / 2.0F, y - size / 2.0F, size, size);
    }

    /**
     * Slot keys are probed from 0 to size() - 1 of the map. Each conflicting slot adds one row
     * titled with its 1-based number. Rows depend on equipment state only, not on how many of the
     * item the player owns.
     */
    public void buildWarnings() {
        warnings.clear();

        if (!quickUse.getSlots().isEmpty()) {
            int chargeable = !GameClient.session.getPlayer().hasArmor() && !GameClient.session.getPlayer().hasBoost() ? 0 : 1;
            for (int i = 0; i < quickUse.getSlots().size(); i++) {
                ItemBase key = quickUse.getSlots().get(i);


                if (key instanceof SuccessChargeableItem) {
                    if (chargeable == 0) {
                        warnings.add(new SlotWarning(
                                WarningMessage.SLOT_CONFLICT_HEADER.getText() + (i + 1),
                                WarningMessage.FILTER_CONFLICT.getText()));
                    }
                } else if (key instanceof PersonalArmorItem && GameClient.session.getPlayer().hasGasMask()) {
                    if (!GameClient.session.getPlayer().isGasMaskWorn()) {
                        warnings.add(new SlotWarning(
                                WarningMessage.SLOT_CONFLICT_HEADER.getText() + (i + 1),
                                WarningMessage.GAS_MASK_CONFLICT.getText()));
                    }
                } else if (key instanceof Unit && GameClient.session.getPlayer().hasArmor()) {
                    if (!GameClient.session.getPlayer().isArmorWorn(key)) {
                        warnings.add(new SlotWarning(
                                WarningMessage.SLOT_CONFLICT_HEADER.getText() + (i + 1),
                                WarningMessage.ARMOR_CONFLICT.getText()));
                    }
                } else if (key instanceof AttachmentItem) {
                    ItemStack2 itemInHand = game.player.getHeldItem();
                    ItemStack2 mainItem = game.player.inventory.getStack(ItemRegistry.Slot.MAIN_WEAPON.getIndex());
                    ItemStack2 addItem = game.player.inventory.getStack(ItemRegistry.Slot.ADD_WEAPON.getIndex());

                    // Attachment fit is checked against the held item here, while render checks
                    // the main weapon slot. The no-weapon row is added only when the held item is
                    // not a MultiWeapon and both weapon slots are empty.
                    if (itemInHand != null && itemInHand.getItem() instanceof MultiWeapon) {
                        if (!((MultiWeapon) itemInHand.getItem()).getAttachments().contains(key)) {
                            warnings.add(new SlotWarning(
                                    WarningMessage.SLOT_CONFLICT_HEADER.getText() + (i + 1),
                                    "Этот обвес нельзя установить на оружие в ваших руках"));
                        }
                    } else if (mainItem == null && addItem == null) {
                        warnings.add(new SlotWarning(
                                WarningMessage.SLOT_CONFLICT_HEADER.getText() + (i + 1),
                                "У вас нет оружия в руках"));
                    }
                }
            }
        }
    }

    /**
     * The mouse event the host took. Events arriving while InputGuard suppresses input are
     * dropped, not deferred.
     */
    @Override
    public void handleMouseInput() {
        if (Mouse.isCreated()) {
            if (!InputGuard.isSuppressed()) {
                this.handleMouse();
            }
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        // Acts only while selecting and while the in-game GUI is not locked.
        if (selecting && !game.ingameGui.locked) {
            for (int i = 0; i < QuickUseLayout.SLOT_COUNT; i++) {
                // Sectors step backwards with i: with SLOT_ANGLE 45, slot 1 spans 202.5 to 247.5.
                // When a sector passes and hasStack is false, the selected item is passed to clear
                // and the screen closes. When hasStack is true, the popup handles both instead.
                float startAngle = AngleUtil.normalize(-QuickUseLayout.SLOT_ANGLE * i + 90 - QuickUseLayout.SLOT_ANGLE / 2.0F + 180);
                float endAngle = AngleUtil.normalize(startAngle + QuickUseLayout.SLOT_ANGLE);
                if (AngleUtil.isInSector(startAngle, endAngle) && !hasStack(quickUse.getSelected())) {
                    quickUse.clear(quickUse.getSelected());
                    selecting = false;
                    closeScreen();
                }
            }
        }
    }

    /**
     * Key binding i maps to slot key i. Any pressed binding closes the wheel, but the slot's item
     * is cleared here only when hasStack is false. The binding is reset afterwards so one press
     * acts once.
     */
    public void handleKeyPresses() {
        for (int i = 0; i < game.ingameGui.keyBindings.length; i++) {
            if (game.ingameGui.keyBindings[i].isPressed()) {
                if (!hasStack(quickUse.getSlots().get(i))) {
                    ItemBase selectedSlot = quickUse.getSlots().get(i);
                    quickUse.clear(selectedSlot);
                }
                selecting = false;
                closeScreen();
                game.ingameGui.keyBindings[i].reset();
            }
        }
    }

    @Override
    public boolean pausesGame() {
        return false;
    }

    /**
     * When the selected stack is flagged isBroken, the method returns before selecting is reset.
     * Otherwise, if still selecting, the selection is cleared only when the cursor lies beyond the
     * scaled inner radius; closing inside it clears nothing.
     */
    @Override
    public void onGuiClosed() {
        super.onGuiClosed();
        ItemStack2 selectedStack = quickUse.getStack(quickUse.getSelected());
        if (!ItemTags.isEmpty(selectedStack) && ItemTags.isBroken(selectedStack)) {
            return;
        }
        if (selecting && AngleUtil.mouseDistance() > HudScale.scale(QuickUseLayout.INNER_RADIUS)) {
            quickUse.clear(quickUse.getSelected());
        }
        selecting = false;
    }

    /**
     * Returns true only for a non-empty stack that isBroken, and shows the popup as a side effect.
     * Callers treat false as permission to clear.
     */
    private boolean hasStack(ItemBase item) {
        return tryPersonalize(item, quickUse.getStack(item));
    }

    /**
     * Confirming clears the item's slot and closes the screen. Cancelling only closes it.
     * Returning true tells callers to skip their own clear.
     */
    private boolean tryPersonalize(ItemBase item, ItemStack2 stack) {
        if (!ItemTags.isEmpty(stack) && ItemTags.isBroken(stack)) {
            PopupStyle style = new PopupStyle(1.0F);
            ConfirmPopup popup = new ConfirmPopup(
                    style,
                    "ПОДТВЕРДИТЬ ПЕРСОНАЛИЗАЦИЮ",
                    "Вы уверены что вы хотите персонализировать данный предмет?",
                    "Персонализировать",
                    "Отмена",
                    0.0F,
                    0.0F,
                    ColorPalette.POPUP
            );
            // The confirm action clears the item captured at call time, not whatever is selected
            // when the user confirms. Both actions call closeScreen, which restores HUD and
            // movement only if the wheel is still current.
            style.onConfirm(() -> {
                quickUse.clear(item);
                closeScreen();
            })
                    .onCancel(() -> closeScreen())
                    .setOwner(popup);
            game.displayPopup(style);
            return true;
        }
        return false;
    }
}
