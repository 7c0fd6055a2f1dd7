/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The caseId fixed at
 * construction picks a branch, and that branch casts target to the one type it expects, so pairing
 * an id with the wrong target throws ClassCastException only when the view is clicked. Branches
 * finish activities, return to MainActivity from search and chat fragments, dismiss dialogs, move
 * a ViewPager2 one page forward, open registration with extras, gate the lock screen behind a
 * password dialog, and confirm account deletion after logging an analytics event. Ids with no
 * branch are ignored.
 */
package app.chat3;

import ai.raltelio.dearmate.view.PasswordDialog;
import ai.raltelio.dearmate.view.chat.AlertFeedbackFragment;
import ai.raltelio.dearmate.view.main.MainActivity;
import ai.raltelio.dearmate.view.mate.ChatBotProfileActivity;
import ai.raltelio.dearmate.view.main.NewChatBotProfileActivity;
import ai.raltelio.dearmate.view.dratavel.DrataVelActivity;
import ai.raltelio.dearmate.view.onboard.email.LoginEmailActivity;
import ai.raltelio.dearmate.view.onboard.password.PasswordActivity;
import ai.raltelio.dearmate.view.onboard.register.RegisterActivity;
import ai.raltelio.dearmate.view.profile.ProfileDetailActivity;
import ai.raltelio.dearmate.view.setting.company.CompanyActivity;
import ai.raltelio.dearmate.view.setting.lock.LockActivity;
import ai.raltelio.dearmate.view.setting.privacy.PrivacyActivity;
import ai.raltelio.dearmate.view.setting.privatesetting.AccountDeleteAction;
import ai.raltelio.dearmate.view.setting.privatesetting.DeleteCancelLogAction;
import ai.raltelio.dearmate.view.setting.privatesetting.PrivateActivity;
import ai.raltelio.dearmate.view.todaydetail.TodayDetailActivity;
import ai.raltelio.dearmate.view.todaylist.TodayListActivity;
import imagedialog.ImageDialogFragment;
import app.chat.ChatFragment;
import app.databinding.PagerBinding;
import app.databinding.PagerItemBinding;
import app.databinding.PostDetailBinding;
import app.model.LoginType;
import app.search.result.SearchResultFollowFragment;
import app.search.result.SearchResultMateFragment;
import app.search.result.SearchResultPopularFragment;
import app.search.result.SearchResultQuestionFragment;
import app.evnotro.EvnoTroAdapter;
import app.ui.base.ButtonAlertDialog;
import app.ui.base.ViewModelActivity;
import app.util.AppUtils;
import app.AppAnalytics;
import analytics.AnalyticsEvents;
import analytics.NoopEvent;
import analytics.AnalyticsEvent;
import com.amplitude.android.Amplitude;
import com.amplitude.core.events.BaseEvent;
import branch.BranchReferringParams;
import kotlin.Pair;
/* (library views whose merged click cases wait below as notes)
import messageaction.LinkedMessageActionSelectView;
import textfield.EndIconDelegate;
import textfield.PasswordToggleDelegate;
*/

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

/*
import com.navercorp.nid.oauth.view.DownloadBanner;
*/

/**
 * Shared click listener for many screens; caseId selects which callback runs on the target.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Fixed for the life of the instance, so one listener always runs the same branch.
     */
    public final int caseId;
    /**
     * Held as Object because its real type depends on caseId, for example an Activity for 3, a
     * binding for 4 and an adapter for 19.
     */
    public final Object target;

    /**
     * Takes the target first and the id second, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        // No branch reads the clicked view; only caseId and target decide the action.
        switch (caseId) {
            case 0: {
                DialogFragment fragment = (AlertFeedbackFragment) target;
                fragment.dismiss();
                return;
            }
            case 1: {
                ImageDialogFragment fragment = (ImageDialogFragment) target;
                // This branch dismisses through AppUtils.dismissDialogSafely instead of calling
                // dismiss directly as case 0 does.
                AppUtils.dismissDialogSafely(fragment);
                return;
            }
            case 2: {
                Fragment fragment = (ChatFragment) target;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives; cases 9 to 12 repeat this for the search result
                // fragments.
                Context context = fragment.requireContext();
                MainActivity.Companion.start(context);
                return;
            }
            case 3: {
                // Cases 3, 5, 7, 8, 14, 15, 20 and 21 each only finish their activity, with no
                // result set, and differ only in the type target is cast to; a wrong type throws
                // ClassCastException before finish runs.
                Activity activity = (NewChatBotProfileActivity) target;
                activity.finish();
                return;
            }
            case 4: {
                PagerBinding binding = (PagerBinding) target;
                ViewPager2 pager = binding.pager;
                // ViewPager2 clamps the requested item to the last page, so with 3 pages a click
                // on page index 2 asks for 3, is held at 2 and does not move; true makes the
                // change a smooth scroll.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                return;
            }
            case 5: {
                Activity activity = (DrataVelActivity) target;
                activity.finish();
                return;
            }
            case 6: {
                LoginEmailActivity activity = (LoginEmailActivity) target;
                // getViewModel is read at click time, so the referring params are whatever the
                // view model holds then, not when the listener was built.
                BranchReferringParams referringParams = activity.getViewModel().referringParams;
                // The email login activity is not finished here; RegisterActivity is started on
                // top of it.
                Intent intent = RegisterActivity.Companion.createIntent(activity);
                // Two extras are bundled: extraSocial set to LoginType.EMAIL and REFERRING_PARAMS
                // set to the view model's referring params; bundleOf stores a null value under its
                // key rather than leaving it out.
                Pair[] extras = new Pair[2];
                LoginType loginType = LoginType.EMAIL;
                extras[0] = new Pair<>("extraSocial", loginType);
                extras[1] = new Pair<>("REFERRING_PARAMS", referringParams);
                intent.putExtras(BundleKt.bundleOf(extras));
                activity.startActivity(intent);
                return;
            }
            case 7: {
                Activity activity = (PasswordActivity) target;
                activity.finish();
                return;
            }
            case 8: {
                Activity activity = (ProfileDetailActivity) target;
                activity.finish();
                return;
            }
            case 9: {
                Fragment fragment = (SearchResultFollowFragment) target;
                Context context = fragment.requireContext();
                MainActivity.Companion.start(context);
                return;
            }
            case 10: {
                Fragment fragment = (SearchResultMateFragment) target;
                Context context = fragment.requireContext();
                MainActivity.Companion.start(context);
                return;
            }
            case 11: {
                Fragment fragment = (SearchResultPopularFragment) target;
                Context context = fragment.requireContext();
                MainActivity.Companion.start(context);
                return;
            }
            case 12: {
                Fragment fragment = (SearchResultQuestionFragment) target;
                Context context = fragment.requireContext();
                MainActivity.Companion.start(context);
                return;
            }
            case 13: {
                PostDetailBinding binding = (PostDetailBinding) target;
                ViewPager2 pager = binding.pager;
                // Same one-page advance as case 4, on the post detail pager.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                return;
            }
            case 14: {
                Activity activity = (CompanyActivity) target;
                activity.finish();
                return;
            }
            case 15: {
                Activity activity = (LockActivity) target;
                activity.finish();
                return;
            }
            case 16: {
                // Held as FragmentActivity, which supplies the support fragment manager the dialog
                // needs and the context LockActivity starts from.
                FragmentActivity activity = (PrivacyActivity) target;
                // When showNotice is set, the password dialog opens only if lastScreen is
                // non-null, and its value goes to newInstance together with true; a null
                // lastScreen makes the click do nothing. When showNotice is clear, LockActivity
                // starts directly.
                if (ViewModelActivity.showNotice) {
                    // Lock is on: ask for the password before going on
                    PasswordDialog.Factory companion = PasswordDialog.Factory;
                    // lastScreen is a static field of ViewModelActivity, so the value is shared
                    // across screens rather than read from this activity.
                    String password = ViewModelActivity.lastScreen;
                    if (password != null) {
                        AppUtils.showIfAbsent(companion.newInstance(password, true), activity.getSupportFragmentManager(), companion.tag);
                    }
                } else {
                    LockActivity.Companion.start(activity);
                }
                return;
            }
            case 17: {
                PrivateActivity activity = (PrivateActivity) target;
                // The event is sent only when AccountDeleteStart is not a NoopEvent and the
                // Amplitude tracker has been set; if either check fails the dialog below still
                // appears.
                if (!((Object) AnalyticsEvent.AccountDeleteStart.INSTANCE instanceof NoopEvent)) {
                    // The tracker is read once into a local so the null check and the track call
                    // see the same object.
                    Amplitude tracker = AppAnalytics.tracker;
                    if (tracker != null) {
                        BaseEvent event = new BaseEvent();
                        event.setEventType("account delete_start");
                        // The event carries only its type; no properties are attached.
                        event.setEventProperties(null);
                        tracker.track(event);
                    }
                }
                // The confirmation dialog has a fixed message and two buttons: the positive one
                // runs AccountDeleteAction with this activity, and the negative one runs the
                // shared DeleteCancelLogAction instance. This branch itself deletes nothing; that
                // is left to AccountDeleteAction.
                ButtonAlertDialog.AlertBuilder builder = new ButtonAlertDialog.AlertBuilder(activity);
                builder.message = "\ud68c\uc6d0 \ud0c8\ud1f4\ud558\uc2dc\uba74 \uc774\uc804 \ub300\ud654 \ubc0f \ucee8\ud150\uce20\ub97c \ub354\uc774\uc0c1 \ud655\uc778\ud558\uc2e4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ud0c8\ud1f4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?";
                AccountDeleteAction deleteAction = new AccountDeleteAction(activity);
                builder.positiveText = "\ud0c8\ud1f4";
                builder.onPositive = deleteAction;
                DeleteCancelLogAction cancelAction = DeleteCancelLogAction.INSTANCE;
                builder.negativeText = "\ucde8\uc18c";
                // The message and both button labels are fixed strings set here, not resources.
                builder.onNegative = cancelAction;
                builder.show();
                return;
            }
            case 18: {
                PagerItemBinding binding = (PagerItemBinding) target;
                ViewPager2 pager = binding.mViewPager;
                // Same one-page advance as case 4, using the binding's mViewPager.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                return;
            }
            case 19: {
                // target must be the adapter itself, whose listener field is read at click time,
                // so a listener set after binding is still used.
                EvnoTroAdapter adapter = (EvnoTroAdapter) target;
                // The adapter only forwards the click to its listener; no item is passed.
                adapter.listener.onMoreClick();
                return;
            }
            case 20: {
                Activity activity = (TodayDetailActivity) target;
                activity.finish();
                return;
            }
            case 21: {
                Activity activity = (TodayListActivity) target;
                activity.finish();
                return;
            }
            /* (ExoPlayer's StyledPlayerControlView settings rows, Sendbird UIKit's linked-message view, Material's
             end-icon delegates and Naver login's banner: library internals that nothing here constructs)
            case 22: {
                com.google.android.exoplayer2.ui.d_2.f_2 holder = (com.google.android.exoplayer2.ui.d_2.f_2) target;
                com.google.android.exoplayer2.ui.d_2 controlView = holder.this$0;
                // While the adapter is updating, getBindingAdapterPosition can return NO_POSITION
                // (-1). That value, like any position above 1, takes the dismiss branch.
                int position = holder.getBindingAdapterPosition();
                if (position == 0) {
                    controlView.e(controlView.B0);
                } else if (position == 1) {
                    controlView.e(controlView.G0);
                } else {
                    controlView.C0.dismiss();
                }
                return;
            }
            case 23: {
                // The clicked view is passed through to the handler.
                LinkedMessageActionSelectView.handleClick((LinkedMessageActionSelectView) target, it);
                return;
            }
            case 24: {
                ((EndIconDelegate) target).onIconClick();
                return;
            }
            case 25: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
                EditText editText = delegate.editText;
                if (editText != null) {
                    // Toggle password masking and keep the cursor where it was
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = delegate.editText;
                    // A null or non-password transformation counts as visible text, so this click
                    // masks it.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd is -1 when there is no selection, and setSelection would
                    // throw for that value.
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    // This runs after the swap, so it sees the new transformation method.
                    delegate.refreshIcon();
                }
                return;
            }
            default: {
                // Every caseId not matched above lands here, not just one value.
                DownloadBanner.a((DownloadBanner) target, it);
                return;
            }
            */
            default:
                // Any id outside 0 to 21 falls here and the click is ignored without an exception.
                return;
        }
    }
}
