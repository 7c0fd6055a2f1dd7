/*
 * Implements AuthDao on a Room database. observeAuth binds the user id into a select on the auth
 * table and wraps AuthQueryCallable in a Flow that Room re-runs when that table changes.
 * insertAuth runs AuthInsertCallable as a suspending write through the shared AuthInsertAdapter,
 * which overwrites an existing row when a key conflicts.
 */
package app.dao;

import app.data.entity.AuthEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

    @SuppressWarnings({"unchecked", "deprecation"})
    public final class AuthDaoImpl implements AuthDao {
      public final RoomDatabase database;

      public final AuthInsertAdapter _insertAdapter;

      public AuthDaoImpl(final RoomDatabase database) {
        this.database = database;
        this._insertAdapter = new AuthInsertAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
      }



      @Override
      public Flow observeAuth(final long userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM auth WHERE auth.userId = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        // The table array decides which changes trigger a new emission; only auth is listed, so
        // writes to other tables do not refresh this Flow.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[] {"auth"}, new AuthQueryCallable(AuthDaoImpl.this,_statement));
      }

      @Override
      public Object insertAuth(final AuthEntity auth, final kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new AuthInsertCallable(AuthDaoImpl.this,auth), continuation);
      }
    }
