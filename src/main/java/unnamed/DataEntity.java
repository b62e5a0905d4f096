package unnamed;

public class DataEntity extends NoOpEntity {
    /**
     * Data tracker slot holding the string.
     */
    public static final int DATA_SLOT = 31;
    private String stringData;

    public DataEntity(World world) {
        super(world);
    }

    public DataEntity(World world, String stringData) {
        super(world);
        this.stringData = stringData;
        // entityInit ran in the entity's constructor, before stringData was set, so the string is set here.
        this.setStringData(this.stringData);
    }

    @Override
    public void entityInit() {
        super.entityInit();
        // Both constructors get slot 31, empty until a string is set.
        this.getDataTracker().addEntry(DATA_SLOT, "");
    }

    public void setStringData(String stringData) {
        this.getDataTracker().updateEntry(DATA_SLOT, stringData);
    }

    public String getStringData() {
        return this.getDataTracker().getString(DATA_SLOT);
    }
}
