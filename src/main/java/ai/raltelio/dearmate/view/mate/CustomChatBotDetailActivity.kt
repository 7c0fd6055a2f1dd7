package ai.raltelio.dearmate.view.mate

import app.util.ActivityCompanion

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.chatbot.ui.ComposeContentHolder
import coil.load
import coil.transform.CircleCropTransformation
import app.databinding.ChatBotDetailBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.clicks.clicks
import app.insets.throttleFirst
import kotlin.reflect.KClass

class CustomChatBotDetailActivity :
    CustomChatBotDetailActivityBase<ChatBotDetailBinding, CustomChatBotDetailViewModel>() {

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<CustomChatBotDetailActivity> = CustomChatBotDetailActivity::class
    }

    val viewModel: CustomChatBotDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindEvent {
            //toolbar
            toolbar.setNavigationOnClickListener { finish() }

            lifecycleScope.launch(block = CustomChatBotDetailCoroutine(this@CustomChatBotDetailActivity, this))

            viewDm.clicks().throttleFirst()
                .onEach(ShowChatBotDetailCoroutine(this@CustomChatBotDetailActivity))
                .launchIn(lifecycleScope)
            btEditInfo.clicks().throttleFirst()
                .onEach(ChatBotDialogCoroutine(this@CustomChatBotDetailActivity))
                .launchIn(lifecycleScope)
            btEditPhoto.clicks().throttleFirst()
                .onEach(OpenChannelFragmentCoroutine(this@CustomChatBotDetailActivity))
                .launchIn(lifecycleScope)
        }

        collectState {
            val symbols = emotionSymbols
            if (symbols != null) {
                // Equivalent to "any symbol has images". Only then is the full composable shown;
                // otherwise the fixed chat-bot content is used. A null symbol list leaves the view
                // as it was.
                val anySymbols = symbols.count { it.imgs.isNotEmpty() } > 0
                if (anySymbols) viewDataBinding.composeView.setContent {
                    CustomChatBotDetailComposable()
                } else viewDataBinding.composeView.setContent(ComposeContentHolder.ChatBotContent)
            }
        }

        viewModel.chatBotSelectStates.onEach { (title, id) ->
            ChatDetailActivity.start(id, this@CustomChatBotDetailActivity, 0)
        }.launchIn(lifecycleScope)

        lifecycleScope.launch {
            // collectLatest cancels unfinished work for the previous selection when a new one
            // arrives, so only the newest bot is shown.
            viewModel.chatBotSelectFlow.collectLatest {
                bindEvent {
                    footerText.text = it.name
                    // The same drawable covers loading and failure, so the avatar is never blank.
                    // Both are circle-cropped like the loaded image.
                    ivImage.load(it.profileImg) {
                        placeholder(R.drawable.ic_placeholder_profile)
                        error(R.drawable.ic_placeholder_profile)
                        transformations(CircleCropTransformation())
                    }
                }
            }
        }
    }

    override fun getViewModel() = viewModel
}
