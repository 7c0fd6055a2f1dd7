/*
 * Gives Room's insertion adapter the twelve-column upsert SQL for the mate table and binds one
 * MateEntity into it; MateInsertListCallable reuses it in a loop for whole lists.
 */
package app.dao;

import app.data.entity.MateEntity;

import java.util.Date;

import androidx.room.RoomDatabase;

    @SuppressWarnings({"unchecked", "deprecation"})
    public final class MateInsertAdapter extends androidx.room.EntityInsertionAdapter {
      public MateInsertAdapter(final RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        // Placeholder positions follow this column list. UserDaoImpl.loadMatesForUsers reads the
        // same columns by fixed index, so any column change must be made in bind and there as
        // well.
        return "INSERT OR REPLACE INTO `mate` (`id`,`userId`,`sendbirdId`,`name`,`profileImage`,`backGroundImage`,`description`,`dm`,`createdAt`,`followerCount`,`likeCount`,`isFollow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object value) {
        final MateEntity entity = (MateEntity) value;
        // getMateId fills the id column.
        statement.bindLong(1, entity.getMateId());
        statement.bindLong(2, entity.getUserId());
        if (entity.getSendbirdId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSendbirdId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getProfileImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProfileImage());
        }
        if (entity.getBackGroundImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBackGroundImage());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        statement.bindLong(8, entity.getDm());
        final Long _tmp;
        final Date _tmpCreatedAt = entity.getCreatedAt();
        // createdAt is stored as milliseconds since the epoch, so a Date one second after the
        // epoch binds 1000; a null date binds NULL.
        _tmp = _tmpCreatedAt != null ? _tmpCreatedAt.getTime() : null;
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        // followerCount and likeCount, like dm, are bound directly as ints, so these columns never
        // receive NULL from here.
        statement.bindLong(10, entity.getFollowerCount());
        statement.bindLong(11, entity.getLikeCount());
        final int _tmp_1;
        // isFollow is stored as 1 or 0, the same encoding MateUpdateStatement's flag uses.
        _tmp_1 = entity.isFollow() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
      }
    }
