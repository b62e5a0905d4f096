/*
 * Renders loot spawn blocks as one of several box or barrel models. For a tile entity whose owner
 * is a LootSpawnType or QuestLootSpawnType, it moves to the block's bottom centre, turns the model
 * by the block metadata, and picks a model and texture from a variant number. After drawing, it
 * pops the matrix and resets the shared model and buffer state. Plain spawners take the variant
 * from the block's subtype, and quest spawners take it from the entity's lootId. Variants 0 to 5
 * are boxes; 6 to 8 share one barrel model with three textures.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

public class LootBoxRenderer extends TileEntityRenderer {
  //ЯЩИКИ
  private final ItemModel boxGreen1Model = new ItemModel(new ResourceLocation("metro", "models/itemgen/box_green_1.tlo"));
  private final ItemModel boxGreen2Model = new ItemModel(new ResourceLocation("metro", "models/itemgen/box_green_2.tlo"));
  private final ItemModel boxYellow1Model = new ItemModel(new ResourceLocation("metro", "models/itemgen/box_yellow_1.tlo"));
  private final ItemModel boxYellow2Model = new ItemModel(new ResourceLocation("metro", "models/itemgen/box_yellow_2.tlo"));
  private final ItemModel boxRedModel = new ItemModel(new ResourceLocation("metro", "models/itemgen/box_red.tlo"));
  /**
   * Textures are bound with ModelUtil.bindDiffuse just before the matching model renders.
   */
  private final ModelPart2 boxGreen1Texture = new ModelPart2(new ResourceLocation("metro", "textures/models/box_green_1.tld"));
  private final ModelPart2 boxGreen2Texture = new ModelPart2(new ResourceLocation("metro", "textures/models/box_green_2.tld"));
  private final ModelPart2 boxYellow1Texture = new ModelPart2(new ResourceLocation("metro", "textures/models/box_yellow_1.tld"));
  private final ModelPart2 boxYellow2Texture = new ModelPart2(new ResourceLocation("metro", "textures/models/box_yellow_2.tld"));
  private final ModelPart2 boxRedTexture = new ModelPart2(new ResourceLocation("metro", "textures/models/box_red.tld"));
  //БОЧКА
  private final ItemModel barrelModel = new ItemModel(new ResourceLocation("metro", "models/itemgen/bochka.tlo"));
  private final ModelPart2 barrelRedTexture = new ModelPart2(new ResourceLocation("metro", "textures/models/bochka_red_d.tld"));
  private final ModelPart2 barrelYellowTexture = new ModelPart2(new ResourceLocation("metro", "textures/models/bochka_yellow_d.tld"));
  private final ModelPart2 barrelGreenTexture = new ModelPart2(new ResourceLocation("metro", "textures/models/bochka_green_d.tld"));

  public LootBoxRenderer() {
  }

  @Override
  public void renderTileEntityAt(AnimatedEntity tileEntity, double x, double y, double z, float partialTicks) {
    Block block = tileEntity.getOwner();
    // Any other block draws nothing and leaves GL state untouched.
    if(block instanceof LootSpawnType || block instanceof QuestLootSpawnType) {
      RenderBuffer buffer = RenderManager.getBuffer(false);
      glPushMatrix();
      // x and z are shifted by half a block so the model turns about the block's centre. y stays
      // at the block's bottom.
      glTranslated(x + 0.5D, y, z + 0.5D);
      RenderManager.getBuffer(false);
      int metadata = tileEntity.getMetadata();
      // Only metadata 2 to 5 set a facing; any other value keeps 0.
      int rotation_y = 0;
      if(metadata == 2) {
        rotation_y = 180;
      }

      if(metadata == 3) {
        rotation_y = 0;
      }

      if(metadata == 4) {
        rotation_y = 90;
      }

      if(metadata == 5) {
        rotation_y = -90;
      }

      // 90 is added to every case: metadata 2 gives 270, 3 gives 90, 4 gives 180, 5 gives 0, and
      // any other value gives 90.
      glRotatef((float)(rotation_y + 90), 0.0F, 1.0F, 0.0F);
      // Scales set inside the cases apply only to this draw, because glPopMatrix undoes them.
      if(block instanceof LootSpawnType) {
        switch(((LootSpawnType)block).subtype) {
        case 0:
          ModelUtil.bindDiffuse(this.boxGreen1Texture);
          glScalef(0.9F, 0.9F, 0.9F);
          this.boxGreen1Model.render(buffer);
          break;
        case 1:
          ModelUtil.bindDiffuse(this.boxYellow1Texture);
          this.boxYellow1Model.render(buffer);
          break;
        // Cases 2 and 5 draw the same red box, stretched 1.2 along the model's rotated X axis
        // only.
        case 2:
          ModelUtil.bindDiffuse(this.boxRedTexture);
          glScalef(1.2F, 1.0F, 1.0F);
          this.boxRedModel.render(buffer);
          break;
        case 3:
          ModelUtil.bindDiffuse(this.boxGreen2Texture);
          glScalef(1.15F, 1.15F, 1.15F);
          this.boxGreen2Model.render(buffer);
          break;
        case 4:
          ModelUtil.bindDiffuse(this.boxYellow2Texture);
          glScalef(0.85F, 0.85F, 0.85F);
          this.boxYellow2Model.render(buffer);
          break;
        case 5:
          ModelUtil.bindDiffuse(this.boxRedTexture);
          glScalef(1.2F, 1.0F, 1.0F);
          this.boxRedModel.render(buffer);
          break;
        case 6:
          ModelUtil.bindDiffuse(this.barrelRedTexture);
          this.barrelModel.render(buffer);
          break;
        case 7:
          ModelUtil.bindDiffuse(this.barrelYellowTexture);
          this.barrelModel.render(buffer);
          break;
        case 8:
          ModelUtil.bindDiffuse(this.barrelGreenTexture);
          this.barrelModel.render(buffer);
          break;
        // The model renders without binding a texture, so the last bound diffuse texture stays in
        // use.
        default:
          this.boxGreen1Model.render(buffer);
          break;
        }
      } else {
        // Quest spawners are cast to LootBoxEntity to read lootId, which comes from that entity's
        // NBT.
        switch(((LootBoxEntity)tileEntity).lootId) {
        case 0:
          ModelUtil.bindDiffuse(this.boxGreen1Texture);
          glScalef(0.9F, 0.9F, 0.9F);
          this.boxGreen1Model.render(buffer);
          break;
        case 1:
          ModelUtil.bindDiffuse(this.boxYellow1Texture);
          this.boxYellow1Model.render(buffer);
          break;
        case 2:
          ModelUtil.bindDiffuse(this.boxRedTexture);
          glScalef(1.2F, 1.0F, 1.0F);
          this.boxRedModel.render(buffer);
          break;
        case 3:
          ModelUtil.bindDiffuse(this.boxGreen2Texture);
          glScalef(1.15F, 1.15F, 1.15F);
          this.boxGreen2Model.render(buffer);
          break;
        case 4:
          ModelUtil.bindDiffuse(this.boxYellow2Texture);
          glScalef(0.85F, 0.85F, 0.85F);
          this.boxYellow2Model.render(buffer);
          break;
        case 5:
          ModelUtil.bindDiffuse(this.boxRedTexture);
          glScalef(1.2F, 1.0F, 1.0F);
          this.boxRedModel.render(buffer);
          break;
        case 6:
          ModelUtil.bindDiffuse(this.barrelRedTexture);
          this.barrelModel.render(buffer);
          break;
        case 7:
          ModelUtil.bindDiffuse(this.barrelYellowTexture);
          this.barrelModel.render(buffer);
          break;
        case 8:
          ModelUtil.bindDiffuse(this.barrelGreenTexture);
          this.barrelModel.render(buffer);
          break;
        default:
          this.boxGreen1Model.render(buffer);
          break;
        }
      }

      // Popping undoes the translate, rotate and scale. The two resets come after, so the next
      // renderer starts from reset model and buffer state.
      glPopMatrix();
      ModelUtil.reset();
      RenderManager.restore();
    }

  }

  /**
   * Nothing is drawn in the second pass.
   */
  @Override
  public void renderSecondPass(AnimatedEntity tileEntity, double x, double y, double z, float partialTicks) {

  }
}
