package unnamed;

/** The player's money and the items it holds. */
public class Wallet {
    private int balance;
    /** The player's inventory: 36 slots, then the 4 armour slots. */
    private final ItemRegistry registry = new ItemRegistry(40);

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
