/*
 * Builds the user's own profile screen: it styles two header texts with a bold font span, wires
 * the two lists and five buttons to listener objects that hold this fragment, and turns the view
 * model's four event flows into navigation or alert dialogs. Those listeners reach back through
 * the public viewModel and mainViewModel properties, so the fragment is the shared link between
 * them and MainProfileViewModel. Event collection is tied to the view lifecycle, while guestbook
 * reloads run each time the fragment is shown again.
 */
package ai.raltelio.dearmate.view.main.profile

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import ai.raltelio.dearmate.view.main.MainViewModel
import ai.raltelio.dearmate.view.profile.ProfileDetailActivity
import analytics.AnalyticsEvents
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.MainProfileBinding
import app.listeners.ActionClickListener
import app.profile.BlockRemover
import app.profile.EditProfileClickListener
import app.profile.GuestBooksLoader
import app.profile.HiltBaseFragment
import app.profile.ProfileOptionClickListener
import app.task.CustomTypefaceSpan
import app.ui.base.BaseViewModel
import app.ui.base.ButtonAlertDialog
import app.ui.base.FragmentLauncher
import app.ui.base.ViewModelFragmentErrorCoroutine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import profile.adapter.ProfileAccountAdapter
import profile.adapter.ProfileSettingsAdapter

class MainProfileFragment : HiltBaseFragment<MainProfileBinding, MainProfileViewModel>() {

    /**
     * Fragment-scoped instance from the viewModels delegate; within this code every other access
     * goes through viewModel, so all listeners share this one object.
     */
    private val profileViewModel by viewModels<MainProfileViewModel>()
    /** The main screen's view model; EditProfileClickListener switches its tab. */
    @JvmField
    val mainViewModel: Lazy<MainViewModel> = activityViewModels()

    override fun getViewModel(): MainProfileViewModel = viewModel
    /**
     * The JvmName renames the getter so it does not collide on the JVM with the overridden
     * getViewModel(), which returns this same instance.
     */
    @get:JvmName("viewModelRef")
    val viewModel: MainProfileViewModel
        get() = profileViewModel

    /**
     * Called when a hide or show transaction toggles this fragment; only becoming visible again
     * starts a fresh guestbook load, because the existing view is kept and onViewCreated does not
     * run again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.launchWithHandler {
                GuestBooksLoader(viewModel).load()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenViewCreated { ViewModelFragmentErrorCoroutine(this).invokeSuspend() }

        requireBinding().apply {
            // following mates
            followingCountView.text = buildSpannedString {
                append("내가 팔로우하고 있는 ")
                // The font is looked up through the application context; if it resolves to null,
                // the platform default bold typeface is used so the span still renders bold.
                val typeface =
                    ResourcesCompat.getFont(requireContext().applicationContext, R.font.menlo_bold)
                        ?: Typeface.DEFAULT_BOLD
                inSpans(CustomTypefaceSpan(typeface)) { append("메이트") }
            }

            // shown while no mate is followed yet
            followerCountView.text = buildSpannedString {
                append("아직")
                val typeface =
                    ResourcesCompat.getFont(requireContext().applicationContext, R.font.menlo_bold)
                        ?: Typeface.DEFAULT_BOLD
                inSpans(CustomTypefaceSpan(typeface)) { append(" 팔로우") }
                append("하고 있는 메이트가 없어요.")
            }

            // Each listener receives this fragment so it can reach viewModel, the context and the
            // child fragment manager when an item is tapped.
            postList.adapter = ProfileAccountAdapter(ProfileItemClickListener(this@MainProfileFragment))
            friendList.adapter = ProfileSettingsAdapter(ProfileAdapterListener(this@MainProfileFragment))
            closeButton.setOnClickListener(ProfileOptionClickListener(this@MainProfileFragment, 0))
            settingsButton.setOnClickListener(EditProfileClickListener(this@MainProfileFragment, 0))
            nicknameView.setOnClickListener(ActionClickListener(this@MainProfileFragment, 6))
            shareButton.setOnClickListener(ProfileOptionClickListener(this@MainProfileFragment, 1))
            logoutButton.setOnClickListener(EditProfileClickListener(this@MainProfileFragment, 1))

            // Collectors run in the view lifecycle scope, so they are cancelled when the view is
            // destroyed and requireContext() is called only while the view exists; here the second
            // element of the emitted pair is passed on as the chat target.
            viewModel.reportEvents.onEach {
                ChatDetailActivity.open(it.second, requireContext(), 0)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The emitted value is ignored; each emission shows a one-button dialog whose positive
            // action has no callback.
            viewModel.guestbookEvents.onEach {
                ButtonAlertDialog.AlertBuilder(requireContext()).apply {
                    message = "신고 되었습니다."
                    positiveText = "확인"
                    onPositive = null
                }.show()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The analytics call reads userId from the pair's first element before the whole pair
            // is handed to the profile detail screen.
            viewModel.userEvents.onEach { profile ->
                AnalyticsEvents.logOtherProfileView(profile.first.userId, "my guestbook")
                ProfileDetailActivity.open(requireContext(), profile)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.blockedUserEvents.onEach { userId ->
                ButtonAlertDialog.AlertBuilder(requireContext()).apply {
                    message =
                        "차단된 사용자입니다. 차단을 해제 해야 해당 유저의 프로필을 확인하실 수 있습니다."
                    positiveText = "차단 해제"
                    // Confirming starts the unblock for the emitted userId through the view model;
                    // cancelling has no callback.
                    onPositive = {
                        viewModel.launchWithHandler {
                            BlockRemover(userId, viewModel).remove()
                        }
                    }
                    negativeText = "취소"
                    onNegative = null
                }.show()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            collectState(ProfileStateObserver)
        }
    }

    // Only requires the state to be a profile state; nothing is rendered from it.
    object ProfileStateObserver : (BaseViewModel.ViewState) -> Unit {

        override fun invoke(viewState: BaseViewModel.ViewState) {
            // The cast throws ClassCastException if any other ViewState reaches this observer.
            viewState as MainProfileViewModel.ProfileState
        }
    }

    companion object : FragmentLauncher<MainProfileFragment>() {
        override fun fragmentClass() = MainProfileFragment::class
    }
}
