package unnamed;

/**
 *  Данные одной ячейки списка
 *
 */
public class ListEntry {
    /**
     * The flags are set from the list section the entry comes from. Friends use (true, false),
     * other online players (false, false), and incoming requests (false, true).
     */
    private final String name;
    private final boolean friend;
    private final boolean request;

    /**
     * ctor
     *
     * @param name имя игрока
     * @param friend статус игрока -- является ли он другом
     * @param request статус игрока -- подал ли он запрос
     */
    public ListEntry(String name, boolean friend, boolean request) {
        this.name = name;
        this.friend = friend;
        this.request = request;
    }

    /**Геттер для имени */
    public String getName() {
        return name;
    }

    /** Является ли игрок другом */
    public boolean isFriend() {
        return friend;
    }

    /** Подал ли он запрос */
    public boolean isRequest() {
        return request;
    }
}
