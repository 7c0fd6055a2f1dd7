/*
 * Keeps session state in a Preferences DataStore: a user id, an access token stored under the
 * cookieSid key, and two boolean flags that start as true. The observe methods return flows that
 * emit again whenever the store changes. getAccessToken instead reads a single snapshot. Every
 * write goes through edit, which applies its changes as one atomic update. clearAll removes only
 * the id and the token, so both flags outlive a logout.
 */
package app.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datasource.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SessionLocalDataSource(
    private val dataStore: DataStore<Preferences>,
) : UserSession {

    companion object {
        val userIdKey = longPreferencesKey("userId")
        val cookieSidKey = stringPreferencesKey("cookieSid")
        val firstLaunchKey = booleanPreferencesKey("firstLaunch")
        val tiramisuNotificationKey = booleanPreferencesKey("tiramisuNotification")
    }

    /**
     * A missing key reads as true, so a fresh install reports a first launch until
     * markNotFirstLaunch stores false.
     */
    override fun observeFirstLaunch(): Flow<Boolean> {
        return dataStore.data.map { prefs ->
            prefs[firstLaunchKey] ?: true
        }
    }

    override fun observeTiramisuNotification(): Flow<Boolean> {
        return dataStore.data.map { prefs ->
            prefs[tiramisuNotificationKey] ?: true
        }
    }

    /**
     * No method here sets this flag back to true, and clearAll leaves it alone, so once disabled
     * it stays false.
     */
    override suspend fun disableTiramisuNotification() {
        dataStore.edit { preferences ->
            preferences[tiramisuNotificationKey] = false
        }
    }

    override suspend fun markNotFirstLaunch() {
        dataStore.edit { preferences ->
            preferences[firstLaunchKey] = false
        }
    }

    /**
     * first() takes the current value and stops collecting, so this returns null when no token was
     * saved or after clearAll.
     */
    override suspend fun getAccessToken(): String? {
        return dataStore.data.map { prefs ->
            prefs[cookieSidKey]
        }.first()
    }

    override suspend fun updateAccessToken(accessToken: String) {
        dataStore.edit { preferences ->
            preferences[cookieSidKey] = accessToken
        }
    }

    /**
     * Emits null until saveUserId runs, and emits null again after clearAll.
     */
    override fun observeUserId(): Flow<Long?> {
        return dataStore.data.map { prefs ->
            prefs[userIdKey]
        }
    }


    override suspend fun saveUserId(userId: Long) {
        dataStore.edit { prefs ->
            prefs[userIdKey] = userId
        }
    }

    override suspend fun clearAll() {
        dataStore.edit { prefs ->
            prefs.remove(userIdKey)
            prefs.remove(cookieSidKey)
        }
    }

}
