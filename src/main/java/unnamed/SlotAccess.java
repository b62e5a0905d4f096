/*
 * Accessor for one slot: its Enchant and enchanted flag, slot id, stack, position, rotation and a
 * refresh call.
 */
package unnamed;

public interface SlotAccess {
    Enchant getEnchant();
    void setEnchant(Enchant enchant);
    boolean isEnchanted();
    void setEnchanted(boolean enchanted);
    int getSlotId();
    void setSlotId(int slotId);
    void setStack(Stack stack);
    void setPosition(double x, double y, double z);
    void setRotation(float yaw, float pitch);
    void refresh();
}
