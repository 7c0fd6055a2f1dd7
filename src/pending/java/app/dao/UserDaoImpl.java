package app.dao;

import android.database.Cursor;

import app.data.entity.MateEntity;
import app.data.entity.UserEntity;

import fs.s0_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import za.q_2;
import za.s_2;

import zo.o_2;

    /**
     * Data access for the user table. Reading a user also loads that user's mates from the mate
     * table.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public final class UserDaoImpl implements UserDao {
      public final q_2 database;

      public final za.i_2 _insertAdapter;

      public UserDaoImpl(final q_2 database) {
        this.database = database;
        // Replaces any user row that conflicts on a key. Bind positions 1 to 12 follow the column
        // list.
        this._insertAdapter = new za.i_2(database) {
          @Override
          public String b() {
            return "INSERT OR REPLACE INTO `user` (`id`,`sendbirdId`,`email`,`type`,`nickname`,`profileImage`,`description`,`birth`,`marketing`,`notification`,`createdAt`,`notice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
          }

          @Override
          public void d(final eb.e_2 statement, final Object value) {
            final UserEntity entity = (UserEntity) value;
            statement.Y(1, entity.userId);
            if (entity.sendbirdId == null) {
              statement.v0(2);
            } else {
              statement.F(2, entity.sendbirdId);
            }
            if (entity.email == null) {
              statement.v0(3);
            } else {
              statement.F(3, entity.email);
            }
            // type 0 stands for no type
            final int type = entity.type;
            if (type == 0) {
              statement.v0(4);
            } else {
              // The string written here must match a case in parseType, or reading the row back
              // throws.
              final String _tmp;
              switch (c.a_2.c(type)) {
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
                // Only five type names exist. Any other converted value fails the insert with an
                // IllegalArgumentException.
                default:
                  throw new IllegalArgumentException(c.i_2.f("Can't convert enum to string, unknown enum value: ")
                      .append(androidx.activity.result.d_2.g(type)).toString());
              }
              statement.F(4, _tmp);
            }
            if (entity.nickname == null) {
              statement.v0(5);
            } else {
              statement.F(5, entity.nickname);
            }
            if (entity.profileImage == null) {
              statement.v0(6);
            } else {
              statement.F(6, entity.profileImage);
            }
            if (entity.description == null) {
              statement.v0(7);
            } else {
              statement.F(7, entity.description);
            }
            if (entity.birth == null) {
              statement.v0(8);
            } else {
              statement.F(8, entity.birth);
            }
            final int _tmp_1;
            _tmp_1 = entity.marketing ? 1 : 0;
            statement.Y(9, _tmp_1);
            final int _tmp_2;
            _tmp_2 = entity.notification ? 1 : 0;
            statement.Y(10, _tmp_2);
            final Long _tmp_3;
            // createdAt is stored as epoch milliseconds, and a null date binds NULL.
            final Date _tmpCreatedAt = entity.createdAt;
            _tmp_3 = _tmpCreatedAt != null ? _tmpCreatedAt.getTime() : null;
            if (_tmp_3 == null) {
              statement.v0(11);
            } else {
              statement.Y(11, _tmp_3);
            }
            if (entity.notice == null) {
              statement.v0(12);
            } else {
              statement.F(12, entity.notice);
            }
          }
        };
        new AtomicBoolean(false);
      }



      @Override
      public s0_2 observeUser(final long userId) {
        final s_2 _statement = s_2.c(1, "SELECT * FROM user WHERE user.id = ?");
        int _argIndex = 1;
        _statement.Y(_argIndex, userId);
        // Both "mate" and "user" are listed because the result combines rows from both tables.
        return al.h_2.K(this.database, true, new String[] {"mate","user"},new UserQueryCallable(UserDaoImpl.this,_statement));
      }

      @Override
      public Object insertUser(final UserEntity userEntity,
          final ep.d_2<? super o_2> continuation) {
        return al.h_2.O(this.database,
            new Callable() {
              @Override
              public o_2 call() throws Exception {
                database.b();
                try {
                  _insertAdapter.e(userEntity);
                  database.l();
                  return o_2.a;
                } finally {
                  database.i();
                }
              }
            }, continuation);
      }

      // Adds mates to each list in map, matching mate.userId against the map's keys, which are
      // bound as IN parameters. An empty map returns at once with no query.
      public final void loadMatesForUsers(final g6.d_2<ArrayList<MateEntity>> map) {
        final int mapSize = map.j();
        final boolean isEmpty = mapSize == 0;
        if(isEmpty) {
          return;
        }
        // Over 999 keys the map is split into chunks that are loaded recursively. For example,
        // 2500 keys give chunks of 999, 999 and 502, each small enough that no further split
        // happens.
        if(map.j() > 999) {
          g6.d_2<ArrayList<MateEntity>> tmpMap = new g6.d_2<ArrayList<MateEntity>>(999);
          int tmpIndex = 0;
          int mapIndex = 0;
          // split the keys into chunks of at most 999 bind parameters
          while(mapIndex < mapSize) {
            tmpMap.h(map.f(mapIndex),map.k(mapIndex));
            mapIndex += 1;
            tmpIndex += 1;
            if(tmpIndex == 999) {
              loadMatesForUsers(tmpMap);
              tmpMap = new g6.d_2<ArrayList<MateEntity>>(999);
              tmpIndex = 0;
            }
          }
          // the last chunk is not full and has not been loaded yet
          if(tmpIndex > 0) {
            loadMatesForUsers(tmpMap);
          }
          return;
        }
        final StringBuilder _stringBuilder = c.i_2.f("SELECT `id`,`userId`,`sendbirdId`,`name`,`profileImage`,`backGroundImage`,`description`,`dm`,`createdAt`,`followerCount`,`likeCount`,`isFollow` FROM `mate` WHERE `userId` IN (");
        final int _inputSize = map.j();
        // One placeholder is added per key, so three keys give "IN (?,?,?)".
        for (int i = 0; i < _inputSize; i++) {
          _stringBuilder.append("?");
          if (i < _inputSize - 1) {
            _stringBuilder.append(",");
          }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final s_2 _stmt = s_2.c(_argCount, _sql);
        int _argIndex = 1;
        for (int i = 0; i < map.j(); i++) {
          long _item;
          _item = map.f(i);
          _stmt.Y(_argIndex, _item);
          _argIndex ++;
        }
        final Cursor _cursor = bb.c_2.a(database, _stmt, false);
        try {
          final int _itemKeyIndex = bb.b_2.a(_cursor, "userId");
          // Without a userId column in the result, the lists are left unchanged.
          if (_itemKeyIndex == -1) {
            return;
          }
          // These fixed positions mirror the explicit SELECT column order. Changing that list
          // means renumbering them.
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
            // Rows whose key yields no list are skipped, so only the requested users collect
            // mates.
            _tmpMatesCollection = map.d(_tmpKey, null);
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
              // Stored milliseconds come back as java.sql.Date, which is a subclass of
              // java.util.Date.
              _tmpCreatedAt = _tmp == null ? null : new java.sql.Date(_tmp);
              final int _tmpFollowerCount;
              _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
              final int _tmpLikeCount;
              _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
              final boolean _tmpIsFollow;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollow);
              _tmpIsFollow = _tmp_1 != 0;
              _item_1 = new MateEntity(_tmpId,_tmpUserId,_tmpSendbirdId,_tmpName,_tmpProfileImage,_tmpBackGroundImage,_tmpDescription,_tmpDm,_tmpCreatedAt,_tmpFollowerCount,_tmpLikeCount,_tmpIsFollow);
              _tmpMatesCollection.add(_item_1);
            }
          }
        } finally {
          _cursor.close();
        }
      }

      // This is the inverse of the string written on insert: "EMAIL" gives 1 through "NAVER"
      // giving 5. null gives 0, the no-type value, and any other string throws.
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
            throw new IllegalArgumentException(unnamed.b_2.e("Can't convert value to enum, unknown value: ",value));
          }
        }
        return _tmpType;
      }
    }
