/*
 * Shows the notice list. The adapter hands each tap to NoticeClickHandler, which toggles that
 * notice in the view model, and the companion starts the screen from any activity.
 */
package ai.raltelio.dearmate.view.setting.notice

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.NoticeBinding
import app.listeners.ActionClickListener
import app.util.ActivityCompanion
import kotlin.reflect.KClass
import notice.NoticeListAdapter

/**
 * 공지사항: the notices, newest first; a tapped notice opens or closes its body, the list loads more
 * at its end and refreshes when pulled.
 */
class NoticeActivity : NoticeActivityBase<NoticeBinding, NoticeViewModel>() {

    /**
     * Renamed on the JVM because the property's default getter, getViewModel, would clash with the
     * override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: NoticeViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withBinding {
            listView.adapter = NoticeListAdapter(NoticeClickHandler(this@NoticeActivity))
            toolbar.setNavigationOnClickListener(ActionClickListener(this@NoticeActivity, 18))
        }
        // The handler is empty, so state changes do no work in this activity.
        collectState { }
    }

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<NoticeActivity> = NoticeActivity::class

        fun start(activity: Activity) = activity.startActivity(createIntent(activity))
    }
}
