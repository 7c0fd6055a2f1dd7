/*
 * Shows a Compose profile screen for one id as an activity with no open or close animations.
 * onCreate takes the id from the view model and loads profile and feed data for it from the use
 * cases' repositories. It passes that data and the click handlers to NewCbProfileScreen. The
 * activity closes itself on back press and whenever it pauses. Launcher.start puts the id in the
 * intent under EXTRA_ID, where the view model's SavedStateHandle reads it.
 */
package ai.raltelio.dearmate.view.main

import app.util.ActivityCompanion

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import backpress.BackPressHook
import base.BaseActivity
import binding.NewCbProfileBottomSheetBinding
import repository.ProfileRepository
import screen.NewCbProfileScreen

class NewCbProfileBottomSheetActivity : BaseActivity<NewCbProfileBottomSheetBinding,ModalBottomSheetViewModel>() {
    
    
    /**
     * The default factory fills the SavedStateHandle from the intent extras, so extraId is the
     * value that Launcher.start put in.
     */
    override val viewModel: ModalBottomSheetViewModel by viewModels()

    
    companion object {
        // Must stay equal to the key that ModalBottomSheetViewModel reads, or extraId falls back
        // to 0.
        private const val EXTRA_ID = "EXTRA_ID"

        
        val launcher = Launcher()
    }

    override fun finish() {
        super.finish()
        // Zero for both animations makes the sheet disappear at once instead of sliding out.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disables the enter animation to match finish.
        overridePendingTransition(0, 0)
        getOnBackPressedDispatcher().addCallback(
            this,
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    // Notifies BackPressHook before closing; the callback is created enabled, so
                    // it takes every back press while the activity is alive.
                    BackPressHook.onBackPressed()
                    finish()
                }
            },
        )
        setContent {
            // Both loads use extraId; the cast throws if the profile use case's repository is not
            // a ProfileRepository.
            NewCbProfileScreen(
                viewModel.extraId,
                (viewModel.profileUseCase.repository as ProfileRepository).load(viewModel.extraId, true),
                viewModel.feedPagingPopularUseCase.repository.load(viewModel.extraId, false),
                BackClickHandler(this),
                ChatClickHandler(this),
                LikeClickHandler(this),
                BookmarkClickHandler(this),
                FeedClickHandler(this),
                ShareClickHandler(this),
            )
        }
    }

    
    
    override fun onPause() {
        super.onPause()

        // Finishing on pause means that covering this screen or leaving the app removes it, so it
        // is never resumed.
        finish()
    }
    
    class Launcher : ActivityCompanion(){
        override val n = NewCbProfileBottomSheetActivity::class

        // Opens this screen with the given id passed as EXTRA_ID.
        fun start(id: Int,context: Context){
            // Adds the id under EXTRA_ID to the intent that launcher.o builds for this activity.
            val intent = launcher.o(context).putExtras(
                androidx.databinding.a_2.K(NewCbProfileBottomSheetActivity.EXTRA_ID to id)
            )
            context.startActivity(intent)
        }
    }
}
