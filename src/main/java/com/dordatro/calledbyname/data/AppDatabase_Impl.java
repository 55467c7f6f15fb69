package com.dordatro.calledbyname.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile GroupDao _groupDao;

  private volatile SeatingDao _seatingDao;

  private volatile YouthDao _youthDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `youth` (`id` TEXT NOT NULL, `classIds` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `preferredName` TEXT NOT NULL, `pronunciation` TEXT NOT NULL, `photo` TEXT, `birthday` TEXT NOT NULL, `grade` TEXT NOT NULL, `studentCode` TEXT NOT NULL, `pronouns` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `address` TEXT NOT NULL, `homeroom` TEXT NOT NULL, `notes` TEXT NOT NULL, `strengths` TEXT NOT NULL, `goals` TEXT NOT NULL, `needs` TEXT NOT NULL, `sports` TEXT NOT NULL, `clubs` TEXT NOT NULL, `work` TEXT NOT NULL, `hobbies` TEXT NOT NULL, `allergies` TEXT NOT NULL, `medical` TEXT NOT NULL, `accommodations` TEXT NOT NULL, `seating` TEXT NOT NULL, `transportation` TEXT NOT NULL, `siblings` TEXT NOT NULL, `homeLanguage` TEXT NOT NULL, `ellStatus` TEXT NOT NULL, `counselor` TEXT NOT NULL, `busRoute` TEXT NOT NULL, `photoPermission` TEXT NOT NULL, `learningStyle` TEXT NOT NULL, `favoriteSubject` TEXT NOT NULL, `pets` TEXT NOT NULL, `careerInterest` TEXT NOT NULL, `recognition` TEXT NOT NULL, `energy` TEXT NOT NULL, `pickupNotes` TEXT NOT NULL, `livesWith` TEXT NOT NULL, `social` TEXT NOT NULL, `guardians` TEXT NOT NULL, `contactLog` TEXT NOT NULL, `tags` TEXT NOT NULL, `memoryCue` TEXT NOT NULL, `aiLookup` TEXT, `review` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `period` TEXT NOT NULL, `gradeLevel` TEXT NOT NULL, `room` TEXT NOT NULL, `year` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `seating` (`classId` TEXT NOT NULL, `rows` INTEGER NOT NULL, `cols` INTEGER NOT NULL, `seats` TEXT NOT NULL, PRIMARY KEY(`classId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c34961884fb7781a6204bebef1591a64')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `youth`");
        db.execSQL("DROP TABLE IF EXISTS `groups`");
        db.execSQL("DROP TABLE IF EXISTS `seating`");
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
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsYouth = new HashMap<String, TableInfo.Column>(51);
        _columnsYouth.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("classIds", new TableInfo.Column("classIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("preferredName", new TableInfo.Column("preferredName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("pronunciation", new TableInfo.Column("pronunciation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("grade", new TableInfo.Column("grade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("studentCode", new TableInfo.Column("studentCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("pronouns", new TableInfo.Column("pronouns", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("homeroom", new TableInfo.Column("homeroom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("strengths", new TableInfo.Column("strengths", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("goals", new TableInfo.Column("goals", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("needs", new TableInfo.Column("needs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("sports", new TableInfo.Column("sports", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("clubs", new TableInfo.Column("clubs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("work", new TableInfo.Column("work", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("hobbies", new TableInfo.Column("hobbies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("allergies", new TableInfo.Column("allergies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("medical", new TableInfo.Column("medical", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("accommodations", new TableInfo.Column("accommodations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("seating", new TableInfo.Column("seating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("transportation", new TableInfo.Column("transportation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("siblings", new TableInfo.Column("siblings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("homeLanguage", new TableInfo.Column("homeLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("ellStatus", new TableInfo.Column("ellStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("counselor", new TableInfo.Column("counselor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("busRoute", new TableInfo.Column("busRoute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("photoPermission", new TableInfo.Column("photoPermission", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("learningStyle", new TableInfo.Column("learningStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("favoriteSubject", new TableInfo.Column("favoriteSubject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("pets", new TableInfo.Column("pets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("careerInterest", new TableInfo.Column("careerInterest", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("recognition", new TableInfo.Column("recognition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("energy", new TableInfo.Column("energy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("pickupNotes", new TableInfo.Column("pickupNotes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("livesWith", new TableInfo.Column("livesWith", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("social", new TableInfo.Column("social", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("guardians", new TableInfo.Column("guardians", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("contactLog", new TableInfo.Column("contactLog", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("memoryCue", new TableInfo.Column("memoryCue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("aiLookup", new TableInfo.Column("aiLookup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("review", new TableInfo.Column("review", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYouth.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYouth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYouth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYouth = new TableInfo("youth", _columnsYouth, _foreignKeysYouth, _indicesYouth);
        final TableInfo _existingYouth = TableInfo.read(db, "youth");
        if (!_infoYouth.equals(_existingYouth)) {
          return new RoomOpenHelper.ValidationResult(false, "youth(com.dordatro.calledbyname.data.YouthEntity).\n"
                  + " Expected:\n" + _infoYouth + "\n"
                  + " Found:\n" + _existingYouth);
        }
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(6);
        _columnsGroups.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("period", new TableInfo.Column("period", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("gradeLevel", new TableInfo.Column("gradeLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("room", new TableInfo.Column("room", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        final TableInfo _existingGroups = TableInfo.read(db, "groups");
        if (!_infoGroups.equals(_existingGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "groups(com.dordatro.calledbyname.data.GroupEntity).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        final HashMap<String, TableInfo.Column> _columnsSeating = new HashMap<String, TableInfo.Column>(4);
        _columnsSeating.put("classId", new TableInfo.Column("classId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeating.put("rows", new TableInfo.Column("rows", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeating.put("cols", new TableInfo.Column("cols", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeating.put("seats", new TableInfo.Column("seats", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeating = new TableInfo("seating", _columnsSeating, _foreignKeysSeating, _indicesSeating);
        final TableInfo _existingSeating = TableInfo.read(db, "seating");
        if (!_infoSeating.equals(_existingSeating)) {
          return new RoomOpenHelper.ValidationResult(false, "seating(com.dordatro.calledbyname.data.SeatingEntity).\n"
                  + " Expected:\n" + _infoSeating + "\n"
                  + " Found:\n" + _existingSeating);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c34961884fb7781a6204bebef1591a64", "fbd7cca82d0dbd8d03ac7bfc42bc04b6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "youth","groups","seating");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `youth`");
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `seating`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeatingDao.class, SeatingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(YouthDao.class, YouthDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public GroupDao groups() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public SeatingDao seating() {
    if (_seatingDao != null) {
      return _seatingDao;
    } else {
      synchronized(this) {
        if(_seatingDao == null) {
          _seatingDao = new SeatingDao_Impl(this);
        }
        return _seatingDao;
      }
    }
  }

  @Override
  public YouthDao youth() {
    if (_youthDao != null) {
      return _youthDao;
    } else {
      synchronized(this) {
        if(_youthDao == null) {
          _youthDao = new YouthDao_Impl(this);
        }
        return _youthDao;
      }
    }
  }
}
