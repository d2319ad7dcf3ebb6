/*
 * Builds, opens and checks the SQLite schema of a Room database holding one table of ticket
 * records, and hands out the DAO that reads and writes it. createOpenHelper gives Room a delegate
 * whose hooks create, drop, open and validate that table, plus the hash strings that Room compares
 * with the one stored in room_master_table when the file is opened. The invalidation tracker and
 * clearAllTables use the same table name as every SQL string here, so renaming the table means
 * changing all of them together. The DAO is built lazily on first request and then shared through
 * a volatile field.
 */
package com.cysanix.ticketing.data.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketWalletTicketDatabase_Impl extends TicketWalletTicketDatabase {
  // Cached DAO instance; volatile so the unlocked null check in ticketWalletTicketDao never sees a
  // half-built object published by another thread.
  private volatile TicketWalletSingleTicketDao _ticketWalletSingleTicketDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 6 passed to the Delegate is the schema version, and RoomOpenHelper calls createAllTables
    // for a fresh file or the migration hooks when the stored version differs.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns marked NOT NULL here must match the notNull flags in onValidateSchema, or
        // validation on open fails with the Expected/Found message.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_wallet_ticket_table` (`id` TEXT NOT NULL, `eventName` TEXT, `entered` TEXT, `updated` TEXT, `sourceSystemId` TEXT, `sourceSystem` TEXT, `ownerId` INTEGER NOT NULL, `currentOwnerId` INTEGER NOT NULL, `attended` INTEGER, `cancelled` INTEGER, `deleted` INTEGER, `cancellationDate` TEXT, `eventStart` TEXT, `eventEnd` TEXT, `seatNumber` TEXT, `seatRow` TEXT, `blockReference` TEXT, `areaName` TEXT, `priceBand` TEXT, `priceClass` TEXT, `price` REAL NOT NULL, `seatReference` TEXT, `transactionDate` TEXT, `sourceSystemCustomerId` TEXT, `sourceSystemEventId` TEXT, `sourceSystemVenueId` TEXT, `sourceSystemVenueName` TEXT, `barcode` TEXT, `linearBarcodeType` TEXT, `matrixBarcodeType` TEXT, `metadata` TEXT, `status` TEXT NOT NULL, `transferable` INTEGER, `pendingTransfers` INTEGER, `barcodeVisibilityWindow` INTEGER NOT NULL, `entranceGate` TEXT, `year` INTEGER, `memberId` TEXT, `isSeasonTicket` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for that id, so a rerun overwrites it rather than
        // failing; the stored hash must equal the first hash string passed to RoomOpenHelper
        // below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '647f0935329aade3a6a6f9363ef1f8e0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped, not room_master_table, and registered callbacks are then
        // told that stored data was lost.
        _db.execSQL("DROP TABLE IF EXISTS `ticket_wallet_ticket_table`");
        // mCallbacks is null when no callbacks were registered, so every callback loop in this
        // delegate guards against it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Room runs this after createAllTables on a brand-new file, so callbacks can insert
            // starting rows into tables that already exist.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is set up and before user onOpen callbacks
        // run, so both work against the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step, removing FTS sync triggers so that migrations can alter
        // tables without them firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 39 equals the number of columns in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTicketWalletTicketTable = new HashMap<String, TableInfo.Column>(39);
        // Column arguments are name, declared type, notNull, primary-key position, default value
        // and creation source; id is the only column with position 1, matching PRIMARY KEY(`id`).
        _columnsTicketWalletTicketTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTicketWalletTicketTable.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("entered", new TableInfo.Column("entered", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("sourceSystemId", new TableInfo.Column("sourceSystemId", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("sourceSystem", new TableInfo.Column("sourceSystem", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1));
        _columnsTicketWalletTicketTable.put("currentOwnerId", new TableInfo.Column("currentOwnerId", "INTEGER", true, 0, null, 1));
        _columnsTicketWalletTicketTable.put("attended", new TableInfo.Column("attended", "INTEGER", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("cancelled", new TableInfo.Column("cancelled", "INTEGER", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("cancellationDate", new TableInfo.Column("cancellationDate", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("eventStart", new TableInfo.Column("eventStart", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("eventEnd", new TableInfo.Column("eventEnd", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("seatNumber", new TableInfo.Column("seatNumber", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("seatRow", new TableInfo.Column("seatRow", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("blockReference", new TableInfo.Column("blockReference", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("areaName", new TableInfo.Column("areaName", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("priceBand", new TableInfo.Column("priceBand", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("priceClass", new TableInfo.Column("priceClass", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsTicketWalletTicketTable.put("seatReference", new TableInfo.Column("seatReference", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("transactionDate", new TableInfo.Column("transactionDate", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("sourceSystemCustomerId", new TableInfo.Column("sourceSystemCustomerId", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("sourceSystemEventId", new TableInfo.Column("sourceSystemEventId", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("sourceSystemVenueId", new TableInfo.Column("sourceSystemVenueId", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("sourceSystemVenueName", new TableInfo.Column("sourceSystemVenueName", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("linearBarcodeType", new TableInfo.Column("linearBarcodeType", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("matrixBarcodeType", new TableInfo.Column("matrixBarcodeType", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsTicketWalletTicketTable.put("transferable", new TableInfo.Column("transferable", "INTEGER", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("pendingTransfers", new TableInfo.Column("pendingTransfers", "INTEGER", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("barcodeVisibilityWindow", new TableInfo.Column("barcodeVisibilityWindow", "INTEGER", true, 0, null, 1));
        _columnsTicketWalletTicketTable.put("entranceGate", new TableInfo.Column("entranceGate", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0, null, 1));
        _columnsTicketWalletTicketTable.put("isSeasonTicket", new TableInfo.Column("isSeasonTicket", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the table declares no foreign keys or indices, so an index
        // found in the live file would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketWalletTicketTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketWalletTicketTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketWalletTicketTable = new TableInfo("ticket_wallet_ticket_table", _columnsTicketWalletTicketTable, _foreignKeysTicketWalletTicketTable, _indicesTicketWalletTicketTable);
        // Reads the table as it actually exists on disk, for comparison with the expected
        // description built above.
        final TableInfo _existingTicketWalletTicketTable = TableInfo.read(_db, "ticket_wallet_ticket_table");
        // Any difference in a column's type, nullability or key position fails the whole check,
        // and Room then refuses to open the database, showing both descriptions.
        if (!_infoTicketWalletTicketTable.equals(_existingTicketWalletTicketTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_wallet_ticket_table(com.cysanix.ticketing.data.model.TicketWalletSingleTicketData).\n"
                  + " Expected:\n" + _infoTicketWalletTicketTable + "\n"
                  + " Found:\n" + _existingTicketWalletTicketTable);
        }
        // Matching tables yield a passing result with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "647f0935329aade3a6a6f9363ef1f8e0", "85008320fc75d60e13ff77ce12e3fd08");
    // The callback is what routes create, upgrade and open events from the SQLite helper into the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the concrete SQLite helper is chosen by whoever
    // built the database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the ticket table is
    // watched for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ticket_wallet_ticket_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries, since deleting every row can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ticket_wallet_ticket_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing moves the write-ahead log into the main file so VACUUM can reclaim the freed
      // pages; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes its implementation needs, letting Room check
    // that each was supplied.
    _typeConvertersMap.put(TicketWalletSingleTicketDao.class, TicketWalletSingleTicketDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // This database has no auto-migration specs, so the set is always empty.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map autoMigrationSpecs) {
    // No auto-migrations are declared, so an empty list is returned.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public TicketWalletSingleTicketDao ticketWalletTicketDao() {
    // Fast path that takes no lock once the DAO exists; the second null check inside the lock
    // stops two threads that both saw null from each building a DAO.
    if (_ticketWalletSingleTicketDao != null) {
      return _ticketWalletSingleTicketDao;
    } else {
      synchronized(this) {
        if(_ticketWalletSingleTicketDao == null) {
          _ticketWalletSingleTicketDao = new TicketWalletSingleTicketDao_Impl(this);
        }
        // Returning inside the lock yields whichever instance this or the competing thread stored.
        return _ticketWalletSingleTicketDao;
      }
    }
  }
}
