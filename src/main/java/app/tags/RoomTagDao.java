/*
 * Stores tags in the `tag` table as name, value and expiry columns, converting each value to and
 * from a string with TagValueConverter. Inserts and deletes run through CoroutinesRoom.execute as
 * suspend calls, each inside its own database transaction. insertTagsInTransaction instead wraps
 * TagDao's default body in RoomDatabaseKt.withTransaction. getTags returns a Flow that reruns the
 * select and emits a fresh list each time Room reports the tag table as changed.
 */
package app.tags;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysanix.notification.tags.core.data.models.EntityTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class RoomTagDao implements TagDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Used both when binding a row and when reading one back, so toDatabaseValue and
     * fromDatabaseValue must round-trip the same value.
     */
    private final TagValueConverter converter = new TagValueConverter();
    private final SharedSQLiteStatement deleteAllStatement;

    public RoomTagDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter =
                new EntityInsertionAdapter(database) {

                    @Override
                    public String createQuery() {
                        // OR REPLACE makes a row that clashes on a unique or primary key replace
                        // the stored row instead of failing the insert.
                        return "INSERT OR REPLACE INTO `tag` (`name`,`value`,`expiry`) VALUES (?,?,?)";
                    }

                    // Placeholder indices 1 to 3 follow the column order in the query; each null
                    // field is bound as SQL NULL.
                    public void bind(SupportSQLiteStatement stmt, EntityTag value) {
                        if (value.getName() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getName());
                        }

                        String databaseValue =
                                RoomTagDao.this.converter.toDatabaseValue(value.getValue());
                        if (databaseValue == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, databaseValue);
                        }
                        if (value.getExpiry() == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, value.getExpiry());
                        }
                    }

                    @Override
                    public void bind(SupportSQLiteStatement stmt, Object value) {
                        // The adapter calls this untyped overload, which casts and forwards to the
                        // typed bind above.
                        bind(stmt, (EntityTag) value);
                    }
                };

        this.deleteAllStatement =
                new SharedSQLiteStatement(database) {

                    @Override
                    public String createQuery() {
                        return "DELETE FROM tag";
                    }
                };
    }

    public static List emptyTags() {
        // An immutable shared empty list; callers must not add to it.
        return Collections.emptyList();
    }

    private Object insertTagsWithDefaults(List list, Continuation continuation) {
        // Runs the body that TagDao.DefaultImpls supplies for insertTagsInTransaction, called from
        // inside the transaction opened below.
        return TagDao.DefaultImpls.insertTagsInTransaction(this, list, continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(
                this.database,
                true,
                new Callable() {

                    @Override
                    public Unit call() {

                        // The compiled statement is shared, so it is acquired per call and
                        // released in the finally block for reuse even when the delete throws.
                        SupportSQLiteStatement statement = deleteAllStatement.acquire();

                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            // Without this mark endTransaction rolls the delete back, so a failure
                            // in executeUpdateDelete leaves the table unchanged.
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();

                            deleteAllStatement.release(statement);
                        }
                    }
                },
                continuation);
    }

    @Override
    public Object insertTagsInTransaction(
            List entities, Continuation continuation) {
        // withTransaction suspends until it can open a transaction and then runs the lambda inside
        // it, resuming the caller's continuation when done.
        return RoomDatabaseKt.withTransaction(
                this.database,
                transactionContinuation ->
                        insertTagsWithDefaults(entities, (Continuation) transactionContinuation),
                continuation);
    }

    @Override
    public Object insertTags(List entities, Continuation continuation) {

        return CoroutinesRoom.execute(
                this.database,
                true,
                new Callable() {

                    @Override
                    public Unit call() {
                        database.beginTransaction();
                        try {
                            // All entities are written in one transaction, so a failure on any of
                            // them rolls back the whole batch.
                            insertionAdapter.insert(entities);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                },
                continuation);
    }

    @Override
    public Flow getTags() {
        // No bind arguments; the query object is acquired once per Flow and released in the
        // callable's finalize, not after each run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tag", 0);
        return CoroutinesRoom.createFlow(
                this.database,
                false,
                new String[] {"tag"},
                new Callable() {

                    @Override
                    public List call() {
                        Cursor cursor = DBUtil.query(database, statement, false, null);
                        try {
                            // Throws if a column is absent from the result, rather than reading
                            // the wrong index.
                            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            int valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                            int expiryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expiry");

                            List entries = new ArrayList(cursor.getCount());
                            while (cursor.moveToNext()) {
                                String tagName =
                                        cursor.isNull(nameColumn)
                                                ? null
                                                : cursor.getString(nameColumn);
                                String databaseValue =
                                        cursor.isNull(valueColumn) ? null : cursor.getString(valueColumn);
                                // The stored string, or null, goes through the converter to
                                // rebuild the tag value.
                                Object value = converter.fromDatabaseValue(databaseValue);
                                String expiry =
                                        cursor.isNull(expiryColumn) ? null : cursor.getString(expiryColumn);

                                entries.add(new EntityTag(tagName, value, expiry));
                            }

                            return entries;
                        } finally {
                            // Closed in finally so the cursor is released even when reading a row
                            // throws.
                            cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        statement.release();
                    }
                });
    }
}
