package unnamed;

/**
 * Lifecycle that does nothing. start returns the same instance.
 */
public class NullLifecycle implements Lifecycle {
    
    @Override
    public void stop() {
        
    }
    
    @Override
    public Lifecycle start() {
        return self();
    }
    
    public NullLifecycle self() {
        return this;
    }
    
}
