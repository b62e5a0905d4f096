/*
 * Profile exposing a Recipe, refined by nested sub-profiles that each add accessors such as a
 * Stack, a size, an index or a ContainerAccess, while Idle adds nothing. Roaming, Aggressive,
 * Feral and Wild declare the same two methods, getContainer and getIndex, yet stay distinct types,
 * so code can still tell them apart by type.
 */
package unnamed;

public interface ActorProfile extends ProfileBase {
    public Recipe getRecipe();
    
    public @ApiMarker interface Sheltered extends ActorProfile {
        int getSize();
        Stack getStack();
        ContainerAccess getContainer();
    }
    
    public interface Mounted extends ActorProfile {
        Stack getStack();
    }
    
    public interface Watched extends ActorProfile {
        public ContainerAccess getContainer();
    }
    
    /**
     * The only sub-profile here with a second, offhand Stack beside the main one.
     */
    public @ApiMarker interface Retreating extends ActorProfile {
        int getSize();
        Stack getStack();
        Stack getOffhandStack();
    }
    
    public @ApiMarker interface Guarded extends ActorProfile {
        Stack getStack();
    }
    
    public @ApiMarker interface Armed extends ActorProfile {
        Stack getStack();
        ContainerAccess getContainer();
    }
    
    public interface Roaming extends ActorProfile {
        ContainerAccess getContainer();
        int getIndex();
    }
    
    public interface Aggressive extends ActorProfile {
        ContainerAccess getContainer();
        int getIndex();
    }
    
    public interface Feral extends ActorProfile {
        ContainerAccess getContainer();
        int getIndex();
    }
    
    public interface Wild extends ActorProfile {
        ContainerAccess getContainer();
        int getIndex();
    }
    
    public interface Idle extends ActorProfile {}
}
