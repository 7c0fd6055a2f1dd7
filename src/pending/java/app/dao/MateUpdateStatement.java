package app.dao;

import za.q_2;
import za.u_2;

    /**
     * Sets isFollow for one mate matched on both userId and id. The parameter order is isFollow,
     * then userId, then id.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public final class MateUpdateStatement extends u_2 {
      public MateUpdateStatement(final q_2 database) {
        super(database);
      }

      @Override
      public String b() {
        return "UPDATE mate SET isFollow = ? WHERE mate.userId = ? AND mate.id = ? ";
      }
    }
