package app.dao;

import android.database.Cursor;

import app.data.entity.MateEntity;
import app.data.entity.UserEntity;
import app.data.entity.UserWithMatesEntity;

import java.sql.Date;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import za.s_2;

/**
 * Loads one user with its mates. The whole read runs between database.b() and database.i(), and
 * l() is reached only after both the user row and the mates are read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserQueryCallable implements Callable<UserWithMatesEntity> {
  public final UserDaoImpl dao;

  public final s_2 _statement;

  public UserQueryCallable(UserDaoImpl dao, s_2 statement) {
    this.dao = dao;
    _statement = statement;
  }

  @Override
  public UserWithMatesEntity call() throws Exception {
    dao.database.b();
    try {
      final Cursor _cursor = bb.c_2.a(dao.database, _statement, true);
      try {
        final int _cursorIndexOfId = bb.b_2.b(_cursor, "id");
        final int _cursorIndexOfSendbirdId = bb.b_2.b(_cursor, "sendbirdId");
        final int _cursorIndexOfEmail = bb.b_2.b(_cursor, "email");
        final int _cursorIndexOfType = bb.b_2.b(_cursor, "type");
        final int _cursorIndexOfNickname = bb.b_2.b(_cursor, "nickname");
        final int _cursorIndexOfProfileImage = bb.b_2.b(_cursor, "profileImage");
        final int _cursorIndexOfDescription = bb.b_2.b(_cursor, "description");
        final int _cursorIndexOfBirth = bb.b_2.b(_cursor, "birth");
        final int _cursorIndexOfMarketing = bb.b_2.b(_cursor, "marketing");
        final int _cursorIndexOfNotification = bb.b_2.b(_cursor, "notification");
        final int _cursorIndexOfCreatedAt = bb.b_2.b(_cursor, "createdAt");
        final int _cursorIndexOfNotice = bb.b_2.b(_cursor, "notice");
        final g6.d_2<ArrayList<MateEntity>> _mapMates = new g6.d_2<ArrayList<MateEntity>>();
        long _tmpKey;
        // First pass: each distinct user id gets one empty list, created only once even if the id
        // repeats, so loadMatesForUsers has every key to fill.
        while(_cursor.moveToNext()) {
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<MateEntity> _tmpMatesCollection;
          _tmpMatesCollection = _mapMates.d(_tmpKey, null);
          if (_tmpMatesCollection == null) {
            _tmpMatesCollection = new ArrayList<MateEntity>();
            _mapMates.h(_tmpKey, _tmpMatesCollection);
          }
        }
        // Rewinds the cursor after the first pass so the rows can be read again below.
        _cursor.moveToPosition(-1);
        dao.loadMatesForUsers(_mapMates);
        final UserWithMatesEntity _result;
        if(_cursor.moveToFirst()) {
          final UserEntity _tmpUser;
          // A row with every column NULL yields a null user. The mates lookup below still runs for
          // it.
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
            // The type column is read without a null check, and parseType turns NULL into 0.
            _tmpTypeName = _cursor.getString(_cursorIndexOfType);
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
          // Every id seen in the first pass already has a list. The fallback keeps the result from
          // ever holding a null list.
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          _tmpMatesCollection = _mapMates.d(_tmpKey, null);
          if(_tmpMatesCollection == null) {
            _tmpMatesCollection = new ArrayList<MateEntity>();
          }
          _result = new UserWithMatesEntity(_tmpUser,_tmpMatesCollection);
        } else {
          // No matching row gives a null result, and l() is still reached.
          _result = null;
        }
        dao.database.l();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      dao.database.i();
    }
  }

  // The statement is released only here, so call() can run again with the same statement.
  @Override
  public final void finalize() {
    _statement.release();
  }
}
