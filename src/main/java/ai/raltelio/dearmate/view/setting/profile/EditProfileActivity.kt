/*
 * Screen for editing the user's profile. Clicks on the avatar or the title open the system photo
 * picker, and the chosen URI is written into the view model state. Text edits are debounced and
 * passed on to the view model. The screen listens to the view model's imageEvents to log which
 * fields changed and show a confirmation dialog, and to saveEvents to restyle the input background
 * from the validity and change flags. Each flow is launched in CoroutineScopes.scopeIO tied to
 * this activity.
 */
package ai.raltelio.dearmate.view.setting.profile

import app.util.ActivityCompanion

import app.AppAnalytics

import ai.raltelio.dearmate.R
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NoopEvent
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import reactivecircus.flowbinding.android.widget.textChanges
import app.util.CoroutineScopes
import app.profile2.ProfileBaseActivity
import app.databinding.EditProfileBinding
import com.amplitude.core.events.BaseEvent
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KClass
import app.ui.base.ButtonAlertDialog
import ui.clicks.clicks

class EditProfileActivity : ProfileBaseActivity<EditProfileBinding, EditProfileViewModel>() {
    /**
     * The getter is renamed to viewModelRef so it does not clash on the JVM with the overridden
     * getViewModel().
     */
    @get:JvmName("viewModelRef")
    val viewModel: EditProfileViewModel by viewModels()
    override fun getViewModel() = viewModel

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires. A null URI, as when the user cancels the picker, leaves the
     * state untouched.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            val image = uri.toString()
            viewModel.updateState { copy(profileImage = image) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        withBinding {
            toolbar.setNavigationOnClickListener { finish() }

            merge(
                avatarView.clicks(),
                titleText.clicks()
            )
                .onEach { imagePickerLauncher.launch(PickVisualMediaRequest()) }
                .launchIn(CoroutineScopes.scopeIO(this@EditProfileActivity))

            // drop(1) skips the value textChanges emits at once on collection. debounce(1000)
            // waits for one second without typing, so typing "abc" quickly yields a single update
            // with "abc".
            bioEdit.textChanges()
                .drop(1)
                .debounce(1000)
                .onEach { text -> viewModel.updateNickname(text.toString()) }
                .launchIn(CoroutineScopes.scopeIO(this@EditProfileActivity))
        }

        viewModel.imageEvents
            .onEach {
                val isNicknameChanged = viewModel.state.value.isChangedNickname
                val isDesiscriptionChanged = viewModel.state.value.isChangedDescription
                val isProfileChanged = viewModel.state.value.isChangedProfile

                // Accessed for its side effect; the value is unused.
                AnalyticsEvents.defaultContentOrder
                val event = AnalyticsEvent.MyProfileChange
                // Example: if the nickname and the image changed, the list is ["nickname",
                // "profileImg"]; if no flag is set, an empty list is sent.
                val changedTypes = ArrayList<String>()
                if (isNicknameChanged) {
                    changedTypes.add("nickname")
                }
                if (isDesiscriptionChanged) {
                    changedTypes.add("description")
                }
                if (isProfileChanged) {
                    changedTypes.add("profileImg")
                }
                val params: Map<String, Any?> = mapOf("profile changed type" to changedTypes)
                if (event !is NoopEvent) {
                    AppAnalytics.tracker?.track(
                        BaseEvent().apply {
                            eventType = "my profile_change"
                            eventProperties = params.toMutableMap()
                        }
                    )
                }
                ButtonAlertDialog.AlertBuilder(this@EditProfileActivity).apply {
                    message = "수정 되었습니다."
                    positiveText = "확인"
                    onPositive = null
                }.show()
            }
            .launchIn(CoroutineScopes.scopeIO(this))

        viewModel.saveEvents
            .onEach {
                withBinding {
                    // The changed check runs second, so when the description is both invalid and
                    // changed, the accent border replaces the error background.
                    if (!viewModel.state.value.isDescriptionValid) {
                        nameEdit.background = resources.getDrawable(R.drawable.bg_round_box_08_error)
                    }
                    if (viewModel.state.value.isChangedDescription) {
                        nameEdit.background = resources.getDrawable(R.drawable.bg_rectangle_border_radius_8_5c46e6)
                    }
                }
            }
            .launchIn(CoroutineScopes.scopeIO(this))

        collectState { }
    }

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<EditProfileActivity> = EditProfileActivity::class
    }
}
