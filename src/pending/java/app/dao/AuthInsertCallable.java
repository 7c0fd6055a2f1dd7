package app.dao;

import app.data.entity.AuthEntity;

import java.util.concurrent.Callable;

import zo.o_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthInsertCallable implements Callable<o_2> {
  public final AuthDaoImpl dao;

  public final AuthEntity auth;

  public AuthInsertCallable(AuthDaoImpl dao, AuthEntity auth) {
    this.dao = dao;
    this.auth = auth;
  }

  // i() sits in finally so it runs even if the insert throws. l() is reached only when e() returns
  // normally.
  @Override
  public o_2 call() throws Exception {
    dao.database.b();
    try {
      dao._insertAdapter.e(auth);
      dao.database.l();
      return o_2.a;
    } finally {
      dao.database.i();
    }
  }
}
