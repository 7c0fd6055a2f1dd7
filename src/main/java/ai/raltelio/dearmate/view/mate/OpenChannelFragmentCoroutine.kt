/*
 * Shows the settings sheet with view type "2" for the activity's mate and channel, unless a sheet
 * under the same tag is present. It uses the same argument keys as newInstance but sets no
 * registration callback.
 */
package ai.raltelio.dearmate.view.mate

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.chatbot.ui.DismissListener
import app.chatbot.ui.EmojiPhotoRefresher
import app.util.AppUtils
import kotlinx.coroutines.launch

fun openChannelFragment(activity: CustomChatBotDetailActivity) {
    AppUtils.showDialogIfAbsent(
        RainbowPuppySettingFragment.createFragment().apply {
            arguments = bundleOf(
                "VIEW_TYPE" to "2",
                "CHATBOT_ID" to activity.viewModel.mateId,
                "SENDBIRD_CHAT_URL" to activity.viewModel.channelUrl,
                "EVENT_PAGE_INFO" to "",
            )
            // The fragment hands this listener to its view model as albumListener in
            // onViewCreated, so it must be assigned before the view is created. Its popBackStack
            // launches EmojiPhotoRefresher in the view model's scope.
            dismissCallback = object : DismissListener {
                override fun popBackStack() {
                    activity.viewModel.viewModelScope.launch {
                        EmojiPhotoRefresher(activity.viewModel)
                    }
                }
            }
        },
        activity.supportFragmentManager,
        RainbowPuppySettingFragment.tag
    )
}
