/*
 * Defines the shared UPDATE that sets isFollow on the mate row matching both userId and id;
 * MateUpdateFollowCallable binds the flag, the user id and the mate id in that order.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

    @SuppressWarnings({"unchecked", "deprecation"})
    public final class MateUpdateStatement extends SharedSQLiteStatement {
      public MateUpdateStatement(final RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        return "UPDATE mate SET isFollow = ? WHERE mate.userId = ? AND mate.id = ? ";
      }
    }
