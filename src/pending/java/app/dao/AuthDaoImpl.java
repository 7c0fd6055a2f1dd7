package app.dao;

import app.data.entity.AuthEntity;

import fs.s0_2;

import java.util.concurrent.atomic.AtomicBoolean;

import za.q_2;
import za.s_2;

    /**
     * Data access for the auth table. Every insert goes through the one adapter built here with
     * the same database.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public final class AuthDaoImpl implements AuthDao {
      public final q_2 database;

      public final AuthInsertAdapter _insertAdapter;

      public AuthDaoImpl(final q_2 database) {
        this.database = database;
        this._insertAdapter = new AuthInsertAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
      }



      // userId is bound as parameter 1. Only "auth" is listed, matching the single table this
      // query reads.
      @Override
      public s0_2 observeAuth(final long userId) {
        final s_2 _statement = s_2.c(1, "SELECT * FROM auth WHERE auth.userId = ?");
        int _argIndex = 1;
        _statement.Y(_argIndex, userId);
        return al.h_2.K(this.database, false, new String[] {"auth"}, new AuthQueryCallable(AuthDaoImpl.this,_statement));
      }

      @Override
      public Object insertAuth(final AuthEntity auth, final gp.c_2 continuation) {
        return al.h_2.O(database, new AuthInsertCallable(AuthDaoImpl.this,auth), continuation);
      }
    }
