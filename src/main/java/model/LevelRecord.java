package model;

/**
 * A row of the asset database: a level (title, solved and total items) or an item of a level.
 */
public final class LevelRecord {
    public final int id;
    public final String title;
    public final int solved;
    public final int total;

    /**
     * Items from loadLevels hold the item's name in title and always 1 in total.
     */
    public LevelRecord(int id, String title, int solved, int total) {
        this.id = id;
        this.title = title;
        this.solved = solved;
        this.total = total;
    }
}
