/*
 * Implements FavoriteDao over the favoriteAyahs table of a RoomDatabase. Inserts and deletes of
 * whole objects go through Room's entity adapters, and deletes by number or of every row go
 * through shared prepared statements. Each write runs in its own transaction after asserting it is
 * not inside a suspending one. Reads hand back LiveData from the database's invalidation tracker,
 * whose callback maps each cursor row to an object. The adapters and statements are built once in
 * the constructor and reused for the DAO's life.
 */
package com.selnovo.islam.lugandaquran.databases;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selnovo.islam.lugandaquran.datamodels.FavoriteAyah;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's generated form of FavoriteDao, written by hand. Both lists are in surah, then ayah order
 * and requery whenever favoriteAyahs changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteAyah> __insertionAdapterOfFavoriteAyah;

  // Turns the Date field into the Long stored in the nullable date column when binding, and back
  // when reading.
  private final RoomConverter __roomConverter = new RoomConverter();

  private final EntityDeletionOrUpdateAdapter<FavoriteAyah> __deletionAdapterOfFavoriteAyah;

  // Compiled once and reused by delete(int); the placeholder is the ayahNumber.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavorites;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteAyah = new EntityInsertionAdapter<FavoriteAyah>(__db) {
      @Override
      public String createQuery() {
        // Because ayahNumber is the table's primary key, OR IGNORE makes inserting an ayah already
        // present a no-op, so the stored row keeps its original date.
        return "INSERT OR IGNORE INTO `favoriteAyahs` (`date`,`rowid`,`ayahNumber`,`surahNumber`,`numberInSurah`,`arabicText`,`lugandaText`,`englishText`,`transliterationText`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteAyah value) {
        // Bind indices are 1-based and follow the column list above, so date is 1 and lugandaText
        // is 7. A null converted date is bound as SQL NULL, which the column allows.
        final Long _tmp;
        _tmp = __roomConverter.fromDateToTimeStamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        stmt.bindLong(2, value.getRowid());
        stmt.bindLong(3, value.getAyahNumber());
        stmt.bindLong(4, value.getSurahNumber());
        stmt.bindLong(5, value.getNumberInSurah());
        // arabicText is NOT NULL in the table, so it is bound directly.
        stmt.bindString(6, value.getArabicText());
        bindNullable(stmt, 7, value.getLugandaText());
        bindNullable(stmt, 8, value.getEnglishText());
        bindNullable(stmt, 9, value.getTransliterationText());
      }
    };
    this.__deletionAdapterOfFavoriteAyah = new EntityDeletionOrUpdateAdapter<FavoriteAyah>(__db) {
      @Override
      public String createQuery() {
        // Only the passed object's ayahNumber is used, so its other fields need not match the
        // stored row.
        return "DELETE FROM `favoriteAyahs` WHERE `ayahNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteAyah value) {
        stmt.bindLong(1, value.getAyahNumber());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM favoriteAyahs WHERE ayahNumber = ?";
      }
    };
    this.__preparedStmtOfDeleteAllFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM favoriteAyahs";
      }
    };
  }

  // Binds SQL NULL instead of handing null to bindString. It serves the three optional text
  // columns.
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final FavoriteAyah favorite) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back, leaving the table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteAyah.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteAyah ayah) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the object's ayahNumber and runs the delete. A favourite that is not stored deletes
      // nothing.
      __deletionAdapterOfFavoriteAyah.handle(ayah);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int ayahNumber) {
    // Same SQL as the object form but takes the bare number: 255 removes the row whose ayahNumber
    // is 255.
    runShared(__preparedStmtOfDelete, ayahNumber);
  }

  @Override
  public void deleteAllFavorites() {
    // A null argument binds nothing, because this statement has no placeholder.
    runShared(__preparedStmtOfDeleteAllFavorites, null);
  }

  // Acquires the shared compiled statement for one use and fills placeholder 1 only when the
  // argument is non-null. It runs the statement in a transaction.
  private void runShared(SharedSQLiteStatement shared, Integer argument) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    if (argument != null) {
      _stmt.bindLong(1, argument);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the statement goes back to its owner
      // even when the execute throws.
      shared.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FavoriteAyah>> getFavoriteAyahs() {
    // Reading order rather than the date added: 2:255 comes before 3:1.
    final String _sql = "SELECT * FROM favoriteAyahs ORDER BY surahNumber, numberInSurah";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the callback does not run inside a transaction. The LiveData reruns call() when
    // it becomes active and after each invalidation of favoriteAyahs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favoriteAyahs"}, false, new Callable<List<FavoriteAyah>>() {
      @Override
      public List<FavoriteAyah> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found by name on each run; a column that is absent throws instead
          // of reading the wrong field.
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfAyahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ayahNumber");
          final int _cursorIndexOfSurahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "surahNumber");
          final int _cursorIndexOfNumberInSurah = CursorUtil.getColumnIndexOrThrow(_cursor, "numberInSurah");
          final int _cursorIndexOfArabicText = CursorUtil.getColumnIndexOrThrow(_cursor, "arabicText");
          final int _cursorIndexOfLugandaText = CursorUtil.getColumnIndexOrThrow(_cursor, "lugandaText");
          final int _cursorIndexOfEnglishText = CursorUtil.getColumnIndexOrThrow(_cursor, "englishText");
          final int _cursorIndexOfTransliterationText = CursorUtil.getColumnIndexOrThrow(_cursor, "transliterationText");
          // Sized to the row count, so an empty table yields an empty list, not null.
          final List<FavoriteAyah> _result = new ArrayList<FavoriteAyah>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmp;
            // A NULL date is passed to the converter as a null Long instead of being read as 0 by
            // getLong.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate = __roomConverter.timeStampToDate(_tmp);
            _result.add(new FavoriteAyah(_tmpDate, _cursor.getInt(_cursorIndexOfRowid),
                _cursor.getInt(_cursorIndexOfAyahNumber), _cursor.getInt(_cursorIndexOfSurahNumber),
                _cursor.getInt(_cursorIndexOfNumberInSurah), _cursor.getString(_cursorIndexOfArabicText),
                _cursor.getString(_cursorIndexOfLugandaText), _cursor.getString(_cursorIndexOfEnglishText),
                _cursor.getString(_cursorIndexOfTransliterationText)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused by every rerun of call(), so it is released only when this
        // callback is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Integer>> getFavoriteAyahIds() {
    // Returns only the key column, sorted by the same surah-then-ayah order as getFavoriteAyahs.
    final String _sql = "SELECT ayahNumber FROM favoriteAyahs ORDER BY surahNumber, numberInSurah";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"favoriteAyahs"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Index 0 is ayahNumber, the only selected column.
            _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
