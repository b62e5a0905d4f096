/*
 * Tile entity with no state of its own. NBT reading and writing defer to TileEntityBase,
 * getInventory returns null, and onActivated and canUpdate both return true.
 */
package unnamed;

import javax.annotation.Nonnull;

public class NullLightEntity extends TileEntityBase implements InventoryHolder {
  @Override
  public void readFromNBT(NbtCompound tag) {
    super.readFromNBT(tag);
  }

  @Override
  public void writeToNBT(NbtCompound tag) {
    super.writeToNBT(tag);
  }

  @Override
  public ItemRegistry getInventory() {
    return null;
  }

  @Override
  public boolean onActivated(@Nonnull EntityPlayer2 player) {
    return true;
  }

  @Override
  public void onLoad() {
  }

  @Override
  public boolean canUpdate(int value) {
    return true;
  }

}
