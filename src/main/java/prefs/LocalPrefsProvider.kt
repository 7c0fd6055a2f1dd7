/*
 * Each call asks CoroutineScopes.createPrefs for the LocalPrefs store under one fixed name for the
 * held context.
 */
package prefs

import android.content.Context
import app.util.CoroutineScopes

class LocalPrefsProvider (
    val context: Context
) : () -> LocalPrefs {

    override fun invoke(): LocalPrefs {
        return CoroutineScopes.createPrefs(
            context,
            "ai.raltelio.dearmate.local"
        )
    }

}
