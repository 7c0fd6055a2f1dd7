package ai.raltelio.dearmate.local.room

import app.dao.AuthDao
import app.dao.ChannelDao
import app.dao.MateDao
import app.dao.UserDao
import migration.Migration
import persistence.DatabaseBase
import sqlite.SqlDatabase

/**
 * Local database.
 */
abstract class DearDatabase : DatabaseBase() {

    companion object {
        /**
         * Adds the notification column to the user table.
         */
        @JvmField
        val NOTIFICATION_MIGRATION = object : Migration(1, 2) {
            override fun migrate(database: SqlDatabase) {
                // The DEFAULT 0 is required because SQLite rejects adding a NOT NULL column
                // without a default. Existing rows read 0 after the migration.
                database.execute(
                    "ALTER TABLE user ADD COLUMN notification INTEGER NOT NULL DEFAULT 0"
                )
            }
        }
    }

    abstract fun getPrimaryDao(): AuthDao

    abstract fun getSecondaryDao(): ChannelDao

    abstract fun getTertiaryDao(): MateDao

    abstract fun getQuaternaryDao(): UserDao
}
