/*
 * Holds a single observable Compose state value that starts as null.
 */
package app.ui.layout

import androidx.compose.runtime.mutableStateOf

class StateHolder {
    init {
        ks.e_2.a()
    }

    val state = mutableStateOf<Any?>(null)
}
