/*
 * Binds a three-state check result to a Material text field's error and helper lines.
 */
package app.binding.callback

import com.google.android.material.textfield.TextInputLayout

/**
 * Shows a form field's check result: null (not checked yet) clears both texts, false shows
 * [errorText] as the error, true clears the error and shows [successText] as the helper text.
 */
fun TextInputLayout.setValidationState(valid: Boolean?, errorText: String?, successText: String?) {
    // Every branch sets both texts, so text from a previous result never lingers.
    when (valid) {
        null -> {
            error = null
            helperText = null
        }
        true -> {
            error = null
            helperText = successText
        }
        false -> {
            helperText = null
            error = errorText
        }
    }
}
