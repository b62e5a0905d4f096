/*
 * Callback that receives a slot index and the item in that slot.
 */
package unnamed;

public interface SlotListener {

  void onSlot(int index, SlotItem item);
}
