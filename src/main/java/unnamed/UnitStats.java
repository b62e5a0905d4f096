package unnamed;

import java.util.List;

/**
 * The stats of a piece of armour that the server sends (UnitSerializer): how it moves, protects and carries, where it sits
 * in the grid, and what it shows. The armour item ({@link Unit}) holds them.
 */
public interface UnitStats {
    String getId();

    float getSpeed();

    void setSpeed(float speed);

    float getAcceleration();

    void setAcceleration(float acceleration);

    float getTurnRate();

    void setTurnRate(float turnRate);

    float getHealth();

    void setHealth(float health);

    float getArmorFront();

    void setArmorFront(float armor);

    float getArmorSide();

    void setArmorSide(float armor);

    float getArmorRear();

    void setArmorRear(float armor);

    float getArmorTop();

    void setArmorTop(float armor);

    float getWeight();

    void setWeight(float weight);

    int getCapacity();

    void setCapacity(int capacity);

    int getCrewCapacity();

    void setCrewCapacity(int crewCapacity);

    int getPosX();

    int getPosY();

    void setPosition(int x, int y);

    ItemRegistry.Slot getUnitType();

    void setUnitType(ItemRegistry.Slot type);

    LootRarity getRarity();

    void setRarity(LootRarity rarity);

    float getCost();

    void setCost(float cost);

    String getName();

    ItemBase setName(String name);

    String getDescription();

    void setDescription(String description);

    String getIconPath();

    ItemBase setIconPath(String iconPath);

    String getTexture();

    void setTexture(String texture);

    List<ItemTags> getTags();
}
