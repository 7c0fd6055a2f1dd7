/*
 * Implements UserDao on a Room database. insertUser upserts a UserEntity through an inline
 * insertion adapter, and observeUser returns a Flow that re-runs UserQueryCallable whenever the
 * user or mate table changes. That callable reads the user row and then calls loadMatesForUsers,
 * which fills per-user mate lists held in a LongSparseArray keyed by user id and splits large key
 * sets into chunks. The entity's type is an int, but the table stores a name: the adapter maps 1
 * to 5 onto names and 0 onto NULL, and parseType maps the names back.
 */
package app.dao;

import android.database.Cursor;

import app.data.entity.MateEntity;
import app.data.entity.UserEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

    @SuppressWarnings({"unchecked", "deprecation"})
    public final class UserDaoImpl implements UserDao {
      public final RoomDatabase database;

      // Inline insertion adapter for the user table; its bind fills twelve placeholders in the
      // column order of its SQL.
      public final androidx.room.EntityInsertionAdapter _insertAdapter;

      public UserDaoImpl(final RoomDatabase database) {
        this.database = database;
        this._insertAdapter = new androidx.room.EntityInsertionAdapter(database) {
          @Override
          public String createQuery() {
            return "INSERT OR REPLACE INTO `user` (`id`,`sendbirdId`,`email`,`type`,`nickname`,`profileImage`,`description`,`birth`,`marketing`,`notification`,`createdAt`,`notice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
          }

          @Override
          public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object value) {
            final UserEntity entity = (UserEntity) value;
            // getUserId fills the id column.
            statement.bindLong(1, entity.getUserId());
            if (entity.getSendbirdId() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getSendbirdId());
            }
            if (entity.getEmail() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getEmail());
            }
            // type 0 stands for no type
            final int type = entity.getType();
            // Nonzero types are stored by name, so the column holds text, and parseType reverses
            // the mapping on read.
            if (type == 0) {
              statement.bindNull(4);
            } else {
              final String _tmp;
              // Values 1 to 5 map to the five names in order; for example, type 3 gives case 2 and
              // binds GOOGLE.
              switch (type - 1) {
                case 0:
                  _tmp = "EMAIL";
                  break;
                case 1:
                  _tmp = "APPLE";
                  break;
                case 2:
                  _tmp = "GOOGLE";
                  break;
                case 3:
                  _tmp = "KAKAO";
                  break;
                case 4:
                  _tmp = "NAVER";
                  break;
                default:
                  // Any type outside 0 to 5 throws here, which aborts the insert and rolls back
                  // insertUser's transaction.
                  throw new IllegalArgumentException(androidx.room.util.StringUtil.newStringBuilder().append("Can't convert enum to string, unknown enum value: ")
                      .append(type).toString());
              }
              statement.bindString(4, _tmp);
            }
            if (entity.getNickname() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getNickname());
            }
            if (entity.getProfileImage() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.getProfileImage());
            }
            if (entity.getDescription() == null) {
              statement.bindNull(7);
            } else {
              statement.bindString(7, entity.getDescription());
            }
            if (entity.getBirth() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, entity.getBirth());
            }
            final int _tmp_1;
            // Booleans are stored as 1 or 0, and UserQueryCallable reads any nonzero value as
            // true.
            _tmp_1 = entity.getMarketing() ? 1 : 0;
            statement.bindLong(9, _tmp_1);
            final int _tmp_2;
            _tmp_2 = entity.getNotification() ? 1 : 0;
            statement.bindLong(10, _tmp_2);
            final Long _tmp_3;
            final Date _tmpCreatedAt = entity.getCreatedAt();
            // createdAt is stored as milliseconds since the epoch, or as NULL when absent.
            _tmp_3 = _tmpCreatedAt != null ? _tmpCreatedAt.getTime() : null;
            if (_tmp_3 == null) {
              statement.bindNull(11);
            } else {
              statement.bindLong(11, _tmp_3);
            }
            if (entity.getNotice() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, entity.getNotice());
            }
          }
        };
        new AtomicBoolean(false);
      }



      @Override
      public Flow observeUser(final long userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE user.id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        // The true flag runs each evaluation in a transaction, which UserQueryCallable also opens
        // itself. Listing both mate and user makes the Flow re-emit when either table changes, so
        // the mate list stays current.
        return androidx.room.CoroutinesRoom.createFlow(this.database, true, new String[] {"mate","user"},new UserQueryCallable(UserDaoImpl.this,_statement));
      }

      @Override
      public Object insertUser(final UserEntity userEntity,
          final kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Suspending upsert of one user inside a transaction; a failing bind, such as an unknown
        // type, rolls it back and the exception reaches the caller.
        return androidx.room.CoroutinesRoom.execute(this.database, true,
            new Callable() {
              @Override
              public Unit call() throws Exception {
                database.beginTransaction();
                try {
                  _insertAdapter.insert(userEntity);
                  database.setTransactionSuccessful();
                  return Unit.INSTANCE;
                } finally {
                  database.endTransaction();
                }
              }
            }, continuation);
      }

      // Fills the lists in map with the mates whose userId equals each key. Keys are user ids, and
      // the values are caller-owned lists to which mate rows are appended in cursor order. A key
      // with no mates keeps its list unchanged. An empty map returns at once without a query.
      // UserQueryCallable calls this inside its transaction.
      public final void loadMatesForUsers(final androidx.collection.LongSparseArray<ArrayList<MateEntity>> map) {
        final int mapSize = map.size();
        final boolean isEmpty = mapSize == 0;
        if(isEmpty) {
          return;
        }
        // Each query binds at most 999 parameters, so a larger map is split and handled by
        // recursive calls. For example, 2500 keys give chunks of 999, 999 and 502, and each chunk
        // is small enough to take the direct path below.
        if(map.size() > 999) {
          androidx.collection.LongSparseArray<ArrayList<MateEntity>> tmpMap = new androidx.collection.LongSparseArray<ArrayList<MateEntity>>(999);
          int tmpIndex = 0;
          int mapIndex = 0;
          // split the keys into chunks of at most 999 bind parameters
          while(mapIndex < mapSize) {
            // The chunk shares the caller's list objects, so mates loaded for a chunk land in the
            // original map's lists.
            tmpMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
            mapIndex += 1;
            tmpIndex += 1;
            if(tmpIndex == 999) {
              loadMatesForUsers(tmpMap);
              // A fresh map starts the next chunk, since the full one has already been loaded.
              tmpMap = new androidx.collection.LongSparseArray<ArrayList<MateEntity>>(999);
              tmpIndex = 0;
            }
          }
          // the last chunk is not full and has not been loaded yet
          if(tmpIndex > 0) {
            loadMatesForUsers(tmpMap);
          }
          return;
        }
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("SELECT `id`,`userId`,`sendbirdId`,`name`,`profileImage`,`backGroundImage`,`description`,`dm`,`createdAt`,`followerCount`,`likeCount`,`isFollow` FROM `mate` WHERE `userId` IN (");
        final int _inputSize = map.size();
        // One placeholder per key, separated by commas: three keys give IN (?,?,?).
        for (int i = 0; i < _inputSize; i++) {
          _stringBuilder.append("?");
          if (i < _inputSize - 1) {
            _stringBuilder.append(",");
          }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in index order starting at position 1, matching the placeholders.
        for (int i = 0; i < map.size(); i++) {
          long _item;
          _item = map.keyAt(i);
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false, null);
        try {
          final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "userId");
          // Without a userId column no row can be matched, so the lists are left as they are.
          if (_itemKeyIndex == -1) {
            return;
          }
          // These fixed indices are valid because the SELECT above names its columns in exactly
          // this order.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfUserId = 1;
          final int _cursorIndexOfSendbirdId = 2;
          final int _cursorIndexOfName = 3;
          final int _cursorIndexOfProfileImage = 4;
          final int _cursorIndexOfBackGroundImage = 5;
          final int _cursorIndexOfDescription = 6;
          final int _cursorIndexOfDm = 7;
          final int _cursorIndexOfCreatedAt = 8;
          final int _cursorIndexOfFollowerCount = 9;
          final int _cursorIndexOfLikeCount = 10;
          final int _cursorIndexOfIsFollow = 11;
          while(_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_itemKeyIndex);
            final ArrayList<MateEntity> _tmpMatesCollection;
            // A row whose userId is not a key is skipped.
            _tmpMatesCollection = map.get(_tmpKey, null);
            if (_tmpMatesCollection != null) {
              final MateEntity _item_1;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final String _tmpSendbirdId;
              if (_cursor.isNull(_cursorIndexOfSendbirdId)) {
                _tmpSendbirdId = null;
              } else {
                _tmpSendbirdId = _cursor.getString(_cursorIndexOfSendbirdId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpProfileImage;
              if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                _tmpProfileImage = null;
              } else {
                _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
              }
              final String _tmpBackGroundImage;
              if (_cursor.isNull(_cursorIndexOfBackGroundImage)) {
                _tmpBackGroundImage = null;
              } else {
                _tmpBackGroundImage = _cursor.getString(_cursorIndexOfBackGroundImage);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final int _tmpDm;
              _tmpDm = _cursor.getInt(_cursorIndexOfDm);
              final java.sql.Date _tmpCreatedAt;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              // The stored milliseconds become a java.sql.Date, which is a java.util.Date; NULL
              // stays null.
              _tmpCreatedAt = _tmp == null ? null : new java.sql.Date(_tmp);
              final int _tmpFollowerCount;
              _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
              final int _tmpLikeCount;
              _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
              final boolean _tmpIsFollow;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollow);
              // Any nonzero value counts as followed.
              _tmpIsFollow = _tmp_1 != 0;
              _item_1 = new MateEntity(_tmpId,_tmpUserId,_tmpSendbirdId,_tmpName,_tmpProfileImage,_tmpBackGroundImage,_tmpDescription,_tmpDm,_tmpCreatedAt,_tmpFollowerCount,_tmpLikeCount,_tmpIsFollow);
              _tmpMatesCollection.add(_item_1);
            }
          }
        } finally {
          _cursor.close();
        }
      }

      // Reverses the name mapping used by the insert adapter. null gives 0, and EMAIL to NAVER
      // give 1 to 5, so KAKAO returns 4. Any other name throws IllegalArgumentException, which
      // ends the read with that exception.
      public static int parseType(UserDaoImpl dao, String value) {
        int _tmpType = 0;
        if(value == null) {
          _tmpType = 0;
        } else {
          switch(value){
            case "EMAIL":
            _tmpType = 1;
            break;
            case "APPLE":
            _tmpType = 2;
            break;
            case "GOOGLE":
            _tmpType = 3;
            break;
            case "KAKAO":
            _tmpType = 4;
            break;
            case "NAVER":
            _tmpType = 5;
            break;
            default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
          }
        }
        return _tmpType;
      }
    }
