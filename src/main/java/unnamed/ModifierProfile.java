package unnamed;

/**
 * Profile exposing a Sound; Modified adds mute and volume.
 */
public interface ModifierProfile extends Profile {
    Sound getSound();
    
    public @ApiMarker interface Modified extends ModifierProfile {
        boolean isMuted();
        int getVolume();
    }
}
