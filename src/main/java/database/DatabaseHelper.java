package database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Opens the app's database, copied on first use from assets/databases/db_oz.db.
 */
public final class DatabaseHelper extends SQLiteAssetHelper {

    public DatabaseHelper(Context context) {
        // The name must match the file under assets/databases; the schema version is 1.
        super(context, "db_oz.db", null, 1);
    }

    /**
     * The table name after "tb_" or "tb_level_" for a category; capitals share the flags tables,
     * whose rows hold the columns of both.
     */
    public static String tableSuffix(String category) {
        // Any category other than "capitals" is returned unchanged.
        return category.equals("capitals") ? "flags" : category;
    }
}
