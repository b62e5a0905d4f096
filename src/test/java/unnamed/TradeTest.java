/*
 * Tests the barter client. The server's barter list is gzipped NBT, Base64-encoded and sent on the
 * "xlvscore" channel, and it opens a BarterTrader screen with one window per offer. Clicks, drags
 * and wheel notches are queued with Mouse and handled by the next mc.run tick; they set
 * quantities, confirm or cancel crafts and scroll the windows. Packets the client sends are read
 * back from GameServer.sent, and the server's canned replies are set with GameServer.setReply. The
 * screen and the wallet are shared, so after each test the screen is closed, the balance is set to
 * 0 and wallet slots 0 to 2 are emptied.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Booted.id;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjglx.input.Mouse;

class TradeTest {
    /**
     * The one game instance shared by all tests and helpers.
     */
    private static final Minecraft mc = Minecraft.getInstance();
    /**
     * The names of these two items are the ids the NBT lists use to refer to them.
     */
    private static final ItemBase RESULT = new ItemBase().setName("trade_result");
    private static final ItemBase BOLT = new ItemBase().setName("trade_bolt");

    @BeforeAll
    static void boot() throws Exception {
        Booted.containers();
        // Registered once for the class, before any list that names "trade_result" or "trade_bolt"
        // is delivered.
        Registry.register(RESULT, "trade_result");
        Registry.register(BOLT, "trade_bolt");
    }

    @AfterEach
    void restore() {
        mc.displayScreen(null);
        GameClient.instance.getWallet().setBalance(0);
        for (int slot = 0; slot < 3; slot++) GameClient.instance.getWallet().getRegistry().setStack(slot, null);
    }

    /**
     * Reads the arguments as key, value pairs: even positions must be Strings and odd ones the
     * values. An odd count fails at the last key with ArrayIndexOutOfBoundsException, and a key
     * that is not a String fails with ClassCastException.
     */
    static NbtCompound compound(Object... keysAndValues) {
        NbtCompound compound = new NbtCompound();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            compound.setTag((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return compound;
    }

    /** The compound in the NBT binary form: a named root compound of int, string and compound tags. */
    static byte[] nbt(NbtCompound root) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The root is written as a compound tag, the same type byte that write uses for nested
        // compounds.
        out.writeByte(10);
        out.writeUTF("");
        write(out, root);
        return bytes.toByteArray();
    }

    /**
     * Each entry is written as a type byte picked from the Java type of its value, then the key in
     * modified UTF-8, then the payload. Compounds recurse; a ValueList is written as element type
     * 10, an int count and each element as a compound; a string uses writeUTF. Any other value is
     * written as a 4-byte int and must be an Integer, or the cast fails.
     */
    private static void write(DataOutputStream out, NbtCompound compound) throws IOException {
        for (String key : compound.keySet()) {
            Object value = compound.get(key);
            out.writeByte(value instanceof NbtCompound ? 10 : value instanceof String ? 8 : value instanceof ValueList ? 9 : 3);
            out.writeUTF(key);
            if (value instanceof NbtCompound nested) write(out, nested);
            else if (value instanceof ValueList list) {
                out.writeByte(10);
                out.writeInt(list.size());
                for (int i = 0; i < list.size(); i++) write(out, list.get(i));
            }
            else if (value instanceof String text) out.writeUTF(text);
            else out.writeInt((Integer) value);
        }
        // The zero end byte closes every compound, the root and each nested one alike, so a reader
        // knows where its entries stop.
        out.writeByte(0);
    }

    /**
     * The trader's list as the game server sends it: recipe "armourer" with an offer of 2 results for 10 and 3 bolts
     * (needing offers 4 and 9 first) in column 0, and a free offer of 1 result in column 1.
     */
    static BarterTrader openTrader(int traderId) throws IOException {
        // The offer's requirements are counted by "recipeSize" and stored under "0", "1" and so
        // on, and its dependencies by "dependenciesSize" under "dependence0", "dependence1" and so
        // on. The free offer leaves out both, so its requirement list comes out empty.
        NbtCompound paid = compound("price", 10, "item", compound("item", "trade_result", "count", 2), "recipeSize", 1,
                "0", compound("item", "trade_bolt", "count", 3), "dependenciesSize", 2, "dependence0", 4, "dependence1", 9, "column", 0, "row", 0);
        NbtCompound free = compound("price", 0, "item", compound("item", "trade_result", "count", 1), "column", 1, "row", 0);
        // The outer "size" counts the recipes stored under "0", "1" and so on, and each recipe's
        // "size" counts its offers in the same way.
        return deliver(traderId, compound("size", 1, "0", compound("name", "armourer", "size", 2, "0", paid, "1", free)));
    }

    /** The game server's barter list of the trader, delivered on the client's channel: the trader's screen it opens. */
    static BarterTrader deliver(int traderId, NbtCompound list) throws IOException {
        // Encoded in the order NBT, gzip, Base64, UTF-8 bytes; the client has to undo these steps
        // in reverse.
        ByteArrayOutputStream gzip = new ByteArrayOutputStream();
        // Closing the gzip stream writes its trailer, so the bytes must only be read after this
        // block.
        try (GZIPOutputStream out = new GZIPOutputStream(gzip)) {
            out.write(nbt(list));
        }
        byte[] text = Base64.getEncoder().encodeToString(gzip.toByteArray()).getBytes(StandardCharsets.UTF_8);
        // The payload starts with three big-endian ints: the handler id, the trader id and the
        // text length, which tells the reader how many text bytes follow.
        ByteBuf payload = Unpooled.buffer().writeInt(id(BarterListHandler.class)).writeInt(traderId).writeInt(text.length).writeBytes(text);
        GameServer.deliver("xlvscore", payload.array());
        // One tick handles the packet and opens the screen; if the screen shown is not a
        // BarterTrader, the assertion fails.
        mc.run(1);
        return assertInstanceOf(BarterTrader.class, mc.currentScreen);
    }

    /** A click of the left button at the point, taken by the client loop. */
    static void click(float x, float y) {
        // Mouse rows count from the bottom, so the y is flipped against displayHeight. The press
        // and the release are both queued before the single tick, so they are handled in the same
        // run.
        Mouse.addEvent(0, true, (int) x + 1, mc.displayHeight - 2 - (int) y);
        Mouse.addEvent(0, false, (int) x + 1, mc.displayHeight - 2 - (int) y);
        mc.run(1);
    }

    static ButtonWidget exchangeButton(BarterWindow window) {
        // Relies on the exchange button being the first entry in the window's button list.
        return (ButtonWidget) window.buttons.get(0);
    }

    @Test
    void theServersBarterListOpensTheTraderWithAWindowPerOffer() throws IOException {
        BarterTrader trader = openTrader(7);

        // The trader keeps the id it was sent with, 7 here.
        assertEquals(7, trader.id);
        assertEquals("armourer", trader.items.get(0).getName());
        assertEquals(2, trader.windows.size());
        BarterOffer paid = trader.windows.get(0).getOffer();
        assertEquals(10, paid.getPrice());
        // The offer's item gives a stack of 2, the "count" from its NBT.
        assertEquals(2, paid.getItem().toItemStack().stackSize);
        assertEquals("trade_bolt", paid.getRequirements().get(0).getItemId());
        // Dependencies keep the order of their keys: dependence0 (4), then dependence1 (9).
        assertEquals(List.of(4, 9), paid.getDependencies());
        assertTrue(trader.windows.get(1).getOffer().getRequirements().isEmpty());
        // The free offer stands in column 1, right of the paid one, in the same row.
        assertTrue(trader.windows.get(1).getX() > trader.windows.get(0).getX() + trader.windows.get(0).getWidth());
        assertEquals(trader.windows.get(0).getY(), trader.windows.get(1).getY());
    }

    @Test
    void aCraftByRecipeSendsTheChosenQuantityAndShowsTheServersError() throws IOException {
        GameClient.instance.getWallet().setBalance(100);
        GameClient.instance.getWallet().getRegistry().setStack(0, new ItemStack2(BOLT, 6));
        // Every BarterCraftPacket sent on the channel is answered with a compound whose message is
        // "noMoney".
        GameServer.setReply("xlvscore", id(BarterCraftPacket.class), nbt(compound("message", "noMoney")));
        BarterTrader trader = openTrader(7);
        BarterWindow window = trader.windows.get(0);
        TradeButton picker = window.getConfirmButton();

        // 100 money buys 10 trades, 6 bolts only 2: the picker starts at 1 and stops at 2.
        click(picker.x + picker.width - picker.height, picker.y);
        click(picker.x + picker.width - picker.height, picker.y);
        assertEquals(2, picker.getMultiplier());
        // A paid offer asks for confirmation first, so the exchange button opens a popup and sends
        // nothing yet.
        click(exchangeButton(window).posX, exchangeButton(window).posY);
        assertNotNull(trader.popup);
        // Everything from this index on was sent by the confirm click or by what happened in reply
        // to it.
        int sent = GameServer.sent.size();
        click(trader.popup.confirmButton.posX, trader.popup.confirmButton.posY);

        // The craft packet holds, in order: the handler id as an int, the offered item id, the
        // trader id as a byte, the quantity as a short, and the recipe name.
        ByteBuf craft = Unpooled.wrappedBuffer(GameServer.sent.get(sent).payload());
        assertEquals(id(BarterCraftPacket.class), craft.readInt());
        assertEquals("trade_result", PacketIo.readString(craft));
        assertEquals(7, craft.readByte());
        assertEquals(2, craft.readShort());
        assertEquals("armourer", PacketIo.readString(craft));
        assertNull(trader.popup);
        // Counts RefreshPacket messages sent after the mark; exactly one goes out.
        assertEquals(1, Booted.sent(sent, RefreshPacket.class).size(), "on the answer the refresh goes out on the channel");
        // Clearing the drawn text first means the next check sees only what the following frame
        // drew.
        mc.fontRenderer.drawn.clear();
        mc.run(1);
        // The server's message is shown as a translation key with the "barter." prefix, here
        // "barter.noMoney".
        assertTrue(mc.fontRenderer.drawn.contains("barter.noMoney"));
        // The error dialog closes through its own button.
        click(trader.dialog.button.posX, trader.dialog.button.posY);
        assertNull(trader.dialog);
    }

    @Test
    void aSuccessShowsNoMessageAndACancelSendsNothing() throws IOException {
        GameClient.instance.getWallet().setBalance(100);
        // With a "success" reply and 3 bolts for the 3 the offer needs, one trade can be paid.
        GameServer.setReply("xlvscore", id(BarterCraftPacket.class), nbt(compound("message", "success")));
        GameClient.instance.getWallet().getRegistry().setStack(0, new ItemStack2(BOLT, 3));
        BarterTrader trader = openTrader(3);
        BarterWindow window = trader.windows.get(0);

        click(exchangeButton(window).posX, exchangeButton(window).posY);
        int sent = GameServer.sent.size();
        // Cancelling closes the popup without sending anything.
        click(trader.popup.cancelButton.posX, trader.popup.cancelButton.posY);
        assertNull(trader.popup);
        assertEquals(sent, GameServer.sent.size());

        click(exchangeButton(window).posX, exchangeButton(window).posY);
        click(trader.popup.confirmButton.posX, trader.popup.confirmButton.posY);
        assertEquals(sent + 2, GameServer.sent.size(), "the craft, then on its answer the refresh");
        // A "success" reply opens no error dialog.
        assertNull(trader.dialog);
    }

    @Test
    void theWheelAndADragScrollTwentyOffersIntoView() throws IOException {
        // Nineteen offers four to a row, five rows; the twentieth far right in the first row (its fifth window). 100 money
        // buys 10 of the first.
        GameClient.instance.getWallet().setBalance(100);
        // Offer 0 costs 10 and all the others are free. Offers 0 to 18 take columns i % 4 and rows
        // i / 4, so rows 0 to 4. Offer 19 sits at column 7 of row 0.
        NbtCompound recipe = compound("name", "stalls", "size", 20);
        for (int i = 0; i < 20; i++) {
            recipe.setTag(String.valueOf(i), compound("price", i == 0 ? 10 : 0, "item", compound("item", "trade_result", "count", 1), "column", i < 19 ? i % 4 : 7, "row", i < 19 ? i / 4 : 0));
        }
        BarterTrader trader = deliver(5, compound("size", 1, "0", recipe));
        BarterWindow first = trader.windows.get(0);
        // The windows are indexed row by row, so index 4 is the far offer of row 0 and index 19 is
        // in the last row.
        BarterWindow far = trader.windows.get(4);
        BarterWindow last = trader.windows.get(19);
        float top = first.getY();
        // The margin scrolling keeps between an edge of the screen and the outermost window.
        float margin = HudScale.scale(20);
        assertTrue(last.getY() + HudScale.scale(last.getHeight()) > trader.height, "the last row below the display");

        // Thirty notches down are more than the list needs; scrolling stops once the last row's
        // bottom is one margin above the screen's bottom.
        for (int notch = 0; notch < 30; notch++) Mouse.addWheel(-120);
        mc.run(1);
        assertEquals(trader.height - margin, last.getY() + HudScale.scale(last.getHeight()), 1e-3, "down to the last row, its margin left below it");
        assertEquals(last.getConfirmButton().y + HudScale.scale(35), exchangeButton(last).posY, 1e-3, "the picker and the button move with their window");
        Mouse.addWheel(120);
        mc.run(1);
        // One notch scrolls a tenth of the screen height, so the bottom moves from height - margin
        // to height - margin + height / 10.
        assertEquals(trader.height - margin + trader.height / 10F, last.getY() + HudScale.scale(last.getHeight()), 1e-3, "a notch back up");
        for (int notch = 0; notch < 30; notch++) Mouse.addWheel(120);
        mc.run(1);
        // Thirty notches up stop exactly at the first window's original y, with no overshoot past
        // the top.
        assertEquals(top, first.getY(), 1e-3, "back at the top, no further");

        assertTrue(far.getX() + far.getWidth() > trader.width);
        assertTrue(first.rightArrowVisible && !first.leftArrowVisible && !last.rightArrowVisible, "the first row goes on past the right edge");
        // A drag of about 2000 pixels to the left is more than the row is wide; horizontal
        // scrolling stops with the far window's right edge one margin inside the screen.
        drag(2, 2, -2000, 2);
        assertEquals(trader.width - margin, far.getX() + far.getWidth(), 1e-3, "dragged left to the far offer, its margin left beside it");
        assertTrue(first.leftArrowVisible && !first.rightArrowVisible, "the first row now goes on past the left edge");
        // A sideways drag leaves the vertical position unchanged.
        assertEquals(top, first.getY(), 1e-3);

        // Drags back to the left end before the picker drag, so the picker is at its original
        // place.
        drag(2, 2, 2000, 2);
        TradeButton picker = first.getConfirmButton();
        float scroll = first.getX();
        // The drag starts just inside the picker's track, after its left square, and ends at its
        // middle. With 100 money and a price of 10 the cap is 10, so halfway gives 5.
        drag(picker.x + picker.height + 1, picker.y + 1, picker.x + picker.width / 2, picker.y + 1);
        assertEquals(5, picker.getMultiplier(), "a drag from the picker sets the quantity by the place along it");
        assertEquals(scroll, first.getX(), "and scrolls nothing");
    }

    /** A press of the left button at the point, a move to the other one with the button held, and its release there. */
    static void drag(float fromX, float fromY, float toX, float toY) {
        // Uses -1 where click uses -2, and does not shift x by one.
        Mouse.addEvent(0, true, (int) fromX, mc.displayHeight - 1 - (int) fromY);
        // The middle event carries button -1, so it moves the pointer while the left button stays
        // down from the press before it.
        Mouse.addEvent(-1, false, (int) toX, mc.displayHeight - 1 - (int) toY);
        Mouse.addEvent(0, false, (int) toX, mc.displayHeight - 1 - (int) toY);
        mc.run(1);
    }

    @Test
    void noPopupForAnOfferWithoutCostsOrATradeThePlayerCannotPay() throws IOException {
        BarterTrader trader = openTrader(3);
        BarterWindow paid = trader.windows.get(0);
        BarterWindow free = trader.windows.get(1);

        // Nothing to take: no confirmation. No money for the price: the picker's cap and value are 0, the button is off.
        click(exchangeButton(free).posX, exchangeButton(free).posY);
        assertNull(trader.popup);
        assertEquals(0, paid.getConfirmButton().getMultiplier());
        click(exchangeButton(paid).posX, exchangeButton(paid).posY);
        // With a quantity of 0 the exchange button is disabled, so clicking it opens no popup.
        assertFalse(exchangeButton(paid).enabled);
        assertNull(trader.popup);
    }

    @Test
    void heldItemsCountRoundedDownToTradesLeavingOutItemsBoundToTheirOwner() {
        MetroItem personal = new MetroItem("trade_personal");
        // The PERSONAL tag marks this item as bound to its owner, and counting leaves it out.
        personal.getTags().add(ItemTags.PERSONAL);
        Registry.register(personal, "trade_personal");
        GameClient.instance.getWallet().getRegistry().setStack(0, new ItemStack2(BOLT, 4));
        GameClient.instance.getWallet().getRegistry().setStack(1, new ItemStack2(BOLT, 3));
        GameClient.instance.getWallet().getRegistry().setStack(2, new ItemStack2(personal, 5));

        // Bolts are summed across slots: 4 + 3 = 7.
        assertEquals(7, BarterSlot.countInInventory(BOLT));
        assertEquals(0, BarterSlot.countInInventory(personal));
        // With 3 bolts per trade, 7 bolts give 7 / 3 rounded down, which is 2 trades.
        assertEquals(2, new BarterSlot(56, new ItemCount2("trade_bolt", 3), null, true).maxCraftable());
    }

    @Test
    void theInventoryPlacesEachSlotByItsNumberAndIsEmptyWithoutPersonalSlots() {
        NbtCompound tag = new NbtCompound();
        int[] numbers = {51, 103, 2, -1, 99};
        for (int i = 0; i < numbers.length; i++) {
            // Each entry's price is 10 plus its index, so 51 is found by price 10 and 103 by price
            // 11; the slot number is stored as a byte.
            tag.put("entry" + i, compound("Slot", (byte) numbers[i], "price", 10 + i, "stack", new NbtCompound()));
        }
        Inventory inventory = new Inventory();
        // A personal slot is filled before the load, so the emptiness checked afterwards shows
        // that load dropped it.
        inventory.getPersonalSlots()[0] = new Inventory.InventorySlot(1, new ItemStack2(BOLT, 1), false);
        inventory.load(tag);

        // 51 is capture slot 1, 103 common slot 3; 2 and 99 are past their groups and -1 reads as 255: left out.
        assertEquals(10, inventory.getCaptureSlots()[1].getPrice());
        assertEquals(11, inventory.getCommonSlots()[3].getPrice());
        assertEquals(1, Arrays.stream(inventory.getCaptureSlots()).filter(Objects::nonNull).count());
        assertEquals(1, Arrays.stream(inventory.getCommonSlots()).filter(Objects::nonNull).count());
        assertTrue(inventory.isEmpty(), "a load drops the slots it had; capture and common slots do not count");
    }
}
