/*
 * Holds the stats of one armour item in plain fields behind the UnitStats getters and setters,
 * alongside its slot list and material name. The constructor seeds the slot list, and the unit
 * type is read and replaced at the list's first entry. Values that belong to one stack come from
 * the stack passed in: an int tag through getAttribute, and the remaining condition as the item's
 * max damage less the stack's damage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of armour: worn in the slots it lists (the first is its type), made of a material whose armour renderer draws it,
 * with the stats the server sends for it.
 */
public class Unit extends MetroItem implements UnitStats {
    /**
     * Holds at least the constructor's slot. getSlots hands out this list itself, so emptying it
     * through that getter would make getUnitType and setUnitType throw.
     */
    private final List<ItemRegistry.Slot> slots = new ArrayList<>();
    /**
     * Null until setMaterial is called.
     */
    private String material;
    private float speed;
    private float acceleration;
    private float turnRate;
    private float health;
    /**
     * Armour values for each side, each set on its own; this class does not combine them.
     */
    private float armorFront;
    private float armorSide;
    private float armorRear;
    private float armorTop;
    private int capacity;
    private int crewCapacity;
    /**
     * Grid position; setPosition writes both coordinates together.
     */
    private int posX;
    private int posY;
    /**
     * Cost is kept as a float, unlike the int capacities.
     */
    private float cost;

    public Unit(String name, ItemRegistry.Slot slot) {
        super(name);
        slots.add(slot);
    }

    public List<ItemRegistry.Slot> getSlots() {
        return slots;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getMaterialName() {
        return material;
    }

    /** An int the stack carries under the key, 0 when it has none. */
    public int getAttribute(ItemStack2 stack, String key) {
        // A stack without a tag compound yields 0 without getInt being called, so a fresh stack
        // with no tag gives 0 for any key.
        return stack.getTagCompound() == null ? 0 : stack.getTagCompound().getInt(key);
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public float getAcceleration() {
        return acceleration;
    }

    @Override
    public void setAcceleration(float acceleration) {
        this.acceleration = acceleration;
    }

    @Override
    public float getTurnRate() {
        return turnRate;
    }

    @Override
    public void setTurnRate(float turnRate) {
        this.turnRate = turnRate;
    }

    @Override
    public float getHealth() {
        return health;
    }

    @Override
    public void setHealth(float health) {
        this.health = health;
    }

    @Override
    public float getArmorFront() {
        return armorFront;
    }

    @Override
    public void setArmorFront(float armor) {
        this.armorFront = armor;
    }

    @Override
    public float getArmorSide() {
        return armorSide;
    }

    @Override
    public void setArmorSide(float armor) {
        this.armorSide = armor;
    }

    @Override
    public float getArmorRear() {
        return armorRear;
    }

    @Override
    public void setArmorRear(float armor) {
        this.armorRear = armor;
    }

    @Override
    public float getArmorTop() {
        return armorTop;
    }

    @Override
    public void setArmorTop(float armor) {
        this.armorTop = armor;
    }

    @Override
    public int getCapacity() {
        return capacity;
    }

    @Override
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public int getCrewCapacity() {
        return crewCapacity;
    }

    @Override
    public void setCrewCapacity(int crewCapacity) {
        this.crewCapacity = crewCapacity;
    }

    @Override
    public int getPosX() {
        return posX;
    }

    @Override
    public int getPosY() {
        return posY;
    }

    @Override
    public void setPosition(int x, int y) {
        this.posX = x;
        this.posY = y;
    }

    /** The slot the armour is first worn in. */
    @Override
    public ItemRegistry.Slot getUnitType() {
        return slots.get(0);
    }

    @Override
    public void setUnitType(ItemRegistry.Slot type) {
        // Replaces only the first slot; later slots stay, and the list does not grow.
        slots.set(0, type);
    }

    @Override
    public float getCost() {
        return cost;
    }

    @Override
    public void setCost(float cost) {
        this.cost = cost;
    }

    /** What a stack of the armour has left of its condition before it breaks. */
    public int getCondition(ItemStack2 stack) {
        // Example: a max of 100 and a stack damage of 30 leave 70.
        return getMaxCondition() - stack.getDamage();
    }

    public int getMaxCondition() {
        return getMaxDamage();
    }
}
