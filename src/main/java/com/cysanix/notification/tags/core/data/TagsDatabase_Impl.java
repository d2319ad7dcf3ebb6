/*
 * Defines the SQLite schema for a single `tag` table and wires it into Room. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops and validates that table and forwards
 * open, create and destructive-migration events to any registered callbacks; the base class opens
 * the database through the returned helper. The invalidation tracker watches the same table, and
 * clearAllTables empties it. getTagDao lazily builds one RoomTagDao bound to this database and
 * hands the same instance to every caller.
 */
package com.cysanix.notification.tags.core.data;

import androidx.room.util.TableInfo;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import app.tags.RoomTagDao;
import app.tags.TagDao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TagsDatabase_Impl extends TagsDatabase {
    /**
     * Volatile so that the double-checked initialisation in getTagDao publishes a fully built DAO
     * to other threads.
     */
    private volatile TagDao tagDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 1. RoomOpenHelper compares the identity hash and
        // legacy hash passed after the delegate with the value stored in room_master_table to
        // detect a schema change.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // `name` is the primary key, so a second row with the same name conflicts.
                // `expiry` is the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, `expiry` TEXT, PRIMARY KEY(`name`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that must match the first hash argument given to
                // RoomOpenHelper below. INSERT OR REPLACE keeps a single row under the fixed id.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '057f40ae1de2173ee4d9f0878d43dc75')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `tag`");
                // Observers are told about the destructive migration only after the table has been
                // dropped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before the tracker and the callbacks run, because they may
                // use the database through it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears Room's FTS sync triggers before a migration. This schema declares no FTS
                // tables.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected columns mirror the CREATE statement: all are TEXT, only `expiry` is
                // nullable, only `name` has primary-key position 1, and the last argument marks
                // each column as created from the entity.
                final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(3);
                _columnsTag.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                _columnsTag.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                _columnsTag.put("expiry", new TableInfo.Column("expiry", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysTag = new HashSet(0);
                final HashSet _indicesTag = new HashSet(0);
                final TableInfo _infoTag = new TableInfo("tag", _columnsTag, _foreignKeysTag, _indicesTag);
                // Reads the table as it exists on disk. Any difference in columns, nullability or
                // keys fails validation, and the message reports both the expected and the found
                // layout.
                final TableInfo _existingTag = TableInfo.read(db, "tag");
                if (!_infoTag.equals(_existingTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "tag(com.cysanix.notification.tags.core.data.models.EntityTag).\n"
                            + " Expected:\n" + _infoTag + "\n"
                            + " Found:\n" + _existingTag);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        },
        "057f40ae1de2173ee4d9f0878d43dc75", "4f7c05e23f7b44d4b6ed44c8004669b7");
        // Passes the configured database name and the callback above to whatever open-helper
        // factory the configuration supplies. A null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only `tag` is tracked. There are no shadow or view tables, so both maps stay empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tag");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tag`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file. VACUUM then compacts it, but SQLite rejects VACUUM inside a transaction, so it
            // is skipped when the caller is still inside an outer transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps TagDao to the converter class list returned by RoomTagDao.emptyTags().
        _typeConvertersMap.put(TagDao.class, RoomTagDao.emptyTags());
        return _typeConvertersMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // An empty list means no automatic migration is registered for this database.
        return Arrays.asList();
    }

    @Override
    public TagDao getTagDao() {
        // Fast path without a lock. The synchronized block checks again, so concurrent first calls
        // still create only one RoomTagDao.
        if (tagDao != null) {
            return tagDao;
        } else {
            synchronized(this) {
                if(tagDao == null){
                    tagDao = new RoomTagDao(this);
                }
                return tagDao;
            }
        }
    }
}
