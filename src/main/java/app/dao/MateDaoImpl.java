/*
 * Implements MateDao with two suspending writes on the mate table. updateFollow sets the follow
 * flag of one mate of one user through MateUpdateFollowCallable and the shared
 * MateUpdateStatement. insertMates upserts a whole list in one transaction through
 * MateInsertListCallable and the shared MateInsertAdapter.
 */
package app.dao;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;

    @SuppressWarnings({"unchecked", "deprecation"})
    public final class MateDaoImpl implements MateDao {
      public final RoomDatabase database;

      public final MateInsertAdapter _insertAdapter;

      public final MateUpdateStatement updateStatement;

      public MateDaoImpl(final RoomDatabase database) {
        this.database = database;
        this._insertAdapter = new MateInsertAdapter(database);
        new AtomicBoolean(false);
        this.updateStatement = new MateUpdateStatement(database);
      }

      @Override
      public Object updateFollow(final long userId, final int mateId, final boolean isFollow,
          final kotlin.coroutines.Continuation continuation) {
        // The callable takes isFollow first, then userId and mateId, which is not the order of
        // this method's parameters.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new MateUpdateFollowCallable(MateDaoImpl.this,isFollow,userId,mateId), continuation);
      }

      @Override
      public Object insertMates(final ArrayList mateEntities,
          final kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new MateInsertListCallable(MateDaoImpl.this,mateEntities), continuation);
      }
    }
