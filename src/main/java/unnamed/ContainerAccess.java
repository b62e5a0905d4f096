/*
 * Broad contract over a Container type T, built on Base<T>. It covers naming, position and text,
 * limits and ratio, elements, effects, slots, ranges, title, enchants, tags, timing, scheduling,
 * rendering, profile data and handlers. Several methods come in families with the same arguments
 * plus one extra: a plain form, a form with an int mode, and a form with a Style.
 */
package unnamed;

public interface ContainerAccess<T extends Container> extends Base<T> {
    String getCustomName();
    String getName();
    void setCustomName(String name);
    @Override
    void setPosition(double x, double y, double z);
    @Override
    void setText(Text text);
    /**
     * Variants of setPosition and setText: this pair adds an int mode, and the pair below adds a
     * Style.
     */
    void setPositionWithFlag(double x, double y, double z, int mode);
    void setTextWithFlag(Text text, int mode);
    void setPositionStyled(double x, double y, double z, Style style);
    void setTextStyled(Text text, Style style);
    @Override
    void setLimit(int count);
    int getLimit();
    void setCount(int index);
    float getRatio();
    void setRatio(float ratio);
    void addElement(Element element);
    boolean containsElement(Element element);
    void removeElement(Element element);
    void putElement(Element element);
    void setIndex(int index);
    boolean hasIndex(int index);
    void setCursor(int index);
    void setOffset(int index);
    /**
     * Add and remove report the outcome as a boolean, while the clear, replace, apply and revoke
     * forms return nothing.
     */
    boolean addEffect(Effect target);
    boolean removeEffect(Effect target);
    void clearEffect(Effect target);
    void replaceEffect(Effect source);
    void applyEffect(Effect source);
    void revokeEffect(Effect source);
    boolean hasSlot(int index);
    boolean isSlotOpen(int index);
    void setSlotLimit(int index);
    void setSlotIndex(int index);
    void setSlotMode(int index);
    void setSlotSize(int index);
    Effect[] getEffects();
    @Override
    int getMaxSize();
    @Override
    boolean isValid(int index);
    void setRange(int min, int max);
    void setRangeAt(int index, int max);
    int getRangeAt(int index);
    void setTitle(String title);
    int getTitleLength();
    void setTitleLength(int length);
    Enchant[] getEnchants();
    /**
     * Returns an int, unlike the void setters around it, and takes two boolean switches whose
     * effect is left to the implementation.
     */
    int applyEnchant(Enchant enchant, boolean selfReferential, boolean forceUnsafe);
    boolean matchesName(String key, int field, int empty);
    boolean hasEnchant(Enchant enchant, int level, boolean empty, boolean selfReferential);
    int countEnchant(Enchant enchant, boolean empty, boolean selfReferential);
    boolean isEnchantAt(Enchant enchant, int index);
    boolean removeName(String tag, int field, int type);
    void setColor(int red, int green, int blue);
    void putText(Text text);
    void clearText();
    @Override
    void setRotation(float yaw, float pitch);
    /**
     * Varargs: callers may pass zero or more ints after the duration, and they arrive as an array.
     */
    void addTimed(long duration, int... data);
    void reset();
    void resetAll();
    void flush();
    void playSound(String sound, float radius, float pitch);
    void setSlot(int slot, Slot source);
    void addSlot(Slot source);
    void setTick(int index);
    void clearTick();
    void stopAll();
    void startAll();
    void attachEntity(Entity target);
    Stack getStack(boolean copy);
    boolean matches(Filter filter);
    boolean containsStack(Stack stack);
    boolean hasName(String name);
    boolean hasTag(String tag);
    int getTagCount();
    void setTagCount(int index);
    Pathing getPathing();
    Renderer getRenderer();
    void render();
    Schedule getSchedule();
    boolean isScheduled();
    Scheduler getScheduler();
    boolean isPaused();
    /**
     * A second effect accessor beside getEffects; both return an Effect array.
     */
    Effect[] getEffectList();
    Settings getSettings();
    void setProfile(ProfileData data);
    ProfileData getProfile();
    void refresh();
    void setHandler(Handler handler);
    void setHandlerIndex(int index);
    SlotHolder getSlotHolder();
    Spawner getSpawner();
    void setEnabled(boolean enabled);
    boolean isEnabled();
}
