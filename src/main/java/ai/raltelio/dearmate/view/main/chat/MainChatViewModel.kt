/*
 * Drives the main chat list screen. It keeps the user's profile in the view state, pages group
 * channels from two channel collections, and maps the state's channels into chat UI models. In
 * init, the user flow feeds the state, state changes feed UpdateChatUiModelAction, and every
 * change of history or members launches CombineChannelsJob. refreshChannels picks by mode which
 * collection loads its next page, handing callbacks this view model. onCleared disposes both
 * collections.
 */
package ai.raltelio.dearmate.view.main.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.chat.ChannelListListener
import app.chat.LoadAllChannelsCallback
import app.chat.LoadPinnedChannelsCallback
import app.model3.Channels
import com.sendbird.android.SendbirdChat
import channel.GroupChannel
import group.channel.query.ChannelOrder
import group.channel.query.MemberStateFilter
import app.channel.GroupChannelCollection
import app.params.GroupChannelCollectionCreateParams
import app.params.ChannelListQuery
import data.ProfileCache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat.mapping.ChatUiMapperContinuation
import app.chat.CombineChannelsJob
import chat.ChatUiModel
import app.chat2.ChatService
import app.model.CustomBot
import app.model.User2
import app.platform.FontProvider
import room.DeleteChatRoomUseCase
import app.domain.user.FetchUserUseCase

class MainChatViewModel(
    stateHandle: SavedStateHandle,
    private val resourceProvider: FontProvider,
    private val fetchUserUseCase: FetchUserUseCase,
    val sendBirdProvider: ChatService,
    val deleteChatRoomUseCase: DeleteChatRoomUseCase
) : BaseViewModel<MainChatViewModel.State>(stateHandle) {

    /**
     * getSavedState copies every field except channel, so the channel list is never part of the
     * saved state.
     */
    data class State(
        val isLoading: Boolean = false,
        val channel: Channels = Channels(),
        val userProfileImage: String? = null,
        val userInfo: User2? = null
    ) : BaseViewModel.ViewState {

        override fun getSavedState(): Parcelable? {
            return SavedState(isLoading, userProfileImage, userInfo)
        }

        class SavedState(
            val isLoading: Boolean,
            val userProfileImage: String?,
            val userInfo: User2?
        ) : Parcelable {

            /**
             * The write order must match the read order in createFromParcel: isLoading as an int,
             * then the image string, then userInfo. Reordering either side corrupts the restored
             * state.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (isLoading) 1 else 0)
                out.writeString(userProfileImage)
                out.writeParcelable(userInfo, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readParcelable(SavedState::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SavedState) return false

                if (isLoading != other.isLoading) return false
                if (userProfileImage != other.userProfileImage) return false
                if (userInfo != other.userInfo) return false

                return true
            }

            /**
             * Combines the fields with a multiplier of 31. For isLoading true with both other
             * fields null, the result is (1*31+0)*31+0 = 961.
             */
            override fun hashCode(): Int {
                var result = if (isLoading) 1 else 0
                result = result * 31 + (userProfileImage?.hashCode() ?: 0)
                result = result * 31 + (userInfo?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "SavedState(isLoading=$isLoading, userProfileImage=$userProfileImage, userInfo=$userInfo)"
            }
        }
    }

    /**
     * Holds the last chat bot chosen through selectChannel. It stays null until a lookup returns a
     * CustomBot.
     */
    var selectedChannel: CustomBot? = null

    var groupChannelCollection: GroupChannelCollection? = null
    /**
     * Created by loadPinnedChannels and paged in mode 1; mode 2 pages groupChannelCollection,
     * created by loadGroupChannels.
     */
    var pinnedChannelCollection: GroupChannelCollection? = null

    var lastQuery: String? = null

    var selectedChannelUrl: String? = null

    /**
     * Holds the UI models produced by refreshChannelList; readers get them through the read-only
     * channels view.
     */
    val mutableChannels = MutableStateFlow(listOf<ChatUiModel>())
    @JvmField
    val channels = mutableChannels.asStateFlow()

    // 1: pinned channels, 2: all group channels
    var mode = 2

    val events = MutableSharedFlow<Unit>()

    /**
     * History and members feed ChannelListUpdater, which puts members before history in the
     * state's channels.
     */
    val mutableHistory = MutableStateFlow<List<GroupChannel>>(listOf())
    val history = mutableHistory.asStateFlow()

    val mutableMembers = MutableStateFlow<List<GroupChannel>>(listOf())
    val members = mutableMembers.asStateFlow()

    /**
     * Holds the index passed to the last successful selectChannel; -1 means nothing has been
     * selected yet.
     */
    var selectedIndex: Int = -1

    init {
        viewModelScope.launch(errorHandler) {
            fetchUserUseCase().onEach {
                updateState {
                    copy(userProfileImage = it?.profileImage, userInfo = it)
                }
            }.launchIn(viewModelScope)

            val model = this@MainChatViewModel
            model.state.distinctUntilChangedBy(UiStateSelector).onEach(UpdateChatUiModelAction(model))
                .launchIn(viewModelScope)

            // The state's channels follow the pinned and the other channels as they load and change.
            combine(history, members) { _, _ -> }
                .onEach { viewModelScope.launch(block = CombineChannelsJob(model)) }
                .launchIn(viewModelScope)
            // loadPinnedChannels must run first. loadGroupChannels calls refreshChannels(true),
            // which switches to mode 1 and would load nothing if the pinned collection were still
            // null.
            loadPinnedChannels()
            loadGroupChannels()
            // Runs once with whatever channels the state holds at this point, in its own coroutine
            // so the outer one does not wait on the IO mapping.
            viewModelScope.launch {
                refreshChannelList()
            }
        }
    }

    /**
     * Each call adds another collector of the user flow beside the one started in init, and both
     * write the same two state fields.
     */
    fun fetchUserInfo() {
        viewModelScope.launch(errorHandler) {
            fetchUserUseCase().onEach {
                updateState {
                    copy(
                        userProfileImage = it?.profileImage,
                        userInfo = it
                    )
                }
            }.launchIn(viewModelScope)
        }

    }

    /**
     * Queries the user's non-empty channels, newest last message first, 50 per page. It attaches
     * ChannelListListener so collection events reach this view model.
     */
    fun loadGroupChannels() {
        val listQuery = GroupChannel.createMyGroupChannelListQuery(
            ChannelListQuery(
                order = ChannelOrder.LATEST_LAST_MESSAGE,
                includeEmpty = false,
                myMemberStateFilter = MemberStateFilter.ALL,
                limit = 50
            )
        )
        val collection = SendbirdChat.createGroupChannelCollection(GroupChannelCollectionCreateParams(listQuery))
        collection.handler = ChannelListListener(this)
        groupChannelCollection = collection
        // Passing true sets mode to 1, so this first refresh pages the pinned collection rather
        // than the collection just created.
        refreshChannels(true)
    }

    /**
     * Pinned channels are those with custom type pinned, ordered by their PINNED_TIME metadata
     * value. No handler is attached and no page is loaded here.
     */
    fun loadPinnedChannels() {
        val listQuery = GroupChannel.createMyGroupChannelListQuery(
            ChannelListQuery(
                order = ChannelOrder.METADATA_VALUE_ALPHABETICAL,
                includeEmpty = false,
                myMemberStateFilter = MemberStateFilter.ALL,
                metaDataOrderKey = "PINNED_TIME",
                customTypes = mutableListOf("pinned"),
                limit = 50
            )
        )
        val collection = SendbirdChat.createGroupChannelCollection(GroupChannelCollectionCreateParams(listQuery))
        pinnedChannelCollection = collection
    }

    suspend fun refreshChannelList() {
        val value = state.value
        val groupChannels = value.channel.groupChannel
        val userInfo = value.userInfo
        val profileImage = userInfo?.profileImage ?: ""
        // Mapping runs on the IO dispatcher. With no user info, the profile image is passed as an
        // empty string.
        val list = withContext(Dispatchers.IO) { ChatUiMapperContinuation(groupChannels, userInfo, profileImage)() }
        // Clear first so the new list is always emitted
        mutableChannels.value = listOf()
        mutableChannels.value = list
    }

    /**
     * Either collection may be null if its load function never ran, hence the null-checked calls.
     */
    override fun onCleared() {
        groupChannelCollection?.dispose2()
        pinnedChannelCollection?.dispose2()
    }

    override fun getInitialState(): State {
        return State(false, Channels())
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        updateState {
            copy(isLoading = isLoading)
        }
    }

    /**
     * Passing true forces mode 1 before the switch, while false keeps the current mode. For
     * example, refreshChannels(true) pages pinned channels, and a later refreshChannels(false)
     * keeps paging pinned until mode is set to 2.
     */
    fun refreshChannels(showProgressBar: Boolean) {
        if (showProgressBar) mode = 1
        when (mode) {
            1 -> {
                // A null collection means nothing happens and the loading flag is left untouched.
                // With no more pages, loading is switched on and straight back off.
                pinnedChannelCollection?.run {
                    onLoadingChanged(true)
                    if (hasMore.get()) {
                        loadMore2(LoadPinnedChannelsCallback(this@MainChatViewModel, showProgressBar))
                    } else {
                        onLoadingChanged(false)
                    }
                }
            }

            2 -> {
                // This empty holder goes to LoadAllChannelsCallback; nothing in this function
                // fills it.
                val ref = Ref.ObjectRef<List<GroupChannel>>()
                val channels = groupChannelCollection
                if (channels != null) {
                    onLoadingChanged(true)
                    if (channels.hasMore.get()) {
                        channels.loadMore2(LoadAllChannelsCallback(this@MainChatViewModel, ref))
                    } else {
                        onLoadingChanged(false)
                    }
                }
            }
        }
    }

    /**
     * Stores the index, url and bot together, and only when the cache lookup yields a CustomBot.
     * Any other result leaves the previous selection unchanged.
     */
    fun selectChannel(index: Int, channelUrl: String) {
        val channel = ProfileCache.findOrigin(channelUrl, index)
        if (channel is CustomBot) {
            this.selectedIndex = index
            this.selectedChannelUrl = channelUrl
            this.selectedChannel = channel
        }
    }
}
