package unnamed;

/**
 * Root for ActionProfile, ActorProfile and MobProfile; Full adds shape, text and four flags.
 */
public interface ProfileBase {
    String getDescription();
    
    public @ApiMarker interface Full extends ProfileBase {
        Shape getShape();
        void setText(Text text);
        Text getText();
        boolean isFlagA();
        boolean isFlagB();
        boolean isFlagC();
        boolean isFlagD();
    }
}
