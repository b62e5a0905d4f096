/*
 * Draws one layer of a hand model: it binds a texture, then renders each ElementRenderer in its
 * own GL matrix scope. The texture comes from the player when useLiveTexture is set, else from
 * textureLocation, whose DynamicTexture is built from image on first use, else from a fixed
 * default wool texture. setImage clears the cached DynamicTexture so the next render uploads the
 * new image. getSideIcon maps face indices to the model's six icons using the SIDE_* numbering.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

import org.lwjgl.opengl.GL11;

public class ModelLayer
{
    public Dimension dimension;
    /**
     * When true, the player's own texture is bound, and textureLocation and image are ignored.
     */
    public boolean useLiveTexture;
    public ElementRenderer[] elements;
    public ResourceLocation textureLocation;
    public BufferedImage image;
    /**
     * Cached upload of image, created lazily in render and reset to null by setImage.
     */
    public DynamicTexture dynamicTexture;
    public ResourceLocation defaultTexture;
    public static int SIDE_BOTTOM;
    public static int SIDE_TOP;
    public static int SIDE_NORTH;
    public static int SIDE_SOUTH;
    public static int SIDE_WEST;
    public static int SIDE_EAST;
    public static int SIDE_COUNT;


    public ModelLayer(Dimension dimension, boolean useLiveTexture, ElementRenderer[] elements)
    {
        this.dimension = null;
        this.useLiveTexture = false;
        this.elements = new ElementRenderer[0];
        this.textureLocation = null;
        this.image = null;
        this.dynamicTexture = null;
        this.defaultTexture = new ResourceLocation("textures/blocks/wool_colored_red.png");
        this.dimension = dimension;
        this.useLiveTexture = useLiveTexture;
        this.elements = elements;
    }

    public void render(HandModel itemModel, EntityPlayer2 itemStack, float f, float f1)
    {
        final TextureManager textureBinder = Minecraft.getInstance().getTextureManager();

        if (this.useLiveTexture)
        {
            final ResourceLocation resloc = itemStack.getTexture();
            textureBinder.bindTexture(resloc);
        }
        else if (this.textureLocation != null)
        {
            // Upload the image lazily the first time it is needed
            if (this.dynamicTexture == null && this.image != null)
            {
                this.dynamicTexture = new DynamicTexture(this.image);
                // Registering under textureLocation is what lets the bindTexture below find the
                // uploaded image; if image is null no upload happens and the location is bound as
                // is.
                Minecraft.getInstance().getTextureManager().registerTexture(this.textureLocation, this.dynamicTexture);
            }

            textureBinder.bindTexture(this.textureLocation);
        }
        else
        {
            textureBinder.bindTexture(this.defaultTexture);
        }

        for (ElementRenderer element : this.elements)
        {
            // Push and pop keep the sneaking offset per element; without them three elements would
            // drift 0.2, 0.4 and 0.6 upward.
            GL11.glPushMatrix();

            if (itemStack.isSneaking())
            {
                GL11.glTranslatef(0.0f, 0.2f, 0.0f);
            }

            element.render(itemModel, f);
            GL11.glPopMatrix();
        }
    }

    public static IconTexture getSideIcon(HandModel itemModel, int face)
    {
        switch (face)
        {
            case 0:
            {
                return itemModel.bottom;
            }
            case 1:
            {
                return itemModel.top;
            }
            case 2:
            {
                return itemModel.north;
            }
            case 3:
            {
                return itemModel.south;
            }
            case 4:
            {
                return itemModel.west;
            }
            case 5:
            {
                return itemModel.east;
            }
            // Any face outside 0 to 5 yields null, so callers must check the result.
            default:
            {
                return null;
            }
        }
    }

    public BufferedImage getImage()
    {
        return this.image;
    }

    public void setImage(BufferedImage image)
    {
        this.image = image;
        // Clearing the cache forces render to build and register a fresh DynamicTexture from the
        // new image.
        this.dynamicTexture = null;
    }

    public DynamicTexture getDynamicTexture()
    {
        return this.dynamicTexture;
    }

    public ResourceLocation getTextureLocation()
    {
        return this.textureLocation;
    }

    public void setTextureLocation(ResourceLocation textureLocation)
    {
        this.textureLocation = textureLocation;
    }

    public boolean isUseLiveTexture()
    {
        return this.useLiveTexture;
    }

    static
    {
        ModelLayer.SIDE_BOTTOM = 0;
        ModelLayer.SIDE_TOP = 1;
        ModelLayer.SIDE_NORTH = 2;
        ModelLayer.SIDE_SOUTH = 3;
        ModelLayer.SIDE_WEST = 4;
        ModelLayer.SIDE_EAST = 5;
        ModelLayer.SIDE_COUNT = 6;
    }
}
