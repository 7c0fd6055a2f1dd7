/*
 * Hosts the mate main screen: a binding header above a Compose view that renders
 * MateScreenContentHandler. While attached to MainActivity, the fragment sits in that activity's
 * fragmentListeners. As a ResultCallback, it clears the view model's secondaryFlow whenever a
 * result arrives. Once the view exists, it collects the view model's eventFlow and turns each
 * ErrorEvent into an alert dialog. It then wires the header's icons. The companion object supplies
 * a FragmentLauncher bound to this class.
 */
package main.mate.screen

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.main.MainActivity
import ai.raltelio.dearmate.view.main.mate.MainMateViewModel
import app.chatbot.ResultCallback
import app.databinding.MainMateBinding
import app.listeners.ActionClickListener
import app.ui.base.BaseViewModel
import app.ui.base.ButtonAlertDialog
import app.ui.base.FragmentLauncher
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class MainMateFragment
    : BaseBindingFragment<MainMateBinding, MainMateViewModel>(), ResultCallback {

    // The getter is renamed because the property's default JVM getter, getViewModel(), would clash
    // with the overridden getViewModel() function below.
    @get:JvmName("viewModelRef")
    val viewModel: MainMateViewModel by viewModels()
    // The base class reaches the view model through this override, so it gets the same
    // fragment-scoped instance created lazily by viewModels().
    override fun getViewModel(): MainMateViewModel = viewModel

    // fragmentName is ignored: any result resets secondaryFlow to an empty set, whichever fragment
    // reported it.
    override fun onResult(fragmentName: String) {
        viewModel.secondaryFlow.value = emptySet()
    }

    fun observeCommonError(): Job {
        // Collection runs in the view lifecycle scope and stops when the view is destroyed.
        // viewLifecycleOwner throws if there is no view, so this must be called from onViewCreated
        // or later.
        return viewLifecycleOwner.lifecycleScope.launch {
            // The when is a statement, so events that are not one of the three ErrorEvent cases
            // are ignored.
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is BaseViewModel.ErrorEvent.GenericError -> {
                        // A generic error shows the message carried by the event and sets no
                        // positive action.
                        ButtonAlertDialog.AlertBuilder(requireContext()).apply {
                            message = event.message
                            positiveText = "\ud655\uc778"
                            onPositive = null
                        }.show()
                    }

                    is BaseViewModel.ErrorEvent.UnknownError -> {
                        ButtonAlertDialog.AlertBuilder(requireContext()).apply {
                            message = "\ud1b5\uc2e0\uc774 \uc6d0\ud65c\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uc778\ud130\ub137 \uc5f0\uacb0\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694."
                            positiveText = "\ud655\uc778"
                            // Only an unknown error ends the host activity, and it does so when
                            // the user confirms.
                            onPositive = { requireActivity().finish() }
                        }.show()
                    }

                    is BaseViewModel.ErrorEvent.NotFoundError -> {
                        // A not-found error shows a fixed message and, like the generic case, sets
                        // no positive action.
                        ButtonAlertDialog.AlertBuilder(requireContext()).apply {
                            message = "\ud56d\ubaa9\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                            positiveText = "\ud655\uc778"
                            onPositive = null
                        }.show()
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration happens only when the host is MainActivity; under any other host, onResult
        // is not reached through this list.
        if (context is MainActivity) {
            context.fragmentListeners.add(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // This mirrors onAttach, and the null-safe cast tolerates an activity that is already
        // gone.
        if (activity is MainActivity) {
            (activity as MainActivity?)?.fragmentListeners?.remove(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The error collector starts before the views are wired, so errors emitted during setup
        // are still shown.
        observeCommonError()

        withBinding {
            header.run {
                // The header starts with value text and divider hidden; its end icon is the
                // header's search button, which opens search.
                mValueText.visibility = View.GONE
                mDivider.visibility = View.GONE
                mEndIcon.setOnClickListener(ActionClickListener(this@MainMateFragment, 5))

                // The start icon toggles its image between arrow down and arrow up on each tap.
                mStartIcon.setOnClickListener {
                    // The contentDescription string is the toggle state, and the drawable is never
                    // read. Any other value, including null, takes the else branch and sets the
                    // arrow down.
                    if (mStartIcon.contentDescription == "ic_arrow_down") {
                        mStartIcon.contentDescription = "ic_arrow_up"
                        mStartIcon.setImageResource(R.drawable.ic_arrow_up_24)
                    } else {
                        mStartIcon.contentDescription = "ic_arrow_down"
                        mStartIcon.setImageResource(R.drawable.ic_arrow_down_24)
                    }
                }
            }

            composeView.setContent {
                // The fragment is passed to Compose so the screen's handlers can reach its
                // context, view model and fragment manager.
                MateScreenContentHandler(fragment = this@MainMateFragment)
            }
        }
    }

    companion object : FragmentLauncher<MainMateFragment>() {
        override fun fragmentClass(): KClass<MainMateFragment> = MainMateFragment::class
    }
}
