/*
 * Renders zombie-type entities. Before each render, pass and pre-render step, it chooses between
 * biped and zombie-villager model sets. setModelForEntity picks the set from isVillager() and
 * writes it into the shared currentModel, innerModel, outerModel and mainModel fields, so the
 * superclass draws with the right models. Textures are chosen separately: pig zombie, then
 * villager, then plain zombie. The overloads taking Entity, ChunkPos2 or EntityPlayer cast their
 * argument and forward to the EntityLivingBase versions.
 */
package unnamed;

public class ZombieRenderer extends LivingEntityRenderer {
    public static ResourceLocation pigmanTexture = new ResourceLocation("textures/entity/zombie_pigman.png");
    public static ResourceLocation zombieTexture = new ResourceLocation("textures/entity/zombie/zombie.png");
    public static ResourceLocation zombieVillagerTexture = new ResourceLocation("textures/entity/zombie/zombie_villager.png");
    /**
     * Field initialisers run after the super constructor, so this captures whatever mainModel the
     * superclass set there; the non-villager branch restores it.
     */
    public HandModel defaultModel = this.mainModel;
    public ModelZombieVillager villagerModel;
    public HandModel normalModel;
    public HandModel normalSubModel;
    public HandModel villagerSubModel;
    public HandModel villagerAdultModel;
    /**
     * Tracks the villager type the cached villager models were built for; setModelForEntity
     * compares it with villagerModel.getVillagerType().
     */
    public int villagerType = 1;

    public ZombieRenderer() {
        super(new ModelBiped(), 0.5F, 1.0F);
        this.villagerModel = new ModelZombieVillager();
    }

    @Override
    public void initModels() {
        this.innerModel = new ModelBiped(1.0F, true);
        this.outerModel = new ModelBiped(0.5F, true);
        // Kept so that setModelForEntity can put the biped pair back after a villager entity has
        // swapped in its own models.
        this.normalModel = this.innerModel;
        this.normalSubModel = this.outerModel;
        this.villagerSubModel = new ModelZombieVillager(1.0F, 0.0F, true);
        this.villagerAdultModel = new ModelZombieVillager(0.5F, 0.0F, true);
    }

    public int shouldRenderPass(EntityLivingBase par1EntityLivingBase, int par2, float par3) {
        // The model is chosen before delegating, so the superclass pass uses the model set that
        // matches this entity.
        this.setModelForEntity(par1EntityLivingBase);
        return super.shouldRenderPass(par1EntityLivingBase, par2, par3);
    }

    public void doRender(EntityLivingBase par1EntityLivingBase, double par2, double par4, double par6, float rotation, float par9) {
        this.setModelForEntity(par1EntityLivingBase);
        super.doRender(par1EntityLivingBase, par2, par4, par6, rotation, par9);
    }

    public ResourceLocation getEntityTexture(EntityLivingBase par1EntityLivingBase) {
        // The pig zombie check comes first, so a pig zombie gets the pigman texture even when
        // isVillager() is true.
        return par1EntityLivingBase instanceof EntityPigZombie ? pigmanTexture : (par1EntityLivingBase.isVillager() ? zombieVillagerTexture : zombieTexture);
    }

    public void preRenderCallback(EntityLivingBase par1EntityLivingBase, float par2) {
        this.setModelForEntity(par1EntityLivingBase);
        super.preRenderCallback(par1EntityLivingBase, par2);
    }

    // Switches between the villager and the regular models depending on the entity
    public void setModelForEntity(EntityLivingBase par1EntityLivingBase) {
        if (par1EntityLivingBase.isVillager()) {
            // The three villager models are rebuilt only when the stored type differs from the
            // current model's type. For example, if both are 1, the cached models are reused.
            if (this.villagerType != this.villagerModel.getVillagerType()) {
                this.villagerModel = new ModelZombieVillager();
                this.villagerType = this.villagerModel.getVillagerType();
                this.villagerSubModel = new ModelZombieVillager(1.0F, 0.0F, true);
                this.villagerAdultModel = new ModelZombieVillager(0.5F, 0.0F, true);
            }

            this.currentModel = this.villagerModel;
            this.innerModel = this.villagerSubModel;
            this.outerModel = this.villagerAdultModel;
        } else {
            this.currentModel = this.defaultModel;
            this.innerModel = this.normalModel;
            this.outerModel = this.normalSubModel;
        }

        // currentModel is cast to HandModel, so a model that is not a HandModel makes this throw
        // ClassCastException.
        this.mainModel = (HandModel)this.currentModel;
    }

    public void applyLimbSwingBob(EntityLivingBase par1EntityLivingBase, float par2, float par3, float par4) {
        if (par1EntityLivingBase.isShaking()) {
            // Adds a cosine wobble of amplitude pi/4 to par3 while the entity is shaking. At
            // ticksExisted 0, cos(0) is 1, which adds about 0.785.
            par3 += (float)(Math.cos((double)par1EntityLivingBase.ticksExisted * 3.25D) * 3.141592653589793D * 0.25D);
        }

        super.applyLimbSwingBob(par1EntityLivingBase, par2, par3, par4);
    }

    @Override
    public void preRenderCallback(Entity par1Entity, float par2) {
        // Casts to EntityLivingBase, so an entity of any other class makes this throw
        // ClassCastException.
        this.preRenderCallback((EntityLivingBase)par1Entity, par2);
    }

    @Override
    public ResourceLocation getLivingEntityTexture(Entity par1Entity) {
        return this.getEntityTexture((EntityLivingBase)par1Entity);
    }

    @Override
    public void doRender(Entity par1Entity, double par2, double par4, double par6, float par8, float par9) {
        this.doRender((EntityLivingBase)par1Entity, par2, par4, par6, par8, par9);
    }

    @Override
    public int shouldRenderPass(Entity par1Entity, int par2, float par3) {
        return this.shouldRenderPass((EntityLivingBase)par1Entity, par2, par3);
    }

    @Override
    public int shouldRenderPassLiving(ChunkPos2 par1EntityLiving, int par2, float par3) {
        // Like the other ChunkPos2 overloads, this casts to EntityLivingBase and throws
        // ClassCastException when the object is not one.
        return this.shouldRenderPass((EntityLivingBase)par1EntityLiving, par2, par3);
    }

    @Override
    public void preRenderCallbackLiving(ChunkPos2 par1EntityLiving, float par2) {
        this.preRenderCallback((EntityLivingBase)par1EntityLiving, par2);
    }

    @Override
    public void applyLimbSwingBob(ChunkPos2 par1EntityLiving, float par2, float par3, float par4) {
        this.applyLimbSwingBob((EntityLivingBase)par1EntityLiving, par2, par3, par4);
    }

    @Override
    public void doRender(ChunkPos2 par1EntityLiving, double par2, double par4, double par6, float par8, float par9) {
        this.doRender((EntityLivingBase)par1EntityLiving, par2, par4, par6, par8, par9);
    }

    @Override
    public ResourceLocation getEntityTexture(EntityPlayer par1EntityPlayer) {
        return this.getEntityTexture((EntityLivingBase)par1EntityPlayer);
    }

    @Override
    public void doRender(EntityPlayer par1EntityPlayer, double par2, double par4, double par6, float par8, float par9) {
        this.doRender((EntityLivingBase)par1EntityPlayer, par2, par4, par6, par8, par9);
    }
}
