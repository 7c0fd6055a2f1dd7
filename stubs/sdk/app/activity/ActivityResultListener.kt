// Stand-in for TedOnActivityResult's result listener (com.gun0912.tedonactivityresult, served by no registry
// here), under the name the app's code gives it: what ProxyActivity hands the result of a request to.
package app.activity

import android.content.Intent

interface ActivityResultListener {
    fun onActivityResult(resultCode: Int, intent: Intent?)
}
