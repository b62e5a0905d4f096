/*
 * Profile exposing a Trait, refined by many nested sub-profiles that add accessors for stacks,
 * behaviors, speeds, bases, containers, enchants and indices. Several share identical member
 * lists, such as Hunter and Fighter, or Working and Carrying, yet they remain separate types.
 */
package unnamed;

public interface MobProfile extends ProfileBase {
    Trait getTrait();
    
    public interface Wandering extends MobProfile {}
    
    public @ApiMarker interface Tradable extends MobProfile {
        Stack getStack();
        Behavior getBehavior();
        float getSpeed();
        void setSpeed(float speed);
        void setFlagA(boolean on);
        boolean isFlagA();
        String getName();
    }
    
    public @ApiMarker interface Sleeping extends MobProfile {
        Base getBase();
        Base getBaseB();
    }
    
    public @ApiMarker interface Spawning extends MobProfile {
        Stack getStack();
        Behavior getBehavior();
        String getName();
        /**
         * Enchants are set and read as a whole array, not one at a time.
         */
        void setEnchants(Enchant[] newEnchants);
        Enchant[] getEnchants();
        void setTier(int tier);
        int getCounter();
    }
    
    public interface Leveled extends MobProfile {
        int getTier();
    }
    
    public interface Working extends MobProfile {
        ContainerAccess getContainer();
        Element getElement();
        int getIndexA();
        int getIndexB();
    }
    
    /**
     * The only sub-profile here that can set its Base as well as read it.
     */
    public @ApiMarker interface Resting extends MobProfile {
        void setBase(Base newBase);
        Base getBase();
    }
    
    public @ApiMarker interface Hunter extends MobProfile {
        void setSpeed(float speed);
        float getSpeed();
        Base getBase();
    }
    
    /**
     * Unlike its siblings, Marked does not extend MobProfile, so it carries no getTrait or
     * getDescription and can be implemented on its own.
     */
    public interface Marked {
        Base getBase();
    }
    
    public @ApiMarker interface Breeding extends MobProfile {
        public ContainerAccess getContainer();
    }
    
    public @ApiMarker interface Fighter extends MobProfile {
        void setSpeed(float speed);
        float getSpeed();
        Base getBase();
    }
    
    public interface Armored extends MobProfile {
        Stack getStack();
    }
    
    public @ApiMarker interface Carrying extends MobProfile {
        ContainerAccess getContainer();
        Element getElement();
        int getIndexA();
        int getIndexB();
    }
    
    public interface Social extends MobProfile {}
}
