/*
 * Builds a block model from one .tlo mesh plus a set of .tld layers named by suffix, and binds
 * those layers to the render buffer around each draw. The final flags decide which layers
 * onResourcesReloaded loads and which ones drawParts binds and enables; finishDrawing switches the
 * enabled ones back off. Each instance registers itself as a reload listener, so its layers are
 * rebuilt when resources reload or the language changes.
 */
package unnamed;

/**
 * Standard block model.
 * 
 */
public class TloBlockModel extends AbstractBlockModel implements ReloadListener {

    /**
     * Each optional layer stays null unless its flag is set, and the flag checks in drawParts keep
     * null layers from being bound.
     */
    private ModelPart2 normalModel;
    private ModelPart2 mainModel;
    private ModelPart2 maskModel;
    private ModelPart2 emissiveModel;
    private ModelPart2 rotatingModel;
    private final boolean hasEmissive;
    private final boolean hasRotating;
    private final float emissiveLevel;
    private final boolean hasMask;
    private final boolean hasNormal;
    private final String modelName;

    public TloBlockModel(String modelName, ModelType blockType, boolean hasEmissive, float emissiveLevel) {
        // The mesh path is advancedblocks:models/ plus modelName plus .tlo; for example, modelName
        // lamp gives advancedblocks:models/lamp.tlo, and the layers add suffixes such as _d.tld.
        super(blockType, new ItemModel(new ResourceLocation("advancedblocks:models/" + modelName + ".tlo")));
        this.modelName = modelName;
        this.hasEmissive = hasEmissive;
        this.emissiveLevel = emissiveLevel;
        this.hasRotating = false;
        this.hasMask = false;
        this.hasNormal = false;
        // The flags are assigned before this call because onResourcesReloaded reads them; a final
        // boolean read before its assignment would still be false.
        this.onResourcesReloaded();
        ListenerRegistry.register(this);
    }

    public TloBlockModel(String modelName, ModelType blockType) {
        super(blockType, new ItemModel(new ResourceLocation("advancedblocks:models/" + modelName + ".tlo")));
        this.modelName = modelName;
        this.hasEmissive = false;
        this.emissiveLevel = 0.0F;
        this.hasRotating = false;
        this.hasMask = false;
        this.hasNormal = false;
        this.onResourcesReloaded();
        // This form enables no optional layers, so only the _d layer is loaded.
        ListenerRegistry.register(this);
    }

    public TloBlockModel(String modelName, String name, ModelType blockType) {
        super(blockType, new ItemModel(new ResourceLocation("advancedblocks:models/" + modelName + ".tlo")));
        this.modelName = modelName;
        this.hasEmissive = false;
        this.emissiveLevel = 0.0F;
        this.hasRotating = false;
        this.hasMask = false;
        this.hasNormal = false;
        // Layers are loaded from name, while the .tlo comes from modelName; later reloads go
        // through onResourcesReloaded, which uses modelName.
        this.loadParts(name);
        ListenerRegistry.register(this);
    }

    /**
     * hasRotating selects the _r layer, which drawParts binds as roughness, and hasMask selects
     * the _m layer, which it binds as metalness.
     */
    public TloBlockModel(String modelName, ModelType blockType, boolean hasEmissive, float emissiveLevel, boolean hasRotating, boolean hasMask, boolean hasNormal) {
        super(blockType, new ItemModel(new ResourceLocation("advancedblocks:models/" + modelName + ".tlo")));
        this.modelName = modelName;
        this.hasEmissive = hasEmissive;
        this.emissiveLevel = emissiveLevel;
        this.hasRotating = hasRotating;
        this.hasMask = hasMask;
        this.hasNormal = hasNormal;
        this.onResourcesReloaded();
        ListenerRegistry.register(this);
    }

        @Override
        public void onResourcesReloaded() {
            // Layers are recreated on every reload; the _d layer is always loaded and the others
            // only when their flag is set.
            this.mainModel = new ModelPart2(new ResourceLocation("advancedblocks:models/" + this.modelName + "_d.tld"));
            if (this.hasEmissive) {
                this.emissiveModel = new ModelPart2(new ResourceLocation("advancedblocks:models/" + this.modelName + "_e.tld"));
            }
            if (this.hasRotating) {
                this.rotatingModel = new ModelPart2(new ResourceLocation("advancedblocks:models/" + this.modelName + "_r.tld"));
            }
            if (this.hasNormal) {
                this.normalModel = new ModelPart2(new ResourceLocation("advancedblocks:models/" + this.modelName + "_n.tld"));
            }
            if (this.hasMask) {
                this.maskModel = new ModelPart2(new ResourceLocation("advancedblocks:models/" + this.modelName + "_m.tld"));
            }
        }

        @Override
        public void onLanguageChanged(String modelName) {
            this.onResourcesReloaded();
        }

        private void loadParts(String modelName) {
            this.mainModel = new ModelPart2(new ResourceLocation("advancedblocks:models/" + modelName + "_d.tld"));
            if (this.hasEmissive) {
                this.emissiveModel = new ModelPart2(new ResourceLocation("advancedblocks:models/" + modelName + "_e.tld"));
            }
            if (this.hasRotating) {
                this.rotatingModel = new ModelPart2(new ResourceLocation("advancedblocks:models/" + modelName + "_r.tld"));
            }
            if (this.hasNormal) {
                this.normalModel = new ModelPart2(new ResourceLocation("advancedblocks:models/" + modelName + "_n.tld"));
            }
            if (this.hasMask) {
                this.maskModel = new ModelPart2(new ResourceLocation("advancedblocks:models/" + modelName + "_m.tld"));
            }
        }

    private void drawParts(RenderBuffer buffer) {
        // The _d layer is always bound first, and optional layers follow only when their flag is
        // set. The four buffer flags are then set to match, so each one is false when its layer is
        // absent.
        ModelUtil.bindDiffuse(this.mainModel);
        if (this.hasEmissive) {
            ModelUtil.bindEmissive(this.emissiveModel, buffer, this.emissiveLevel);
        }
        if (this.hasRotating) {
            ModelUtil.bindRoughness(this.rotatingModel, buffer);
        }
        if (this.hasNormal) {
            ModelUtil.bindNormal(this.normalModel, buffer);
        }

        if (this.hasMask) {
            ModelUtil.bindMetalness(this.maskModel, buffer);
        }
        buffer.setEmissive(this.hasEmissive);
        buffer.setMetalness(this.hasMask);
        buffer.setNormal(this.hasNormal);
        buffer.setRoughness(this.hasRotating);
    }

    /**
     * Only the flags that drawParts turned on are switched off, and then the render state and the
     * ModelUtil bindings are reset.
     */
    private void finishDrawing(RenderBuffer buffer) {
        if (this.hasEmissive) {
            buffer.setEmissive(false);
        }
        if (this.hasMask) {
            buffer.setMetalness(false);
        }
        if (this.hasNormal) {
            buffer.setNormal(false);
        }
        if (this.hasRotating) {
            buffer.setRoughness(false);
        }
        RenderManager.restore();
        ModelUtil.reset();
    }

    /**
     * Nothing is prepared per part here; all binding happens in drawModel.
     */
    @Override
    public void setupDraw(BlockEntityPart pollBlockEntity) {
    }

    @Override
    public void drawModel(BlockEntityPart pollBlockEntity) {
        // Layers must be bound before the mesh renders and released by finishDrawing after it. The
        // part argument is ignored, so the null passed by the in-hand and inventory renders works
        // the same way.
        RenderBuffer buffer = RenderManager.getBuffer(false);
        this.drawParts(buffer);
        this.renderer.render(buffer);
        this.finishDrawing(buffer);
    }
}
