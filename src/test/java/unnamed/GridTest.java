/*
 * Tests for the inventory grid screen and its item slots. They cover opening with the inventory
 * key, drawing block items, carrying stacks between cells, putting armour on with a right click,
 * scrolling a tall grid and what a slot shows. They also cover opening a gun's attachments from
 * its cell. Four test items are made once for the class, and three of them are registered. Each
 * test enters the game through the attachment tests' setup and leaves through their restore, with
 * pending stacks and the right button cleared as well. Input goes through the lwjglx keyboard and
 * mouse event queues, with client ticks after each event to take it. Points are computed in cell
 * coordinates from the screen's origin and cell size.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

/** The inventory grid screen (its cursor, scrolling, armour put on) and its item slots. */
class GridTest {
    private static final Minecraft mc = Minecraft.getInstance();
    private static ItemRegistry inventory;
    private static MetroItem box;
    private static MetroItem bolt;
    private static ArmorItem vest;
    private static ModelLoader2 gun;

    @BeforeAll
    static void boot() throws Exception {
        Booted.containers();
        inventory = GameClient.instance.getWallet().getRegistry();
        box = new MetroItem("grid_box");
        // The box is two cells wide and one high, so it covers its own slot and the next one in
        // its row.
        box.setSize(2, 1);
        ItemBase.register(9201, box);
        bolt = new MetroItem("grid_bolt");
        ItemBase.register(9202, bolt);
        vest = new ArmorItem("grid_vest", ItemRegistry.Slot.BODY);
        // The vest's maximum damage of 40 makes damage 10 show as 75%.
        vest.setMaxDamage(40);
        ItemBase.register(9203, vest);
        gun = new ModelLoader2("grid_gun");
        // The gun's maximum damage of 50 makes damage 13 show as 74%, since 37 / 50 = 0.74.
        gun.setMaxDamage(50);
    }

    /** In the game, and out of it again with the inventory emptied, as the attachment screen's tests do. */
    @BeforeEach
    void inGame() {
        new AttachmentsTest().inGame();
    }

    @AfterEach
    void restore() {
        new AttachmentsTest().restore();
        // Pending stacks and the right button are cleared, so a test that stops partway through
        // cannot leave them set for the next test.
        Territories.pendingStacks.clear();
        Mouse.setButton(1, false);
    }

    /** The inventory key pressed in the game, then a tick. */
    private static ArmorInventoryScreen open() {
        Keyboard.addEvent(mc.gameSettings.keyBindInventory.getKeyCode(), true);
        mc.run(1);
        // The test fails unless the screen opened by the key is an `ArmorInventoryScreen`.
        return assertInstanceOf(ArmorInventoryScreen.class, mc.currentScreen);
    }

    private static float cellX(ItemGridScreen screen, int column) {
        // This gives the x of the column's centre, so a click lands inside the cell and not on its
        // edge.
        return screen.originX + (column + 0.5F) * screen.cellWidth;
    }

    private static float cellY(ItemGridScreen screen, int row) {
        return screen.originY + (row + 0.5F) * screen.cellHeight;
    }

    /** A press of the button at the point, or its release, taken by the client loop. */
    private static void mouse(int button, boolean pressed, float x, float y) {
        // The y value is flipped, since the mouse counts rows from the bottom of the display while
        // the screen counts them from the top.
        Mouse.addEvent(button, pressed, (int) x, mc.displayHeight - 1 - (int) y);
        mc.run(1);
    }

    private static long played(SoundEffect sound) {
        // The sound's path is built from its enum name in lower case, and only file sounds with
        // that path are counted.
        String path = "metro:sounds/" + sound.name().toLowerCase() + ".ogg";
        return mc.getSoundManager().played.stream().filter(played -> played instanceof FileSound file && file.path.equals(path)).count();
    }

    private static ItemSlotWidget slotOf(ItemGridScreen screen, ItemBase item) {
        // This finds the first slot whose displayed stack holds the item, and throws if there is
        // none.
        return screen.slots.stream().filter(slot -> slot.getDisplayStack().getItem() == item).findFirst().orElseThrow();
    }

    @Test
    void theInventoryKeyOpensTheGridOfTheServersInventoryWithTheWornArmourBesideItAndEscGoesBack() throws IOException {
        AttachmentsTest.serverInventory(10, box, 38, vest);
        int mark = GameServer.sent.size();
        ArmorInventoryScreen screen = open();

        // Counting from the mark includes only packets sent while the screen opened.
        assertEquals(1, Booted.sent(mark, InventoryRequestPacket.class).size(), "the inventory is asked for as the screen opens");
        assertEquals(1, screen.slots.size(), "the worn vest is not in the grid");
        ItemSlotWidget slot = assertInstanceOf(BadgeButton.class, slotOf(screen, box));
        // In a nine-column grid, slot 10 is row 1, column 1, because 10 = 9 + 1.
        assertEquals(screen.originX + screen.cellWidth, slot.x, 0.01F, "slot 10 is the second cell of the second row");
        assertEquals(screen.originY + screen.cellHeight, slot.y, 0.01F);
        assertEquals(2 * screen.cellWidth, slot.width, 0.01F, "the box takes two cells");
        assertSame(vest, screen.wornSlots.get(1).getDisplayStack().getItem(), "the body slot wears the vest");
        assertNull(screen.wornSlots.get(0).getDisplayStack());

        Keyboard.addEvent(Keyboard.KEY_ESCAPE, true);
        mc.run(1);
        assertNull(mc.currentScreen);
    }

    @Test
    void aBlockItemInTheGridIsDrawnByItsBlocksInventoryRendererWithItsIcons() {
        inventory.setStack(0, new ItemStack2(ModBlocks.wallLamp, 1, 0));
        open();
        Tessellator.instance.vertices.clear();
        mc.runFrame();
        // 4 pieces × 6 faces × 4 vertices = 96 vertices.
        assertEquals(4 * 24, Tessellator.instance.vertices.size(), "the lamp's base and three detail pieces, six faces each");
        assertEquals(1.0, Tessellator.instance.vertices.get(2).u(), "each face spans its icon");
    }

    @Test
    void aStackIsCarriedByTheCellItWasTakenByAndPutDownOnlyOnFreeCellsInsideTheGrid() {
        ItemStack2 boxStack = new ItemStack2(box, 1);
        ItemStack2 boltStack = new ItemStack2(bolt, 1);
        inventory.setStack(0, boxStack);
        // The bolt at slot 22 lies at column 4, row 2 (22 = 2 × 9 + 4).
        inventory.setStack(22, boltStack);
        ArmorInventoryScreen screen = open();
        long picks = played(SoundEffect.INVENTORY_ITEM_PICK);
        long puts = played(SoundEffect.INVENTORY_ITEM_PUT);

        // The box in slot 0 covers columns 0 and 1, so this press takes it by its second cell.
        mouse(0, true, cellX(screen, 1), cellY(screen, 0));
        assertSame(boxStack, screen.cursor.getHeld().getDisplayStack(), "taken by its second cell");
        assertEquals(picks + 1, played(SoundEffect.INVENTORY_ITEM_PICK));
        assertInstanceOf(GhostItemSlot.class, slotOf(screen, box).createCopy(), "its place shows a ghost while it is carried");
        // The cell the box was taken by ends up under the pointer at column 5, row 1, so its first
        // cell lands at column 4: slot 9 + 4 = 13.
        mouse(0, false, cellX(screen, 5), cellY(screen, 1));
        assertNull(screen.cursor.getHeld());
        assertSame(boxStack, inventory.getStack(9 + 4), "the cell it was taken by lies under the pointer");
        assertNull(inventory.getStack(0));
        assertEquals(puts + 1, played(SoundEffect.INVENTORY_ITEM_PUT));

        // taken again by its second cell: over the bolt at (4, 2), past the left edge, and past the last row it goes back
        for (float[] drop : new float[][] {{5, 2}, {0, 0}, {1, 4}}) {
            mouse(0, true, cellX(screen, 5), cellY(screen, 1));
            mouse(0, false, cellX(screen, (int) drop[0]), cellY(screen, (int) drop[1]));
            assertSame(boxStack, inventory.getStack(9 + 4));
        }
        mouse(0, true, cellX(screen, 5), cellY(screen, 1));
        // Dropping with the second cell at column 8, row 3 puts the first cell at column 7: slot 3
        // × 9 + 7 = 34.
        mouse(0, false, cellX(screen, 8), cellY(screen, 3));
        assertSame(boxStack, inventory.getStack(3 * 9 + 7), "the last two cells of the last row are free");
        assertSame(boltStack, inventory.getStack(22));
        // Only two put sounds were played, so none of the three refused drops played one.
        assertEquals(puts + 2, played(SoundEffect.INVENTORY_ITEM_PUT));
    }

    @Test
    void aRightClickPutsArmourOnInTheSlotThatWearsItAndTheWornPieceTakesItsPlace() {
        ItemStack2 newVest = new ItemStack2(vest, 1);
        ItemStack2 oldVest = new ItemStack2(vest, 1);
        oldVest.setDamage(30);
        ItemStack2 boxStack = new ItemStack2(box, 1);
        inventory.setStack(3, newVest);
        inventory.setStack(38, oldVest);
        inventory.setStack(5, boxStack);
        ArmorInventoryScreen screen = open();
        long putOn = played(SoundEffect.INV_ARMOR_PUT_ON);

        // A right press and release on slot 3 puts the new vest on. The worn vest with 30 damage
        // moves to slot 3, and the worn slot shows the new one.
        mouse(1, true, cellX(screen, 3), cellY(screen, 0));
        mouse(1, false, cellX(screen, 3), cellY(screen, 0));
        assertEquals(putOn + 1, played(SoundEffect.INV_ARMOR_PUT_ON));
        assertSame(newVest, inventory.getStack(ItemRegistry.Slot.BODY.getIndex()));
        assertSame(oldVest, inventory.getStack(3));
        assertSame(newVest, screen.wornSlots.get(1).getDisplayStack());
        assertTrue(Territories.pendingStacks.isEmpty());

        // A right press on the box changes nothing, since no slot wears it.
        mouse(1, true, cellX(screen, 5), cellY(screen, 0));
        assertSame(boxStack, inventory.getStack(5), "a box is not worn");
        assertSame(newVest, inventory.getStack(ItemRegistry.Slot.BODY.getIndex()));
    }

    @Test
    void theWheelAndTheBarScrollATallGridInsideItsRowsAndThePointerFindsTheScrolledStacks() {
        // A registry of 90 slots has ten rows of nine, and slot 5 × 9 = 45 is the first cell of
        // row 5.
        ItemRegistry crate = new ItemRegistry(90);
        ItemStack2 top = new ItemStack2(bolt, 1);
        ItemStack2 deep = new ItemStack2(bolt, 1);
        crate.setStack(0, top);
        crate.setStack(5 * 9, deep);
        ArmorInventoryScreen screen = new ArmorInventoryScreen(null, 92, ItemRegistry.ARMOR_SLOTS, false);
        screen.setRegistry(crate);
        mc.displayScreen(screen);
        float cell = screen.cellHeight;

        // -120 is one wheel notch downward, and ten ticks let the scroll settle before the slot is
        // measured.
        Mouse.addWheel(-120);
        mc.run(10);
        assertEquals(screen.originY - cell, slotOf(screen, bolt).y, 0.01F, "a notch scrolls a row");
        for (int i = 0; i < 5; i++) Mouse.addWheel(-120);
        mc.run(10);
        // Six notches were taken, but only three rows can scroll with ten rows and seven shown, so
        // the scroll stops at 3 × 92.
        assertEquals(3 * 92, screen.scrollBase, 0.01F, "ten rows, seven shown: three rows at most");

        mouse(0, true, cellX(screen, 0), cellY(screen, 2));
        // With three rows scrolled away, row 5 shows as visible row 2.
        assertSame(deep, screen.cursor.getHeld().getDisplayStack(), "row 5 shows as the third row");
        mouse(0, false, cellX(screen, 0), cellY(screen, 2));
        // A point two cells above the grid's origin lies on a row scrolled out of view.
        mouse(0, true, cellX(screen, 0), screen.originY - 2 * cell);
        assertNull(screen.cursor.getHeld(), "a stack scrolled out of view is not taken");
        mouse(0, false, cellX(screen, 0), screen.originY - 2 * cell);

        // Three notches up bring the grid back to the top before the bar is dragged.
        Mouse.addWheel(120);
        Mouse.addWheel(120);
        Mouse.addWheel(120);
        mc.run(10);
        float barX = screen.scrollBarX + 1;
        float barY = screen.scrollBarY + 1;
        mouse(0, true, barX, barY);
        // An event with button -1 moves the pointer 70 pixels down the bar while the left button
        // is held.
        Mouse.addEvent(-1, false, (int) barX, mc.displayHeight - 1 - ((int) barY + 70));
        mouse(0, false, barX, barY + 70);
        // The grid moves 10/7 as far as the pointer, so 70 pixels of dragging give 100, divided by
        // the HUD scale.
        assertEquals(70 * 10 / 7F / HudScale.scale(1), screen.scrollBase, 0.01F, "the grid moves as far in its height as the pointer along the bar");
    }

    @Test
    void anItemSlotShowsAGunsOrArmoursConditionNameAndCountAndKeepsItsPlaceholderInItsGhost() {
        List<String> drawn = mc.fontRenderer.drawn;
        ItemStack2 worn = new ItemStack2(gun, 1);
        worn.setDamage(13);
        ItemSlot slot = new ItemSlot(0, 0, 184, 184, worn, ItemRegistry.Slot.MAIN_WEAPON, inventory);
        drawn.clear();
        slot.render(0, 0, false);
        // A gun with 13 of 50 damage shows 74%, its count and its name.
        assertTrue(drawn.containsAll(List.of("74%", "x1", worn.getDisplayName())), drawn.toString());

        ItemStack2 vestStack = new ItemStack2(vest, 1);
        vestStack.setDamage(10);
        drawn.clear();
        new ItemSlot(0, 0, 184, 184, vestStack, ItemRegistry.Slot.BODY, inventory).render(0, 0, false);
        assertTrue(drawn.contains("75%"), drawn.toString());

        worn.setDamage(50);
        slot.setHeld(true);
        drawn.clear();
        slot.render(0, 0, false);
        // At damage 50 of 50 no condition text is drawn, and a held slot shows only its count.
        assertFalse(drawn.contains("0%"), "no condition left shows none");
        assertFalse(drawn.contains(worn.getDisplayName()), "a carried slot shows no details");
        assertTrue(drawn.contains("x1"), "the count shows all the same");

        slot.setPlaceholderTexture("./resources/assets/metro/textures/gui/slot_weapon.png");
        // The ghost copy holds no stack but keeps the slot's category, placeholder texture and
        // registry.
        GhostItemSlot ghost = assertInstanceOf(GhostItemSlot.class, slot.createCopy());
        assertNull(ghost.getDisplayStack());
        assertSame(ItemRegistry.Slot.MAIN_WEAPON, ghost.category);
        assertEquals(slot.placeholderTexture, ghost.placeholderTexture);
        assertSame(inventory, ghost.getRegistry());
    }

    @Test
    void anItemSlotTakesItsGunFromTheRegistryTurnedOnACopy() {
        ItemStack2 held = new ItemStack2(gun, 1);
        inventory.setStack(ItemRegistry.Slot.ADD_WEAPON.getIndex(), held);
        ItemSlot slot = new ItemSlot(0, 0, 92, 92, inventory);
        slot.useOneItem();
        // A slot made without an index shows nothing, even after `useOneItem`.
        assertNull(slot.getDisplayStack(), "a slot without its index shows nothing");

        slot.setSlotIndex(ItemRegistry.Slot.ADD_WEAPON.getIndex());
        slot.useOneItem();
        // The slot's copy of the gun is turned (rotation -1), while the stack in the registry
        // keeps rotation 0.
        assertEquals(-1, ItemTags.getRotation(slot.getDisplayStack()));
        assertEquals(0, ItemTags.getRotation(held), "the registry's gun is not turned");
    }

    @Test
    void aBadgeButtonShowsItsStacksDetailsWhileHoveredWhenTheScreenShowsThem() {
        ItemStack2 boxStack = new ItemStack2(box, 1);
        List<String> drawn = mc.fontRenderer.drawn;
        drawn.clear();
        // With the last flag false, a hovered point shows no details. With it true, a point
        // outside the 184-wide button also shows none.
        new BadgeButton(0, 0, 184, 92, boxStack, inventory, ItemRegistry.ARMOR_SLOTS, false).render(10, 10, false);
        new BadgeButton(0, 0, 184, 92, boxStack, inventory, ItemRegistry.ARMOR_SLOTS, true).render(500, 10, false);
        assertFalse(drawn.contains(boxStack.getDisplayName()));
        new BadgeButton(0, 0, 184, 92, boxStack, inventory, ItemRegistry.ARMOR_SLOTS, true).render(10, 10, false);
        // Only the button that is both flagged and hovered at (10, 10) draws the stack's name.
        assertTrue(drawn.contains(boxStack.getDisplayName()));
    }

    @Test
    void aRightClickOnAGunsCellOpensItsAttachmentsWhichGoOnAndComeOffForThatCell() throws IOException {
        ItemBase.register(9204, ClientWeapons.ak);
        AttachmentSlots okr3 = (AttachmentSlots) Registry.findItem("item.scope_okr3");
        ItemBase.register(9205, okr3);
        AttachmentsTest.serverInventory(10, ClientWeapons.ak, 11, okr3);
        ArmorInventoryScreen grid = open();
        // The gun in slot 10 lies at column 1, row 1, and a right press and release there opens
        // its attachment screen.
        mouse(1, true, cellX(grid, 1), cellY(grid, 1));
        mouse(1, false, cellX(grid, 1), cellY(grid, 1));
        AttachmentScreen screen = assertInstanceOf(AttachmentScreen.class, mc.currentScreen);
        assertSame(ClientWeapons.ak, screen.itemStack.getItem());
        // Packets are read from this mark, so only the attach and detach packets sent after this
        // point are checked.
        int mark = GameServer.sent.size();

        AttachmentsTest.clickPart(screen, AttachmentSlots.PartType.scope);
        AttachmentsTest.clickListed(AttachmentSlots.PartType.scope, 1);
        io.netty.buffer.ByteBuf attach = Booted.sent(mark, AttachItemPacket.class).get(0);
        assertEquals(List.of(10, 2, 1, 1, 1), List.of(attach.readInt(), attach.readInt(), attach.readInt(), attach.readInt(), attach.readInt()),
                "the gun's slot, the scope's cell, the gun's cell");
        assertEquals("scope_okr3", screen.itemStack.getTag().getString("scope"));

        AttachmentsTest.clickPart(screen, AttachmentSlots.PartType.scope);
        // After the scope part is clicked, the button at index 8 is the one that removes the
        // scope.
        ButtonWidget remove = (ButtonWidget) screen.buttons.get(8);
        AttachmentsTest.click(remove.posX, remove.posY);
        io.netty.buffer.ByteBuf detach = Booted.sent(mark, DetachItemPacket.class).get(0);
        assertEquals(List.of(10, AttachmentSlots.PartType.scope.ordinal(), 1, 1), List.of(detach.readInt(), detach.readInt(), detach.readInt(), detach.readInt()));
        // Once the scope is detached, the gun's `scope` tag reads as an empty string.
        assertEquals("", screen.itemStack.getTag().getString("scope"));
    }
}
