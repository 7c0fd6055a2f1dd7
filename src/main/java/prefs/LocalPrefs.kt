package prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The app's local key-value store, a preferences DataStore. */
typealias LocalPrefs = DataStore<Preferences>
