/*
 * Profile exposing an Element, with three sub-profiles that add no methods of their own.
 */
package unnamed;

public interface ItemProfile extends Profile {
    Element getElement();
    
    public @ApiMarker interface Stackable extends ItemProfile {}
    public interface Basic extends ItemProfile {}
    public @ApiMarker interface Consumable extends ItemProfile {}
}
