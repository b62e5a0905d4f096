package unnamed;

/** The music placer: while the player holds it, the audio zones show (ZoneDebugRenderer). */
public class MusPlacerItem extends ItemBase {
    public MusPlacerItem() {
        setName("musPlacer");
        Registry.register(this, getName());
    }
}
