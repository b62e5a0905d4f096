package unnamed;

/** A player drew a gun: the draw is heard. */
public class EquipHandler {
    public static void onEquip(EntityPlayer2 player) {
        SoundPlayer.play(SoundEffect.WEAPON_EQUIP);
    }
}
