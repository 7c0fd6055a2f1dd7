/*
 * Gives Room's insertion adapter the upsert SQL for the auth table and binds one AuthEntity into
 * its three placeholders, in column order.
 */
package app.dao;

import app.data.entity.AuthEntity;

import androidx.room.RoomDatabase;

    @SuppressWarnings({"unchecked", "deprecation"})
    public final class AuthInsertAdapter extends androidx.room.EntityInsertionAdapter {
      public AuthInsertAdapter(final RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `auth` (`userId`,`password`,`state`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object value) {
        final AuthEntity entity = (AuthEntity) value;
        statement.bindLong(1, entity.getUserId());
        if (entity.getPassword() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPassword());
        }
        final int _tmp;
        // SQLite has no boolean type, so state is stored as 1 or 0; AuthQueryCallable reads any
        // nonzero value back as true.
        _tmp = entity.getState() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    }
