package model;

/**
 * Receives a tap on an entry of the home list as (position in its row, section index).
 */
public interface ItemMoveListener {
    /**
     * The second argument is 7 for the drawer's map items.
     */
    void onItemMove(int subCategoryIndex, int mainCategoryIndex);
}
