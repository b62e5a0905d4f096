package unnamed;

/** Something started and stopped by its holder; start returns the instance started. */
public interface ServiceLifecycle {
    void stop();

    ServiceLifecycle start();
}
