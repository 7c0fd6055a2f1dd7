/*
 * Shows the detail screen for one date, which arrives in the "date" extra that start puts in the
 * intent. onCreate wires click handlers onto the header, toolbar, date and title views, attaches
 * the list adapter, and then collects view-model flows in lifecycleScope. Those flows open profile
 * or chat screens, show an unblock dialog, or show toasts. The list's scroll-to-top observer is
 * registered in onCreate and removed in onDestroy.
 */
package ai.raltelio.dearmate.view.todaydetail

import app.util.ActivityCompanion

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import ai.raltelio.dearmate.view.profile.ProfileDetailActivity
import analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ai.raltelio.dearmate.view.todaydetail.HeaderClickListener as ViewClickListener
import app.databinding.TodayDetailBinding
import app.task.EditTextInsetsListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.listeners.ActionClickListener
import todayadapter.TodayDetailAdapter
import app.ui.base.ButtonAlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat as WindowUtils
import java.time.LocalDate
import kotlin.reflect.KClass

class TodayDetailActivity : TodayDetailActivityBase<TodayDetailBinding, TodayDetailViewModel>() {

    /**
     * Lazily created and scoped to this activity, so the same instance survives configuration
     * changes.
     */
    internal val viewModel by viewModels<TodayDetailViewModel>()

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars and insets reach
        // the views, such as etMessage.
        WindowUtils.setDecorFitsSystemWindows(window, false)

        super.onCreate(savedInstanceState)

        withBinding {
            includedLayout.layout.setOnClickListener(ViewClickListener(this@TodayDetailActivity, 0))

            toolbar.setNavigationOnClickListener {
                this@TodayDetailActivity.finish()
            }

            dateView.setOnClickListener(ActionClickListener(this@TodayDetailActivity, 27))
            titleView.setOnClickListener(ViewClickListener(this@TodayDetailActivity, 1))

            itemList.apply {
                ViewCompat.setWindowInsetsAnimationCallback(etMessage, EditTextInsetsListener(etMessage))
                // Tells RecyclerView that adapter changes never resize the list itself, so it can
                // skip a full relayout.
                setHasFixedSize(true)
                val clickListener = TodayDetailClickListener(this@TodayDetailActivity, this)
                val todayAdapter = TodayDetailAdapter(clickListener)
                // scrollObserver is declared further down but is already set here, because
                // property initializers run during construction, before onCreate.
                todayAdapter.registerAdapterDataObserver(scrollObserver)
                adapter = todayAdapter
            }
        }

        // Each emission is a pair whose first element holds the userId. The view is logged with
        // the "todayq" source before the profile opens.
        viewModel.profileFlow.onEach {
            AnalyticsEvents.logOtherProfileView(it.first.userId, "todayq")
            ProfileDetailActivity.start(this, it)
        }.launchIn(lifecycleScope)

        // The emitted userId belongs to a blocked user. The positive button lifts the block
        // through removeBlock, and the negative button has no action attached.
        viewModel.answerFlow.onEach { userId ->
            ButtonAlertDialog.AlertBuilder(this).apply {
                message = "차단된 사용자입니다. 차단을 해제 해야 해당 유저의 프로필을 확인하실 수 있습니다."
                positiveText = "차단 해제"
                onPositive = {
                    viewModel.removeBlock(userId)
                }
                negativeText = "취소"
                onNegative = null
                show()
            }
        }.launchIn(lifecycleScope)

        collectState { }

        viewModel.reportFlow.onEach {
            Toast.makeText(this, "삭제가 완료되었습니다.", Toast.LENGTH_SHORT).show()
        }.launchIn(lifecycleScope)

        viewModel.commentFlow.onEach {
            Toast.makeText(this, "신고가 완료되었습니다.", Toast.LENGTH_SHORT).show()
        }.launchIn(lifecycleScope)

        // The second element of the pair is what the chat screen is started with.
        viewModel.profileEvents.onEach {
            ChatDetailActivity.start(it.second, this, 0)
        }.launchIn(lifecycleScope)
    }

    override fun isSwipeBackEnabled() = false

    override fun onDestroy() {
        // Unregistering stops the adapter from keeping a reference to an observer that captures
        // this destroyed activity.
        viewDataBinding.itemList.adapter?.unregisterAdapterDataObserver(scrollObserver)
        super.onDestroy()
    }

    /**
     * Any insert scrolls to the top, whatever its position. For example, inserting 3 items at
     * position 5 still jumps to position 0.
     */
    private val scrollObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            viewDataBinding.itemList.scrollToPosition(0)
        }
    }

    companion object Launcher : ActivityCompanion() {

        override fun activityClass(): KClass<TodayDetailActivity> = TodayDetailActivity::class

        fun start(context: Context, date: LocalDate) {
            val intent = createIntent(context)
            // LocalDate is Serializable, so bundleOf stores it under "date" as a serializable
            // extra.
            intent.putExtras(bundleOf("date" to date))
            context.startActivity(intent)
        }
    }
}
