package app.dao;

import app.data.entity.MateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import zo.o_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MateInsertListCallable implements Callable<o_2> {
  public final MateDaoImpl dao;

  public final List<MateEntity> mateEntities;

  public MateInsertListCallable(MateDaoImpl dao, ArrayList<MateEntity> mateEntities) {
    this.dao = dao;
    this.mateEntities = mateEntities;
  }

  // One statement is reused for every entity. An empty list binds nothing but still reaches l().
  @Override
  public o_2 call() throws Exception {
    dao.database.b();
    try {
      final MateInsertAdapter adapter = dao._insertAdapter;
      final eb.e_2 _stmt = adapter.a();
      try {
        for (MateEntity entity : mateEntities) {
          adapter.d(_stmt, entity);
          _stmt.W0();
        }
      } finally {
        // The statement is returned through c() even when binding or running a row throws.
        adapter.c(_stmt);
      }
      dao.database.l();
      return o_2.a;
    } finally {
      dao.database.i();
    }
  }
}
