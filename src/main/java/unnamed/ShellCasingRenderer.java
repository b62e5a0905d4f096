/*
 * Draws a spent-casing entity with the model chosen by its SleeveType. It places the model at the
 * entity's position, lowered once the entity is old, rotates it by the entity's three rotation
 * angles, and scales it. The six casing models and the shared casingModel texture part are held as
 * fields. casingModel is bound as the diffuse texture before whichever model matches.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ShellCasingRenderer extends EntityRendererBase {
    public ShellCasingRenderer() {
        // Field initializers run before this constructor body, so the six casing models already
        // exist when casingModel is assigned.
        casingModel =  new ModelPart2(new ResourceLocation("guns", "models/gilzi.tld"));
    }

    @Override
    public ResourceLocation getEntityTexture(EntityPlayer entity) {
        return null;
    }

    @Override
    public void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        // The cast assumes every entity passed to this renderer is a ShellCasingEntity.
        ShellCasingEntity casa = (ShellCasingEntity)entity;
        float dyming = 0.0f;


            // casings older than 200 ticks slowly sink downwards
            int age = casa.age;
            if (age > 200) {
                // For example, age 700 gives (700 - 200) / 1000 = 0.5 units of drop, and age 200
                // or less gives none.
                dyming = (age - 200) / 1000.0f;
            }


        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y - dyming, (float)z);
        // In GL the last transform applied acts first on vertices, so the model is turned 90
        // degrees about Z, then scaled, then rotated by Z, Y and X, and then translated.
        GL11.glRotatef(casa.rotationX, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(casa.rotationY, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(casa.rotationZ, 0.0f, 0.0f, 1.0f);
        float scale = 0.1f;
        GL11.glScalef(scale, scale, scale);

        RenderBuffer buffer = RenderManager.getBuffer(false);




        GL11.glRotatef(90.0f, 0.0f, 0.0f, 1.0f);

        // The six checks cover the six enum values, so exactly one model is drawn for a non-null
        // type.
        if (casa.getSleeveType() == SleeveType.SLEEVE_545) {

            ModelUtil.bindDiffuse(casingModel);
            sleeve545Model.render(buffer);

        }
        if (casa.getSleeveType() == SleeveType.SLEEVE_9) {

            ModelUtil.bindDiffuse(casingModel);
            sleeve9mmModel.render(buffer);

        }
        if (casa.getSleeveType() == SleeveType.SLEEVE_762) {
            ModelUtil.bindDiffuse(casingModel);
            sleeve762Model.render(buffer);

        }
        if (casa.getSleeveType() == SleeveType.SLEEVE_44) {
            ModelUtil.bindDiffuse(casingModel);
            sleeve44Model.render(buffer);

        }
        if (casa.getSleeveType() == SleeveType.SLEEVE_1270) {
            ModelUtil.bindDiffuse(casingModel);
            sleeve1270Model.render(buffer);

        }
        if (casa.getSleeveType() == SleeveType.SLEEVE_127) {
            ModelUtil.bindDiffuse(casingModel);
            sleeve127Model.render(buffer);

        }
        GL11.glPopMatrix();
        // Resets ModelUtil after the pop, then ends the buffer taken above.
        ModelUtil.reset();
        RenderManager.end();
    }

    @Override
    public void doRenderExtras(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {

    }

    /**
     * Nested here so weapon renderers can name a casing type, as in
     * ShellCasingRenderer.SleeveType.SLEEVE_545.
     */
    public  enum SleeveType {
        SLEEVE_545,
        SLEEVE_9,
        SLEEVE_762,
        SLEEVE_44,
        SLEEVE_1270,
        SLEEVE_127,


    }

    public  ItemModel sleeve545Model = new ItemModel(new ResourceLocation("guns", "models/gilza_545.tlo"));
    public ItemModel sleeve9mmModel = new ItemModel(new ResourceLocation("guns", "models/gilza_9mm.tlo"));
    public  ItemModel sleeve44Model = new ItemModel(new ResourceLocation("guns", "models/gilza_44.tlo"));
    public ItemModel sleeve1270Model = new ItemModel(new ResourceLocation("guns", "models/gilza_1270.tlo"));
    public ItemModel sleeve762Model = new ItemModel(new ResourceLocation("guns", "models/gilza_762.tlo"));
    public ItemModel sleeve127Model = new ItemModel(new ResourceLocation("guns", "models/gilza_127.tlo"));
    public  ModelPart2 casingModel;
}
