package app.dao;

import java.util.concurrent.Callable;

import zo.o_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MateUpdateFollowCallable implements Callable<o_2> {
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
  public o_2 call() throws Exception {
    // The bind order must match the statement: isFollow as 1 or 0, then userId, then mateId.
    final eb.e_2 _stmt = dao.updateStatement.a();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isFollow ? 1 : 0;
    _stmt.Y(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.Y(_argIndex, userId);
    _argIndex = 3;
    _stmt.Y(_argIndex, mateId);
    dao.database.b();
    try {
      _stmt.K();
      dao.database.l();
      return o_2.a;
    } finally {
      // i() runs before the statement is handed back through c(), on both success and failure.
      dao.database.i();
      dao.updateStatement.c(_stmt);
    }
  }
}
