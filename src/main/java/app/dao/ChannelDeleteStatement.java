/*
 * Holds the reusable delete-by-url statement that ChannelDaoImpl.deleteChannel acquires, binds and
 * releases; it is compiled from the SQL below.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

    @SuppressWarnings({"unchecked", "deprecation"})
    public final class ChannelDeleteStatement extends SharedSQLiteStatement {
      public ChannelDeleteStatement(final RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        return "DELETE FROM channel WHERE channel.url =?";
      }
    }
