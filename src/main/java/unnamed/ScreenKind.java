package unnamed;

import java.util.function.Supplier;

/** The client's modules by kind: each is made once, when first asked for. */
public enum ScreenKind {
    PERKS(PerksModule::new),
    ;

    private final Supplier<Object> factory;
    private Object module;

    ScreenKind(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object getModule() {
        if (module == null) {
            module = factory.get();
        }
        return module;
    }
}
