/*
 * Lets the user edit the notice. The toolbar's navigation goes to ActionClickListener, and the
 * screen finishes on each save signal from the view model's notice flow.
 */
package ai.raltelio.dearmate.view.setting.profilenotice

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ProfileNoticeBinding
import app.listeners.ActionClickListener
import app.util.ActivityCompanion
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 방명록 공지: the notice shown on top of the signed-in user's guestbook; the screen closes once it is
 * saved.
 */
class ProfileNoticeActivity : ProfileNoticeActivityBase<ProfileNoticeBinding, ProfileNoticeViewModel>() {

    /**
     * Renamed on the JVM, since the default getter name would clash with getViewModel below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: ProfileNoticeViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withBinding {
            toolbar.setNavigationOnClickListener(ActionClickListener(this@ProfileNoticeActivity, 20))
        }
        // Collected from onCreate on, so a save that emits while the activity exists closes it.
        viewModel.notice.onEach { finish() }.launchIn(lifecycleScope)
        collectState { }
    }

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<ProfileNoticeActivity> = ProfileNoticeActivity::class
    }
}
