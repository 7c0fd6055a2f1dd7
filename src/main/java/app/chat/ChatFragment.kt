/*
 * Hosts the chat tab: the room list is Compose content inside the data-binding layout. The list is
 * reloaded whenever the tab is shown again, and the empty-state button goes through the shared
 * click dispatcher.
 */
package app.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.chat3.ClickDispatcher
import app.databinding.MainChatBinding
import app.ui.base.FragmentLauncher
import app.ui.base.ViewModelFragmentErrorCoroutine

/**
 * The main screen's chat tab: the list of the user's chat rooms (pinned ones first), drawn in
 * Compose, with the empty view that sends the user back to the mates when there is no room.
 */
class ChatFragment : ChatFragmentBase<MainChatBinding, MainChatViewModel>() {
    /**
     * The companion is the launcher that creates this fragment from its class.
     */
    companion object : FragmentLauncher<ChatFragment>() {
        override fun fragmentClass() = ChatFragment::class
    }

    /**
     * The renamed getter keeps the property from clashing on the JVM with the getViewModel()
     * override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: MainChatViewModel by viewModels()

    override fun getViewModel(): MainChatViewModel = viewModel

    /**
     * Shown/hidden tab fragments get no onResume, so the room list is reloaded each time the tab
     * comes back.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.refreshChannels(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the error coroutine inside the scope that launchWhenViewCreated provides.
        launchWhenViewCreated { ViewModelFragmentErrorCoroutine(this).invokeSuspend() }
        requireBinding().apply {
            // The empty-state action button is routed through the shared dispatcher as case 2.
            listStateBinding.actionButton.setOnClickListener(ClickDispatcher(this@ChatFragment, 2))
            // The room list is drawn by Compose inside the layout's ComposeView.
            composeView.setContent { ChatScreenContent(this@ChatFragment) }
        }
    }
}
