package app.dao;

import app.data.entity.ChannelEntity;

import za.q_2;

    /**
     * Binds a ChannelEntity. Any row conflicting on a key of the channel table is replaced.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public final class ChannelInsertAdapter extends za.i_2 {
      public ChannelInsertAdapter(final q_2 database) {
        super(database);
      }

      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `channel` (`url`,`timeStamp`,`message`) VALUES (?,?,?)";
      }

      // Bind positions 1 to 3 follow the column order in b(). Each null field binds NULL.
      @Override
      public void d(final eb.e_2 statement, final Object value) {
        final ChannelEntity entity = (ChannelEntity) value;
        if (entity.url == null) {
          statement.v0(1);
        } else {
          statement.F(1, entity.url);
        }
        if (entity.timeStamp == null) {
          statement.v0(2);
        } else {
          statement.Y(2, entity.timeStamp);
        }
        if (entity.message == null) {
          statement.v0(3);
        } else {
          statement.F(3, entity.message);
        }
      }
    }
