/*
 * Maps the PolicyLink stored under "TermsType" to a fixed page URL and to a title fetched from
 * FontProvider, and publishes both through BaseViewModel state. With no link in the handle, the
 * state stays at its defaults: isLoading true, url null, empty type and title. State can be turned
 * into a parcelable SavedState that holds the same four fields.
 */
package ai.raltelio.dearmate.view.terms

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import kotlinx.parcelize.Parcelize
import app.model.PolicyLink
import app.platform.FontProvider

/** 약관 뷰모델 **/
internal class TermsViewModel(
    stateHandle: SavedStateHandle,
    private val resourceProvider: FontProvider
) : BaseViewModel<TermsViewModel.State>(stateHandle) {

    init {
        val type = stateHandle.get<PolicyLink>("TermsType")
        // A missing or null link skips the whole update.
        type?.run {
            // Both when blocks cover every PolicyLink case with no else branch, so a new enum
            // constant must be added to each of them.
            val url = when (this) {
                PolicyLink.SERVICE -> "https://terms.example/page1"
                PolicyLink.PRIVACY -> "https://terms.example/page2"
                PolicyLink.MARKETING -> "https://terms.example/page3"
                PolicyLink.OPERATION -> "https://terms.example/page4"
                PolicyLink.OPEN_SOURCE -> "https://terms.example/page5"
                PolicyLink.COMMNUNITY_GUIDELINE -> "https://terms.example/page6"
            }
            updateState {
                copy(
                    url = url,
                    type = this@run.toString(),
                    pageTitle = when (this@run) {
                        PolicyLink.SERVICE -> resourceProvider.getString(2131886142)
                        PolicyLink.PRIVACY -> resourceProvider.getString(2131886141)
                        PolicyLink.MARKETING -> resourceProvider.getString(2131886138)
                        PolicyLink.OPERATION -> resourceProvider.getString(2131886140)
                        PolicyLink.OPEN_SOURCE -> resourceProvider.getString(2131886139)
                        PolicyLink.COMMNUNITY_GUIDELINE -> resourceProvider.getString(2131886137)
                    }
                )
            }
        }
    }

    /**
     * The defaults here are what the screen shows until init finds a link.
     */
    override fun getInitialState(): State = State()

    /**
     * TermsWebViewClient calls this when a page finishes loading.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        // updateState stores the new state under "keyState" too, and only prints an exception, so
        // it never reaches the WebView callback that calls this.
        updateState { copy(isLoading = false ) }
    }

    /** 상태 **/
    data class State(
        val isLoading: Boolean = true,
        val url: String? = null,
        val type: String = "",
        val pageTitle: String = ""
    ) : BaseViewModel.ViewState {

        /**
         * The arguments are positional, so their order must follow the SavedState constructor.
         */
        override fun getSavedState(): Parcelable? = SavedState(isLoading, url, type, pageTitle)

        @Parcelize
        data class SavedState(
            val isLoading: Boolean,
            val url: String?,
            val type: String,
            val pageTitle: String
        ) : Parcelable
    }
}
