/*
 * Shows a mate's profile as a Compose screen. The view model supplies the feed id, two paging
 * flows and the profile animation info. Each user action is handed to ChatBotProfileScreen as a
 * small callback object bound to this activity. The Launcher puts the id into the intent extras
 * under EXTRA_ID, which the view model reads back from its SavedStateHandle.
 */
package ai.raltelio.dearmate.view.main

import ai.raltelio.dearmate.compose.ChatBotProfileScreen
import android.content.Context
import android.os.Bundle
import app.util.ActivityCompanion
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.chatbot.ChatBotProfileActivityBase
import app.databinding.BaseViewBinding
import kotlin.reflect.KClass

class NewChatBotProfileActivity : ChatBotProfileActivityBase<BaseViewBinding, NewChatBotProfileViewModel>() {

    /**
     * Renames the property's JVM getter so it does not clash with the overridden getViewModel()
     * method, which has the same signature.
     */
    @get:JvmName("viewModelRef")
    val viewModel: NewChatBotProfileViewModel by viewModels()
    override fun getViewModel(): NewChatBotProfileViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses finish the activity directly through this always-enabled callback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        setContent {
            val activity = this@NewChatBotProfileActivity
            ChatBotProfileScreen(
                Modifier.fillMaxSize().background(colorResource(2131100368)),
                viewModel.feedId,
                viewModel.feedPagingPopularUseCase.feedPaging(viewModel.feedId, true),
                viewModel.feedPagingPopularUseCase.feedPaging(viewModel.feedId, false),
                viewModel.profileImageInfo,
                ProfileRefreshAction(activity),
                ShowProfileDialogAction(activity),
                FinishActivityAction(activity),
                FeedItemClickHandler(activity),
                ReplyClickHandler(activity),
                ChatRoomStateUpdater(activity),
                ChatRoomRefreshHandler(activity)
            )
        }
    }

    class Launcher : ActivityCompanion() {
        fun launch(id: Int, context: Context) {
            val intent = createIntent(context).apply {
                putExtras(
                    Bundle().apply {
                        // This key must match the one NewChatBotProfileViewModel reads; otherwise
                        // its feedId falls back to 0.
                        putInt(NewChatBotProfileViewModel.EXTRA_ID, id)
                    }
                )
            }
            context.startActivity(intent)
        }

        override fun activityClass(): KClass<NewChatBotProfileActivity> = NewChatBotProfileActivity::class
    }

    companion object {
        val launcher: Launcher = Launcher()

        /** The mate's profile screen for this mate id. */
        fun launch(id: Int, context: Context) = launcher.launch(id, context)

        /**
         * Same as launch, since both delegate to the one shared Launcher instance.
         */
        fun open(id: Int, context: Context) = launcher.launch(id, context)
    }
}
