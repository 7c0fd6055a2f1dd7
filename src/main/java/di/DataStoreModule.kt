/*
 * Builds the session's preferences store backed by the file named by DATA_STORE_NAME in the app's
 * datastore directory.
 */
package di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The preferences file that holds the session (user id, cookie, first launch, notification flags). */
@Module
@InstallIn(SingletonComponent::class)
class DataStoreModule {
    /**
     * Each call creates a new DataStore. DataStore allows only one active instance per file in a
     * process, so the store has to be created once and shared.
     */
    fun provideDataStore(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile(DATA_STORE_NAME) })

    private companion object {
        // Changing this name points to a different file, so saved session values would no longer
        // be found.
        const val DATA_STORE_NAME = "dear_preferences"
    }
}
