/*
 * Gives Room's insertion adapter the upsert SQL for the channel table and binds one ChannelEntity
 * into it; placeholder positions 1 to 3 follow the order of the column list.
 */
package app.dao;

import app.data.entity.ChannelEntity;

import androidx.room.RoomDatabase;

    @SuppressWarnings({"unchecked", "deprecation"})
    public final class ChannelInsertAdapter extends androidx.room.EntityInsertionAdapter {
      public ChannelInsertAdapter(final RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `channel` (`url`,`timeStamp`,`message`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object value) {
        final ChannelEntity entity = (ChannelEntity) value;
        if (entity.getUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUrl());
        }
        // timeStamp is a nullable Long, so a null is stored as NULL instead of being unboxed,
        // which would throw.
        if (entity.getTimeStamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTimeStamp());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessage());
        }
      }
    }
