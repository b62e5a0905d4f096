package unnamed;

/** A trader's remains the player can search: the HUD names them with what they hold. */
public class Merchant extends EntityPlayer {
    public String stock = "";

    public Merchant(World world) {
        super(world);
    }

    public String getStock() {
        return stock;
    }
}
