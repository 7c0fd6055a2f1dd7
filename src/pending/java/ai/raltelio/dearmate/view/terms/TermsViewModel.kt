package ai.raltelio.dearmate.view.terms

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import kotlinx.parcelize.Parcelize
import app.model.PolicyLink
import app.platform.FontProvider
import usecase.FetchTermsUseCase

/** 약관 뷰모델 **/
internal class TermsViewModel(
    stateHandle: SavedStateHandle,
    fetchTermsUseCase: FetchTermsUseCase,
    private val resourceProvider: FontProvider
) : BaseViewModel<TermsViewModel.State>(stateHandle) {

    init {
        // A missing or non-PolicyLink TermsType extra leaves the state at its defaults: no url,
        // and an empty type and title.
        val type = stateHandle.get<PolicyLink>("TermsType")
        type?.run {
            // This when is an exhaustive expression over PolicyLink, so a new enum value fails to
            // compile until it gets a url here and a title below.
            val url = when (this) {
                PolicyLink.INSTAGRAM_PRIVACY -> "https://terms.example/page1"
                PolicyLink.PLAY_TERMS -> "https://terms.example/page2"
                PolicyLink.PLAY_PRIVACY -> "https://terms.example/page3"
                PolicyLink.SERVICE_TERMS -> "https://terms.example/page4"
                PolicyLink.SERVICE_PRIVACY -> "https://terms.example/page5"
                PolicyLink.CHAT_GPT_TERMS -> "https://terms.example/page6"
            }
            updateState {
                copy(
                    url = url,
                    type = this@run.toString(),
                    pageTitle = when (this@run) {
                        PolicyLink.INSTAGRAM_PRIVACY -> resourceProvider.getString(2131886142)
                        PolicyLink.PLAY_TERMS -> resourceProvider.getString(2131886141)
                        PolicyLink.PLAY_PRIVACY -> resourceProvider.getString(2131886138)
                        PolicyLink.SERVICE_TERMS -> resourceProvider.getString(2131886140)
                        PolicyLink.SERVICE_PRIVACY -> resourceProvider.getString(2131886139)
                        PolicyLink.CHAT_GPT_TERMS -> resourceProvider.getString(2131886137)
                    }
                )
            }
        }
    }

    override val initialState: State get() = State()

    override fun onLoadingChanged(isLoading: Boolean) {
        // Any exception from updating or saving is only printed, so it never reaches the WebView
        // callback that calls this.
        try {
            // The updated state is also stored under "keyState" so it can be restored after
            // process recreation.
            updateState { copy(isLoading = false ) }.savedState?.let {
                savedStateHandle["keyState"] = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 상태 **/
    data class State(
        val isLoading: Boolean = true,
        val url: String? = null,
        val type: String = "",
        val pageTitle: String = ""
    ) : BaseViewModel.ViewState {

        /**
         * Copies every State field, so the whole state fits in the saved-state bundle.
         */
        override val savedState: Parcelable?
            get() = SavedState(isLoading, url, type, pageTitle)

        @Parcelize
        data class SavedState(
            val isLoading: Boolean,
            val url: String?,
            val type: String,
            val pageTitle: String
        ) : Parcelable
    }
}
