/*
 * Holds an inventory of three fixed-size slot groups (two personal, two capture, four common) and
 * converts it to and from an NbtCompound. save writes each filled slot as its own child compound
 * tagged with a "Slot" byte offset by group. load reads every child back and routes it by that
 * byte, ignoring the child's key. Each InventorySlot keeps a price, an item stack and a sold flag,
 * and can report milliseconds until the next restock.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.Set;

public class Inventory {
    private InventorySlot[] personalSlots = new InventorySlot[2];
    private InventorySlot[] captureSlots = new InventorySlot[2];

    private InventorySlot[] commonSlots = new InventorySlot[4];

    public InventorySlot[] getPersonalSlots() {
        return personalSlots;
    }

    public InventorySlot[] getCaptureSlots() {
        return captureSlots;
    }

    public InventorySlot[] getCommonSlots() {
        return commonSlots;
    }

    /**
     * Only the two personal slots decide emptiness, so an inventory with only capture or common
     * slots filled still reports empty.
     */
    public boolean isEmpty() {
        return getPersonalSlots()[0] == null && getPersonalSlots()[1] == null;
    }

    // Slot numbers: 0.. personal, 50.. capture, 100.. common.
    public void load(NbtCompound l) {
        // The arrays are recreated first, so any slot absent from the tag ends up null instead of
        // keeping its old contents.
        personalSlots = new InventorySlot[2];
        captureSlots = new InventorySlot[2];
        commonSlots = new InventorySlot[4];
        for (String sKey : l.keySet()) {
            NbtCompound ll = l.getCompound(sKey);
            // Masking with 255 reads the signed byte as 0 to 255; a stored byte of -56 becomes
            // 200, which matches no group and is dropped.
            int sSlot = ll.getByte("Slot") & 255;
            // Every child is parsed before its number is checked, so an entry with an out-of-range
            // number is parsed and then discarded.
            InventorySlot slot = InventorySlot.load(ll);
            if (sSlot < personalSlots.length) {
                this.personalSlots[sSlot] = slot;
            }
            // Capture numbers 50 and 51 map to indexes 0 and 1; 52 falls outside and is ignored.
            if (sSlot >= 50 && sSlot < captureSlots.length + 50) {
                this.captureSlots[sSlot - 50] = slot;
            }
            if (sSlot >= 100 && sSlot < commonSlots.length + 100) {
                this.commonSlots[sSlot - 100] = slot;
            }

        }
    }

    /**
     * Writes into the given compound and returns it, keyed by group name and index, e.g.
     * "capture1" with Slot byte 51; empty slots write nothing.
     */
    public NbtCompound save(NbtCompound l) {
        for (int persSlot = 0; persSlot < personalSlots.length; persSlot++) {
            if (personalSlots[persSlot] != null) {
                NbtCompound ll = new NbtCompound();
                ll.putByte("Slot", (byte) persSlot);
                personalSlots[persSlot].save(ll);
                l.put("personal" + persSlot, ll);
            }
        }

        for (int capSlot = 0; capSlot < captureSlots.length; capSlot++) {
            if (captureSlots[capSlot] != null) {
                NbtCompound ll = new NbtCompound();
                ll.putByte("Slot", (byte) (capSlot + 50));
                captureSlots[capSlot].save(ll);
                l.put("capture" + capSlot, ll);
            }
        }

        for (int commonSlot = 0; commonSlot < commonSlots.length; commonSlot++) {
            if (commonSlots[commonSlot] != null) {
                NbtCompound ll = new NbtCompound();
                ll.putByte("Slot", (byte) (commonSlot + 100));
                commonSlots[commonSlot].save(ll);
                l.put("common" + commonSlot, ll);
            }
        }

        return l;
    }


    public static class InventorySlot {
        private int price;
        private ItemStack2 stack;
        private boolean sold;

        public InventorySlot(int price, ItemStack2 stack, boolean sold) {
            this.price = price;
            this.stack = stack;
            this.sold = sold;
        }

        /**
         * Reads the "stack", "price" and "isSold" entries that save writes.
         */
        public static InventorySlot load(NbtCompound l) {
            ItemStack2 stack = ItemStack2.load(l.getCompound("stack"));
            return new InventorySlot(l.getInt("price"), stack, l.getBoolean("isSold"));
        }

        public NbtCompound save(NbtCompound l) {
            l.putInt("price", price);
            // The stack is saved as a nested compound, so it must be non-null here.
            l.put("stack", stack.save(new NbtCompound()));
            l.putBoolean("isSold", sold);
            return l;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public ItemStack2 getStack() {
            return stack;
        }

        public void setStack(ItemStack2 stack) {
            this.stack = stack;
        }

        /**
         * Takes the current Moscow wall-clock time and a target midnight, converts both with
         * offset zero and subtracts, giving their wall-clock gap. At Friday 18:00 both cases give
         * 21,600,000 ms; at Saturday 18:00 the personal case waits for the following Saturday, six
         * days and six hours.
         */
        public long timeUntilRestock(boolean isPersonal) {
            LocalTime midnight = LocalTime.MIDNIGHT;
            LocalDateTime todayMidnight = LocalDateTime.now(ZoneId.of("Europe/Moscow"));
            if (isPersonal) {
                return LocalDateTime.of(todayMidnight.toLocalDate().with(TemporalAdjusters.next(DayOfWeek.SATURDAY)), midnight).toInstant(ZoneOffset.ofTotalSeconds(0)).toEpochMilli() - todayMidnight.toInstant(ZoneOffset.ofTotalSeconds(0)).toEpochMilli();
            }
            return LocalDateTime.of(todayMidnight.toLocalDate(), midnight).plusDays(1).toInstant(ZoneOffset.ofTotalSeconds(0)).toEpochMilli() - todayMidnight.toInstant(ZoneOffset.ofTotalSeconds(0)).toEpochMilli();
        }

        public boolean isSold() {
            return sold;
        }

        public void setSold(boolean sold) {
            this.sold = sold;
        }
    }
}
