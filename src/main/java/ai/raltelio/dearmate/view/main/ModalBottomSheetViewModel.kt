/*
 * Holds the ids and use cases that a profile bottom sheet reads from saved state, and answers
 * Checker queries by passing them to the injected Checker. Its parcelable State saves itself as
 * its own saved form.
 */
package ai.raltelio.dearmate.view.main

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.mate.usecase2.GetMateUseCase
import app.ui.base.BaseViewModel
import data.Checker
import kotlinx.parcelize.Parcelize
import interactor.ContentBookmarkUseCase
import interactor.ContentFeedHolder
import interactor.ContentLikeUseCase

class ModalBottomSheetViewModel(
    stateHandle: SavedStateHandle,
    val profileUseCase: GetMateUseCase,
    val feedPagingPopularUseCase: ContentFeedHolder,
    val bookmarkUseCase: ContentBookmarkUseCase,
    val likeUseCase: ContentLikeUseCase,
    chattingRoomGenerator: Checker
) : BaseViewModel<ModalBottomSheetViewModel.State>(stateHandle), Checker {
	
    /**
     * Nullable: stays null when the saved state has no MARKETING_CHATBOT_ID entry.
     */
    val marketingChatbotId = stateHandle.get<Int>("MARKETING_CHATBOT_ID")
    
    /**
     * Falls back to 0 when EXTRA_ID is missing, so the screen then loads data for id 0.
     */
    var extraId: Int = stateHandle.get<Int>("EXTRA_ID")?:0
    
    val chattingRoomGenerator: Checker = chattingRoomGenerator
    
    @Parcelize
    data class State(
        val isLoading: Boolean = false,val title: String= "",
    ) : BaseViewModel.ViewState, Parcelable {
        override fun getSavedState(): Parcelable = this
    }
    
    override fun getInitialState() = State()
    
    /**
     * Passes both ids unchanged to the constructor's Checker and returns its answer as this view
     * model's own.
     */
    override suspend fun isAllowed(fromId: Int, toId: Int): Boolean = chattingRoomGenerator.isAllowed(fromId, toId)
}
