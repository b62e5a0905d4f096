package unnamed;

/** The night vision device, worn in the head slot. */
public class NightVisionItem extends ItemBase {
}
