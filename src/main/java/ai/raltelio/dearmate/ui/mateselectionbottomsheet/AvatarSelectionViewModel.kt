/*
 * Builds the title and avatar list for the selection sheet from saved-state arguments and cached
 * profiles. The init block looks up the chatbot in ProfileCache and fills State once, taking the
 * avatar choices from the chatbot's avatarIdList. Avatar permission checks are passed through to
 * the injected Checker, both by delegation and through selectAvatar.
 */
package ai.raltelio.dearmate.ui.mateselectionbottomsheet

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.compose.toColorRes
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.chatbot.model.AvatarUiModel
import app.model.Language
import app.platform.FontProvider
import app.ui.base.BaseViewModel
import data.Checker
import data.ProfileCache
import data.UserDataManager
import kotlinx.parcelize.Parcelize

class AvatarSelectionViewModel(
    stateHandle: SavedStateHandle,
    private val chattingRoomGenerator: Checker,
    private val resourceProvider: FontProvider,
) : BaseViewModel<AvatarSelectionViewModel.State>(stateHandle),
    Checker by chattingRoomGenerator {

    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val itemList: List<AvatarUiModel> = emptyList(),
        val title: String = "",
    ) : BaseViewModel.ViewState, Parcelable {
        override fun getSavedState(): Parcelable = this
    }

    /**
     * Missing arguments fall back to defaults: id 0, empty strings, and order -1.
     */
    val chatbotId: Int = stateHandle["EXTRA_CHATBOT_ID"] ?: 0
    val eventPosition: String = stateHandle["EXTRA_EVENT_POSITION"] ?: ""

    val contentTag: String = stateHandle["EXTRA_CT"] ?: ""
    val listBehavior: String = stateHandle["EXTRA_LB"] ?: ""
    val order: Int = stateHandle["EXTRA_ORDER"] ?: -1

    init {
        updateState {
            // When no chatbot is cached for chatbotId, the title uses the non-English string and
            // the item list is empty.
            val chatbot = ProfileCache.findOriginOf(chatbotId)
            copy(
                title = when (chatbot?.language) {
                    Language.English -> resourceProvider.getString(R.string.mate_selection_bottom_sheet_dialog_fragment_title_en)
                    else -> resourceProvider.getString(R.string.mate_selection_bottom_sheet_dialog_fragment_title)
                },
                itemList = chatbot?.run {
                    // mapNotNull drops ids whose group is not in ProfileCache, so the list keeps
                    // the order of avatarIdList without the misses; for example, [0, 5, 9] with 9
                    // uncached gives two items.
                    avatarIdList.mapNotNull { avatarId ->
                        when (avatarId) {
                            // Id 0 stands for the user: the image comes from the cached user id,
                            // the name and description are localized, and the background is a
                            // fixed grey.
                            0 -> AvatarUiModel(
                                profileImage = UserDataManager.cachedUserId,
                                name = when (language) {
                                    Language.English -> resourceProvider.getString(R.string.mate_selection_bottom_sheet_user_name_en)
                                    else -> resourceProvider.getString(R.string.mate_selection_bottom_sheet_user_name)
                                },
                                description = when (language) {
                                    Language.English -> resourceProvider.getString(R.string.mate_selection_bottom_sheet_user_description_en)
                                    else -> resourceProvider.getString(R.string.mate_selection_bottom_sheet_user_description)
                                },
                                avatarId = 0,
                                backgroundColorResId = R.color.system_grey_06
                            )
                            else -> ProfileCache.findGroup(avatarId)?.run {
                                AvatarUiModel(
                                    profileImage = profileImage,
                                    name = name,
                                    description = description,
                                    avatarId = id,
                                    backgroundColorResId = language.toColorRes()
                                )
                            }
                        }
                    }
                }.orEmpty()
            )
        }
    }

    /**
     * Empty starting state with loading off, before the init block fills in the title and items.
     */
    override fun getInitialState(): State {
        return State()
    }

    /** The module type and label of the list the selection came from (EXTRA_CT, EXTRA_LB). */
    val contentsTypeValue: String get() = contentTag
    val labelValue: String get() = listBehavior

    /** Whether the chat with [mateId] may open right away with avatar [avatarId]. */
    suspend fun selectAvatar(mateId: Int, avatarId: Int): Boolean = isAllowed(mateId, avatarId)
}
