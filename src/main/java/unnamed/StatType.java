/*
 * Lists every stat with a display name, a base value, a category and, for damage types, the
 * protection stat it depends on. Some base values are read from MetroConfig.INSTANCE when the enum
 * is first initialised, so later config changes do not reach baseValue. The constructors chain
 * into the two-argument one, which sets maxValue equal to baseValue unless a longer form overrides
 * it.
 */
package unnamed;

public enum StatType {
    // Максимальное здоровье игрока
    MAX_HEALTH("Здоровье", MetroConfig.INSTANCE.maxHealth, StatCategory.BASE),
    // Максимальная выносливость игрока
    MAX_STAMINA("Выносливость", MetroConfig.INSTANCE.capacity, StatCategory.BASE),
    // Скорость передвижения
    MOVE_SPEED("Скорость передвижения", MetroConfig.INSTANCE.jitter, StatCategory.BASE),
    // Максимальное кол-во потаскываемого веса
    WEIGHT("Переносимый вес", MetroConfig.INSTANCE.minHealth, StatCategory.BASE),

    // Скорость восстановления здоровья игрока
    HEALTH_REGEN("Регенерация здоровья", MetroConfig.INSTANCE.growthRate, StatCategory.REGEN),
    // Скорость восстановления выносливости игрока
    STAMINA_REGEN("Регенерация выносливости", MetroConfig.INSTANCE.dampening, StatCategory.REGEN),

    // Базовая устойчивость к урону
    DAMAGE_BASE_PROTECTION("Устойчивость", 1, StatCategory.BASE),

    // Базовые модификаторы оружия
    WEAPON_RELOAD_MOD("Модификатор перезарядки оружия", 0, StatCategory.BASE),
    WEAPON_VERTICAL_RECOIL_MOD("Модификатор вертикальной отдачи оружия", 0, StatCategory.BASE),
    WEAPON_HORIZONTAL_RECOIL_MOD("Модификатор горизонтальной отдачи оружия", 0, StatCategory.BASE),
    WEAPON_ACCURACY_MOD("Модификатор точности оружия", 0, StatCategory.BASE),

    /**
     * Protection stats start at 0 and are the targets that the damage types below name as their
     * dependency.
     */
    BALLISTIC_PROTECTION("Защита от пуль", 0, StatCategory.PROTECTION),
    CUT_PROTECTION("Защита от удара", 0, StatCategory.PROTECTION),
    TOXIC_PROTECTION("Защита от токсинов", 0, StatCategory.PROTECTION),
    RADIATION_PROTECTION("Защита от радиации", 0, StatCategory.PROTECTION),
    EXPLOSION_PROTECTION("Взрывоустойчивость", 0, StatCategory.PROTECTION),


    // Базовый модификатор урона
    DAMAGE_MOD("Модификатор урона", 1, StatCategory.DAMAGE),

    // Типы урона, каждому соответствует своя защита
    CUT_DAMAGE("Режущий урон", 0, StatCategory.DAMAGE, CUT_PROTECTION),
    TOXIC_DAMAGE("Токсический урон", 0, StatCategory.DAMAGE, TOXIC_PROTECTION),
    RADIATION_DAMAGE("Радиационный урон", 0, StatCategory.DAMAGE, RADIATION_PROTECTION),
    EXPLOSION_DAMAGE("Урон взрывом", 0, StatCategory.DAMAGE, EXPLOSION_PROTECTION);

    /**
     * category stays null for constants built with a constructor that does not take one.
     */
    private StatCategory category;
    /**
     * Set only through the dependency constructor, so it is null for every stat except the four
     * typed damage stats.
     */
    private StatType dependency;
    private final String displayName;
    private String description;
    private final double baseValue;
    /**
     * Without an explicit max, this equals baseValue; for example, DAMAGE_MOD has both at 1.
     */
    private double maxValue;

    StatType(String displayName, double baseValue) {
        this.displayName = displayName;
        this.maxValue = baseValue;
        this.baseValue = baseValue;
    }

    StatType(String displayName, double baseValue, double maxValue) {
        this(displayName, baseValue);
        this.maxValue = maxValue;
    }

    StatType(String displayName, double baseValue, StatCategory category) {
        this(displayName, baseValue);
        this.category = category;
    }

    StatType(String displayName, double baseValue, double maxValue, StatCategory category) {
        this(displayName, baseValue, maxValue);
        this.category = category;
    }

    /**
     * Chains through the category constructor, so the category, base value and max are all set
     * before the dependency.
     */
    StatType(String displayName, double baseValue, StatCategory category, StatType dependency) {
        this(displayName, baseValue, category);
        this.dependency = dependency;
    }

    StatType(String displayName, String description, double baseValue) {
        this(displayName, baseValue);
        this.description = description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public StatCategory getCategory() {
        return category;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public StatType getDependency() {
        return dependency;
    }
}
