/*
 * Shows an answer's comment list with a message input, drawn edge to edge, and turns one-shot
 * event flows from the view model into toasts, navigation to chat or profile screens, keyboard
 * hiding and an unblock dialog. Row actions go through an item listener that holds this activity
 * and calls the view model. An adapter data observer jumps the list to the top after inserts and
 * is unregistered in onDestroy. The companion builds the launch intent with the answer id and
 * question as extras.
 */
package ai.raltelio.dearmate.view.evnotro

import app.evnotro.EvnoTroAdapter
import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import ai.raltelio.dearmate.view.profile.ProfileDetailActivity
import analytics.AnalyticsEvents
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.util.ActivityCompanion
import app.ui.base.ViewModelActivity
import common.BaseActivity
import app.ui.base.ButtonAlertDialog
import app.databinding.EvnoTroBinding
import app.task.EditTextInsetsListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.Question
import kotlin.reflect.KClass

class EvnoTroActivity : BaseActivity<EvnoTroBinding, EvnoTroViewModel>() {

    /**
     * Renames the JVM getter so it does not clash with the overridden getViewModel() function.
     */
    @get:JvmName("viewModelRef")
    val viewModel: EvnoTroViewModel by viewModels()

    override fun getViewModel() = viewModel

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Any insert scrolls to the top, wherever it lands; three items added at position 7
            // still show position 0.
            binding.answerList.scrollToPosition(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content lays out behind the system bars; the input's insets callback below moves it with
        // the keyboard.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding.run {
            ViewCompat.setWindowInsetsAnimationCallback(etMessage, EditTextInsetsListener(etMessage))

            toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            // The same observer instance is registered here and removed in onDestroy.
            answerList.adapter = EvnoTroAdapter(EvnoTroItemListener(this@EvnoTroActivity))
                .apply { registerAdapterDataObserver(adapterObserver) }
        }

        viewModel.reportItems.onEach {
            Toast.makeText(this@EvnoTroActivity, "신고 되었습니다.", Toast.LENGTH_SHORT).show()
        }.launchIn(lifecycleScope)

        viewModel.deleteItems.onEach {
            Toast.makeText(this@EvnoTroActivity, "삭제 되었습니다.", Toast.LENGTH_SHORT).show()
        }.launchIn(lifecycleScope)

        // Only the chat id is used; the title is ignored.
        viewModel.answerEvents.onEach { (title, chatId) ->
            ChatDetailActivity.start(chatId, this@EvnoTroActivity, 0)
        }.launchIn(lifecycleScope)

        // The user id from the pair's first element is logged before the profile screen opens.
        viewModel.likeItems.onEach { profile ->
            AnalyticsEvents.logOtherProfileView(profile.first.userId, "todayq")
            ProfileDetailActivity.start(this@EvnoTroActivity, profile)
        }.launchIn(lifecycleScope)

        viewModel.closeKeyboardEvents.onEach {
            hideKeyboard()
        }.launchIn(lifecycleScope)

        // Confirming unblocks this user id; cancelling leaves the block in place.
        viewModel.blockedItems.onEach { userId ->
            ButtonAlertDialog.AlertBuilder(this@EvnoTroActivity)
                .setMessage("차단된 사용자입니다. 차단을 해제 해야 해당 유저의 프로필을 확인하실 수 있습니다.")
                .setPositiveButton("차단 해제", positive = {
                    viewModel.removeBlock(userId)
                })
                .setNegativeButton("취소", negative = null)
                .show()
        }.launchIn(lifecycleScope)

        // The state is collected but nothing here renders it.
        collectState { }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy while the binding and adapter are still reachable.
        binding.answerList.adapter?.unregisterAdapterDataObserver(adapterObserver)

        super.onDestroy()
    }

    companion object : ActivityCompanion() {
        fun start(context: android.content.Context, answerId: Int, question: Question?) {
            val intent = createIntent(context)
            // The question may be null; it is stored as is.
            intent.putExtras(
                bundleOf(
                    "STATE_ANSWER_ID" to answerId,
                    "STATE_QUESTION" to question,
                )
            )
            context.startActivity(intent)
        }

        override fun activityClass(): KClass<EvnoTroActivity> = EvnoTroActivity::class
    }
}

// The answer field of activity_today_answer under the name this screen uses.
internal val EvnoTroBinding.etMessage get() = messageInput

/** The screen's soft keyboard. */
internal class ScreenKeyboard(private val activity: EvnoTroActivity) {
    /**
     * Returns the same instance, so keyboard.controller.show() equals keyboard.show().
     */
    val controller: ScreenKeyboard get() = this

    fun show() = activity.insetsController.show(androidx.core.view.WindowInsetsCompat.Type.ime())
}

/**
 * Each read builds a new wrapper, which holds only the activity.
 */
internal val EvnoTroActivity.keyboard get() = ScreenKeyboard(this)
