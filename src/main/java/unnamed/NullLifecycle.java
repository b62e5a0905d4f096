/*
 * A lifecycle whose stop does nothing and whose start returns the same instance.
 */
package unnamed;

public class NullLifecycle implements ServiceLifecycle {
    
    @Override
    public void stop() {
        
    }
    
    @Override
    public ServiceLifecycle start() {
        return self();
    }
    
    public NullLifecycle self() {
        return this;
    }
    
}
