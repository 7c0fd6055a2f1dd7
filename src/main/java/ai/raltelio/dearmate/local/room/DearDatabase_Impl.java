/*
 * Implements DearDatabase for Room. createOpenHelper builds the SQLite open helper with callbacks
 * that create, drop and open the four tables at schema version 2, and createInvalidationTracker
 * names the tables Room watches for change notifications. The four DAO getters each hand out one
 * lazily built DAO, constructed with this database, so all DAOs share one connection setup and one
 * tracker. clearAllTables empties every table in a single transaction.
 */
package ai.raltelio.dearmate.local.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AuthDao;
import app.dao.AuthDaoImpl;
import app.dao.ChannelDao;
import app.dao.ChannelDaoImpl;
import app.dao.MateDao;
import app.dao.MateDaoImpl;
import app.dao.UserDao;
import app.dao.UserDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * DearDatabase as Room builds it (Room.databaseBuilder finds this class by its name): the four
 * tables, the open helper and the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DearDatabase_Impl extends DearDatabase {
  // Each DAO field is volatile, so a DAO built under the lock in its getter is seen fully built by
  // threads that read the field without the lock.
  private volatile AuthDao _authDao;

  private volatile ChannelDao _channelDao;

  private volatile MateDao _mateDao;

  private volatile UserDao _userDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2 is the schema version. An existing file at another version goes through migration,
    // and the drop and create callbacks below are used when a destructive rebuild is allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // auth holds one row per userId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `auth` (`userId` INTEGER NOT NULL, `password` TEXT, `state` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // channel holds one row per url; timeStamp and message may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`url` TEXT NOT NULL, `timeStamp` INTEGER, `message` TEXT, PRIMARY KEY(`url`))");
        // mate's key is the pair (id, userId), so the same mate id can be stored once for each
        // user. Every column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mate` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `sendbirdId` TEXT NOT NULL, `name` TEXT NOT NULL, `profileImage` TEXT NOT NULL, `backGroundImage` TEXT NOT NULL, `description` TEXT NOT NULL, `dm` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `isFollow` INTEGER NOT NULL, PRIMARY KEY(`id`, `userId`))");
        // user is keyed by id. type, profileImage, description and notice are its only nullable
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `sendbirdId` TEXT NOT NULL, `email` TEXT NOT NULL, `type` TEXT, `nickname` TEXT NOT NULL, `profileImage` TEXT, `description` TEXT, `birth` TEXT NOT NULL, `marketing` INTEGER NOT NULL, `notification` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `notice` TEXT, PRIMARY KEY(`id`))");
        // Room keeps the schema identity hash in row 42 of room_master_table. The same string is
        // the first hash given to RoomOpenHelper, which compares the two when opening an existing
        // file, so changing any table definition means changing both.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4d1c7e0b35f92c86e1f0d2b7c943a58')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Dropping the tables loses their data; registered callbacks are then told through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `auth`");
        db.execSQL("DROP TABLE IF EXISTS `channel`");
        db.execSQL("DROP TABLE IF EXISTS `mate`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file, so registered callbacks see the database only
        // once the tables exist.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so queries
        // made in a callback already go through this database and are tracked.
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
        // Removes Room's full-text sync triggers before migrating; none of the four tables uses
        // full-text search.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a4d1c7e0b35f92c86e1f0d2b7c943a58", "5e0b7d1f6a2c48e39b0f1c7d2a6e8b43");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so only the four named tables are
    // tracked, and a write to any of them notifies that table's observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "auth","channel","mate","user");
  }

  @Override
  public void clearAllTables() {
    // Room's check throws on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The four deletes commit together, or none is kept if one throws.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `auth`");
      _db.execSQL("DELETE FROM `channel`");
      _db.execSQL("DELETE FROM `mate`");
      _db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint copies the write-ahead log into the main database file, so the deletes
      // are written there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open. When it runs, it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, meaning none needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AuthDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChannelDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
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
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so upgrades rely only on migrations given to the builder or on
    // a destructive rebuild.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: after the first call, the unlocked read returns the built DAO, and the
  // synchronized block makes two first callers build it only once.
  @Override
  public AuthDao getPrimaryDao() {
    if (_authDao != null) {
      return _authDao;
    } else {
      synchronized(this) {
        if(_authDao == null) {
          _authDao = new AuthDaoImpl(this);
        }
        return _authDao;
      }
    }
  }

  // Same pattern as getPrimaryDao, for ChannelDao.
  @Override
  public ChannelDao getSecondaryDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDaoImpl(this);
        }
        return _channelDao;
      }
    }
  }

  // Same pattern as getPrimaryDao, for MateDao.
  @Override
  public MateDao getTertiaryDao() {
    if (_mateDao != null) {
      return _mateDao;
    } else {
      synchronized(this) {
        if(_mateDao == null) {
          _mateDao = new MateDaoImpl(this);
        }
        return _mateDao;
      }
    }
  }

  // Same pattern as getPrimaryDao, for UserDao.
  @Override
  public UserDao getQuaternaryDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}
