package app.dao;

import app.binding.validation.j1_2;

import android.os.CancellationSignal;

import app.data.entity.ChannelEntity;

import cs.b0_2;
import cs.c2_2;
import cs.e1_2;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import za.q_2;
import za.s_2;
import za.v_2;

import zo.o_2;

    /**
     * Data access for the channel table. Every query here selects or deletes by url.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public final class ChannelDaoImpl implements ChannelDao {
      public final q_2 database;

      public final ChannelInsertAdapter _insertAdapter;

      public final ChannelDeleteStatement deleteStatement;

      public ChannelDaoImpl(final q_2 database) {
        this.database = database;
        this._insertAdapter = new ChannelInsertAdapter(database);
        this.deleteStatement = new ChannelDeleteStatement(database);
        new AtomicBoolean(false);
      }



      @Override
      public Object getChannel(final String url, final QueryContinuation continuation) {
        try {
          final s_2 _internalQueryStatement = s_2.c(1, "SELECT * FROM channel WHERE channel.url = ?");
          int _argIndex = 1;
          // A null url binds SQL NULL, and "url = NULL" never matches, so a null url finds no
          // channel.
          if (url == null) {
            _internalQueryStatement.v0(_argIndex);
          } else {
            _internalQueryStatement.F(_argIndex, url);
          }
          // The same signal is handed to the cancellation hook below. The direct path never uses
          // it.
          final CancellationSignal signal = new CancellationSignal();
          final q_2 db = this.database;
          final ChannelQueryCallable callable = new ChannelQueryCallable(this,_internalQueryStatement);
          Object result;
          // When both checks pass, the callable runs on the calling thread and its value is
          // returned directly.
          if (db.j() && db.h()) {
            result = callable.call();
          } else {
            // run the query as a cancellable job on the database's query dispatcher
            final ep.f_2 context = continuation.context;
            v_2 transactionElement = context.f(v_2.r);
            final b0_2 dispatcher = a.a_2.B(db);
            final cs.k_2<Object> cancellable = new cs.k_2<>(1, j1_2.T(continuation));
            cancellable.w();
            final c2_2 job = cs.f_2.e(e1_2.r, dispatcher, 0, new za.f_2(callable, cancellable, null), 2);
            cancellable.o(new za.e_2(signal, job));
            result = cancellable.v();
          }
          return result;
        } catch (Throwable thrown) {
          // rethrow always throws. The throw keyword only satisfies the compiler, and checked
          // exceptions from call() pass through unchanged.
          throw rethrow(thrown);
        }
      }

      @Override
      public Object insertChannel(final ChannelEntity channel,
          final ep.d_2<? super o_2> continuation) {
        return al.h_2.O(this.database, new Callable() {
          @Override
          public o_2 call() throws Exception {
            database.b();
            try {
              _insertAdapter.e(channel);
              database.l();
              return o_2.a;
            } finally {
              database.i();
            }
          }
        }, continuation);
      }

      @Override
      public Object deleteChannel(final String url, final ep.d_2<? super o_2> continuation) {
        return al.h_2.O(this.database, new Callable() {
          @Override
          public o_2 call() throws Exception {
            // The statement is bound before b() and handed back through c() in finally, after i(),
            // even when the delete throws.
            final eb.e_2 _stmt = deleteStatement.a();
            int _argIndex = 1;
            // As in getChannel, a null url binds NULL and deletes no row.
            if (url == null) {
              _stmt.v0(_argIndex);
            } else {
              _stmt.F(_argIndex, url);
            }
            database.b();
            try {
              _stmt.K();
              database.l();
              return o_2.a;
            } finally {
              database.i();
              deleteStatement.c(_stmt);
            }
          }
        }, continuation);
      }

      // throws a checked exception without declaring it
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
