/*
 * Loads one chatbot's profile and emotion symbols for a channel, keeps them in a saved State, and
 * saves edits back while logging analytics. Setup reads the chatbot id, view type and page info
 * from the SavedStateHandle, fetches the channel URL, then loads the profile and stores it both as
 * the editable copy and as a server backup. Two collectors derive puppyInfo, with nickname
 * selection flags, and symbols from State. Saving compares the edited values with the backup to
 * report what changed, so pendingSaveListener and albumListener must be set before a save to
 * receive its callbacks.
 */
package ai.raltelio.dearmate.view.mate

import ai.raltelio.dearmate.R
import android.os.Parcelable
import analytics.AnalyticsEvents
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chatbot.ui.AlbumListener
import app.chatbot.ui.ChatBotUiModel
import app.chatbot.ui.ContentSelectionListener
import app.chatbot.ui.CustomEmotionSymbolUiModel
import app.chatbot.ui.RainbowPuppyListener
import app.chatbot.ui.RegisterInfoCallback
import app.chatbot.ui.UserNameUiModel
import app.di.DependencyHolder
import app.domain.user.UpdateProfileUseCase
import app.mate.usecase2.ChatBotUseCase
import app.mate.usecase2.RainbowPuppyUseCase
import app.model.CustomBot
import app.model.CustomEmotionSymbol
import app.platform.FontProvider
import app.ui.base.BaseViewModel
import app.usecase.CheckImageNudityUseCase
import app.usecase.CheckStringForForbiddenWordUseCase
import chat.GetChannelUrlUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

class RainbowPuppySettingViewModel(
  stateHandle: SavedStateHandle,
  chatInteractor: GetChannelUrlUseCase,
  val rainbowPuppyUseCase: RainbowPuppyUseCase,
  @JvmField
  val resourceProvider: FontProvider,
  val updateProfileUseCase: UpdateProfileUseCase,
  val checkStringUseCase: CheckStringForForbiddenWordUseCase,
  val caughtNudityImge: CheckImageNudityUseCase,
  val imageUseCase: DependencyHolder,
  val chatBotUseCase: ChatBotUseCase
) : BaseViewModel<RainbowPuppySettingViewModel.State>(stateHandle), ContentSelectionListener,
  RainbowPuppyListener {
  /**
   * Each loaded value is stored twice: once as the editable copy and once as a backup that the
   * save methods compare against. Being Parcelable, getSavedState returns the State itself.
   */
  @Parcelize
  data class State(
    @JvmField
    val isLoading: Boolean = false,
    val channelUrl: String = "",
    @JvmField
    val chatBotInfo: ChatBotUiModel = ChatBotUiModel(),
    @JvmField
    val emotionSymbols: List<CustomEmotionSymbolUiModel> = emptyList(),
    @JvmField
    val backupServerEmotionalSymbols: List<CustomEmotionSymbolUiModel> = emptyList(),
    @JvmField
    val backupServerChatBotInfo: ChatBotUiModel = ChatBotUiModel(),
    val hideInfoView: Boolean = false,
    @JvmField
    val invalidPuppyName: Boolean = false,
    @JvmField
    val invalidUserName: Boolean = false,
    @JvmField
    val btnEnabled: Boolean = false,
    val dismissDialog: Boolean = false,
    val isChannelUrlVerified: Boolean = false,
    val errorMsg: String = ""
  ) : BaseViewModel.ViewState, Parcelable {
    override fun getSavedState(): Parcelable = this
  }

  /**
   * Read as a Number and converted with toInt, so either an Int or a Long argument works.
   */
  private val chatBotId: Int
  /**
   * Set after loading when both name and desc are empty, and passed to updatePuppy on save.
   */
  var isProfileEmpty: Boolean = false

  val eventPageInfo: String
  @JvmField
  val viewType: MateDetailEvent
  private val puppyInfoFlow = MutableStateFlow(ChatBotUiModel())
  @JvmField
  val puppyInfo = puppyInfoFlow.asStateFlow()
  private val symbolsFlow = MutableStateFlow<List<CustomEmotionSymbolUiModel>>(emptyList())
  @JvmField
  val symbols = symbolsFlow.asStateFlow()
  val chatBotInfoFlow = MutableStateFlow<MateDetailAction>(MateDetailAction.SecondAction)
  val chatBotInfo = chatBotInfoFlow.asStateFlow()

  @JvmField
  val defaultUserName = resourceProvider.getString(R.string.typetext_owner_name)
  @JvmField
  var defaultPuppyName = resourceProvider.getString(R.string.typetext_puppy_name)

  /**
   * Called on the Main dispatcher at the end of saveChatBotInfo; when null, nobody is notified.
   */
  var pendingSaveListener: RegisterInfoCallback? = null
  fun dismissDialog() {
    updateState { copy(dismissDialog = true) }
  }

  var albumListener: AlbumListener? = null

  private val clickFlow = MutableSharedFlow<ChatBotUiModel>().asSharedFlow()


  init {
    // checkNotNull throws IllegalStateException when the argument is missing, so construction
    // fails instead of running with no id.
    chatBotId = checkNotNull(stateHandle.get<Number>("CHATBOT_ID")).toInt()
    // Only the argument's presence is checked here; the URL actually used comes from
    // chatInteractor below.
    checkNotNull(stateHandle.get<String>("SENDBIRD_CHAT_URL"))
    // "1" maps to FirstEvent, "2" maps to ThirdEvent, and any other value, including a missing
    // one, maps to SecondEvent.
    viewType = when (stateHandle.get<String>("VIEW_TYPE")) {
      "1" -> MateDetailEvent.FirstEvent
      "2" -> MateDetailEvent.ThirdEvent
      else -> MateDetailEvent.SecondEvent
    }

    eventPageInfo = checkNotNull(stateHandle.get<String>("EVENT_PAGE_INFO"))

    viewModelScope.launch {
      val url = chatInteractor(chatBotId, 0, null)
      updateState { copy(channelUrl = url) }

      val chatBotInfo =
        rainbowPuppyUseCase.getInfoByChatBotIdAndChannelUrl(chatBotId, url)

      updateState {
        // An empty user name becomes null, so the selection logic in the collector below marks no
        // nickname as selected.
        val userName = if (chatBotInfo.userName.isEmpty()) null else chatBotInfo.userName
        // The same model serves as the editable info and as the server backup
        val info = ChatBotUiModel(
          chatBotId = chatBotInfo.chatBotId,
          chatBotImg = chatBotInfo.profileImg,
          channelUrl = chatBotInfo.channelUrl,
          userName = userName,
          name = chatBotInfo.name,
          desc = chatBotInfo.desc,
          selectableNicknames = chatBotInfo.selectableNicknames.map {
            // Every offered nickname starts unselected, and defaultUserName is appended last; for
            // nicknames A and B the list becomes A, B, default. The collector below computes the
            // real selection.
            UserNameUiModel(
              name = it,
              selected = false
            )
          }.toMutableList().also { list ->
            list.add(
              UserNameUiModel(
                name = defaultUserName,
                selected = false
              )
            )
          }
        )
        copy(
          isLoading = false,
          chatBotInfo = info,
          backupServerChatBotInfo = info
        )
      }
      isProfileEmpty = chatBotInfo.name.isEmpty() && chatBotInfo.desc.isEmpty()

      // ThirdEvent loads symbols immediately, while SecondEvent loads them only after the profile
      // is saved.
      if (viewType == MateDetailEvent.ThirdEvent) {
        fetchEmotionSymbols(url)
        AnalyticsEvents.logEmojiSetStart(eventPageInfo)
      } else {
        AnalyticsEvents.logRainbowpuppyInfoSetStart(eventPageInfo)
      }

      onLoadingChanged(false)
    }

    state.map { it.chatBotInfo }.distinctUntilChanged().onEach { chatBotInfo ->
      puppyInfoFlow.emit(
        chatBotInfo.run {
          // With nicknames A, B and default: userName B selects only B; userName Z, which is not
          // offered, selects default; null selects nothing.
          copy(
            selectableNicknames = selectableNicknames.map { info ->
              UserNameUiModel(
                name = info.name,
                // Falls back to the default name when the chosen name is not among the offered ones
                selected = if (selectableNicknames.count { it.name == userName } > 0) {
                  info.name == userName
                } else info.name == defaultUserName && userName != null
              )
            }
          )
        }
      )
    }.launchIn(viewModelScope)
    // Mirrors emotionSymbols into symbols and emits only when the list actually changes.
    state.distinctUntilChangedBy { it.emotionSymbols }.map { it.emotionSymbols }.distinctUntilChanged().onEach {
      symbolsFlow.emit(it)
    }.launchIn(viewModelScope)
  }

  override fun getInitialState(): State = State()

  override fun onLoadingChanged(isLoading: Boolean) {
    updateState { copy(isLoading = isLoading) }
  }

  /**
   * The server receives trimmed values, with a null userName sent as an empty string, but the
   * change flags compare the untrimmed model. The backup is not replaced after saving, so every
   * save is compared against the originally loaded values.
   */
  suspend fun saveChatBotInfo(model: ChatBotUiModel) {
    updateProfileUseCase.updatePuppy(
      isProfileEmpty,
      model.chatBotId,
      model.channelUrl,
      model.chatBotImg,
      model.name.trim(),
      (model.userName ?: "").trim(),
      model.desc.trim()
    )

    val backupInfo = state.value.backupServerChatBotInfo
    val nameChanged = backupInfo.name != model.name
    val userNameChanged = backupInfo.userName != model.userName
    val descChanged = backupInfo.desc != model.desc
    val imgChanged = backupInfo.chatBotImg != model.chatBotImg

    AnalyticsEvents.logRainbowpuppyInfoSetComplete(
      eventPageInfo,
      nameChanged,
      userNameChanged,
      descChanged,
      imgChanged
    )

    // Only SecondEvent moves on to the symbol step after a save; it loads the symbols for the
    // saved channel.
    if (viewType == MateDetailEvent.SecondEvent) {
      fetchEmotionSymbols(model.channelUrl)
      AnalyticsEvents.logEmojiSetStart(eventPageInfo)
    }

    withContext(Dispatchers.Main) {
      pendingSaveListener?.onInfoRegistered(CustomBot(model.chatBotId, model.name, model.chatBotImg, model.channelUrl, model.userName.orEmpty(), model.desc))
    }
  }

  /**
   * Converts the UI symbols to domain models, hands them to imageUseCase on the IO dispatcher,
   * releases the album listener, then logs the keys that were edited.
   */
  private suspend fun saveEmotionSymbols(state: State) {
    val newSymbols = state.emotionSymbols.map {
      CustomEmotionSymbol(
        key = it.key,
        title = it.title,
        desc = it.desc,
        defaultImageUrl = it.defaultImgUrl,
        imgs = it.imgs
      )
    }
    withContext(Dispatchers.IO) {
      imageUseCase.collectImageUrlsByCustomEmotionSymbol(
        newSymbols,
        state.chatBotInfo.chatBotId,
        state.chatBotInfo.channelUrl
      )
    }

    albumListener?.release()

    // Keys whose symbol differs from the server backup
    state.emotionSymbols.plus(state.backupServerEmotionalSymbols).groupBy {
      it.key
    }.filter { it.value[0] != it.value[1] }.keys.also {
      AnalyticsEvents.logRainbowpuppyEmojiSetComplete(
        eventPageInfo,
        it
      )
    }
  }

  /**
   * These three callbacks differ only in the third argument passed to RemoveOptionItemUpdate.
   */
  override fun onEditName(index: Int, uri: String) {
    updateState(RemoveOptionItemUpdate(index, uri, 1))
  }

  override fun onSaveName(index: Int, uri: String) {
    updateState(RemoveOptionItemUpdate(index, uri, 0))
  }

  override fun onDeleteName(index: Int, uri: String) {
    updateState(RemoveOptionItemUpdate(index, uri, 2))
  }

  /**
   * Changing userName causes the puppyInfo collector to recompute the nickname selection flags.
   */
  override fun onItemSelected(userName: String) {
    updateState {
      copy(
        chatBotInfo = chatBotInfo.copy(
          userName = userName
        )
      )
    }
  }

  override fun onCancel() {
    // An empty string is not null, so the default nickname is marked selected unless an empty
    // nickname is offered.
    onItemSelected("")
  }

  override fun onSymbolSelected(index: Int, showAlbum: (index: Int) -> Unit) {
    showAlbum.invoke(index)
  }

  /**
   * Returns false and clears loading when the forbidden-word check reports result true; otherwise
   * returns true.
   */
  suspend fun checkCaughtNudity(text: String): Boolean {
    return if (checkStringUseCase.checkForbiddenWord(text).result) {
      onLoadingChanged(false)
      false
    } else true
  }

  /**
   * Each symbol's images get three copies of its default image in front, so imgs x, y become d, d,
   * d, x, y. The editable list and the backup list are set to the same values.
   */
  suspend fun fetchEmotionSymbols(channelUrl: String) {
    val emotionSymbols =
      rainbowPuppyUseCase.getEmotionSymbolByChatBotIdAndChannelUrl(chatBotId, channelUrl)
    updateState {
      val symbols = emotionSymbols.map { symbol ->
        CustomEmotionSymbolUiModel(
          key = symbol.key,
          title = symbol.title,
          desc = symbol.desc,
          defaultImgUrl = symbol.defaultImageUrl,
          imgs = List(3) { symbol.defaultImageUrl } + symbol.imgs
        )
      }
      copy(
        isLoading = false,
        emotionSymbols = symbols,
        backupServerEmotionalSymbols = symbols
      )
    }
  }

  /**
   * True only when the info view is shown and viewType is FirstEvent or SecondEvent, so ThirdEvent
   * never submits through this check.
   */
  fun canSubmit(state: State): Boolean =
    !state.hideInfoView && (viewType == MateDetailEvent.FirstEvent || viewType == MateDetailEvent.SecondEvent)

  val caughtNudityImage: CheckImageNudityUseCase get() = caughtNudityImge

  /** Saves the emotion symbols' pictures of [state]. */
  suspend fun registerPhotos(state: State) = saveEmotionSymbols(state)
}
