/*
 * Binds each mob entity class to a textured model layer for rendering, filling in the base
 * registrar's empty hook. MutantsMod installs this registrar by default and calls it during
 * pre-initialization.
 */
package unnamed;

import java.io.IOException;

public class DefaultMobRegistrar extends MobRegistrar {
    @Override
    public void registerMobs(PreInitEvent event) throws IOException {
        // Each layer pairs a new model instance with a texture path under the redshop namespace.
        RenderRegistry2.register(SpiderbugMob.class,new TexturedModelLayer(new SpiderbugModel(), 0.f, new ResourceLocation("redshop:textures/models/mobs/Spiderbug/texture.png")));
        RenderRegistry2.register(GuardianMob.class,new TexturedModelLayer(new GuardianModel(), 0.f, new ResourceLocation("redshop:textures/models/mobs/Guardian/texture.png")));
        RenderRegistry2.register(KrevetkaMob.class,new TexturedModelLayer(new KrevetkaModel(), 0.f, new ResourceLocation("redshop:textures/models/mobs/Krevetka/texture.png")));
        RenderRegistry2.register(LibrarianMob.class,new TexturedModelLayer(new LibrarianModel(), 0.f, new ResourceLocation("redshop:textures/models/mobs/Librarian/texture.png")));
        RenderRegistry2.register(NosachMob.class,new TexturedModelLayer(new NosachModel(), 0.f, new ResourceLocation("redshop:textures/models/mobs/nosach/texture.png")));
        // GuardianBigMob uses the kikimora model and texture, matching the EntityKikimora name
        // MutantsMod registers it under.
        RenderRegistry2.register(GuardianBigMob.class,new TexturedModelLayer(new KikimoraModel(), 0.f, new ResourceLocation("redshop:textures/models/mobs/kikimora/texture.png")));
    }
}
