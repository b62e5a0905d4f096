/*
 * Tile entity for a loot container holding a loot table, a quest id, a loot id and a list of item
 * stacks. All state is saved through NBT, and network sync reuses the same format: getUpdatePacket
 * writes the full tag into a ChunkTask, and applyTask reads it back. Any field added to writeToNBT
 * therefore needs a matching read in readFromNBT.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class LootBoxEntity extends TileEntityBase implements InventoryHolder {
  private static final String QUEST_ID_KEY = "questID";
  private static final String LOOT_ID_KEY = "lootID";
  private static final String ITEM_STACKS_KEY = "itemStacks";
  /**
   * Starts empty. readFromNBT replaces a null table with LootTables.create(10, 30) before loading.
   */
  public ItemRegistry lootTable = LootTables.empty();
  public int questId;
  public List<ItemStack2> itemStacks = new ArrayList();
  public int lootId;

  public LootBoxEntity() {
  }

  @Override
  public void readFromNBT(NbtCompound tag) {
    super.readFromNBT(tag);
    if(this.lootTable == null) {
      this.lootTable = LootTables.create(10, 30);
    }

    // The table loads from the tag on every read, whatever keys are present.
    this.lootTable.load(tag, new InteractionContext(tag));
    // A missing key leaves the current in-memory value in place.
    if(tag.hasKey("questID")) {
      this.questId = tag.getInt("questID");
    }

    if(tag.hasKey("lootID")) {
      this.lootId = tag.getInt("lootID");
    }

    if(tag.hasKey("itemStacks")) {
      ValueList stackList = tag.getList("itemStacks", 10);
      // The list is cleared only when the key is present. writeToNBT omits the key for an empty
      // list, so reading such a tag keeps whatever stacks were already held.
      this.itemStacks.clear();

      for(int i = 0; i < stackList.size(); ++i) {
        ItemStack2 stack = ItemStack2.loadFromNbt(stackList.get(i));
        this.itemStacks.add(stack);
      }
    }

  }

  @Override
  public void writeToNBT(NbtCompound tag) {
    super.writeToNBT(tag);
    this.lootTable.save(tag);
    tag.setInt("questID", this.questId);
    tag.setInt("lootID", this.lootId);
    // An empty list writes nothing at all.
    if(!this.itemStacks.isEmpty()) {
      ValueList stackList = new ValueList();
      Iterator iterator = this.itemStacks.iterator();

      while(iterator.hasNext()) {
        ItemStack2 stack = (ItemStack2)iterator.next();
        NbtCompound stackTag = new NbtCompound();
        stack.writeToNBT(stackTag);
        stackList.add(stackTag);
      }

      tag.setTag("itemStacks", stackList);
    }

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

  @Nullable
  @Override
  public ChunkTask getUpdatePacket() {
    NbtCompound nbtTag = new NbtCompound();
    this.writeToNBT(nbtTag);
    // The packet carries the entity's block position, a 0, and the complete saved tag.
    return new ChunkTask(this.xCoord, this.yCoord, this.zCoord, 0, nbtTag);
  }

  @Override
  public void applyTask(NetworkManager manager, ChunkTask packet) {
    NbtCompound nbtTag = packet.getData();
    this.readFromNBT(nbtTag);
  }
}
