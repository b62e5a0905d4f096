/*
 * Base registrar whose registerMobs hook does nothing; subclasses add the mob registrations.
 */
package unnamed;

import java.io.IOException;

@ProxyClass
public class MobRegistrar
{
    public void registerMobs(PreInitEvent event) throws IOException {

    }
}
