package com.cysanix.notification.tags.core.data;

import a4.g_2;

import androidx.room.c0_2;
import androidx.room.f0_2;
import androidx.room.p_2;
import androidx.room.x_2;

import app.tags.RoomTagDao;
import app.tags.TagDao;

import d4.i_2;
import d4.j_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding the single `tag` table; the DAO is built lazily on first request and then
 * reused.
 */
public final class TagsDatabase_Impl extends TagsDatabase {
    private volatile TagDao tagDao;

    @Override
    protected j_2 createOpenHelper(p_2 configuration) {
        f0_2 _openCallback = new f0_2(configuration, new f0_2.a_2(1) {
            @Override
            public void createAllTables(i_2 db) {
                // `name` is the primary key, so each tag name has at most one row, and `expiry` is
                // the only nullable column. This must stay in step with the expected columns in
                // onValidateSchema, or existing files fail validation.
                db.t("CREATE TABLE IF NOT EXISTS `tag` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, `expiry` TEXT, PRIMARY KEY(`name`))");
                db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same identity hash is passed again as the first hash argument to the open
                // callback below; when the table changes, both must change together.
                db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '057f40ae1de2173ee4d9f0878d43dc75')");
            }

            @Override
            public void dropAllTables(i_2 db) {
                db.t("DROP TABLE IF EXISTS `tag`");
                // The callback list can be null when none were registered, so every loop over it
                // is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((c0_2.b_2) mCallbacks.get(_i)).b(db);
                    }
                }
            }

            @Override
            protected void onCreate(i_2 db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((c0_2.b_2) mCallbacks.get(_i)).a(db);
                    }
                }
            }

            @Override
            public void onOpen(i_2 db) {
                // The open database is stored and invalidation tracking is set up before any user
                // callback runs, so callbacks see a fully initialised database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((c0_2.b_2) mCallbacks.get(_i)).c(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(i_2 db) {
                a4.c_2.a(db);
            }

            @Override
            public void onPostMigrate(i_2 db) {
            }

            @Override
            protected f0_2.b_2 onValidateSchema(i_2 db) {
                // The expected columns mirror the CREATE TABLE statement. `name` is not null with
                // primary-key position 1, `value` is not null with position 0, and `expiry` is
                // nullable.
                final HashMap<String, g_2.a_2> _columnsTag = new HashMap<String, g_2.a_2>(3);
                _columnsTag.put("name", new g_2.a_2("name", "TEXT", true, 1, null, 1));
                _columnsTag.put("value", new g_2.a_2("value", "TEXT", true, 0, null, 1));
                _columnsTag.put("expiry", new g_2.a_2("expiry", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysTag = new HashSet(0);
                final HashSet _indicesTag = new HashSet(0);
                final g_2 _infoTag = new g_2("tag", _columnsTag, _foreignKeysTag, _indicesTag);
                final g_2 _existingTag = g_2.a(db, "tag");
                // A mismatch returns a failed result carrying both the expected and the found
                // table descriptions rather than throwing here.
                if (!_infoTag.equals(_existingTag)) {
                    return new f0_2.b_2(false, "tag(com.cysanix.notification.tags.core.data.models.EntityTag).\n"
                            + " Expected:\n" + _infoTag + "\n"
                            + " Found:\n" + _existingTag);
                }
                return new f0_2.b_2(true, null);
            }
        },
        "057f40ae1de2173ee4d9f0878d43dc75", "4f7c05e23f7b44d4b6ed44c8004669b7");
        final j_2.b_2 _sqliteConfig = j_2.b_2.a(configuration.b)
                .c(configuration.c)
                .b(_openCallback)
                .a();
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    protected x_2 createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only "tag" is observed for invalidation; there are no shadow tables or views to map.
        return new x_2(this, _shadowTablesMap, _viewTables, "tag");
    }

    @Override
    public void clearAllTables() {
        // This runs blocking SQL, so it must be called off the main thread.
        super.assertNotMainThread();
        final i_2 _db = super.getOpenHelper().e0();
        try {
            super.beginTransaction();
            _db.t("DELETE FROM `tag`");
            super.setTransactionSuccessful();
        } finally {
            // This runs in finally, so the transaction is always closed, even if the delete
            // throws.
            super.endTransaction();
            _db.g0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.B0()) {
                // SQLite cannot VACUUM inside an open transaction, which is why this comes after
                // endTransaction.
                _db.t("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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
        return Arrays.asList();
    }

    @Override
    public TagDao getTagDao() {
        // Double-checked locking. The volatile field lets other threads see the finished instance,
        // and at most one RoomTagDao is created per database.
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
