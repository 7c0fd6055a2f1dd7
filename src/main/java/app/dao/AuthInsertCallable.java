/*
 * Runs one AuthEntity insert inside a transaction, as the suspending body of
 * AuthDaoImpl.insertAuth.
 */
package app.dao;

import app.data.entity.AuthEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthInsertCallable implements Callable<Unit> {
  public final AuthDaoImpl dao;

  public final AuthEntity auth;

  public AuthInsertCallable(AuthDaoImpl dao, AuthEntity auth) {
    this.dao = dao;
    this.auth = auth;
  }

  @Override
  public Unit call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao._insertAdapter.insert(auth);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Ending in finally commits only when setTransactionSuccessful ran; if insert throws, the
      // insert is rolled back and the exception propagates.
      dao.database.endTransaction();
    }
  }
}
