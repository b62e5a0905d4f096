package unnamed;

/** The player's money and the items it holds. */
public class Wallet {
    private int balance;
    private final ItemRegistry registry = new ItemRegistry();

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public ItemRegistry getRegistry() {
        return registry;
    }
}
