package unnamed;

/** A container in the world (a chest, bag or corpse) as the game server syncs it: open, speed, rarity, contents. */
public class ContainerEntity extends EntityPlayer {
    private boolean open;
    private float speed;
    private LootRarity rarity;
    private String contents;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public LootRarity getRarity() {
        return rarity;
    }

    public void setRarity(LootRarity rarity) {
        this.rarity = rarity;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    /** 1 a bag, 2 a corpse, anything else a container. */
    private int storageType;
    private float scale = 1.0F;

    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public float getScale() {
        return scale;
    }

    public float getYaw() {
        return rotationYaw;
    }
}
