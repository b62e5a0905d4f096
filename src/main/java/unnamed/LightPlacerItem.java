/*
 * Item that stacks to at most one and is named itemLightPlacer.
 */
package unnamed;

public class LightPlacerItem extends ItemBase
{
    public LightPlacerItem()
    {
        this.setMaxStackSize(1);
        this.setName("itemLightPlacer");
    }
}
