package app.dao;

import app.data.entity.AuthEntity;

import za.q_2;

    /**
     * Binds an AuthEntity to an insert that replaces any row conflicting on a key of the auth
     * table.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public final class AuthInsertAdapter extends za.i_2 {
      public AuthInsertAdapter(final q_2 database) {
        super(database);
      }

      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `auth` (`userId`,`password`,`state`) VALUES (?,?,?)";
      }

      @Override
      public void d(final eb.e_2 statement, final Object value) {
        final AuthEntity entity = (AuthEntity) value;
        statement.Y(1, entity.userId);
        if (entity.password == null) {
          statement.v0(2);
        } else {
          statement.F(2, entity.password);
        }
        // state is stored as 1 or 0, and reads treat any nonzero value as true.
        final int _tmp;
        _tmp = entity.state ? 1 : 0;
        statement.Y(3, _tmp);
      }
    }
