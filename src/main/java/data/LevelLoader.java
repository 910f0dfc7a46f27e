package data;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import database.DatabaseHelper;
import model.LevelRecord;

/**
 * Reads the levels of a category and the items of a level from the asset database. The suffix is
 * "_" and a language code, which picks the language's name column.
 */
public final class LevelLoader {
    public final DatabaseHelper helper;

    public LevelLoader(Context context) {
        this.helper = new DatabaseHelper(context);
    }

    /**
     * Each level with its solved count and the number of its items named in the language.
     */
    public ArrayList<LevelRecord> loadCategories(String category, String suffix) {
        // e.g. "capitals" reads tb_level_flags and tb_flags.
        String table = DatabaseHelper.tableSuffix(category);
        // Category and suffix are joined into the SQL, so they must form existing column names,
        // e.g. "capitals" and "_en" give true_capitals and name_capitals_en. Items with an empty
        // or null name are not counted, and a level with none drops out of the join.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select l.id, l.title, l.true_" + category
                + ", count(i.id) from tb_level_" + table + " l join tb_" + table + " i on i.level = l.id where i.name_"
                + category + suffix + " != '' group by l.id order by l.id", null);
        ArrayList<LevelRecord> levels = new ArrayList<>();
        while (cursor.moveToNext()) {
            levels.add(new LevelRecord(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
        }
        // The cursor is closed after every row is read.
        cursor.close();
        return levels;
    }

    /**
     * The items of a level in their order, each with its name in the language and its solved flag.
     */
    public ArrayList<LevelRecord> loadLevels(int level, String category, String suffix) {
        // Only the level is bound as a parameter; total is fixed at 1 for each item, in classe
        // order.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id, name_" + category + suffix + ", true_" + category
                + " from tb_" + DatabaseHelper.tableSuffix(category) + " where level = ? order by classe",
                new String[]{String.valueOf(level)});
        ArrayList<LevelRecord> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            items.add(new LevelRecord(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), 1));
        }
        cursor.close();
        return items;
    }
}
