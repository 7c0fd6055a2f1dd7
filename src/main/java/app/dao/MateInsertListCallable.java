/*
 * Upserts every MateEntity of the list in one transaction. It borrows the adapter's compiled
 * statement once and rebinds it for each entity.
 */
package app.dao;

import app.data.entity.MateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MateInsertListCallable implements Callable<Unit> {
  public final MateDaoImpl dao;

  public final List<MateEntity> mateEntities;

  public MateInsertListCallable(MateDaoImpl dao, ArrayList<MateEntity> mateEntities) {
    this.dao = dao;
    this.mateEntities = mateEntities;
  }

  @Override
  public Unit call() throws Exception {
    dao.database.beginTransaction();
    try {
      final MateInsertAdapter adapter = dao._insertAdapter;
      final androidx.sqlite.db.SupportSQLiteStatement _stmt = adapter.acquire();
      try {
        for (MateEntity entity : mateEntities) {
          // bind sets all twelve placeholders, so no value carries over from the previous entity.
          adapter.bind(_stmt, entity);
          _stmt.executeInsert();
        }
      } finally {
        // The statement is given back even if an insert throws. In that case the whole list is
        // rolled back, because setTransactionSuccessful is never reached. An empty list commits
        // nothing.
        adapter.release(_stmt);
      }
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
