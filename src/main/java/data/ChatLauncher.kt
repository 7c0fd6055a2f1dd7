package data

import analytics.CardType
import analytics.ModuleLabel
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.model.ChatBot

/**
 * The name the screens call the chat entry points under; the work is ChatBotCommunication's:
 * a mate's profile (or a custom mate's detail) opens from openChatRoom, and the mate selection
 * (avatar sheet or straight into the chat room) from openMateSelection.
 */
object ChatLauncher {

    /** enterType names the screen the chat was entered from; the profile screen does not read it. */
    fun openChatRoom(context: Context, chatBot: ChatBot, channelUrl: String = "", enterType: Int = 0) {
        ChatBotCommunication.openChatRoom(context, chatBot, channelUrl)
    }

    fun open(context: Context, chatBot: ChatBot) {
        ChatBotCommunication.openChatRoom(context, chatBot)
    }

    fun openMateSelection(
        mateId: Int,
        fragmentActivity: FragmentActivity,
        childFragmentManager: FragmentManager,
        listName: String,
        viewModel: Checker,
        cardType: CardType = CardType.NoneType,
        moduleLabel: ModuleLabel = ModuleLabel.NoneLabel,
    ) {
        ChatBotCommunication.startChatting(
            mateId, fragmentActivity, childFragmentManager, listName, viewModel, cardType, moduleLabel
        )
    }

    fun launchMateSelection(
        mateId: Int,
        activity: FragmentActivity,
        fm: FragmentManager,
        from: String,
        viewModel: Checker,
    ) {
        openMateSelection(mateId, activity, fm, from, viewModel)
    }
}
