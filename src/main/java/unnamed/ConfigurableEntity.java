/*
 * Component on an EntityPlayer2 with an enabled flag (false) and slot count (0).
 */
package unnamed;

public class ConfigurableEntity extends EntityComponent {
    public boolean enabled = false;
    public int slotCount = 0;

    public ConfigurableEntity(EntityPlayer2 tileEntity) {
        super(tileEntity);
    }
}
