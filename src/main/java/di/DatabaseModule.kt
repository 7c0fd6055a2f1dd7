/*
 * Builds the Room database and exposes each DAO through its own getter.
 */
package di

import ai.raltelio.dearmate.local.room.DearDatabase
import android.content.Context
import androidx.room.Room
import app.dao.AuthDao
import app.dao.ChannelDao
import app.dao.MateDao
import app.dao.UserDao
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The app's Room database and its DAOs. */
@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    /**
     * Only NOTIFICATION_MIGRATION is registered and no destructive fallback is set, so opening a
     * database from a version with no migration path throws on first access.
     */
    fun provideDatabase(context: Context): DearDatabase =
        Room.databaseBuilder(context, DearDatabase::class.java, DATABASE_NAME)
            .addMigrations(DearDatabase.NOTIFICATION_MIGRATION)
            .build()

    /**
     * Each DAO comes from the one database instance, so all four share its connection and
     * transactions.
     */
    fun provideAuthDao(database: DearDatabase): AuthDao = database.getPrimaryDao()
    fun provideChannelDao(database: DearDatabase): ChannelDao = database.getSecondaryDao()
    fun provideMateDao(database: DearDatabase): MateDao = database.getTertiaryDao()
    fun provideUserDao(database: DearDatabase): UserDao = database.getQuaternaryDao()

    private companion object {
        // Renaming this opens a new, empty database file instead of the existing one.
        const val DATABASE_NAME = "dear_database"
    }
}
