/*
 * Declares a Room database over four entity tables at schema version 2, with one DAO per entity
 * exposed through abstract getters that Room's generated subclass implements. The companion's
 * migration only carries version-1 databases forward if it is passed to the database builder.
 */
package ai.raltelio.dearmate.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.AuthDao
import app.dao.ChannelDao
import app.dao.MateDao
import app.dao.UserDao
import app.data.entity.AuthEntity
import app.data.entity.ChannelEntity
import app.data.entity.MateEntity
import app.data.entity.UserEntity

/**
 * Local database.
 */
@Database(
    entities = [AuthEntity::class, ChannelEntity::class, MateEntity::class, UserEntity::class],
    version = 2,
    exportSchema = false,
)
abstract class DearDatabase : RoomDatabase() {

    companion object {
        /**
         * Adds the notification column to the user table.
         */
        @JvmField
        val NOTIFICATION_MIGRATION = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The DEFAULT 0 is required alongside NOT NULL so that rows already in the user
                // table get a value when the column is added.
                db.execSQL(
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
