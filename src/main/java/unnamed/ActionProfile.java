/*
 * Profile exposing an Action, refined by nested sub-profiles that add a Stack, a Style or nothing.
 */
package unnamed;

public interface ActionProfile extends ProfileBase {
    Action getAction();
    
    public interface Targeted extends ActionProfile {
        Stack getStack();
    }
    
    public interface Stated extends ActionProfile {
        Style getStyle();
    }
    
    public interface Passive extends ActionProfile {}
}
