/*
 * Profile exposing ProfileData and a tier, refined by sub-profiles. Named adds names, a ready flag
 * and a count. Carried and Owned add an Enchant, and Owned also a level. Plain, Extended and Basic
 * add nothing.
 */
package unnamed;

public interface EntityProfile extends Profile {
    ProfileData getData();
    int getTier();
    
    public interface Named extends EntityProfile {
        String[] getNames();
        boolean isReady();
        int getCount();
    }
    
    public interface Carried extends EntityProfile {
        Enchant getEnchant();
    }
    
    public @ApiMarker interface Owned extends EntityProfile {
        Enchant getEnchant();
        int getLevel();
    }
    
    public interface Plain extends EntityProfile {}
    public interface Extended extends EntityProfile {}
    public interface Basic extends EntityProfile {}
}
