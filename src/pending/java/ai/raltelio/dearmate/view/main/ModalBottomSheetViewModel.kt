package ai.raltelio.dearmate.view.main

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import chat.ChattingRoomGenerator
import kotlinx.parcelize.Parcelize
import usecase.BookmarkUseCase
import usecase.FeedPagingPopularUseCase
import usecase.LikeUseCase
import usecase.ProfileUseCase
import viewmodel.BaseViewModel

class ModalBottomSheetViewModel(
    stateHandle: SavedStateHandle,
    val profileUseCase: ProfileUseCase,
    val feedPagingPopularUseCase: FeedPagingPopularUseCase,
    val bookmarkUseCase: BookmarkUseCase,
    val likeUseCase: LikeUseCase,
    chattingRoomGenerator: ChattingRoomGenerator
) : BaseViewModel<ModalBottomSheetViewModel.State>(stateHandle), ChattingRoomGenerator {
	
    val marketingChatbotId = stateHandle.b<Int>("MARKETING_CHATBOT_ID")
    
    /**
     * Falls back to 0 when no id was stored, so extraId is never null.
     */
    var extraId: Int = stateHandle.b<Int>("EXTRA_ID")?:0
    
    val chattingRoomGenerator: ChattingRoomGenerator = chattingRoomGenerator
    
    @Parcelize
    data class State(
        val isLoading: Boolean = false,val title: String= "",
    ) : BaseViewModel.ViewState, Parcelable {
        /**
         * State is itself Parcelable, so it is returned as is.
         */
        override fun toParcelable(): Parcelable = this
    }
    
    override fun initialState() = State()
    
    /**
     * Delegates to the injected generator rather than creating rooms here.
     */
    override suspend fun generate(chatbotId: Int, pin: Int): Boolean= chattingRoomGenerator.generate(chatbotId,pin)
}
