package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * One armor model plus its texture maps. It registers itself for reloads, so every instance stays
 * reachable from the listener registry.
 */
public class ArmorModel implements ArmorRenderer2, ReloadListener {

    private static final Minecraft game = Minecraft.getInstance();

    private final ItemModel armorModel;
    private final boolean hasEmissive;
    private final boolean hasNormal;
    private final boolean hasMetalness;
    private final boolean hasRoughness;
    private final float glowStrength;
    private final String textureName;

    private ModelPart2 diffuseTexture;
    private ModelPart2 emissiveTexture;
    private ModelPart2 normalTexture;
    private ModelPart2 metalnessTexture;
    private ModelPart2 roughnessTexture;

    /**
     * Loads the model from metro:models/armor/<modelResource>.tlo. Each flag decides whether the
     * matching texture map is loaded and bound. A map whose flag is false stays null.
     */
    public ArmorModel(String modelResource, boolean hasEmissive, boolean hasNormal, boolean hasMetalness, boolean hasRoughness, float glowStrength) {
        ModelData modelData = new ModelLoader(new ResourceLocation("metro", "models/armor/" + modelResource + ".tlo")).load();
        this.armorModel = new ItemModel(modelData);
        this.hasEmissive = hasEmissive;
        this.hasNormal = hasNormal;
        this.hasMetalness = hasMetalness;
        this.hasRoughness = hasRoughness;
        this.glowStrength = glowStrength;
        this.textureName = modelResource.toLowerCase();

        // Textures are loaded before registration, so they exist even if no reload ever fires.
        onResourcesReloaded();
        ListenerRegistry.register(this);
    }

    /**
     * Same as the full constructor with every extra map off and no glow. Only the diffuse texture
     * is used.
     */
    public ArmorModel(String modelResource) {
        ModelData modelData = new ModelLoader(new ResourceLocation("metro", "models/armor/" + modelResource + ".tlo")).load();
        this.armorModel = new ItemModel(modelData);
        this.hasEmissive = false;
        this.hasNormal = false;
        this.hasMetalness = false;
        this.hasRoughness = false;
        this.glowStrength = 0.0f;
        this.textureName = modelResource.toLowerCase();

        onResourcesReloaded();
        ListenerRegistry.register(this);
    }

    /**
     * Rebuilds the texture objects from the lowercased model name with suffixes _d, _e, _m, _n and
     * _r. Only flagged maps are reloaded.
     */
    @Override
    public void onResourcesReloaded() {
        this.diffuseTexture = new ModelPart2(new ResourceLocation("metro", "textures/armor/" + textureName + "_d.tld"));
        if (hasEmissive)
            emissiveTexture = new ModelPart2(new ResourceLocation("metro", "textures/armor/" + textureName + "_e.tld"));
        if (hasMetalness)
            metalnessTexture = new ModelPart2(new ResourceLocation("metro", "textures/armor/" + textureName + "_m.tld"));
        if (hasNormal)
            normalTexture = new ModelPart2(new ResourceLocation("metro", "textures/armor/" + textureName + "_n.tld"));
        if (hasRoughness)
            roughnessTexture = new ModelPart2(new ResourceLocation("metro", "textures/armor/" + textureName + "_r.tld"));
    }

    @Override
    public void onLanguageChanged(String language) {
        this.diffuseTexture = new ModelPart2(new ResourceLocation("metro", "textures/armor/" + textureName + "_d.tld"));
        if (hasEmissive)
            emissiveTexture = new ModelPart2(new ResourceLocation("metro", "textures/armor/" + textureName + "_e.tld"));
        if (hasMetalness)
            metalnessTexture = new ModelPart2(new ResourceLocation("metro", "textures/armor/" + textureName + "_m.tld"));
        if (hasNormal)
            normalTexture = new ModelPart2(new ResourceLocation("metro", "textures/armor/" + textureName + "_n.tld"));
        if (hasRoughness)
            roughnessTexture = new ModelPart2(new ResourceLocation("metro", "textures/armor/" + textureName + "_r.tld"));
    }

    /**
     * Call order is reset, then diffuse, then the optional maps. Only flagged maps are bound, so
     * the null fields of unflagged maps are never touched.
     */
    private void setupRenderState(RenderBuffer buffer) {
        ModelUtil.reset();
        ModelUtil.bindDiffuse(diffuseTexture);
        buffer.setLighting(false);
        buffer.setFog(false);
        buffer.setDepth(false);
        buffer.setBlend(false);

        // Glow is passed at twice the configured strength. For example, 0.5 becomes 1.0.
        if(hasEmissive)
            ModelUtil.bindEmissive(emissiveTexture, buffer, glowStrength * 2.0f);

        if(hasMetalness)
            ModelUtil.bindMetalness(metalnessTexture, buffer);

        if (hasNormal)
            ModelUtil.bindNormal(normalTexture, buffer);

        if (hasRoughness)
            ModelUtil.bindRoughness(roughnessTexture, buffer);

    }

    /**
     * Must follow every setupRenderState on the same buffer. It releases the acquired buffer and
     * resets ModelUtil.
     */
    private void restoreRenderState(RenderBuffer buffer) {
        if (hasEmissive)
            buffer.setLighting(false);
        buffer.setFog(false);
        buffer.setDepth(false);
        buffer.setBlend(false);
        RenderManager.restore();
        ModelUtil.reset();
    }

    @Override
    public void renderOnEntity(HandModel model, ItemRegistry.Slot armorType, ChunkPos2 entity, ItemStack2 stack) {
        RenderBuffer buffer = RenderManager.getBuffer(false);
        setupRenderState(buffer);

        // Only HEAD and BODY draw anything. Other slots still acquire, set up and release the
        // buffer.
        switch (armorType) {
            case HEAD:
                GL11.glPushMatrix(); // Save the current transformation state
                // Head
                model.bottom.applyScale(0.0625f); // Apply the head transformations
                // 0.0625 is 1/16 of a unit. Every part uses the same scale so the pieces line up.
                GL11.glScalef(1.0f, 1.0f, 1.0f);
                GL11.glRotatef(180, 1, 0, 0); // Rotate the head
                GL11.glTranslatef(0.0f, -1.5f, 0.0f); // Adjust position if necessary
                armorModel.render(buffer); // Render the whole armor model
                GL11.glPopMatrix(); // Restore the previous state
                break;
            // A BODY item draws the whole set, helmet, legs and boots included. Each part gets its
            // own push and pop so transforms do not add up across parts.
            case BODY: {

                // Render the armor for each part
                GL11.glPushMatrix();
                model.bottom.applyScale(0.0625f); // Apply the head transformations
                GL11.glScalef(1.0f, 1.0f, 1.0f);
                GL11.glRotatef(180, 1, 0, 0); // Rotate the head
                GL11.glTranslatef(0.0f, -1.5f, 0.0f); // Adjust position if necessary
                armorModel.renderPart("Helmet", buffer); // Render the armor for the head
                GL11.glPopMatrix(); // Restore the previous state

                // Torso
                GL11.glPushMatrix(); // Save the current transformation state
                model.top.applyScale(0.0625f); // Apply the torso transformations
                GL11.glRotatef(180, 1, 0, 0); // Rotate the torso
                GL11.glTranslatef(0.0f, -1.5f, 0.0f); // Adjust position if necessary
                armorModel.renderPart("Torso", buffer); // Render the armor for the torso
                GL11.glPopMatrix(); // Restore the previous state

                // Left Arm
                GL11.glPushMatrix(); // Save the current transformation state
                model.south.applyScale(0.0625f); // Apply the left arm transformations
                GL11.glRotatef(180, 1, 0, 0); // Rotate the left arm
                GL11.glTranslatef(-0.31f, -1.375f, 0f); // Adjust position if necessary
                armorModel.renderPart("LArm", buffer); // Render the armor for the left arm
                GL11.glPopMatrix(); // Restore the previous state

                // Right Arm
                GL11.glPushMatrix(); // Save the current transformation state
                model.north.applyScale(0.0625f); // Apply the right arm transformations
                GL11.glRotatef(180, 1, 0, 0); // Rotate the right arm
                GL11.glTranslatef(0.31f, -1.375f, 0f); // Adjust position if necessary
                armorModel.renderPart("RArm", buffer); // Render the armor for the right arm
                GL11.glPopMatrix(); // Restore the previous state

                // Left Glove
                GL11.glPushMatrix(); // Save the current transformation state
                // Gloves reuse the arm transform, including its offset, so they stay on the arm.
                model.south.applyScale(0.0625f); // Apply the left glove transformations
                GL11.glRotatef(180, 1, 0, 0); // Rotate the left glove
                GL11.glTranslatef(-0.31f, -1.375f, 0f); // Adjust position if necessary
                armorModel.renderPart("LGlove", buffer); // Render the armor for the left glove
                GL11.glPopMatrix(); // Restore the previous state

                // Right Glove
                GL11.glPushMatrix(); // Save the current transformation state
                model.north.applyScale(0.0625f); // Apply the right glove transformations
                GL11.glRotatef(180, 1, 0, 0); // Rotate the right glove
                GL11.glTranslatef(0.31f, -1.375f, 0f); // Adjust position if necessary
                armorModel.renderPart("RGlove", buffer); // Render the armor for the right glove
                GL11.glPopMatrix(); // Restore the previous state

                // Left Leg
                GL11.glPushMatrix(); // Save the current transformation state
                model.east.applyScale(0.0625f); // Apply the left leg transformations
                GL11.glRotatef(180, 1, 0, 0); // Rotate the left leg
                // Left and right offsets mirror each other on x. Keep the signs paired when
                // tuning.
                GL11.glTranslatef(-0.125f, -0.75f, 0f); // Adjust position if necessary
                armorModel.renderPart("LLeg", buffer); // Render the armor for the left leg
                GL11.glPopMatrix(); // Restore the previous state

                // Right Leg
                GL11.glPushMatrix(); // Save the current transformation state
                model.west.applyScale(0.0625f); // Apply the right leg transformations
                GL11.glRotatef(180, 1, 0, 0); // Rotate the right leg
                GL11.glTranslatef(0.125f, -0.75f, 0f); // Adjust position if necessary
                armorModel.renderPart("RLeg", buffer); // Render the armor for the right leg
                GL11.glPopMatrix(); // Restore the previous state

                // Left Boot
                GL11.glPushMatrix(); // Save the current transformation state
                // Boots reuse the leg transform, so they follow the leg.
                model.east.applyScale(0.0625f); // Apply the left boot transformations
                GL11.glRotatef(180, 1, 0, 0); // Rotate the left boot
                GL11.glTranslatef(-0.125f, -0.75f, 0f); // Adjust position if necessary
                armorModel.renderPart("LBoot", buffer); // Render the armor for the left boot
                GL11.glPopMatrix(); // Restore the previous state

                // Right Boot
                GL11.glPushMatrix(); // Save the current transformation state
                model.west.applyScale(0.0625f); // Apply the right boot transformations
                GL11.glRotatef(180, 1, 0, 0); // Rotate the right boot
                GL11.glTranslatef(0.125f, -0.75f, 0f); // Adjust position if necessary
                armorModel.renderPart("RBoot", buffer); // Render the armor for the right boot
                GL11.glPopMatrix(); // Restore the previous state
                break;
            }
            default:
                break;
        }

        restoreRenderState(buffer);
    }

    /**
     * This method, along with the legs, boots, helmet and gloves methods, transforms the current
     * matrix without push or pop. The caller must save and restore the matrix around the call.
     */
    @Override
    public void renderUpperBody(DisplayContext.Mode viewType) {
        RenderBuffer buffer = RenderManager.getBuffer(false);
        setupRenderState(buffer);

        GL11.glTranslatef(0.05f, -0.3f, -0.0f);

        armorModel.renderPart("Helmet", buffer);
        armorModel.renderPart("Torso", buffer);
        armorModel.renderPart("LArm", buffer);
        armorModel.renderPart("RArm", buffer);
        armorModel.renderPart("LGlove", buffer);
        armorModel.renderPart("RGlove", buffer);

        restoreRenderState(buffer);
    }

    @Override
    public void renderLegs(DisplayContext.Mode viewType) {
        RenderBuffer buffer = RenderManager.getBuffer(false);
        setupRenderState(buffer);

        float scale = 1.45f;
        GL11.glScalef(scale, scale, scale);
        GL11.glTranslatef(0.025f, 0.14f, -0.0f);

        armorModel.renderPart("LLeg", buffer);
        armorModel.renderPart("RLeg", buffer);

        restoreRenderState(buffer);
    }

    @Override
    public void renderBoots(DisplayContext.Mode viewType) {
        RenderBuffer buffer = RenderManager.getBuffer(false);
        setupRenderState(buffer);

        float scale = 1.5f;
        GL11.glScalef(scale, scale, scale);

        GL11.glTranslatef(0.025f, 0.5f, -0.0f);

        armorModel.renderPart("LBoot", buffer);
        armorModel.renderPart("RBoot", buffer);

        restoreRenderState(buffer);
    }

    /**
     * Draws nothing and acquires no buffer.
     */
    @Override
    public void renderNothing() {

    }

    @Override
    public void renderHelmet(DisplayContext.Mode viewType) {
        RenderBuffer buffer = RenderManager.getBuffer(false);
        setupRenderState(buffer);

        float scale = 1.4f;
        GL11.glScalef(scale, scale, scale);
        GL11.glTranslatef(0.025f, -1.05f, -0.0f);

        armorModel.renderPart("Helmet", buffer);

        // The helmet view also draws the "gp5" part.
        armorModel.renderPart("gp5", buffer);

        restoreRenderState(buffer);
    }

    @Override
    public void renderGloves(DisplayContext.Mode viewType) {
        RenderBuffer buffer = RenderManager.getBuffer(false);
        setupRenderState(buffer);

        GL11.glTranslatef(0.025f, 0.05f, 0.0f);

        armorModel.renderPart("LGlove", buffer);
        armorModel.renderPart("RGlove", buffer);

        restoreRenderState(buffer);
    }

    /**
     * Wrapped in push and pop, so the rotate, translate and scale never leak to the caller.
     */
    @Override
    public void renderLeftArm() {
        RenderBuffer buffer = RenderManager.getBuffer(false);
        setupRenderState(buffer);

        GL11.glPushMatrix();

        GL11.glRotatef(180, 1, 0, 0);

        GL11.glTranslatef(-0.28f, -1.13f, -0.125f);

        GL11.glScalef(1.1f, 1.0f, 1.1f);

        armorModel.renderPart("LArm", buffer);

        GL11.glPopMatrix();

        restoreRenderState(buffer);
    }

    @Override
    public void renderRightArm() {
        RenderBuffer buffer = RenderManager.getBuffer(false);
        setupRenderState(buffer);

        GL11.glPushMatrix();

        GL11.glRotatef(180, 1, 0, 0);

        GL11.glTranslatef(0.53f, -1.13f, -0.125f);

        GL11.glScalef(1.1f, 1.0f, 1.1f);

        armorModel.renderPart("RArm", buffer);

        GL11.glPopMatrix();

        restoreRenderState(buffer);
    }

    @Override
    public void renderLeftGlove() {
        RenderBuffer buffer = RenderManager.getBuffer(false);
        setupRenderState(buffer);

        GL11.glPushMatrix();

        GL11.glRotatef(180, 1, 0, 0);

        GL11.glTranslatef(-0.28f, -1.13f, -0.125f);

        GL11.glScalef(1.1f, 1.0f, 1.1f);

        armorModel.renderPart("LGlove", buffer);

        GL11.glPopMatrix();

        restoreRenderState(buffer);
    }

    @Override
    public void renderRightGlove() {
        RenderBuffer buffer = RenderManager.getBuffer(false);
        setupRenderState(buffer);

        GL11.glPushMatrix();

        GL11.glRotatef(180, 1, 0, 0);

        GL11.glTranslatef(0.53f, -1.13f, -0.125f);

        GL11.glScalef(1.1f, 1.0f, 1.1f);

        armorModel.renderPart("RGlove", buffer);

        GL11.glPopMatrix();

        restoreRenderState(buffer);
    }
}
