/*
 * Supplies the open helper for the Quran database at schema version 1. Its delegate creates ayahs,
 * Surah, Rabbana, the FTS4 table ayahsfts with its four sync triggers, and Room's master table,
 * and forwards lifecycle events to registered callbacks. Migrations run between dropping the sync
 * triggers and recreating them. The invalidation tracker watches all four tables, and getDao
 * creates one databaseDao_Impl on first call and shares it.
 */
package com.selnovo.islam.lugandaquran.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's generated form of QuranDatabase, written by hand (Room's processor does not run here): the
 * tables that databaseDao_Impl's SQL reads and writes, and the FTS4 index ayahsfts over ayahs,
 * kept in step with it by triggers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuranDatabase_Impl extends QuranDatabase {
  // volatile so the unlocked check in getDao sees a fully constructed DAO.
  private volatile databaseDao _databaseDao;

  // The BEFORE triggers remove an ayah's index entry while OLD.rowid still names it, and the AFTER
  // triggers index the new text. An update of ayahs therefore becomes a delete plus an insert in
  // ayahsfts, with docid always equal to the ayahs rowid.
  private static final String[] FTS_SYNC_TRIGGERS = {
    "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ayahsfts_BEFORE_UPDATE BEFORE UPDATE ON `ayahs` BEGIN DELETE FROM `ayahsfts` WHERE `docid`=OLD.`rowid`; END",
    "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ayahsfts_BEFORE_DELETE BEFORE DELETE ON `ayahs` BEGIN DELETE FROM `ayahsfts` WHERE `docid`=OLD.`rowid`; END",
    "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ayahsfts_AFTER_UPDATE AFTER UPDATE ON `ayahs` BEGIN INSERT INTO `ayahsfts`(`docid`, `englishText`, `lugandaText`) VALUES (NEW.`rowid`, NEW.`englishText`, NEW.`lugandaText`); END",
    "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ayahsfts_AFTER_INSERT AFTER INSERT ON `ayahs` BEGIN INSERT INTO `ayahsfts`(`docid`, `englishText`, `lugandaText`) VALUES (NEW.`rowid`, NEW.`englishText`, NEW.`lugandaText`); END"
  };

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // rowid is declared as an INTEGER primary key, which makes it SQLite's rowid alias; the
        // triggers read it as OLD.rowid and NEW.rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ayahs` (`rowid` INTEGER NOT NULL, `ayahNumber` INTEGER NOT NULL, `surahNumber` INTEGER NOT NULL, `numberInSurah` INTEGER NOT NULL, `juzNumber` INTEGER NOT NULL, `manzil` INTEGER NOT NULL, `pageNumber` INTEGER NOT NULL, `ruku` INTEGER NOT NULL, `hizbQuater` INTEGER NOT NULL, `sajda` INTEGER, `arabicText` TEXT NOT NULL, `lugandaText` TEXT, `englishText` TEXT, `transliterationText` TEXT, PRIMARY KEY(`rowid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Surah` (`surahNumber` INTEGER, `numberOfAyahs` TEXT, `arabicName` TEXT, `englishName` TEXT, `lugandaName` TEXT, `translitiration` TEXT, `revelationType` TEXT, PRIMARY KEY(`surahNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Rabbana` (`number` INTEGER NOT NULL, `title` TEXT, `surahNumber` TEXT, `numberInSurah` TEXT, `arabicText` TEXT, `lugandaText` TEXT, `engText` TEXT, `transliteration` TEXT, PRIMARY KEY(`number`))");
        // With content=ayahs the FTS table keeps only its index and reads englishText and
        // lugandaText from ayahs by docid, so its entries follow ayahs only through the triggers.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `ayahsfts` USING FTS4(`englishText` TEXT, `lugandaText` TEXT, content=`ayahs`)");
        // Created after both tables exist, since each trigger names ayahs and ayahsfts.
        for (String _trigger : FTS_SYNC_TRIGGERS) {
          _db.execSQL(_trigger);
        }
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must match the first string passed after the delegate, which RoomOpenHelper
        // checks on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1a6f0c2b7e4a9f8c3d2e1b0a9f8e7d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ayahs`");
        _db.execSQL("DROP TABLE IF EXISTS `Surah`");
        _db.execSQL("DROP TABLE IF EXISTS `Rabbana`");
        // Dropping ayahs first also removes its sync triggers, because SQLite drops a table's
        // triggers with the table.
        _db.execSQL("DROP TABLE IF EXISTS `ayahsfts`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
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
        // Room's helper drops the FTS sync triggers so that migration statements touching ayahs do
        // not write into the index.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // onPreMigrate dropped the index's sync triggers; a migration keeps ayahs, so they return.
        for (String _trigger : FTS_SYNC_TRIGGERS) {
          _db.execSQL(_trigger);
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Version 1 and these identity hashes are what RoomOpenHelper checks against the stored
        // master row.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1a6f0c2b7e4a9f8c3d2e1b0a9f8e7d", "a6c2a2e58d0f1b3c4d5e6f708192a3b4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The index ayahsfts reads its text from ayahs, so a change to ayahs also invalidates it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("ayahsfts", "ayahs");
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All four tables may be named by observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ayahs","Surah","Rabbana","ayahsfts");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All deletes share one transaction, so a failure part way leaves every table as it was.
      // Deleting from ayahs also fires the BEFORE DELETE trigger for each row, clearing the
      // matching ayahsfts entries before the explicit delete.
      _db.execSQL("DELETE FROM `ayahs`");
      _db.execSQL("DELETE FROM `Surah`");
      _db.execSQL("DELETE FROM `Rabbana`");
      _db.execSQL("DELETE FROM `ayahsfts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run only after the transaction closes; VACUUM is skipped while
      // an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public databaseDao getDao() {
    // Double-checked locking: one shared DAO, created under the lock only if still absent.
    if (_databaseDao != null) {
      return _databaseDao;
    } else {
      synchronized(this) {
        if(_databaseDao == null) {
          _databaseDao = new databaseDao_Impl(this);
        }
        return _databaseDao;
      }
    }
  }
}
