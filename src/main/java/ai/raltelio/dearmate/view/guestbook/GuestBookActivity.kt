/*
 * Shows a guestbook screen: an entry list, a pull-to-refresh layout and a message box whose
 * keyboard opens at start. onCreate wires the binding, adapter and toolbar, then collects four
 * view-model event flows in lifecycleScope, turning each into a keyboard hide, an alert dialog or
 * a profile screen. An adapter observer scrolls to the top on inserts and is unregistered in
 * onDestroy. Callers launch it through the companion, passing an optional user id.
 */
package ai.raltelio.dearmate.view.guestbook

import ai.raltelio.dearmate.view.profile.ProfileDetailActivity
import analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import app.util.ActivityCompanion
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.guestbook.HiltGuestBookActivity
import app.databinding.GuestBookBinding
import guestbook.GuestbookAdapter
import app.task.EditTextInsetsListener
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.core.view.ViewCompat
import app.ui.base.ButtonAlertDialog

class GuestBookActivity : HiltGuestBookActivity<GuestBookBinding, GuestBookViewModel>() {

    /**
     * Any insert, wherever it lands, jumps the list to position 0, so new entries are expected at
     * the top; the observer refers to the binding, so onDestroy removes it.
     */
    private val scrollObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            viewDataBinding.recyclerView.scrollToPosition(0)    // 자동으로 제일 처음으로 스크롤한다.
        }
    }

    internal val viewModel: GuestBookViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window is edge to edge from the first layout; the
        // message box then follows keyboard insets through the animation callback below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        viewDataBinding.apply {
            ViewCompat.setWindowInsetsAnimationCallback(etMessage, EditTextInsetsListener(etMessage))
            with(refreshLayout) {
                setDistanceToTriggerSync(400)
            }
            etMessage.requestFocus() //init focus
            // Focus plus an explicit IME show opens the keyboard as soon as the screen appears.
            insetsController.show(WindowInsetsCompat.Type.ime())

            with(recyclerView) {
                val itemActions = GuestBookItemActions(this@GuestBookActivity)
                val adapter = GuestbookAdapter(itemActions).also {
                    it.registerAdapterDataObserver(scrollObserver)
                }
                this.adapter = adapter
            }

            toolbar.setNavigationOnClickListener {
                finish()
            }

            collectState {
            }

            viewModel.navigationEventsFlow.onEach {
                handleNavigation()
            }.launchIn(lifecycleScope)

            viewModel.reportEventsFlow.onEach {
                ButtonAlertDialog.AlertBuilder(this@GuestBookActivity).apply {
                    setMessage("신고 되었습니다.")
                    setPositiveText("확인")
                    onPositive = null
                }.show()
            }.launchIn(lifecycleScope)

            // The pair's first element supplies the userId that is logged before the profile
            // screen opens.
            viewModel.deleteEventsFlow.onEach { profileArgs ->
                AnalyticsEvents.logOtherProfileView(profileArgs.first.userId, "my guestbook")
                ProfileDetailActivity.start(this@GuestBookActivity, profileArgs)
            }.launchIn(lifecycleScope)

            viewModel.blockEventsFlow.onEach { userId: Long ->
                ButtonAlertDialog.AlertBuilder(this@GuestBookActivity).apply {
                    setMessage("차단된 사용자입니다. 차단을 해제 해야 해당 유저의 프로필을 확인하실 수 있습니다.")
                    setPositiveText("차단 해제")
                    // Only the positive button lifts the block; cancelling just closes the dialog.
                    onPositive = {
                        viewModel.removeBlock(userId)
                    }
                    setNegativeText("취소")
                    onNegative = null
                }.show()
            }.launchIn(lifecycleScope)
        }
    }

    /** An entry was written or edited: the keyboard goes away (the list scrolls to the new entry itself). */
    private fun handleNavigation() = hideKeyboard()

    override fun onDestroy() {
        // The safe call covers an adapter that was never set or was already cleared.
        viewDataBinding.recyclerView.adapter?.unregisterAdapterDataObserver(scrollObserver)
        super.onDestroy()
    }

    companion object : ActivityCompanion() {
        fun startWithUser(context: Context, userId: Long?) {
            context.startActivity(createIntent(context).apply {
                // The key is written even when userId is null.
                putExtras(bundleOf("USER_ID" to userId))
            })
        }

        override fun activityClass(): KClass<GuestBookActivity> = GuestBookActivity::class
    }
}
