package app.dao;

import app.data.entity.MateEntity;

import java.util.Date;

import za.q_2;

    /**
     * Binds all twelve mate columns. Rows conflicting on a key are replaced, so re-inserting a
     * mate overwrites every column, including isFollow.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public final class MateInsertAdapter extends za.i_2 {
      public MateInsertAdapter(final q_2 database) {
        super(database);
      }

      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `mate` (`id`,`userId`,`sendbirdId`,`name`,`profileImage`,`backGroundImage`,`description`,`dm`,`createdAt`,`followerCount`,`likeCount`,`isFollow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(final eb.e_2 statement, final Object value) {
        final MateEntity entity = (MateEntity) value;
        // mateId is written to the id column, and reads map it back as an int.
        statement.Y(1, entity.mateId);
        statement.Y(2, entity.userId);
        if (entity.sendbirdId == null) {
          statement.v0(3);
        } else {
          statement.F(3, entity.sendbirdId);
        }
        if (entity.name == null) {
          statement.v0(4);
        } else {
          statement.F(4, entity.name);
        }
        if (entity.profileImage == null) {
          statement.v0(5);
        } else {
          statement.F(5, entity.profileImage);
        }
        if (entity.backGroundImage == null) {
          statement.v0(6);
        } else {
          statement.F(6, entity.backGroundImage);
        }
        if (entity.description == null) {
          statement.v0(7);
        } else {
          statement.F(7, entity.description);
        }
        statement.Y(8, entity.dm);
        // createdAt is stored as epoch milliseconds, so new Date(1500) binds 1500. A null date
        // binds NULL.
        final Long _tmp;
        final Date _tmpCreatedAt = entity.createdAt;
        _tmp = _tmpCreatedAt != null ? _tmpCreatedAt.getTime() : null;
        if (_tmp == null) {
          statement.v0(9);
        } else {
          statement.Y(9, _tmp);
        }
        statement.Y(10, entity.followerCount);
        statement.Y(11, entity.likeCount);
        final int _tmp_1;
        _tmp_1 = entity.isFollow ? 1 : 0;
        statement.Y(12, _tmp_1);
      }
    }
