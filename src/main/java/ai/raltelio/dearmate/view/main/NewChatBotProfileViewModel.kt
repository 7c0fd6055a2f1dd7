/*
 * Backs the mate profile screen. It reads the mate id from saved state, exposes like and bookmark
 * actions on the mate's contents, and publishes the profile animation's file path once
 * ProfileImageLoader has fetched or found the file. The Checker interface is implemented by
 * delegating to the injected chattingRoomGenerator. State holds only a loading flag and a title,
 * and it saves itself as its own Parcelable.
 */
package ai.raltelio.dearmate.view.main

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import app.mate.usecase2.AnimationJsonFileUseCase
import app.mate.usecase2.ChatBotUseCase
import app.mate.usecase2.GetMateUseCase
import data.Checker
import interactor.ContentBookmarkUseCase
import interactor.ContentLikeUseCase
import interactor.ContentFeedHolder
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 새로운 챗봇 프로필 화면의 ViewModel
 */
class NewChatBotProfileViewModel(
    stateHandle: SavedStateHandle,
    val profileUseCase: GetMateUseCase,
    val feedPagingPopularUseCase: ContentFeedHolder,
    val bookmarkUseCase: ContentBookmarkUseCase,
    val likeUseCase: ContentLikeUseCase,
    val chatBotUseCase: ChatBotUseCase,
    val animationJsonFileUseCase: AnimationJsonFileUseCase,
    val appFileDir: File,
    val chattingRoomGenerator: Checker
) : BaseViewModel<NewChatBotProfileViewModel.State>(stateHandle),
    Checker by chattingRoomGenerator {

    val marketingChatBotId: Int? =
        stateHandle.get<Int>(CONST_MARKETING_CHATBOT_ID)

    /**
     * A missing extra gives 0, which ProfileImageLoader then matches against chatBotId like any
     * other id.
     */
    private var _feedId: Int = stateHandle.get<Int>(EXTRA_ID) ?: 0

    /**
     * Stays null until ProfileImageLoader publishes the pair of chatbot id and local animation
     * file path. It is public so that the loader can set it.
     */
    val _profileImageInfo = MutableStateFlow<Pair<Int, String>?>(null)
    val profileImageInfo = _profileImageInfo.asStateFlow()

    /**
     * 외부에서 접근할 수 있는 feedId getter
     */
    val feedId: Int get() = _feedId

    data class State(
        val isLoading: Boolean,
        val title: String
    ) : BaseViewModel.ViewState, Parcelable {

        constructor() : this(isLoading = false)

        constructor(
            isLoading: Boolean
        ) : this(
            isLoading = isLoading,
            title = ""
        )

        /**
         * State is itself Parcelable, so it serves as its own saved form.
         */
        override fun getSavedState(): Parcelable {
            return this
        }

        override fun describeContents(): Int = 0

        /**
         * The field order here, an Int flag and then the title, must match the reads in
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    // Any nonzero int reads as true, and writeToParcel only ever writes 1 or 0.
                    val isLoading = parcel.readInt() != 0
                    val title = parcel.readString()!!
                    return State(title = title, isLoading = isLoading)
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun getInitialState(): State {
        return State()
    }

    /** Likes or unlikes one of the mate's contents (the backend toggles it). */
    fun updateLike(contentId: Int) = viewModelScope.launch(errorHandler) { likeUseCase(contentId) }

    /** Saves or unsaves one of the mate's contents (the backend toggles it). */
    fun updateBookmark(contentId: Int) = viewModelScope.launch(errorHandler) { bookmarkUseCase(contentId) }

    /**
     * This block comes after the property initializers, so feedId and _profileImageInfo are
     * already set when the loader's coroutine uses them.
     */
    init {
        ProfileImageLoader(this).run()
    }

    companion object {
        const val EXTRA_ID = "EXTRA_ID"

        // key for marketing chatbot id
        private const val CONST_MARKETING_CHATBOT_ID = "MARKETING_CHATBOT_ID"
    }
}
