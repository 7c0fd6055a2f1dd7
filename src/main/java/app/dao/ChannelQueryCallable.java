/*
 * Reads the channel row for the bound url and maps it to a ChannelEntity, or returns null when
 * none matches. Unlike AuthQueryCallable, it gives its statement back after its first call, so
 * each instance serves one call; ChannelDaoImpl.getChannel builds a new statement and callable
 * every time.
 */
package app.dao;

import android.database.Cursor;

import app.data.entity.ChannelEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelQueryCallable implements Callable<ChannelEntity> {
  public final ChannelDaoImpl dao;

  public final RoomSQLiteQuery _statement;

  public ChannelQueryCallable(ChannelDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    _statement = statement;
  }

  @Override
  public ChannelEntity call() throws Exception {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final ChannelEntity _result;
      // Only the first matching row is used.
      if(_cursor.moveToFirst()) {
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        // Using Long rather than long keeps a NULL timeStamp as null instead of 0.
        final Long _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _result = new ChannelEntity(_tmpUrl,_tmpTimeStamp,_tmpMessage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after the cursor is closed returns the statement to Room's pool, whether mapping
      // succeeded or threw.
      _statement.release();
    }
  }
}
