/*
 * Attaches a name to SoundProperties values; the overridden getters return the parent's values
 * unchanged.
 */
package unnamed;

public class NamedSoundProperties extends SoundProperties {
    /**
     * Not part of the inherited equals or hashCode, so instances that differ only in name compare
     * equal.
     */
    private final String name;

    public NamedSoundProperties(String name, int priority, double volume, double pitch, double attenuation) {
        super(priority, volume, pitch, attenuation);
        this.name = name;
    }

    public String getName() {
        return name;
    }
    
    @Override
    public double getVolume() {
      return super.getVolume();
    }
    
    @Override
    public double getPitch() {
      return super.getPitch();
    }
    
    @Override
    public double getAttenuation() {
      return super.getAttenuation();
    }
    
    @Override
    public int getPriority() {
      return super.getPriority();
    }
}
