// Stand-in for datatransport's SQLiteEventStore (renamed): compile-only, named by CallbackDispatcher's library branches.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import health.DropReason;
import transport.TransportContext;

public class EventStore {
    public Config config;

    public static String inClause(Iterable ids) {
        return null;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public void recordDropped(long count, DropReason reason, String backend) {
    }

    public ArrayList loadEvents(SQLiteDatabase database, TransportContext context, int limit) {
        return null;
    }

    // Type of the config field, which the code uses without naming it.
    public static class Config {
        public int loadBatchSize;
    }
}
