package app.dao;

import za.q_2;
import za.u_2;

    /**
     * Deletes by url. A NULL url parameter matches no row.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public final class ChannelDeleteStatement extends u_2 {
      public ChannelDeleteStatement(final q_2 database) {
        super(database);
      }

      @Override
      public String b() {
        return "DELETE FROM channel WHERE channel.url =?";
      }
    }
