/*
 * Builds the UserWithMatesEntity for the user id bound in UserDaoImpl.observeUser, and that Flow
 * re-runs it on each change. Inside one transaction, a first pass over the user rows registers
 * each id in a LongSparseArray with an empty list, and loadMatesForUsers fills those lists. The
 * first row is then mapped to a UserEntity and paired with its list. No matching row gives null.
 * The bound statement is kept across Flow runs and released only in finalize.
 */
package app.dao;

import android.database.Cursor;

import app.data.entity.MateEntity;
import app.data.entity.UserEntity;
import app.data.entity.UserWithMatesEntity;

import java.sql.Date;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserQueryCallable implements Callable<UserWithMatesEntity> {
  public final UserDaoImpl dao;

  public final RoomSQLiteQuery _statement;

  public UserQueryCallable(UserDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    _statement = statement;
  }

  @Override
  public UserWithMatesEntity call() throws Exception {
    // The transaction covers both the user query and the mate query run by loadMatesForUsers, so
    // both read the same database state.
    dao.database.beginTransaction();
    try {
      final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, _statement, true, null);
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfSendbirdId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sendbirdId");
        final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfNickname = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
        final int _cursorIndexOfProfileImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfBirth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
        final int _cursorIndexOfMarketing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "marketing");
        final int _cursorIndexOfNotification = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
        final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfNotice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
        final androidx.collection.LongSparseArray<ArrayList<MateEntity>> _mapMates = new androidx.collection.LongSparseArray<ArrayList<MateEntity>>();
        long _tmpKey;
        // In this first pass only each row's id is read, to collect the keys for the mate query.
        while(_cursor.moveToNext()) {
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<MateEntity> _tmpMatesCollection;
          _tmpMatesCollection = _mapMates.get(_tmpKey, null);
          // A repeated id reuses its list instead of adding a second one.
          if (_tmpMatesCollection == null) {
            _tmpMatesCollection = new ArrayList<MateEntity>();
            _mapMates.put(_tmpKey, _tmpMatesCollection);
          }
        }
        // Rewinds to before the first row once the key pass is done, leaving the cursor where a
        // fresh query would start.
        _cursor.moveToPosition(-1);
        // This must run before the mapping below, because the list attached to the result is the
        // one filled here.
        dao.loadMatesForUsers(_mapMates);
        final UserWithMatesEntity _result;
        if(_cursor.moveToFirst()) {
          final UserEntity _tmpUser;
          // When every column of the row is NULL, the user part is null, but a result with a mate
          // list is still built.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSendbirdId) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBirth) && _cursor.isNull(_cursorIndexOfMarketing) && _cursor.isNull(_cursorIndexOfNotification) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfNotice)) {
            _tmpUser = null;
          } else {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSendbirdId;
            if (_cursor.isNull(_cursorIndexOfSendbirdId)) {
              _tmpSendbirdId = null;
            } else {
              _tmpSendbirdId = _cursor.getString(_cursorIndexOfSendbirdId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final int _tmpType;
            final String _tmpTypeName;
            _tmpTypeName = _cursor.getString(_cursorIndexOfType);
            // parseType gives 0 for a null name and throws on an unknown one, which fails the
            // whole read.
            _tmpType = UserDaoImpl.parseType(dao, _tmpTypeName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpProfileImage;
            if (_cursor.isNull(_cursorIndexOfProfileImage)) {
              _tmpProfileImage = null;
            } else {
              _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpBirth;
            if (_cursor.isNull(_cursorIndexOfBirth)) {
              _tmpBirth = null;
            } else {
              _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
            }
            final boolean _tmpMarketing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMarketing);
            // Any nonzero value counts as true, matching the 1 or 0 written on insert.
            _tmpMarketing = _tmp != 0;
            final boolean _tmpNotification;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNotification);
            _tmpNotification = _tmp_1 != 0;
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // Stored milliseconds become a java.sql.Date; NULL stays null.
            _tmpCreatedAt = _tmp_2 == null ? null : new Date(_tmp_2);
            final String _tmpNotice;
            if (_cursor.isNull(_cursorIndexOfNotice)) {
              _tmpNotice = null;
            } else {
              _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
            }
            _tmpUser = new UserEntity(_tmpId,_tmpSendbirdId,_tmpEmail,_tmpType,_tmpNickname,_tmpProfileImage,_tmpDescription,_tmpBirth,_tmpMarketing,_tmpNotification,_tmpCreatedAt,_tmpNotice);
          }
          ArrayList<MateEntity> _tmpMatesCollection;
          // The first row's id picks its list from the map. For a user with two stored mates, that
          // list holds two entries; for a user with none, it is the empty list from the key pass.
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          _tmpMatesCollection = _mapMates.get(_tmpKey, null);
          // Ensures the result never carries a null mate list.
          if(_tmpMatesCollection == null) {
            _tmpMatesCollection = new ArrayList<MateEntity>();
          }
          _result = new UserWithMatesEntity(_tmpUser,_tmpMatesCollection);
        } else {
          _result = null;
        }
        // Marked successful only after mapping finishes; an exception skips this step, and the
        // transaction ends without it.
        dao.database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the outer finally ends the transaction.
        _cursor.close();
      }
    } finally {
      dao.database.endTransaction();
    }
  }

  // Returns the statement to Room only when this callable is reclaimed, since each Flow run reuses
  // it.
  @Override
  public final void finalize() {
    _statement.release();
  }
}
