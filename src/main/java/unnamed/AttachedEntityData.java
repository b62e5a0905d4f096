package unnamed;

/** An attached effect as the game server sends it in NBT: texture, position, ticks run, turn, whether it plays, size. */
public class AttachedEntityData {
    public String texturePath;
    public float x;
    public float y;
    public float z;
    public int ticks;
    public float yaw;
    public boolean active;
    public float scale;

    public static AttachedEntityData fromNbt(NbtCompound nbt) {
        AttachedEntityData data = new AttachedEntityData();
        data.texturePath = nbt.getString("Texture");
        data.x = nbt.getFloat("X");
        data.y = nbt.getFloat("Y");
        data.z = nbt.getFloat("Z");
        data.ticks = nbt.getInt("Ticks");
        data.yaw = nbt.getFloat("Yaw");
        data.active = nbt.getBoolean("Active");
        data.scale = nbt.getFloat("Scale");
        return data;
    }
}
