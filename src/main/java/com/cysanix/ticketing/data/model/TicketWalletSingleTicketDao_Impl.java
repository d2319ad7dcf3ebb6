/*
 * Reads and writes wallet tickets in ticket_wallet_ticket_table by hand-built SQL and cursor
 * reads. insert binds a ticket's values in the same order as COLUMNS. getTickets reads each column
 * back by name and rebuilds the ticket through its constructor, in the same order. deleteAll
 * reuses one prepared statement. Metadata passes through the converter in both directions.
 * Booleans are stored as 1 or 0 and read back as non-zero meaning true.
 */
package com.cysanix.ticketing.data.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to ticket_wallet_ticket_table: the columns in TicketWalletSingleTicketData's order,
 * metadata stored through TicketWalletEventDataTypeConverter, booleans as 0/1.
 */
public final class TicketWalletSingleTicketDao_Impl implements TicketWalletSingleTicketDao {
  /**
   * There are 39 names in table column order. Index i here must hold the same field as index i of
   * the values array in bind, or each value lands in the wrong column.
   */
  private static final String[] COLUMNS = {"id", "eventName", "entered", "updated", "sourceSystemId",
      "sourceSystem", "ownerId", "currentOwnerId", "attended", "cancelled", "deleted", "cancellationDate",
      "eventStart", "eventEnd", "seatNumber", "seatRow", "blockReference", "areaName", "priceBand",
      "priceClass", "price", "seatReference", "transactionDate", "sourceSystemCustomerId",
      "sourceSystemEventId", "sourceSystemVenueId", "sourceSystemVenueName", "barcode", "linearBarcodeType",
      "matrixBarcodeType", "metadata", "status", "transferable", "pendingTransfers",
      "barcodeVisibilityWindow", "entranceGate", "year", "memberId", "isSeasonTicket"};

  private final RoomDatabase __db;
  private final EntityInsertionAdapter<TicketWalletSingleTicketData> __insertionAdapter;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  /**
   * Turns metadata into its stored column form on insert and back again on read. A null metadata
   * skips the converter both ways.
   */
  private final TicketWalletEventDataTypeConverter __converter = new TicketWalletEventDataTypeConverter();

  public TicketWalletSingleTicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<TicketWalletSingleTicketData>(__db) {
      @Override
      protected String createQuery() {
        // Backticks quote every name. There is one placeholder per column, so for 39 columns the
        // text ends with VALUES (?,?,...,?) holding 39 question marks. OR REPLACE makes an insert
        // with a stored id overwrite that row.
        StringBuilder sql = new StringBuilder("INSERT OR REPLACE INTO `ticket_wallet_ticket_table` (`");
        sql.append(String.join("`,`", COLUMNS)).append("`) VALUES (");
        for (int i = 0; i < COLUMNS.length; i++) {
          sql.append(i == 0 ? "?" : ",?");
        }
        return sql.append(")").toString();
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TicketWalletSingleTicketData t) {
        // Kotlin's Int, Double and Boolean fields arrive boxed here, so the loop below can pick a
        // bind call by runtime type. A Kotlin Boolean? that is null stays null.
        Object[] values = {t.getId(), t.getEventName(), t.getEntered(), t.getUpdated(), t.getSourceSystemId(),
            t.getSourceSystem(), t.getOwnerId(), t.getCurrentOwnerId(), t.getAttended(), t.getCancelled(),
            t.getDeleted(), t.getCancellationDate(), t.getEventStart(), t.getEventEnd(), t.getSeatNumber(),
            t.getSeatRow(), t.getBlockReference(), t.getAreaName(), t.getPriceBand(), t.getPriceClass(),
            t.getPrice(), t.getSeatReference(), t.getTransactionDate(), t.getSourceSystemCustomerId(),
            t.getSourceSystemEventId(), t.getSourceSystemVenueId(), t.getSourceSystemVenueName(), t.getBarcode(),
            t.getLinearBarcodeType(), t.getMatrixBarcodeType(),
            t.getMetadata() == null ? null : __converter.fromMetadata(t.getMetadata()), t.getStatus(),
            t.getTransferable(), t.getPendingTransfers(), t.getBarcodeVisibilityWindow(), t.getEntranceGate(),
            t.getYear(), t.getMemberId(), t.isSeasonTicket()};
        // SQLite parameters count from 1, so value i goes to placeholder i + 1. For example, id at
        // index 0 binds to ?1 and isSeasonTicket at index 38 binds to ?39. true binds as 1 and
        // false as 0.
        for (int i = 0; i < values.length; i++) {
          Object v = values[i];
          if (v == null) {
            stmt.bindNull(i + 1);
          } else if (v instanceof Boolean) {
            stmt.bindLong(i + 1, ((Boolean) v) ? 1 : 0);
          } else if (v instanceof Integer) {
            stmt.bindLong(i + 1, (Integer) v);
          } else if (v instanceof Double) {
            stmt.bindDouble(i + 1, (Double) v);
          } else {
            // Every other value is bound as text, including the metadata string the converter
            // returned.
            stmt.bindString(i + 1, (String) v);
          }
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ticket_wallet_ticket_table";
      }
    };
  }

  @Override
  public void insert(final TicketWalletSingleTicketData ticket) {
    // This blocking call checks that no suspending Room transaction is open. The insert then runs
    // in its own transaction, which commits only if setTransactionSuccessful is reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts. It is released only after
    // endTransaction, so the next deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TicketWalletSingleTicketData> getTickets() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ticket_wallet_ticket_table", 0);
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal. The cursor and the acquired query are both freed
    // in the finally block, even if a read throws.
    final Cursor c = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count. An empty table gives an empty list.
      final List<TicketWalletSingleTicketData> result = new ArrayList<>(c.getCount());
      while (c.moveToNext()) {
        String metadata = str(c, "metadata");
        result.add(new TicketWalletSingleTicketData(str(c, "id"), str(c, "eventName"), str(c, "entered"),
            str(c, "updated"), str(c, "sourceSystemId"), str(c, "sourceSystem"), integer(c, "ownerId"),
            integer(c, "currentOwnerId"), bool(c, "attended"), bool(c, "cancelled"), bool(c, "deleted"),
            str(c, "cancellationDate"), str(c, "eventStart"), str(c, "eventEnd"), str(c, "seatNumber"),
            str(c, "seatRow"), str(c, "blockReference"), str(c, "areaName"), str(c, "priceBand"),
            str(c, "priceClass"), c.getDouble(c.getColumnIndexOrThrow("price")), str(c, "seatReference"),
            str(c, "transactionDate"), str(c, "sourceSystemCustomerId"), str(c, "sourceSystemEventId"),
            str(c, "sourceSystemVenueId"), str(c, "sourceSystemVenueName"), str(c, "barcode"),
            str(c, "linearBarcodeType"), str(c, "matrixBarcodeType"),
            metadata == null ? null : __converter.toMetadata(metadata), str(c, "status"), bool(c, "transferable"),
            bool(c, "pendingTransfers"), integer(c, "barcodeVisibilityWindow"), str(c, "entranceGate"),
            integer(c, "year"), str(c, "memberId"), bool(c, "isSeasonTicket")));
      }
      return result;
    } finally {
      c.close();
      _statement.release();
    }
  }

  /**
   * Looks the column up by name, so a missing column throws. A SQL NULL reads as null rather than
   * as the cursor's default value.
   */
  private static String str(Cursor c, String column) {
    int i = c.getColumnIndexOrThrow(column);
    return c.isNull(i) ? null : c.getString(i);
  }

  private static Integer integer(Cursor c, String column) {
    int i = c.getColumnIndexOrThrow(column);
    return c.isNull(i) ? null : c.getInt(i);
  }

  private static Boolean bool(Cursor c, String column) {
    int i = c.getColumnIndexOrThrow(column);
    // Any non-zero stored value reads as true, so the 1 that bind wrote comes back as true.
    return c.isNull(i) ? null : c.getInt(i) != 0;
  }

  /**
   * Returns an empty list of converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
