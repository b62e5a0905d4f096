/*
 * Drives AttachmentScreen and WeaponPreviewScreen with real mouse and keyboard events taken by the
 * client loop. Before a screen opens, the game server's inventory reply is staged as hand-written
 * NBT for InventoryRequestPacket. Each pick or removal then shows in the screen's own copy of the
 * gun's tag. Outside demonstration mode it also shows as AttachItemPacket, DetachItemPacket and
 * InventoryRequestPacket bodies read back from GameServer.sent. Six attachments are looked up once
 * with fixed numeric ids; each test gets a fresh world and player, and teardown closes the screen,
 * drops the staged reply and empties the wallet's inventory.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Booted.id;
import static unnamed.Booted.sent;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

import unnamed.AttachmentSlots.PartType;

class AttachmentsTest {
    private static final Minecraft mc = Minecraft.getInstance();
    /**
     * Looked up once for the class and given ids 9101 to 9106; serverInventory writes those ids as
     * each stack's "id".
     */
    private static AttachmentSlots okr3, dtk, ppSilencer, black, laser, grip;

    @BeforeAll
    static void boot() throws Exception {
        Booted.containers();
        okr3 = attachment("scope_okr3", 9101);
        dtk = attachment("stvol_ak_dtk", 9102);
        ppSilencer = attachment("stvol_pp_silencer", 9103);
        black = attachment("cevik_ak_black", 9104);
        laser = attachment("laser_red", 9105);
        grip = attachment("ruchka_ak_rk1", 9106);
    }

    /** The registered attachment, with the numeric id the game gives it. */
    private static AttachmentSlots attachment(String name, int id) {
        // Items are registered under "item." plus the name; the cast fails the boot if the item
        // found is not an AttachmentSlots.
        AttachmentSlots attachment = (AttachmentSlots) Registry.findItem("item." + name);
        ItemBase.register(id, attachment);
        return attachment;
    }

    /** The screens open in the game, with the player in its world. */
    @BeforeEach
    void inGame() {
        mc.world = new ClientWorld();
        mc.player = new EntityPlayer2(mc.world);
    }

    @AfterEach
    void restore() {
        mc.displayScreen(null);
        mc.player = null;
        mc.world = null;
        // Without this, the staged reply and the stacks it filled would reach the next test.
        // setDirty(false) comes last so the emptied inventory is not left marked as changed.
        GameServer.clearReply("xlvscore", id(InventoryRequestPacket.class));
        ItemRegistry inventory = GameClient.instance.getWallet().getRegistry();
        for (int slot = 0; slot < inventory.getSize(); slot++) inventory.setStack(slot, null);
        inventory.setDirty(false);
    }

    /** A gun stack with its tag, the attachments already on it by part. */
    private static ItemStack2 gun(ModelLoader2 item, String... partsAndNames) {
        ItemStack2 stack = new ItemStack2(item, 1);
        stack.setTag(new NbtCompound());
        // Arguments come in part, name pairs, each set as a string on the tag; an odd count throws
        // at partsAndNames[i + 1].
        for (int i = 0; i < partsAndNames.length; i += 2) stack.getTag().setString(partsAndNames[i], partsAndNames[i + 1]);
        return stack;
    }

    /** The game server answers the inventory request with these stacks: slot, then item, in pairs. */
    static void serverInventory(Object... slotsAndItems) throws IOException {
        // NBT written by hand: a root compound holding the list "Items" of compounds, each with
        // the int tags Slot, id (from ItemBase.getId) and Count 1, closed by end tags.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(10);
        out.writeUTF("");
        out.writeByte(9);
        out.writeUTF("Items");
        out.writeByte(10);
        // The list length counts pairs, so (11, okr3, 12, ppSilencer) gives two entries.
        out.writeInt(slotsAndItems.length / 2);
        for (int i = 0; i < slotsAndItems.length; i += 2) {
            for (String key : new String[] {"Slot", "id", "Count"}) {
                out.writeByte(3);
                out.writeUTF(key);
                out.writeInt(key.equals("Slot") ? (Integer) slotsAndItems[i] : key.equals("id") ? ItemBase.getId((ItemBase) slotsAndItems[i + 1]) : 1);
            }
            out.writeByte(0);
        }
        out.writeByte(0);
        // Staged as the reply to InventoryRequestPacket on "xlvscore"; restore clears it.
        GameServer.setReply("xlvscore", id(InventoryRequestPacket.class), bytes.toByteArray());
    }

    private static AttachmentScreen open(ItemStack2 gun, boolean modMode) {
        // The 3, 4 and 1 given here come back in the packets the screen sends: the attach and
        // detach checks expect 3 and 4 as their last two ints.
        mc.displayScreen(new AttachmentScreen(gun, modMode, null, 3, 4, 1));
        // One frame runs so the screen's opening work, such as asking for the inventory, is done
        // before the caller looks.
        mc.run(1);
        return assertInstanceOf(AttachmentScreen.class, mc.currentScreen);
    }

    /** A left click at the point, taken by the client loop, then a frame. */
    static void click(float x, float y) {
        // The mouse's y counts up from the bottom of the display, so the point is flipped. Height
        // - 1 - y maps exactly, as the drag test uses, so x + 1 and height - 2 - y land one pixel
        // right of and below the point, inside a widget whose corner it is.
        Mouse.addEvent(0, true, (int) x + 1, mc.displayHeight - 2 - (int) y);
        Mouse.addEvent(0, false, (int) x + 1, mc.displayHeight - 2 - (int) y);
        mc.run(1);
    }

    static void clickPart(AttachmentScreen screen, PartType type) {
        // The first eight buttons are the part slots in PartType order, so a part's column indexes
        // its button.
        ButtonWidget slot = (ButtonWidget) screen.buttons.get(type.getColumn());
        click(slot.posX, slot.posY);
    }

    /** A click on the n-th attachment listed over the selected part's column (1 the lowest). */
    static void clickListed(PartType type, int n) {
        // Listed entries stack upward over the part's column, scale(115) apart. For the muzzle,
        // column 2, entry 1 lies at scaleX(715) and scaleY(950) minus twice scale(115).
        click(Layout.scaleX(465 + type.getColumn() * 125), Layout.scaleY(950) - (n + 1) * Layout.scale(115));
    }

    @Test
    void theScreenShowsTheGunsPartsAndListsThePlayersAttachmentsThatFitFromTheServersInventory() throws IOException {
        // Slots 11, 12 and 13 hold the scope, the pp silencer and the dtk.
        serverInventory(11, okr3, 12, ppSilencer, 13, dtk);
        // GameServer.sent grows across tests, so each check counts only the packets sent after
        // this mark.
        int mark = GameServer.sent.size();
        AttachmentScreen screen = open(gun(ClientWeapons.ak), false);

        assertEquals(1, sent(mark, InventoryRequestPacket.class).size(), "the inventory is asked for on open");
        assertSame(okr3, GameClient.instance.getWallet().getRegistry().getStack(11).getItem());
        List<PartType> parts = new ArrayList<>();
        // Buttons 0 to 7 are the part slots; button 8 is the remove button.
        for (int i = 0; i < 8; i++) parts.add(assertInstanceOf(AttachmentSlot.class, screen.buttons.get(i)).getType());
        assertEquals(List.of(PartType.values()), parts);
        assertInstanceOf(RemoveAttachmentButton.class, screen.buttons.get(8));
        assertFalse(screen.buttons.get(8).visible, "nothing to remove before a part is chosen");

        // The ak takes the dtk but not the pp silencer: the muzzle list holds the dtk alone.
        clickPart(screen, PartType.muzzle);
        assertTrue(screen.buttons.get(8).visible);
        // Entry 2 over the muzzle column is empty because the pp silencer does not fit the ak.
        // Entry 1 is the dtk and sends the attach.
        clickListed(PartType.muzzle, 2);
        assertEquals(0, sent(mark, AttachItemPacket.class).size(), "no second muzzle listed");
        clickListed(PartType.muzzle, 1);
        ByteBuf attach = sent(mark, AttachItemPacket.class).get(0);
        // Read in order: 1, the dtk's cell 4 and 1 as the message gives them for slot 13, then the
        // 3 and 4 the screen was opened with.
        assertEquals(List.of(1, 4, 1, 3, 4), List.of(attach.readInt(), attach.readInt(), attach.readInt(), attach.readInt(), attach.readInt()),
                "the weapon slot, slot 13's cell (column 4, row 1), the gun's place");

        // Lasers and grips from the inventory are listed only for a gun with a handguard on: never for the ak9.
        serverInventory(14, laser);
        // The laser in slot 14 is not listed for the ak9, so the count stays at the one earlier
        // attach.
        clickPart(open(gun(ClientWeapons.ak9), false), PartType.lcu);
        clickListed(PartType.lcu, 1);
        assertEquals(1, sent(mark, AttachItemPacket.class).size());
    }

    @Test
    void pickingAnAttachmentPutsItOnTheGunWithItsClickAndAsksForTheInventoryAgain() throws IOException {
        serverInventory(11, okr3);
        AttachmentScreen screen = open(gun(ClientWeapons.ak), false);
        // Sounds are counted before the pick so that only its click is searched for. The mark
        // comes after the part is chosen, so only the pick's packets are counted.
        int sounds = mc.getSoundManager().played.size();
        clickPart(screen, PartType.scope);
        int mark = GameServer.sent.size();

        clickListed(PartType.scope, 1);
        // The tag changes at once, before any reply. By the end of click's frame the inventory
        // request has gone out and the wallet's inventory is no longer dirty.
        assertEquals("scope_okr3", screen.itemStack.getTag().getString("scope"), "the preview shows the part at once");
        assertEquals(1, sent(mark, AttachItemPacket.class).size());
        assertEquals(1, sent(mark, InventoryRequestPacket.class).size(), "the next frame asks for the changed inventory");
        assertFalse(GameClient.instance.getWallet().getRegistry().isDirty());
        assertTrue(mc.getSoundManager().played.stream().skip(sounds).anyMatch(sound -> ((FileSound) sound).path.endsWith("attachment_click.ogg")));
        // A further frame sends no second request. The list has closed, so clicking entry 1 sends
        // nothing.
        mc.run(1);
        assertEquals(1, sent(mark, InventoryRequestPacket.class).size(), "asked once");
        clickListed(PartType.scope, 1);
        assertEquals(1, sent(mark, AttachItemPacket.class).size(), "the list closed with the pick");
    }

    @Test
    void theRemoveButtonOverAChosenPartTakesItOffThroughTheServer() {
        // The gun starts with the dtk on its muzzle, so there is something to remove.
        AttachmentScreen screen = open(gun(ClientWeapons.ak, "muzzle", "stvol_ak_dtk"), false);
        int mark = GameServer.sent.size();
        clickPart(screen, PartType.muzzle);
        ButtonWidget remove = (ButtonWidget) screen.buttons.get(8);
        // The remove button sits over the chosen part's column, at the same x that clickListed
        // uses.
        assertEquals(Layout.scaleX(465 + 2 * 125), remove.posX, "over the muzzle's column");

        click(remove.posX, remove.posY);
        ByteBuf detach = sent(mark, DetachItemPacket.class).get(0);
        // DetachItemPacket carries 1, the part's ordinal, then the 3 and 4 from open. Afterwards
        // the muzzle's tag string is empty and the choice is cleared, which hides the button.
        assertEquals(List.of(1, PartType.muzzle.ordinal(), 3, 4), List.of(detach.readInt(), detach.readInt(), detach.readInt(), detach.readInt()));
        assertEquals("", screen.itemStack.getTag().getString("muzzle"));
        assertFalse(remove.visible, "no part chosen any more");
    }

    @Test
    void inDemonstrationModeEveryAttachmentTheGunTakesIsListedAndNothingGoesToTheServer() {
        // No inventory is staged; the list comes from what the ak takes, and its entry 6 is
        // scope_optik.
        AttachmentScreen screen = open(gun(ClientWeapons.ak), true);
        int mark = GameServer.sent.size();
        clickPart(screen, PartType.scope);
        clickListed(PartType.scope, 6);
        assertEquals("scope_optik", screen.itemStack.getTag().getString("scope"), "the sixth scope the ak takes");

        // A laser goes on only over a handguard; choosing a part again closes its list.
        clickPart(screen, PartType.lcu);
        // With no handguard on, entry 1 of the laser list puts nothing on. Choosing lcu again
        // closes the list and hides the remove button.
        clickListed(PartType.lcu, 1);
        assertEquals("", screen.itemStack.getTag().getString("lcu"));
        clickPart(screen, PartType.lcu);
        assertFalse(screen.buttons.get(8).visible);
        // Setting the tag directly gives the ak a tactical handguard; after that, entry 2 of the
        // lcu list is the green laser.
        screen.itemStack.getTag().setString("cevik", "cevik_ak_tactical");
        clickPart(screen, PartType.lcu);
        clickListed(PartType.lcu, 2);
        assertEquals("laser_green", screen.itemStack.getTag().getString("lcu"));
        // Nothing done in demonstration mode reaches GameServer.sent.
        assertTrue(GameServer.sent.subList(mark, GameServer.sent.size()).isEmpty());
    }

    @Test
    void theHandguardDecidesWhatElseTheGunTakesAndStaysWhileItCarriesSomething() {
        AttachmentScreen screen = open(gun(ClientWeapons.aksu), true);
        NbtCompound tag = screen.itemStack.getTag();
        // attachItem is called directly, with a null second argument, skipping the lists. With no
        // cevik on, the aksu refuses the scope, the laser and the grip.
        screen.attachItem(new ItemStack2(okr3), null);
        screen.attachItem(new ItemStack2(laser), null);
        screen.attachItem(new ItemStack2(grip), null);
        assertEquals(List.of("", "", ""), List.of(tag.getString("scope"), tag.getString("lcu"), tag.getString("handle")), "nothing mounts without a handguard on the aksu");

        // With the black handguard on, the scope and the grip go on but the laser does not.
        screen.attachItem(new ItemStack2(black), null);
        screen.attachItem(new ItemStack2(okr3), null);
        screen.attachItem(new ItemStack2(laser), null);
        screen.attachItem(new ItemStack2(grip), null);
        assertEquals(List.of("scope_okr3", "", "ruchka_ak_rk1"), List.of(tag.getString("scope"), tag.getString("lcu"), tag.getString("handle")), "the black handguard takes no laser");

        // Choosing the cevik part makes it the one removeAttachment acts on below. The tag is then
        // set by hand to a tactical handguard carrying a laser.
        clickPart(screen, PartType.cevik);
        tag.setString("cevik", "cevik_ak_tactical");
        tag.setString("lcu", "laser_red");
        // The black handguard is refused while lcu is set. Removal of the handguard is refused
        // too, until lcu and handle are both emptied.
        screen.attachItem(new ItemStack2(black), null);
        assertEquals("cevik_ak_tactical", tag.getString("cevik"), "the black handguard is refused while a laser is on");
        screen.removeAttachment();
        assertEquals("cevik_ak_tactical", tag.getString("cevik"), "a handguard that carries a laser stays");
        tag.setString("lcu", "");
        tag.setString("handle", "");
        screen.removeAttachment();
        assertEquals("", tag.getString("cevik"));

        // A gun without a handguard slot takes a laser as it is; the ak takes a scope without a handguard.
        ItemStack2 ak9 = gun(ClientWeapons.ak9);
        // The ak9 takes a laser with no handguard, and the ak takes a scope. ak9's own tag stays
        // empty because the screen edits a copy.
        open(ak9, true).attachItem(new ItemStack2(laser), null);
        assertEquals("laser_red", ((AttachmentScreen) mc.currentScreen).itemStack.getTag().getString("lcu"));
        open(gun(ClientWeapons.ak), true).attachItem(new ItemStack2(okr3), null);
        assertEquals("scope_okr3", ((AttachmentScreen) mc.currentScreen).itemStack.getTag().getString("scope"));
        assertEquals("", ak9.getTag().getString("lcu"), "the screen edits its own copy");
    }

    @Test
    void thePreviewDrawsAGunThroughItsRendererAndAnotherItemAsOneLyingInTheWorld() {
        // Only this frame's vertices are counted: two unit cubes at 36 vertices each, six faces of
        // two triangles.
        Tessellator.instance.vertices.clear();
        mc.displayScreen(new WeaponPreviewScreen(gun(ClientWeapons.ak), null));
        mc.runFrame();
        assertEquals(2 * 36, Tessellator.instance.vertices.size(), "the body and the bolt of the shipped ak.tlo, a unit cube each");

        ItemStack2 stack = new ItemStack2(okr3, 5);
        mc.displayScreen(new WeaponPreviewScreen(stack, null));
        mc.runFrame();
        // A stack that is not a gun goes to modelRenderer, whose last drawn stack is a single
        // okr3; the stack passed in still holds five.
        ItemStack2 drawn = WeaponPreviewScreen.modelRenderer.drawn.get(WeaponPreviewScreen.modelRenderer.drawn.size() - 1);
        assertSame(okr3, drawn.getItem());
        assertEquals(1, drawn.stackSize, "one of the stack is shown");
        assertEquals(5, stack.stackSize, "the caller's stack is left as it was");
    }

    @Test
    void closeAndEscapeGoBackToTheScreenThePreviewWasOpenedFrom() {
        PlayerContext before = new PlayerContext();
        mc.displayScreen(new WeaponPreviewScreen(gun(ClientWeapons.pm), before));
        // Button 0 of the preview closes it; clicking it shows before, the screen given as the
        // preview's parent.
        ButtonWidget close = (ButtonWidget) mc.currentScreen.buttons.get(0);
        click(close.posX, close.posY);
        assertSame(before, mc.currentScreen);

        // The three-argument AttachmentScreen also takes a parent, and escape returns to it.
        mc.displayScreen(new AttachmentScreen(gun(ClientWeapons.ak), true, before));
        Keyboard.addEvent(Keyboard.KEY_ESCAPE, true);
        mc.run(1);
        assertSame(before, mc.currentScreen);
    }

    @Test
    void draggingTurnsThePreviewAndTheNextMoveBringsItBackWithinBounds() throws ReflectiveOperationException {
        WeaponPreviewScreen screen = new WeaponPreviewScreen(gun(ClientWeapons.ak), null);
        mc.displayScreen(screen);
        // Press at (100, 100) in screen terms, move to (130, 300), release. 30 pixels across at 3
        // a degree gives -10 for rotationY, and 200 down at 10 a degree gives 20 for rotationX.
        Mouse.addEvent(0, true, 100, mc.displayHeight - 1 - 100);
        Mouse.addEvent(-1, false, 130, mc.displayHeight - 1 - 300);
        Mouse.addEvent(0, false, 130, mc.displayHeight - 1 - 300);
        mc.run(1);
        assertEquals(List.of(-10.0F, 20.0F), List.of(field(screen, "rotationY"), field(screen, "rotationX")), "3 pixels a degree across, 10 down");
        // A drag 100 further down lifts rotationX to 30 for this move. The next drag, with no
        // movement, brings it back to 20.
        screen.mouseDragged(130, 400, 0, 0);
        assertEquals(List.of(360.0F, 30.0F), List.of(field(screen, "rotationY"), field(screen, "rotationX")), "the turn wraps; the tilt passes 20 for a move");
        screen.mouseDragged(130, 400, 0, 0);
        assertEquals(20.0F, field(screen, "rotationX"));
    }

    /**
     * Reads the named private float field of the screen by reflection.
     */
    private static float field(Object screen, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = WeaponPreviewScreen.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(screen);
    }
}
