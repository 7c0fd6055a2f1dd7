/*
 * Sets the follow flag on the mate row that matches both the user id and the mate id, in one
 * transaction, using the shared MateUpdateStatement.
 */
package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MateUpdateFollowCallable implements Callable<Unit> {
  public final MateDaoImpl dao;

  public final boolean isFollow;

  public final long userId;

  public final int mateId;

  public MateUpdateFollowCallable(MateDaoImpl dao, boolean isFollow, long userId, int mateId) {
    this.dao = dao;
    this.isFollow = isFollow;
    this.userId = userId;
    this.mateId = mateId;
  }

  @Override
  public Unit call() throws Exception {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.updateStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Stored as 1 or 0, as MateInsertAdapter writes it.
    _tmp = isFollow ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, mateId);
    dao.database.beginTransaction();
    try {
      // If no row matches both ids, nothing changes and no error is raised.
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      // The statement goes back to the shared pool only after the transaction ends, even on
      // failure.
      dao.updateStatement.release(_stmt);
    }
  }
}
