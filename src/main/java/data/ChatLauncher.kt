/*
 * Every entry point funnels into ChatBotCommunication through two calls: openChatRoom for a known
 * mate, and openMateSelection for the selection flow. The other members and the top-level
 * functions only rename these two or fill in defaults, so a behavior change belongs in
 * ChatBotCommunication.
 */
package data

import analytics.CardType
import analytics.ModuleLabel
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.model.ChatBot

/**
 * The screens' way into a mate: its profile/room ([openChatRoom]) or the mate selection that ends in
 * a chat ([openMateSelection]). The work is done by [ChatBotCommunication].
 */
object ChatLauncher {

    /**
     * Opens the mate's screen for [chatBot]; [channelUrl] picks a custom mate's own channel.
     * [enterType] tells where the screen was opened from; the opened screens don't read it.
     */
    fun openChatRoom(context: Context, chatBot: ChatBot, channelUrl: String = "", enterType: Int = 0) {
        // enterType is dropped here and never reaches ChatBotCommunication.
        ChatBotCommunication.openChatRoom(context, chatBot, channelUrl)
    }

    /** Same as [openChatRoom]; a null [prompt] stands for no channel. */
    @JvmName("openChatRoomWithPrompt")
    fun openChatRoom(context: Context, avatar: ChatBot, prompt: String?, enterType: Int) {
        // prompt.orEmpty() is a non-null String, so this call resolves to the String overload
        // above rather than recursing into itself.
        openChatRoom(context, avatar, prompt.orEmpty(), enterType)
    }

    fun open(context: Context, chatBot: ChatBot) = openChatRoom(context, chatBot)

    /**
     * A nullable channelUrl picks the openChatRoomWithPrompt overload, which turns null into ""
     * before the room is opened.
     */
    fun start(context: Context, chatBot: ChatBot, channelUrl: String?, enterType: Int) =
        openChatRoom(context, chatBot, channelUrl, enterType)

    /**
     * Starts a chat with mate [mateId]: logs the selection under [listName] and opens the avatar
     * sheet or the chat room; [viewModel] decides whether the room may be opened right away.
     */
    fun openMateSelection(
        mateId: Int,
        fragmentActivity: FragmentActivity,
        childFragmentManager: FragmentManager,
        listName: String,
        viewModel: Checker,
        cardType: CardType = CardType.NoneType,
        moduleLabel: ModuleLabel = ModuleLabel.NoneLabel,
        order: Int = -1,
    ) {
        // All eight values pass through unchanged, including order -1 and the None card type and
        // label when the caller omits them.
        ChatBotCommunication.startChatting(
            mateId, fragmentActivity, childFragmentManager, listName, viewModel, cardType, moduleLabel, order,
        )
    }

    /**
     * Leaves card type, module label and order at their defaults, so these selections are logged
     * without a card position.
     */
    fun launchMateSelection(
        mateId: Int,
        activity: FragmentActivity,
        fm: FragmentManager,
        from: String,
        viewModel: Checker,
    ) = openMateSelection(mateId, activity, fm, from, viewModel)
}

/**
 * Opens the mate's default screen, with an empty channel url and enterType 0.
 */
fun openChatRoom(context: Context, chatBot: ChatBot) = ChatLauncher.openChatRoom(context, chatBot)

/**
 * Same as launchMateSelection: the analytics arguments stay at their defaults.
 */
fun openMateSelection(
    mateId: Int,
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    listName: String,
    viewModel: Checker,
) = ChatLauncher.openMateSelection(mateId, activity, fragmentManager, listName, viewModel)
