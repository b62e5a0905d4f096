package unnamed;

/** What the player last earned of money, clan money and experience, shown by the HUD until it has faded. */
public class IncomeTracker {
    public static final IncomeTracker INSTANCE = new IncomeTracker();

    public int moneyIncome;
    public int clanMoneyIncome;
    public int experienceIncome;
}
