/*
 * Declares the loot spawner blocks as static fields and registers them by reflection. registerAll
 * walks every field declared on the class, reads its static value and registers it under the
 * block's own name, so adding a field is enough to register a new spawner. Sixteen LootSpawnType
 * blocks, numbered 0 to 15, and one QuestLootSpawnType are declared.
 */
package unnamed;

import java.lang.reflect.Field;

public class LootSpawnItems {
  // ОБЫЧНЫЕ СПАВНЕРЫ ЛУТА
  public static final LootSpawnType lootSpawn = new LootSpawnType("lootSpawn", 0);
  public static final LootSpawnType lootSpawn1 = new LootSpawnType("lootSpawn1", 1);
  public static final LootSpawnType lootSpawn2 = new LootSpawnType("lootSpawn2", 2);
  public static final LootSpawnType lootSpawn3 = new LootSpawnType("lootSpawn3", 3);
  public static final LootSpawnType lootSpawn4 = new LootSpawnType("lootSpawn4", 4);
  public static final LootSpawnType lootSpawn5 = new LootSpawnType("lootSpawn5", 5);
  public static final LootSpawnType lootSpawn6 = new LootSpawnType("lootSpawn6", 6, 1.0F);
  public static final LootSpawnType lootSpawn7 = new LootSpawnType("lootSpawn7", 7, 1.0F);
  public static final LootSpawnType lootSpawn8 = new LootSpawnType("lootSpawn8", 8, 1.0F);
  public static final LootSpawnType lootSpawn9 = new LootSpawnType("lootSpawn9", 9);
  public static final LootSpawnType lootSpawn10 = new LootSpawnType("lootSpawn10", 10);
  public static final LootSpawnType lootSpawn11 = new LootSpawnType("lootSpawn11", 11);
  public static final LootSpawnType lootSpawn12 = new LootSpawnType("lootSpawn12", 12);
  public static final LootSpawnType lootSpawn13 = new LootSpawnType("lootSpawn13", 13);
  public static final LootSpawnType lootSpawn14 = new LootSpawnType("lootSpawn14", 14);
  public static final LootSpawnType lootSpawn15 = new LootSpawnType("lootSpawn15", 15);
  // СПАВНЕРЫ ЛУТА С КВЕСТОВЫМИ ПРЕДМЕТАМИ
  public static final QuestLootSpawnType lootSpawnQuest = new QuestLootSpawnType("lootSpawnQuest", 1.0F);

  public LootSpawnItems() {
  }

  public static void registerAll() {
    // Any Throwable is swallowed. The first failure silently ends the loop, so fields after it are
    // never registered and nothing is logged.
    try {
      // getDeclaredFields returns fields in no particular order, so registration order follows the
      // runtime.
      Field[] declaredFields = LootSpawnItems.class.getDeclaredFields();
      Field[] fields = declaredFields;
      int count = declaredFields.length;
      for(int index = 0; index < count; ++index) {
        Field field = fields[index];
        // get(null) only works for static fields, and the value must be a Block. Any other field
        // declared here would throw and end registration.
        registerOne((Block)field.get((Object)null));
      }
    } catch (Throwable ignored) {
    }
  }

  private static void registerOne(Block block) {
    Registry.register(block, block.getName());
  }
}
