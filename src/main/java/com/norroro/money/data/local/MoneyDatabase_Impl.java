package com.norroro.money.data.local;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;

import app.money.data.TaskRecordDao;
import app.money.data.TaskRepository;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public final class MoneyDatabase_Impl extends MoneyDatabase {
  /**
   * Null until the first taskRecordDao call; volatile so the instance built inside the lock in
   * taskRecordDao is seen fully built by threads that take the unlocked fast path.
   */
  public volatile TaskRepository _taskRecordDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1, the version RoomOpenHelper checks the stored database
    // against.
    final RoomOpenHelper _openDelegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // No column has a default, so every insert must supply all six values, and a second row
        // with an existing taskId collides on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `money_task_record` (`taskId` TEXT NOT NULL, `type` INTEGER NOT NULL, `taskCount` INTEGER NOT NULL, `taskProgress` INTEGER NOT NULL, `isReceived` INTEGER NOT NULL, `onlineTime` INTEGER NOT NULL, PRIMARY KEY(`taskId`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `money_task_record`");
        // The callback list is read into a local once, so the null check and the loop use the same
        // reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The order matters: the database is stored and the invalidation tracker set up on it
        // before user onOpen callbacks run, so those callbacks already see a tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected columns: taskId has primary-key position 1 and the other five have 0, none has
        // a default value, and all are NOT NULL, matching the CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsMoneyTaskRecord = new HashMap<String, TableInfo.Column>(6);
        _columnsMoneyTaskRecord.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoneyTaskRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoneyTaskRecord.put("taskCount", new TableInfo.Column("taskCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoneyTaskRecord.put("taskProgress", new TableInfo.Column("taskProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoneyTaskRecord.put("isReceived", new TableInfo.Column("isReceived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoneyTaskRecord.put("onlineTime", new TableInfo.Column("onlineTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so the sets read from the database must also
        // come out empty for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoneyTaskRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoneyTaskRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoneyTaskRecord = new TableInfo("money_task_record", _columnsMoneyTaskRecord, _foreignKeysMoneyTaskRecord, _indicesMoneyTaskRecord);

        // Columns as they exist in the database
        final Cursor _columnsCursor = db.query("PRAGMA table_info(`money_task_record`)");
        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        try {
          if (_columnsCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnsCursor.getColumnIndex("name");
            final int _typeIndex = _columnsCursor.getColumnIndex("type");
            final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnsCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
            while (_columnsCursor.moveToNext()) {
              final String _name = _columnsCursor.getString(_nameIndex);
              final String _type = _columnsCursor.getString(_typeIndex);
              // notnull comes back as a 0/1 flag, and pk as the column's 1-based place in the
              // primary key, or 0 for columns outside it.
              final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
              final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, TableInfo.CREATED_FROM_DATABASE));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        // Foreign keys as they exist in the database
        final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeysCursor = db.query("PRAGMA foreign_key_list(`money_task_record`)");
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          // Reading the mappings walks the cursor to its end, which is why the loop below moves by
          // absolute position instead of moveToNext.
          final List<TableInfo.ForeignKeyWithSequence> _ordered = readForeignKeyFieldMappings(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeysCursor.moveToPosition(_position);
            // A composite key spans several rows sharing one id; only its seq 0 row builds the
            // ForeignKey, gathering from/to columns of every row with that id. Example: rows (id
            // 0, seq 0) and (id 0, seq 1) yield one key with two columns.
            if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeysCursor.getInt(_idIndex);
              final ArrayList<String> _myColumns = new ArrayList<String>();
              final ArrayList<String> _refColumns = new ArrayList<String>();
              for (TableInfo.ForeignKeyWithSequence _key : _ordered) {
                if (_key.getId() == _id) {
                  _myColumns.add(_key.getFrom());
                  _refColumns.add(_key.getTo());
                }
              }
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex), _foreignKeysCursor.getString(_onDeleteIndex),
                  _foreignKeysCursor.getString(_onUpdateIndex), _myColumns, _refColumns));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        // Indices as they exist in the database; null when they cannot be read
        final Cursor _indicesCursor = db.query("PRAGMA index_list(`money_task_record`)");
        // Stays null if index_list lacks any of the three columns used below.
        HashSet<TableInfo.Index> _existingIndices = null;
        try {
          final int _indexNameIndex = _indicesCursor.getColumnIndex("name");
          final int _originIndex = _indicesCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
          if (_indexNameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            _existingIndices = new HashSet<TableInfo.Index>();
            while (_indicesCursor.moveToNext()) {
              // Only origin "c", indices made by CREATE INDEX, is kept; those SQLite builds for
              // UNIQUE or PRIMARY KEY constraints are skipped.
              if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                continue;
              }
              final TableInfo.Index _index = readIndex(db, _indicesCursor.getString(_indexNameIndex),
                  _indicesCursor.getInt(_uniqueIndex) == 1);
              // One index whose columns cannot be read discards the whole set, leaving the indices
              // unknown rather than partial.
              if (_index == null) {
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indicesCursor.close();
        }

        final TableInfo _existingMoneyTaskRecord = new TableInfo("money_task_record", _existingColumns, _existingForeignKeys, _existingIndices);
        if (!_infoMoneyTaskRecord.equals(_existingMoneyTaskRecord)) {
          // The message gives both the expected and the found table descriptions, so a mismatch
          // shows which column or key differs.
          return new RoomOpenHelper.ValidationResult(false, "money_task_record(com.norroro.money.data.model.TaskRecord).\n"
                  + " Expected:\n" + _infoMoneyTaskRecord + "\n"
                  + " Found:\n" + _existingMoneyTaskRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c421818201fe947306903518d5eef0f6", "5338038af1c8e2fba2b2f9a893378bb1");
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The name is not checked; with SQLiteOpenHelper a null name gives an in-memory database.
    return new FrameworkSQLiteOpenHelper(_context, _name, _openDelegate, false);
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so change notifications cover only money_task_record.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "money_task_record");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO type is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(TaskRepository.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations exist for this schema, so both methods return
    // empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public TaskRepository taskRecordDao() {
    // Fast path without locking; the second null check inside the lock stops two racing threads
    // from each building a DAO.
    if (_taskRecordDao != null) {
      return _taskRecordDao;
    } else {
      synchronized(this) {
        if(_taskRecordDao == null) {
          _taskRecordDao = new TaskRecordDao(this);
        }
        return _taskRecordDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call from the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction sits in finally, so if the DELETE throws the transaction still ends, rolled
      // back because it was never marked successful.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `money_task_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint followed by VACUUM reclaims the freed space; VACUUM cannot run inside a
      // transaction, hence the check, which skips it when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The rows of PRAGMA foreign_key_list, sorted by key id and then by column sequence.
  private static List<TableInfo.ForeignKeyWithSequence> readForeignKeyFieldMappings(final Cursor cursor) {
    final int idColumnIndex = cursor.getColumnIndex("id");
    final int seqColumnIndex = cursor.getColumnIndex("seq");
    final int fromColumnIndex = cursor.getColumnIndex("from");
    final int toColumnIndex = cursor.getColumnIndex("to");
    final List<TableInfo.ForeignKeyWithSequence> result = new ArrayList<TableInfo.ForeignKeyWithSequence>();
    // Rewinds to before the first row, so every mapping is read even if the cursor was already
    // advanced.
    cursor.moveToPosition(-1);
    while (cursor.moveToNext()) {
      result.add(new TableInfo.ForeignKeyWithSequence(cursor.getInt(idColumnIndex), cursor.getInt(seqColumnIndex),
          cursor.getString(fromColumnIndex), cursor.getString(toColumnIndex)));
    }
    // Sorting puts each composite key's columns in seq order, so the caller adds them to its
    // column lists in key order.
    Collections.sort(result);
    return result;
  }

  // One index read through PRAGMA index_xinfo; null when its columns cannot be read.
  private static TableInfo.Index readIndex(final SupportSQLiteDatabase db, final String name, final boolean unique) {
    final Cursor cursor = db.query("PRAGMA index_xinfo(`" + name + "`)");
    try {
      final int seqnoColumnIndex = cursor.getColumnIndex("seqno");
      final int cidColumnIndex = cursor.getColumnIndex("cid");
      final int nameColumnIndex = cursor.getColumnIndex("name");
      final int descColumnIndex = cursor.getColumnIndex("desc");
      if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
        return null;
      }
      // Both maps are keyed by seqno, so column names and sort orders come out in index order and
      // stay aligned with each other whatever order the rows arrive in.
      final java.util.TreeMap<Integer, String> columnsMap = new java.util.TreeMap<Integer, String>();
      final java.util.TreeMap<Integer, String> ordersMap = new java.util.TreeMap<Integer, String>();
      while (cursor.moveToNext()) {
        // A cid below 0 is an expression or the rowid, not a column of the index.
        if (cursor.getInt(cidColumnIndex) < 0) {
          continue;
        }
        final int seq = cursor.getInt(seqnoColumnIndex);
        columnsMap.put(seq, cursor.getString(nameColumnIndex));
        // A desc flag above 0 means the column is indexed in descending order.
        ordersMap.put(seq, cursor.getInt(descColumnIndex) > 0 ? "DESC" : "ASC");
      }
      return new TableInfo.Index(name, unique, new ArrayList<String>(columnsMap.values()),
          new ArrayList<String>(ordersMap.values()));
    } finally {
      cursor.close();
    }
  }
}
