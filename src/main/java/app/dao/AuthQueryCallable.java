/*
 * Reads the auth row for the user id bound in AuthDaoImpl.observeAuth and maps it to an
 * AuthEntity, or returns null when no row matches. The Flow calls it again on every change to the
 * auth table, so the bound statement is kept across calls and given back only in finalize.
 */
package app.dao;

import android.database.Cursor;

import app.data.entity.AuthEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthQueryCallable implements Callable<AuthEntity> {
  public final AuthDaoImpl dao;

  public final RoomSQLiteQuery _statement;

  public AuthQueryCallable(AuthDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    _statement = statement;
  }

  @Override
  public AuthEntity call() throws Exception {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPassword = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final AuthEntity _result;
      // Only the first row is mapped, and an empty result gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final boolean _tmpState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfState);
        // Any nonzero stored integer counts as true, which matches the 1 or 0 that
        // AuthInsertAdapter writes.
        _tmpState = _tmp != 0;
        _result = new AuthEntity(_tmpUserId,_tmpPassword,_tmpState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a column lookup throws.
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    _statement.release();
  }
}
