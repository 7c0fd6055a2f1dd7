/*
 * Shows a custom chatbot's detail screen and connects its controls to
 * CustomChatBotDetailViewModel. onCreate first registers the toolbar, mode-group and click
 * handlers. It then reacts to three view-model streams: the state's emotion symbols choose what
 * the compose view shows, open-chat events launch ChatDetailActivity, and chatbot selections
 * refresh the footer name and avatar. The click flows and the selection collector run in
 * lifecycleScope and are cancelled with it.
 */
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

    /**
     * The getter is renamed on the JVM because its default name, getViewModel, would clash with
     * the getViewModel override below. Kotlin callers still use viewModel.
     */
    @get:JvmName("viewModelRef")
    val viewModel: CustomChatBotDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindEvent {
            //toolbar
            toolbar.setNavigationOnClickListener { finish() }

            // This only registers the mode-group listener and then completes. The listener stays
            // on the view after the coroutine has finished.
            lifecycleScope.launch(block = CustomChatBotDetailCoroutine(this@CustomChatBotDetailActivity, this))

            // Each click stream passes through throttleFirst before its action runs, and its
            // collection is tied to lifecycleScope.
            viewDm.clicks().throttleFirst()
                .onEach { showChatBotDetail(this@CustomChatBotDetailActivity) }
                .launchIn(lifecycleScope)
            btEditInfo.clicks().throttleFirst()
                .onEach { showChatBotDialog(this@CustomChatBotDetailActivity) }
                .launchIn(lifecycleScope)
            btEditPhoto.clicks().throttleFirst()
                .onEach { openChannelFragment(this@CustomChatBotDetailActivity) }
                .launchIn(lifecycleScope)
        }

        collectState {
            val symbols = (this as CustomChatBotDetailViewModel.State).emotionSymbols
            if (symbols != null) {
                // This is true when at least one symbol has images. For example, symbols with imgs
                // [] and [a] give a count of 1, so the composable is shown. An empty list, or one
                // where every imgs list is empty, falls back to ChatBotContent. Null symbols leave
                // the view as it was.
                val anySymbols = symbols.count { it.imgs.isNotEmpty() } > 0
                if (anySymbols) viewDataBinding.composeView.setContent {
                    CustomChatBotDetailComposable(this@CustomChatBotDetailActivity)
                } else viewDataBinding.composeView.setContent(ComposeContentHolder.ChatBotContent)
            }
        }

        // The title is ignored. Only the id is passed on, with 0 as the third argument.
        viewModel.openChatEvents.onEach { (title, id) ->
            ChatDetailActivity.start(id, this@CustomChatBotDetailActivity, 0)
        }.launchIn(lifecycleScope)

        lifecycleScope.launch {
            // collectLatest cancels any unfinished handling of an older selection when a newer one
            // arrives.
            viewModel.chatBotSelectStates.collectLatest {
                bindEvent {
                    footerText.text = it.name
                    // The placeholder drawable is shown while the image loads and also if loading
                    // fails. The loaded image is cropped to a circle.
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

private fun CustomChatBotDetailActivity.bindEvent(block: ChatBotDetailBinding.() -> Unit) = withBinding(block)

// The views of activity_mate_custom_detail under the names this screen uses: the mate's picture,
// the chat button and the two edit buttons (information, pictures).
private val ChatBotDetailBinding.ivImage get() = avatar
private val ChatBotDetailBinding.viewDm get() = titleText
private val ChatBotDetailBinding.btEditInfo get() = subtitleText
private val ChatBotDetailBinding.btEditPhoto get() = descriptionText

/** Switches the mate's content list between new and popular as the mode buttons are checked. */
private class CustomChatBotDetailCoroutine(
    private val activity: CustomChatBotDetailActivity,
    private val binding: ChatBotDetailBinding,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        binding.modeGroup.setOnCheckedChangeListener { group, checkedId ->
            val type = group.findViewById<android.view.View>(checkedId)?.tag as? MateDetailViewModel.ContentType
                ?: return@setOnCheckedChangeListener
            activity.viewModel.updateState { copy(contentType = type) }
        }
    }
}
