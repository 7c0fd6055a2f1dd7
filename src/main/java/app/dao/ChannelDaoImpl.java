/*
 * Implements ChannelDao with three suspending operations on the channel table, each keyed by url.
 * getChannel reads one row through ChannelQueryCallable, insertChannel upserts through
 * ChannelInsertAdapter, and deleteChannel runs the shared ChannelDeleteStatement. The two writes
 * each run in an explicit transaction, and the read carries a cancellation signal. A null url is
 * bound as SQL NULL, and because a comparison with NULL is never true, such a call matches no row.
 */
package app.dao;


import android.os.CancellationSignal;

import app.data.entity.ChannelEntity;


import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

    @SuppressWarnings({"unchecked", "deprecation"})
    public final class ChannelDaoImpl implements ChannelDao {
      public final RoomDatabase database;

      public final ChannelInsertAdapter _insertAdapter;

      public final ChannelDeleteStatement deleteStatement;

      public ChannelDaoImpl(final RoomDatabase database) {
        this.database = database;
        this._insertAdapter = new ChannelInsertAdapter(database);
        this.deleteStatement = new ChannelDeleteStatement(database);
        new AtomicBoolean(false);
      }



      @Override
      public Object getChannel(final String url, final kotlin.coroutines.Continuation<? super ChannelEntity> continuation) {
        // Any Throwable, checked or not, is passed on unchanged through rethrow.
        try {
          final RoomSQLiteQuery _internalQueryStatement = RoomSQLiteQuery.acquire("SELECT * FROM channel WHERE channel.url = ?", 1);
          int _argIndex = 1;
          if (url == null) {
            _internalQueryStatement.bindNull(_argIndex);
          } else {
            _internalQueryStatement.bindString(_argIndex, url);
          }
          // The signal cancels the query when the calling coroutine is cancelled.
          final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
          final ChannelQueryCallable callable = new ChannelQueryCallable(this,_internalQueryStatement);
          // Passing false lets Room run this read without opening a transaction.
          final Object result = androidx.room.CoroutinesRoom.execute(this.database, false, _cancellationSignal, callable, continuation);
          return result;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      public Object insertChannel(final ChannelEntity channel,
          final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
          @Override
          public Unit call() throws Exception {
            database.beginTransaction();
            try {
              _insertAdapter.insert(channel);
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
      }

      @Override
      public Object deleteChannel(final String url, final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
          @Override
          public Unit call() throws Exception {
            // The compiled delete is shared, so it is borrowed here and must be handed back; the
            // finally block does this after the transaction ends.
            final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteStatement.acquire();
            int _argIndex = 1;
            if (url == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindString(_argIndex, url);
            }
            database.beginTransaction();
            try {
              // The count of deleted rows is ignored, so deleting a url that is not stored
              // completes without error.
              _stmt.executeUpdateDelete();
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
              deleteStatement.release(_stmt);
            }
          }
        }, continuation);
      }

      // throws a checked exception without declaring it
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
      }
    }
