/*
 * Implements databaseDao on a RoomDatabase, reading and writing the ayahs, Surah and Rabbana
 * tables and searching the ayahsfts full-text table. The constructor builds one insertion adapter
 * per entity and one shared delete statement per table, all tied to the same __db and reused by
 * the insert and delete methods. Each read acquires a RoomSQLiteQuery, binds its arguments, walks
 * a Cursor and maps each row into a data model, then closes the cursor and releases the query in a
 * finally block. Two methods return LiveData that reruns its query when its table changes. Two
 * return a raw Cursor that the caller must close. getAyahs loads a surah's ayahs through
 * __fetchRelationshipAyahs inside one transaction.
 */
package com.selnovo.islam.lugandaquran.databases;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selnovo.islam.lugandaquran.datamodels.Ayah;
import com.selnovo.islam.lugandaquran.datamodels.ListOfAyahsInSurah;
import com.selnovo.islam.lugandaquran.datamodels.Rabbana;
import com.selnovo.islam.lugandaquran.datamodels.Searchable;
import com.selnovo.islam.lugandaquran.datamodels.Surah;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method runs on the calling thread except the bodies of the two LiveData queries, whose
 * callables run when the LiveData is active and again after the watched table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class databaseDao_Impl implements databaseDao {
  // The single database that every adapter, shared statement, query and transaction in this class
  // runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAyahs call. Its insert(list) binds
  // each element with the bind method below and executes the INSERT OR IGNORE once per element.
  private final EntityInsertionAdapter<Ayah> __insertionAdapterOfAyah;

  private final EntityInsertionAdapter<Surah> __insertionAdapterOfSurah;

  private final EntityInsertionAdapter<Rabbana> __insertionAdapterOfRabbana;

  // A shared statement must be acquired before use and released afterwards, so later calls can
  // reuse the same compiled delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAyahs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSurahs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRabbana;

  // Only builds the adapters and statements; nothing reaches the database until one of the methods
  // below runs.
  public databaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAyah = new EntityInsertionAdapter<Ayah>(__db) {
      @Override
      public String createQuery() {
        // The rowid is bound from the Ayah itself, so the caller chooses it. As databaseDao
        // declares (OnConflictStrategy.IGNORE), an Ayah whose rowid is already stored is skipped.
        return "INSERT OR IGNORE INTO `ayahs` (`rowid`,`ayahNumber`,`surahNumber`,`numberInSurah`,`juzNumber`,`manzil`,`pageNumber`,`ruku`,`hizbQuater`,`sajda`,`arabicText`,`lugandaText`,`englishText`,`transliterationText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ayah value) {
        // Columns are bound by position, so this order must match the column list in createQuery:
        // rowid is parameter 1 and transliterationText is parameter 14. Inserting a column means
        // renumbering every later bind call.
        stmt.bindLong(1, value.getRowid());
        stmt.bindLong(2, value.getAyahNumber());
        stmt.bindLong(3, value.getSurahNumber());
        stmt.bindLong(4, value.getNumberInSurah());
        stmt.bindLong(5, value.getJuzNumber());
        stmt.bindLong(6, value.getManzil());
        stmt.bindLong(7, value.getPageNumber());
        stmt.bindLong(8, value.getRuku());
        stmt.bindLong(9, value.getHizbQuater());
        // sajda is a nullable Boolean stored as an integer: true becomes 1, false becomes 0, and
        // null stays NULL. The readers below map these values back the same way.
        final Integer _tmp;
        if (value.getSajda() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSajda() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // Each nullable text field goes through bindNull when it is null, so bindString only ever
        // receives a real String.
        if (value.getArabicText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getArabicText());
        }
        if (value.getLugandaText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLugandaText());
        }
        if (value.getEnglishText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEnglishText());
        }
        if (value.getTransliterationText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTransliterationText());
        }
      }
    };
    this.__insertionAdapterOfSurah = new EntityInsertionAdapter<Surah>(__db) {
      @Override
      public String createQuery() {
        // As with ayahs, a row that conflicts with a stored key or constraint is skipped and the
        // stored row is left unchanged.
        return "INSERT OR IGNORE INTO `Surah` (`surahNumber`,`numberOfAyahs`,`arabicName`,`englishName`,`lugandaName`,`translitiration`,`revelationType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Surah value) {
        // surahNumber is a nullable Integer here, unlike Ayah's int fields, so a Surah with no
        // number is stored with NULL in that column.
        if (value.getSurahNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSurahNumber());
        }
        if (value.getNumberOfAyahs() == null) {
          stmt.bindNull(2);
        } else {
          // numberOfAyahs is held as a String and stored as text, not as a number.
          stmt.bindString(2, value.getNumberOfAyahs());
        }
        if (value.getArabicName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArabicName());
        }
        if (value.getEnglishName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnglishName());
        }
        if (value.getLugandaName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLugandaName());
        }
        if (value.getTranslitiration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTranslitiration());
        }
        if (value.getRevelationType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRevelationType());
        }
      }
    };
    this.__insertionAdapterOfRabbana = new EntityInsertionAdapter<Rabbana>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Rabbana` (`number`,`title`,`surahNumber`,`numberInSurah`,`arabicText`,`lugandaText`,`engText`,`transliteration`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rabbana value) {
        // number is a primitive and is always bound. surahNumber and numberInSurah below are
        // Strings, unlike the int fields of the same name in Ayah.
        stmt.bindLong(1, value.getNumber());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSurahNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurahNumber());
        }
        if (value.getNumberInSurah() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumberInSurah());
        }
        if (value.getArabicText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArabicText());
        }
        if (value.getLugandaText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLugandaText());
        }
        if (value.getEngText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEngText());
        }
        if (value.getTransliteration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTransliteration());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAyahs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of ayahs is removed.
        final String _query = "delete from ayahs";
        return _query;
      }
    };
    // Same pattern for Surah and for Rabbana: each statement clears its whole table.
    this.__preparedStmtOfDeleteAllSurahs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Surah";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRabbana = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Rabbana";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. With INSERT OR IGNORE, a row whose key is already
  // stored is skipped, so the seed lists can be inserted again. An empty list commits with no rows.
  @Override
  public void insertAyahs(ArrayList<Ayah> ayahs) {
    // The check runs before beginTransaction, so a call from a disallowed context fails before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAyah.insert(ayahs);
      // Reached only if every row was handled without an exception. If one throws, endTransaction
      // in finally rolls the whole list back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSurahList(ArrayList<Surah> surahs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurah.insert(surahs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRabbanaList(ArrayList<Rabbana> rabbanas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRabbana.insert(rabbanas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAyahs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAyahs.acquire();
    __db.beginTransaction();
    try {
      // Runs the delete. The count of removed rows that it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Because the release is in finally, the shared statement is returned even when
      // executeUpdateDelete throws.
      __preparedStmtOfDeleteAllAyahs.release(_stmt);
    }
  }

  @Override
  public void deleteAllSurahs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSurahs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSurahs.release(_stmt);
    }
  }

  @Override
  public void deleteAllRabbana() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRabbana.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRabbana.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Surah>> getsurahNames() {
    final String _sql = "select * from Surah";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array lists what to watch. The false argument means the callable does not run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Surah"}, false, new Callable<List<Surah>>() {
      @Override
      public List<Surah> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSurahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "surahNumber");
          final int _cursorIndexOfNumberOfAyahs = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAyahs");
          final int _cursorIndexOfArabicName = CursorUtil.getColumnIndexOrThrow(_cursor, "arabicName");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
          final int _cursorIndexOfLugandaName = CursorUtil.getColumnIndexOrThrow(_cursor, "lugandaName");
          final int _cursorIndexOfTranslitiration = CursorUtil.getColumnIndexOrThrow(_cursor, "translitiration");
          final int _cursorIndexOfRevelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "revelationType");
          // The list is presized from the row count. An empty table gives an empty list, never
          // null.
          final List<Surah> _result = new ArrayList<Surah>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Surah _item;
            final Integer _tmpSurahNumber;
            // surahNumber is read as nullable, so a NULL column becomes a null Integer rather than
            // a number.
            if (_cursor.isNull(_cursorIndexOfSurahNumber)) {
              _tmpSurahNumber = null;
            } else {
              _tmpSurahNumber = _cursor.getInt(_cursorIndexOfSurahNumber);
            }
            final String _tmpNumberOfAyahs;
            _tmpNumberOfAyahs = _cursor.getString(_cursorIndexOfNumberOfAyahs);
            final String _tmpArabicName;
            _tmpArabicName = _cursor.getString(_cursorIndexOfArabicName);
            final String _tmpEnglishName;
            _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
            final String _tmpLugandaName;
            _tmpLugandaName = _cursor.getString(_cursorIndexOfLugandaName);
            final String _tmpTranslitiration;
            _tmpTranslitiration = _cursor.getString(_cursorIndexOfTranslitiration);
            final String _tmpRevelationType;
            _tmpRevelationType = _cursor.getString(_cursorIndexOfRevelationType);
            _item = new Surah(_tmpSurahNumber,_tmpNumberOfAyahs,_tmpArabicName,_tmpEnglishName,_tmpLugandaName,_tmpTranslitiration,_tmpRevelationType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is shared by every run of the callable, so it is released only when the
        // callable object itself is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Surah getSurah(int surahNumber) {
    // The table is written as surah here and Surah elsewhere. SQLite matches table names without
    // regard to case, so both refer to the same table.
    final String _sql = "select translitiration, arabicName from surah where surahNumber =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surahNumber);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTranslitiration = CursorUtil.getColumnIndexOrThrow(_cursor, "translitiration");
      final int _cursorIndexOfArabicName = CursorUtil.getColumnIndexOrThrow(_cursor, "arabicName");
      final Surah _result;
      if(_cursor.moveToFirst()) {
        final String _tmpSurahName;
        _tmpSurahName = _cursor.getString(_cursorIndexOfTranslitiration);
        final String _tmpArabicName;
        _tmpArabicName = _cursor.getString(_cursorIndexOfArabicName);
        // The arguments follow the Surah constructor order used in getsurahNames: arabicName goes
        // third and translitiration sixth. _tmpSurahName, read from the translitiration column,
        // therefore fills the sixth slot.
        _result = new Surah(null,null,_tmpArabicName,null,null,_tmpSurahName,null);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the query released second. Both happen in finally, so they
      // run even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Ayah getAyah(String surah, String ayah) {
    final String _sql = "select * from ayahs where surahNumber=? and numberInSurah =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (surah == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surah);
    }
    _argIndex = 2;
    if (ayah == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ayah);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow turns a missing column into an exception, unlike the -1 fallback
      // used in __fetchRelationshipAyahs.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfAyahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ayahNumber");
      final int _cursorIndexOfSurahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "surahNumber");
      final int _cursorIndexOfNumberInSurah = CursorUtil.getColumnIndexOrThrow(_cursor, "numberInSurah");
      final int _cursorIndexOfJuzNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "juzNumber");
      final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfRuku = CursorUtil.getColumnIndexOrThrow(_cursor, "ruku");
      final int _cursorIndexOfHizbQuater = CursorUtil.getColumnIndexOrThrow(_cursor, "hizbQuater");
      final int _cursorIndexOfSajda = CursorUtil.getColumnIndexOrThrow(_cursor, "sajda");
      final int _cursorIndexOfArabicText = CursorUtil.getColumnIndexOrThrow(_cursor, "arabicText");
      final int _cursorIndexOfLugandaText = CursorUtil.getColumnIndexOrThrow(_cursor, "lugandaText");
      final int _cursorIndexOfEnglishText = CursorUtil.getColumnIndexOrThrow(_cursor, "englishText");
      final int _cursorIndexOfTransliterationText = CursorUtil.getColumnIndexOrThrow(_cursor, "transliterationText");
      final Ayah _result;
      // Only the first row is read, and limit 1 keeps the query from returning more than one.
      if(_cursor.moveToFirst()) {
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final int _tmpAyahNumber;
        _tmpAyahNumber = _cursor.getInt(_cursorIndexOfAyahNumber);
        final int _tmpSurahNumber;
        _tmpSurahNumber = _cursor.getInt(_cursorIndexOfSurahNumber);
        final int _tmpNumberInSurah;
        _tmpNumberInSurah = _cursor.getInt(_cursorIndexOfNumberInSurah);
        final int _tmpJuzNumber;
        _tmpJuzNumber = _cursor.getInt(_cursorIndexOfJuzNumber);
        final int _tmpManzil;
        _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
        final int _tmpPageNumber;
        _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
        final int _tmpRuku;
        _tmpRuku = _cursor.getInt(_cursorIndexOfRuku);
        final int _tmpHizbQuater;
        _tmpHizbQuater = _cursor.getInt(_cursorIndexOfHizbQuater);
        final Boolean _tmpSajda;
        final Integer _tmp;
        // sajda is the only column here with a null check; the int columns above are read without
        // one.
        if (_cursor.isNull(_cursorIndexOfSajda)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSajda);
        }
        // Example: a stored 1 gives true, 0 gives false and NULL gives null. Any other nonzero
        // value, such as 2, also gives true.
        _tmpSajda = _tmp == null ? null : _tmp != 0;
        final String _tmpArabicText;
        _tmpArabicText = _cursor.getString(_cursorIndexOfArabicText);
        final String _tmpLugandaText;
        _tmpLugandaText = _cursor.getString(_cursorIndexOfLugandaText);
        final String _tmpEnglishText;
        _tmpEnglishText = _cursor.getString(_cursorIndexOfEnglishText);
        final String _tmpTransliterationText;
        _tmpTransliterationText = _cursor.getString(_cursorIndexOfTransliterationText);
        _result = new Ayah(_tmpRowid,_tmpAyahNumber,_tmpSurahNumber,_tmpNumberInSurah,_tmpJuzNumber,_tmpManzil,_tmpPageNumber,_tmpRuku,_tmpHizbQuater,_tmpSajda,_tmpArabicText,_tmpLugandaText,_tmpEnglishText,_tmpTransliterationText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ListOfAyahsInSurah getAyahs(int surah) {
    final String _sql = "select * from surah where surahNumber =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surah);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfSurahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "surahNumber");
        final int _cursorIndexOfNumberOfAyahs = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAyahs");
        final int _cursorIndexOfArabicName = CursorUtil.getColumnIndexOrThrow(_cursor, "arabicName");
        final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
        final int _cursorIndexOfLugandaName = CursorUtil.getColumnIndexOrThrow(_cursor, "lugandaName");
        final int _cursorIndexOfTranslitiration = CursorUtil.getColumnIndexOrThrow(_cursor, "translitiration");
        final int _cursorIndexOfRevelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "revelationType");
        // Holds one list per surahNumber found. __fetchRelationshipAyahs fills these lists in
        // place.
        final LongSparseArray<ArrayList<Ayah>> _collectionAyahs = new LongSparseArray<ArrayList<Ayah>>();
        while (_cursor.moveToNext()) {
          // Rows with a NULL surahNumber get no entry, so no ayahs can be attached to them.
          if (!_cursor.isNull(_cursorIndexOfSurahNumber)) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfSurahNumber);
            ArrayList<Ayah> _tmpAyahCollection = _collectionAyahs.get(_tmpKey);
            // A surahNumber seen twice reuses its existing list instead of getting a second one.
            if (_tmpAyahCollection == null) {
              _tmpAyahCollection = new ArrayList<Ayah>();
              _collectionAyahs.put(_tmpKey, _tmpAyahCollection);
            }
          }
        }
        // The key pass left the cursor after its last row; -1 puts it back before the first row.
        _cursor.moveToPosition(-1);
        // Runs the ayahs query now, while the transaction is still open. Afterwards each list in
        // _collectionAyahs holds its surah's ayahs.
        __fetchRelationshipAyahs(_collectionAyahs);
        final ListOfAyahsInSurah _result;
        // Only the first surah row becomes the result; any further rows are not read.
        if(_cursor.moveToFirst()) {
          final Surah _item;
          final Integer _tmpSurahNumber;
          // A row whose seven columns are all NULL yields a null Surah rather than a Surah with
          // all-null fields.
          if (_cursor.isNull(_cursorIndexOfSurahNumber)&&_cursor.isNull(_cursorIndexOfNumberOfAyahs)&&_cursor.isNull(_cursorIndexOfArabicName)&&_cursor.isNull(_cursorIndexOfEnglishName)&&_cursor.isNull(_cursorIndexOfLugandaName)&&_cursor.isNull(_cursorIndexOfTranslitiration)&&_cursor.isNull(_cursorIndexOfRevelationType)) {
            _item = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfSurahNumber)) {
              _tmpSurahNumber = null;
            } else {
              _tmpSurahNumber = _cursor.getInt(_cursorIndexOfSurahNumber);
            }
            final String _tmpNumberOfAyahs;
            _tmpNumberOfAyahs = _cursor.getString(_cursorIndexOfNumberOfAyahs);
            final String _tmpArabicName;
            _tmpArabicName = _cursor.getString(_cursorIndexOfArabicName);
            final String _tmpEnglishName;
            _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
            final String _tmpLugandaName;
            _tmpLugandaName = _cursor.getString(_cursorIndexOfLugandaName);
            final String _tmpTranslitiration;
            _tmpTranslitiration = _cursor.getString(_cursorIndexOfTranslitiration);
            final String _tmpRevelationType;
            _tmpRevelationType = _cursor.getString(_cursorIndexOfRevelationType);
            _item = new Surah(_tmpSurahNumber,_tmpNumberOfAyahs,_tmpArabicName,_tmpEnglishName,_tmpLugandaName,_tmpTranslitiration,_tmpRevelationType);
          }
          // Example: for surah 2, key 2 finds the list filled above. A NULL surahNumber, or a
          // surah with no ayahs, ends up with an empty list, never null.
          ArrayList<Ayah> _tmpAyahsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfSurahNumber)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfSurahNumber);
            _tmpAyahsCollection = _collectionAyahs.get(_tmpKey_1);
          }
          if (_tmpAyahsCollection == null) {
            _tmpAyahsCollection = new ArrayList<Ayah>();
          }
          _result = new ListOfAyahsInSurah(_item,_tmpAyahsCollection);
        } else {
          _result = null;
        }
        // Marked successful only once the result is fully built. The transaction then commits in
        // the outer finally, and the inner finally has already closed the cursor.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Ayah getAyah(int ayah) {
    final String _sql = "select * from ayahs where ayahNumber =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ayah);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfAyahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ayahNumber");
      final int _cursorIndexOfSurahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "surahNumber");
      final int _cursorIndexOfNumberInSurah = CursorUtil.getColumnIndexOrThrow(_cursor, "numberInSurah");
      final int _cursorIndexOfJuzNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "juzNumber");
      final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfRuku = CursorUtil.getColumnIndexOrThrow(_cursor, "ruku");
      final int _cursorIndexOfHizbQuater = CursorUtil.getColumnIndexOrThrow(_cursor, "hizbQuater");
      final int _cursorIndexOfSajda = CursorUtil.getColumnIndexOrThrow(_cursor, "sajda");
      final int _cursorIndexOfArabicText = CursorUtil.getColumnIndexOrThrow(_cursor, "arabicText");
      final int _cursorIndexOfLugandaText = CursorUtil.getColumnIndexOrThrow(_cursor, "lugandaText");
      final int _cursorIndexOfEnglishText = CursorUtil.getColumnIndexOrThrow(_cursor, "englishText");
      final int _cursorIndexOfTransliterationText = CursorUtil.getColumnIndexOrThrow(_cursor, "transliterationText");
      final Ayah _result;
      if(_cursor.moveToFirst()) {
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final int _tmpAyahNumber;
        _tmpAyahNumber = _cursor.getInt(_cursorIndexOfAyahNumber);
        final int _tmpSurahNumber;
        _tmpSurahNumber = _cursor.getInt(_cursorIndexOfSurahNumber);
        final int _tmpNumberInSurah;
        _tmpNumberInSurah = _cursor.getInt(_cursorIndexOfNumberInSurah);
        final int _tmpJuzNumber;
        _tmpJuzNumber = _cursor.getInt(_cursorIndexOfJuzNumber);
        final int _tmpManzil;
        _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
        final int _tmpPageNumber;
        _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
        final int _tmpRuku;
        _tmpRuku = _cursor.getInt(_cursorIndexOfRuku);
        final int _tmpHizbQuater;
        _tmpHizbQuater = _cursor.getInt(_cursorIndexOfHizbQuater);
        final Boolean _tmpSajda;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSajda)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSajda);
        }
        _tmpSajda = _tmp == null ? null : _tmp != 0;
        final String _tmpArabicText;
        _tmpArabicText = _cursor.getString(_cursorIndexOfArabicText);
        final String _tmpLugandaText;
        _tmpLugandaText = _cursor.getString(_cursorIndexOfLugandaText);
        final String _tmpEnglishText;
        _tmpEnglishText = _cursor.getString(_cursorIndexOfEnglishText);
        final String _tmpTransliterationText;
        _tmpTransliterationText = _cursor.getString(_cursorIndexOfTransliterationText);
        _result = new Ayah(_tmpRowid,_tmpAyahNumber,_tmpSurahNumber,_tmpNumberInSurah,_tmpJuzNumber,_tmpManzil,_tmpPageNumber,_tmpRuku,_tmpHizbQuater,_tmpSajda,_tmpArabicText,_tmpLugandaText,_tmpEnglishText,_tmpTransliterationText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAyahCount() {
    final String _sql = "select count(*) from ayahs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSurahCount() {
    final String _sql = "select count(*) from Surah";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getRabbanaCount() {
    final String _sql = "select count(*) from Rabbana";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Rabbana>> getRabbanaList() {
    final String _sql = "select * from Rabbana";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Rabbana"}, false, new Callable<List<Rabbana>>() {
      @Override
      public List<Rabbana> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSurahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "surahNumber");
          final int _cursorIndexOfNumberInSurah = CursorUtil.getColumnIndexOrThrow(_cursor, "numberInSurah");
          final int _cursorIndexOfArabicText = CursorUtil.getColumnIndexOrThrow(_cursor, "arabicText");
          final int _cursorIndexOfLugandaText = CursorUtil.getColumnIndexOrThrow(_cursor, "lugandaText");
          final int _cursorIndexOfEngText = CursorUtil.getColumnIndexOrThrow(_cursor, "engText");
          final int _cursorIndexOfTransliteration = CursorUtil.getColumnIndexOrThrow(_cursor, "transliteration");
          final List<Rabbana> _result = new ArrayList<Rabbana>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Rabbana _item;
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSurahNumber;
            // surahNumber and numberInSurah are read back as Strings, matching how the Rabbana
            // adapter binds them.
            _tmpSurahNumber = _cursor.getString(_cursorIndexOfSurahNumber);
            final String _tmpNumberInSurah;
            _tmpNumberInSurah = _cursor.getString(_cursorIndexOfNumberInSurah);
            final String _tmpArabicText;
            _tmpArabicText = _cursor.getString(_cursorIndexOfArabicText);
            final String _tmpLugandaText;
            _tmpLugandaText = _cursor.getString(_cursorIndexOfLugandaText);
            final String _tmpEngText;
            _tmpEngText = _cursor.getString(_cursorIndexOfEngText);
            final String _tmpTransliteration;
            _tmpTransliteration = _cursor.getString(_cursorIndexOfTransliteration);
            _item = new Rabbana(_tmpNumber,_tmpTitle,_tmpSurahNumber,_tmpNumberInSurah,_tmpArabicText,_tmpLugandaText,_tmpEngText,_tmpTransliteration);
            _result.add(_item);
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

  @Override
  public List<Searchable> getSearch(String query) {
    // snippet wraps each matched term in <b> and </b>, and the alias text names that column for
    // the lookup below. Using the table name ayahsFts as the MATCH operand searches all of its
    // columns; ayahsfts and ayahsFts are the same table, since SQLite names ignore case.
    final String _sql = "select snippet(ayahsfts,'<b>','</b>') text, ayahs.rowid, ayahs.surahNumber,ayahs.ayahNumber,ayahs.numberInSurah from ayahs JOIN ayahsfts ON ayahs.rowid == ayahsFts.rowid where ayahsFts MATCH ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The string goes to MATCH unchanged, so SQLite interprets any full-text query syntax inside
      // it, such as quoted phrases, OR or a trailing * for prefixes.
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
        final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
        final int _cursorIndexOfSurahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "surahNumber");
        final int _cursorIndexOfAyahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ayahNumber");
        final int _cursorIndexOfNumberInSurah = CursorUtil.getColumnIndexOrThrow(_cursor, "numberInSurah");
        final List<Searchable> _result = new ArrayList<Searchable>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Searchable _item;
          final String _tmpText;
          _tmpText = _cursor.getString(_cursorIndexOfText);
          final int _tmpAyahId;
          // The ayahs rowid becomes the Searchable's id.
          _tmpAyahId = _cursor.getInt(_cursorIndexOfRowid);
          final int _tmpSurahNumber;
          _tmpSurahNumber = _cursor.getInt(_cursorIndexOfSurahNumber);
          final int _tmpAyahNumber;
          _tmpAyahNumber = _cursor.getInt(_cursorIndexOfAyahNumber);
          final int _tmpNumberInSurah;
          _tmpNumberInSurah = _cursor.getInt(_cursorIndexOfNumberInSurah);
          // The constructor order differs from the select order: id, text, ayahNumber,
          // numberInSurah, then surahNumber.
          _item = new Searchable(_tmpAyahId,_tmpText,_tmpAyahNumber,_tmpNumberInSurah,_tmpSurahNumber);
          _result.add(_item);
        }
        // The cursor has been fully read into the list before the transaction is marked successful
        // and closed.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Cursor getLugaSuggestions(String query) {
    // The MATCH is scoped to a column, so only the lugandaText column of ayahsfts is searched, not
    // the whole table.
    final String _sql = "select ayahs.lugandaText as suggest_text_1, ayahs.rowId as _id, ayahs.ayahNumber as suggest_intent_data_id from ayahs join ayahsfts on ayahs.rowid == ayahsfts.rowid where ayahsfts.lugandaText match ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The cursor is returned open; nothing in this method closes it or releases the query.
    return __db.query(_statement);
  }

  @Override
  public Cursor getEngSuggestions(String query) {
    final String _sql = "select ayahs.englishText as suggest_text_1, ayahs.rowId as _id, ayahs.ayahNumber as suggest_intent_data_id from ayahs join ayahsfts on ayahs.rowid == ayahsfts.rowid where ayahsfts.englishText match ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return __db.query(_statement);
  }

  @Override
  public List<Ayah> getAyahForPage(String page) {
    final String _sql = "select * from ayahs where pageNumber= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (page == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, page);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfAyahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ayahNumber");
      final int _cursorIndexOfSurahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "surahNumber");
      final int _cursorIndexOfNumberInSurah = CursorUtil.getColumnIndexOrThrow(_cursor, "numberInSurah");
      final int _cursorIndexOfJuzNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "juzNumber");
      final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfRuku = CursorUtil.getColumnIndexOrThrow(_cursor, "ruku");
      final int _cursorIndexOfHizbQuater = CursorUtil.getColumnIndexOrThrow(_cursor, "hizbQuater");
      final int _cursorIndexOfSajda = CursorUtil.getColumnIndexOrThrow(_cursor, "sajda");
      final int _cursorIndexOfArabicText = CursorUtil.getColumnIndexOrThrow(_cursor, "arabicText");
      final int _cursorIndexOfLugandaText = CursorUtil.getColumnIndexOrThrow(_cursor, "lugandaText");
      final int _cursorIndexOfEnglishText = CursorUtil.getColumnIndexOrThrow(_cursor, "englishText");
      final int _cursorIndexOfTransliterationText = CursorUtil.getColumnIndexOrThrow(_cursor, "transliterationText");
      final List<Ayah> _result = new ArrayList<Ayah>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ayah _item;
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final int _tmpAyahNumber;
        _tmpAyahNumber = _cursor.getInt(_cursorIndexOfAyahNumber);
        final int _tmpSurahNumber;
        _tmpSurahNumber = _cursor.getInt(_cursorIndexOfSurahNumber);
        final int _tmpNumberInSurah;
        _tmpNumberInSurah = _cursor.getInt(_cursorIndexOfNumberInSurah);
        final int _tmpJuzNumber;
        _tmpJuzNumber = _cursor.getInt(_cursorIndexOfJuzNumber);
        final int _tmpManzil;
        _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
        final int _tmpPageNumber;
        _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
        final int _tmpRuku;
        _tmpRuku = _cursor.getInt(_cursorIndexOfRuku);
        final int _tmpHizbQuater;
        _tmpHizbQuater = _cursor.getInt(_cursorIndexOfHizbQuater);
        final Boolean _tmpSajda;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSajda)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSajda);
        }
        _tmpSajda = _tmp == null ? null : _tmp != 0;
        final String _tmpArabicText;
        _tmpArabicText = _cursor.getString(_cursorIndexOfArabicText);
        final String _tmpLugandaText;
        _tmpLugandaText = _cursor.getString(_cursorIndexOfLugandaText);
        final String _tmpEnglishText;
        _tmpEnglishText = _cursor.getString(_cursorIndexOfEnglishText);
        final String _tmpTransliterationText;
        _tmpTransliterationText = _cursor.getString(_cursorIndexOfTransliterationText);
        _item = new Ayah(_tmpRowid,_tmpAyahNumber,_tmpSurahNumber,_tmpNumberInSurah,_tmpJuzNumber,_tmpManzil,_tmpPageNumber,_tmpRuku,_tmpHizbQuater,_tmpSajda,_tmpArabicText,_tmpLugandaText,_tmpEnglishText,_tmpTransliterationText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills the lists in _map in place. For each key, taken as a surahNumber, it appends every ayahs
  // row with that surahNumber to the key's list. Callers read the results from their own map, so
  // nothing is returned.
  private void __fetchRelationshipAyahs(LongSparseArray<ArrayList<Ayah>> _map) {
    // An empty map would produce IN () with no placeholders; returning early skips the query
    // entirely.
    if (_map.isEmpty()) {
      return;
    }
    // split into batches that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each sub-map holds the same ArrayList objects as _map, so filling a batch fills the
      // caller's lists. Example: if the limit is 999 and there are 2000 keys, the recursive calls
      // receive 999, then 999, then 2 keys.
      LongSparseArray<ArrayList<Ayah>> _tmpInnerMap = new LongSparseArray<ArrayList<Ayah>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAyahs(_tmpInnerMap);
          // A fresh map starts each batch, because the one just passed down has already been
          // queried.
          _tmpInnerMap = new LongSparseArray<ArrayList<Ayah>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys that did not fill a whole batch.
      if (_tmpIndex > 0) {
        __fetchRelationshipAyahs(_tmpInnerMap);
      }
      // Every batch ran its own query, so this call runs none itself.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `rowid`,`ayahNumber`,`surahNumber`,`numberInSurah`,`juzNumber`,`manzil`,`pageNumber`,`ruku`,`hizbQuater`,`sajda`,`arabicText`,`lugandaText`,`englishText`,`transliterationText` FROM `ayahs` WHERE `surahNumber` IN (");
    final int _inputSize = _map.size();
    // Example: three keys produce WHERE `surahNumber` IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are bound from index 1 in the map's key order, one per key.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up leniently. If the cursor lacks surahNumber, no row can be
      // matched to a list, so the method returns with every list unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "surahNumber");
      if (_itemKeyIndex == -1) {
        return;
      }
      // columns missing from the cursor (-1) fall back to 0 or null
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
      final int _cursorIndexOfAyahNumber = CursorUtil.getColumnIndex(_cursor, "ayahNumber");
      final int _cursorIndexOfSurahNumber = CursorUtil.getColumnIndex(_cursor, "surahNumber");
      final int _cursorIndexOfNumberInSurah = CursorUtil.getColumnIndex(_cursor, "numberInSurah");
      final int _cursorIndexOfJuzNumber = CursorUtil.getColumnIndex(_cursor, "juzNumber");
      final int _cursorIndexOfManzil = CursorUtil.getColumnIndex(_cursor, "manzil");
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndex(_cursor, "pageNumber");
      final int _cursorIndexOfRuku = CursorUtil.getColumnIndex(_cursor, "ruku");
      final int _cursorIndexOfHizbQuater = CursorUtil.getColumnIndex(_cursor, "hizbQuater");
      final int _cursorIndexOfSajda = CursorUtil.getColumnIndex(_cursor, "sajda");
      final int _cursorIndexOfArabicText = CursorUtil.getColumnIndex(_cursor, "arabicText");
      final int _cursorIndexOfLugandaText = CursorUtil.getColumnIndex(_cursor, "lugandaText");
      final int _cursorIndexOfEnglishText = CursorUtil.getColumnIndex(_cursor, "englishText");
      final int _cursorIndexOfTransliterationText = CursorUtil.getColumnIndex(_cursor, "transliterationText");
      while(_cursor.moveToNext()) {
        // Rows with a NULL key, or a key that has no list in _map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<Ayah> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Ayah _item_1;
            final int _tmpRowid;
            _tmpRowid = _cursorIndexOfRowid == -1 ? 0 : _cursor.getInt(_cursorIndexOfRowid);
            final int _tmpAyahNumber;
            _tmpAyahNumber = _cursorIndexOfAyahNumber == -1 ? 0 : _cursor.getInt(_cursorIndexOfAyahNumber);
            final int _tmpSurahNumber;
            _tmpSurahNumber = _cursorIndexOfSurahNumber == -1 ? 0 : _cursor.getInt(_cursorIndexOfSurahNumber);
            final int _tmpNumberInSurah;
            _tmpNumberInSurah = _cursorIndexOfNumberInSurah == -1 ? 0 : _cursor.getInt(_cursorIndexOfNumberInSurah);
            final int _tmpJuzNumber;
            _tmpJuzNumber = _cursorIndexOfJuzNumber == -1 ? 0 : _cursor.getInt(_cursorIndexOfJuzNumber);
            final int _tmpManzil;
            _tmpManzil = _cursorIndexOfManzil == -1 ? 0 : _cursor.getInt(_cursorIndexOfManzil);
            final int _tmpPageNumber;
            _tmpPageNumber = _cursorIndexOfPageNumber == -1 ? 0 : _cursor.getInt(_cursorIndexOfPageNumber);
            final int _tmpRuku;
            _tmpRuku = _cursorIndexOfRuku == -1 ? 0 : _cursor.getInt(_cursorIndexOfRuku);
            final int _tmpHizbQuater;
            _tmpHizbQuater = _cursorIndexOfHizbQuater == -1 ? 0 : _cursor.getInt(_cursorIndexOfHizbQuater);
            final Boolean _tmpSajda;
            if (_cursorIndexOfSajda == -1) {
              _tmpSajda = null;
            } else {
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfSajda)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfSajda);
              }
              _tmpSajda = _tmp == null ? null : _tmp != 0;
            }
            final String _tmpArabicText;
            _tmpArabicText = _cursorIndexOfArabicText == -1 ? null : _cursor.getString(_cursorIndexOfArabicText);
            final String _tmpLugandaText;
            _tmpLugandaText = _cursorIndexOfLugandaText == -1 ? null : _cursor.getString(_cursorIndexOfLugandaText);
            final String _tmpEnglishText;
            _tmpEnglishText = _cursorIndexOfEnglishText == -1 ? null : _cursor.getString(_cursorIndexOfEnglishText);
            final String _tmpTransliterationText;
            _tmpTransliterationText = _cursorIndexOfTransliterationText == -1 ? null : _cursor.getString(_cursorIndexOfTransliterationText);
            _item_1 = new Ayah(_tmpRowid,_tmpAyahNumber,_tmpSurahNumber,_tmpNumberInSurah,_tmpJuzNumber,_tmpManzil,_tmpPageNumber,_tmpRuku,_tmpHizbQuater,_tmpSajda,_tmpArabicText,_tmpLugandaText,_tmpEnglishText,_tmpTransliterationText);
            // Rows are appended in cursor order. Since the query has no ORDER BY, a surah's ayahs
            // come back in whatever order SQLite returns them.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every exit, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }
}
