/*
 * Dispatches a click to one of 18 actions selected by classId, each applied to the object stored
 * in target. The actions save a sheet's content as an image, expand or collapse a chat subtitle,
 * and close popups, dialogs and activities. Others open web, terms, event-list and main screens or
 * ask to confirm logout. Both fields are fixed at construction, so each instance always does the
 * same thing, and every case casts target to its own type, so a mismatched target throws
 * ClassCastException when clicked.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;

/* (Naver login's views, not served; see the note at case 18)
import com.navercorp.nid.oauth.view.DownloadBanner;
import com.navercorp.nid.oauth.view.NidOAuthLoginButton;
*/

import ai.raltelio.dearmate.view.common.WebviewActivity;
import ai.raltelio.dearmate.view.eventlist.EventListActivity;
import ai.raltelio.dearmate.view.guestbook.GuestBookActivity;
import ai.raltelio.dearmate.view.integration.IntegrationGuideActivity;
import ai.raltelio.dearmate.view.main.MainActivity;
import ai.raltelio.dearmate.view.onboard.email.LoginEmailActivity;
import ai.raltelio.dearmate.view.onboard.register.RegisterEmailFragment;
import ai.raltelio.dearmate.view.setting.block.BlockActivity;
import ai.raltelio.dearmate.view.setting.inquire.InquireActivity;
import ai.raltelio.dearmate.view.setting.password.ChangePasswordActivity;
import ai.raltelio.dearmate.view.setting.privacy.PrivacyActivity;
import ai.raltelio.dearmate.view.setting.privatesetting.LogoutAction;
import ai.raltelio.dearmate.view.setting.privatesetting.PrivateActivity;
import ai.raltelio.dearmate.view.setting.saved.SavedContentActivity;
import ai.raltelio.dearmate.view.terms.TermsActivity;
import ai.raltelio.dearmate.view.todaylist.TodayListActivity;

import analytics.AnalyticsEvent;
import analytics.AnalyticsEvents;
import analytics.NoopEvent;
import app.insets.LayoutCapture;
import app.databinding.ChatDetailBinding2;
import app.databinding.ScrollContentBinding;
import app.ui.base.ButtonAlertDialog;
import com.amplitude.core.events.BaseEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import main.mate.screen.MainMateFragment;
import app.model.EventConfig;
import app.model.PolicyLink;
import com.amplitude.android.Amplitude;
import app.chat3.ChatMenuPopup;
import kotlin.Pair;
import app.AppAnalytics;
import app.util.AppUtils;
import app.util.CoroutineScopes;
import app.video.ui.VideoDialogFragment;
/*
import widget.ClickableView;
*/

import java.util.Map;

/**
 * Numbered independently of ActionClickListener, so the same classId can mean different actions in
 * the two classes: 2 closes a ChatMenuPopup in both, but 3 finishes a WebviewActivity here and
 * opens one there.
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick; only 0 to 17 perform an action.
     */
    public final int classId;
    /**
     * Object the action runs on; its required type depends on classId.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                EditBottomSheetFragment sheetFragment = (EditBottomSheetFragment) this.target;
                Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
                ScrollContentBinding scrollContentBinding = sheetFragment.binding;
                // If the sheet's binding has not been set yet, the click throws
                // UninitializedPropertyAccessException instead of saving anything.
                if (scrollContentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Captures contentContainer as an image, passing the sheet's imageUrl and a
                // PhotoSaveCallback bound to the sheet to receive the result.
                LayoutCapture.saveLayoutAsImage(scrollContentBinding.contentContainer, sheetFragment.imageUrl, new EditBottomSheetFragment.PhotoSaveCallback(sheetFragment));
                return;
            case 1:
                ChatDetailBinding2 value = (ChatDetailBinding2) this.target;
                Intrinsics.checkNotNullParameter(value, "$this_bindEvent");
                // Toggles the subtitle. At 1 line it expands to 10, swaps the right-hand drawable
                // and shows the title; at any other line count, including 10, it collapses back to
                // 1 and hides the title.
                if (value.subtitleView.getMaxLines() == 1) {
                    value.subtitleView.setMaxLines(10);
                    value.subtitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231050, 0);
                    AppUtils.setVisibleOrGone(value.titleView, true);
                    return;
                }
                value.subtitleView.setMaxLines(1);
                value.subtitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231045, 0);
                AppUtils.setVisibleOrGone(value.titleView, false);
                return;
            case 2:
                ChatMenuPopup menuPopup = (ChatMenuPopup) this.target;
                Intrinsics.checkNotNullParameter(menuPopup, "this$0");
                menuPopup.popupWindow.dismiss();
                return;
            case 3:
                WebviewActivity webviewActivity = (WebviewActivity) this.target;
                Intrinsics.checkNotNullParameter(webviewActivity, "this$0");
                WebviewActivity.Companion webviewCompanion = WebviewActivity.Companion;
                webviewActivity.finish();
                // Called right after finish() so the exit uses these two animation resources
                // instead of the default transition.
                webviewActivity.overridePendingTransition(2130772012, 2130772006);
                return;
            case 4:
                EventListActivity eventListActivity = (EventListActivity) this.target;
                EventListActivity.Companion eventListCompanion = EventListActivity.Companion;
                Intrinsics.checkNotNullParameter(eventListActivity, "this$0");
                eventListActivity.finish();
                return;
            case 5:
                GuestBookActivity guestBookActivity = (GuestBookActivity) this.target;
                Intrinsics.checkNotNullParameter(guestBookActivity, "this$0");
                guestBookActivity.finish();
                return;
            case 6:
                IntegrationGuideActivity guideActivity = (IntegrationGuideActivity) this.target;
                IntegrationGuideActivity.Companion guideCompanion = IntegrationGuideActivity.Companion;
                Intrinsics.checkNotNullParameter(guideActivity, "this$0");
                // Same web-view launch as ActionClickListener case 3 but with the channelA chat
                // path; the guide activity stays beneath it.
                Intent intent = new Intent(guideActivity, WebviewActivity.class);
                intent.putExtras(BundleKt.bundleOf(new Pair("title", ""), new Pair("url", "http://pf.example/_channelA/chat")));
                guideActivity.startActivity(intent);
                return;
            case 7:
                MainMateFragment mateFragment = (MainMateFragment) this.target;
                Intrinsics.checkNotNullParameter(mateFragment, "this$0");
                String contentOrder = AnalyticsEvents.defaultContentOrder;
                AnalyticsEvent.BannerAllView bannerAllView = AnalyticsEvent.BannerAllView.INSTANCE;
                Map<String, String> map = MapsKt.mapOf(new Pair("banner all view type", "모아보기"));
                // Logs 'banner all_view' with the one-entry map as properties, only when
                // BannerAllView is not a NoopEvent and the tracker is set; the event list opens in
                // every case.
                boolean isNoop = ((Object) bannerAllView) instanceof NoopEvent;
                if (!isNoop) {
                    Amplitude tracker = AppAnalytics.tracker;
                    if (tracker != null) {
                        BaseEvent builder = new BaseEvent();
                        builder.setEventType("banner all_view");
                        // toMutableMap hands the tracker its own mutable copy, leaving map itself
                        // untouched.
                        builder.setEventProperties(MapsKt.toMutableMap(map));
                        tracker.track(builder);
                    }
                }
                EventListActivity.Companion eventListStarter = EventListActivity.Companion;
                Context mateContext = mateFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(mateContext, "requireContext()");
                // The banner flow's current value is read at click time and cast to EventConfig
                // before being passed to the event list.
                eventListStarter.start(mateContext, (EventConfig) mateFragment.getViewModel().getBannerFlow().getValue());
                return;
            case 8:
                LoginEmailActivity loginEmailActivity = (LoginEmailActivity) this.target;
                Intrinsics.checkNotNullParameter(loginEmailActivity, "this$0");
                loginEmailActivity.finish();
                return;
            case 9:
                RegisterEmailFragment registerFragment = (RegisterEmailFragment) this.target;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                TermsActivity.Companion termsCompanion = TermsActivity.Companion;
                Context registerContext = registerFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(registerContext, "requireContext()");
                // Opens the terms screen at the PRIVACY link, while ActionClickListener cases 12
                // and 13 use SERVICE from the sign-up fragments.
                termsCompanion.start(registerContext, PolicyLink.PRIVACY);
                return;
            case 10:
                BlockActivity blockActivity = (BlockActivity) this.target;
                Intrinsics.checkNotNullParameter(blockActivity, "this$0");
                blockActivity.finish();
                return;
            case 11:
                InquireActivity inquireActivity = (InquireActivity) this.target;
                Intrinsics.checkNotNullParameter(inquireActivity, "this$0");
                inquireActivity.finish();
                return;
            case 12:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.target;
                Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
                changePasswordActivity.finish();
                return;
            case 13:
                PrivacyActivity privacyActivity = (PrivacyActivity) this.target;
                PrivacyActivity.Companion privacyCompanion = PrivacyActivity.Companion;
                Intrinsics.checkNotNullParameter(privacyActivity, "this$0");
                privacyActivity.finish();
                return;
            case 14:
                PrivateActivity privateActivity = (PrivateActivity) this.target;
                Intrinsics.checkNotNullParameter(privateActivity, "this$0");
                // Builds a logout confirmation asking whether to really log out. Its '로그아웃' (log
                // out) button runs LogoutAction for this activity, and its '취소' (cancel) button
                // has a null onNegative, so cancelling runs no callback of its own. All fields are
                // set before show().
                ButtonAlertDialog.AlertBuilder alertBuilder = new ButtonAlertDialog.AlertBuilder(privateActivity);
                alertBuilder.message = "정말로 로그아웃 하시겠습니까?";
                LogoutAction listener = new LogoutAction(privateActivity);
                alertBuilder.positiveText = "로그아웃";
                alertBuilder.onPositive = listener;
                alertBuilder.negativeText = "취소";
                alertBuilder.onNegative = null;
                alertBuilder.show();
                return;
            case 15:
                SavedContentActivity savedContentActivity = (SavedContentActivity) this.target;
                Intrinsics.checkNotNullParameter(savedContentActivity, "this$0");
                savedContentActivity.finish();
                return;
            case 16:
                TodayListActivity todayListActivity = (TodayListActivity) this.target;
                Intrinsics.checkNotNullParameter(todayListActivity, "this$0");
                // Starts MainActivity; the today list activity is not finished here.
                MainActivity.Companion.start(todayListActivity);
                return;
            case 17:
                VideoDialogFragment videoDialog = (VideoDialogFragment) this.target;
                VideoDialogFragment.Companion videoCompanion = VideoDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(videoDialog, "this$0");
                // Closes the dialog through AppUtils.dismissDialogSafely rather than calling
                // dismiss() directly.
                AppUtils.dismissDialogSafely(videoDialog);
                return;
            // classId 18 returns without any action.
            case 18:
                /* (cases 18 to 20 and the old default re-state library views, ExoPlayer's StyledPlayerControlView and
                Naver login's banner and button, that nothing here constructs)
                com.google.android.exoplayer2.ui.d_2.a((com.google.android.exoplayer2.ui.d_2) this.target);
                return;
            case 19:
                ClickableView.handleClick((ClickableView) this.target, view);
                return;
            case 20:
                DownloadBanner.c((DownloadBanner) this.target, view);
                return;
            default:
                NidOAuthLoginButton.c((NidOAuthLoginButton) this.target, view);
                */
                return;
            // Any other classId, negative or above 18, also returns without acting.
            default:
                return;
        }
    }

    /**
     * Argument order is (target, classId) and nothing is checked, so a mismatch surfaces only when
     * the view is clicked.
     */
    public ViewClickListener(final Object target, final int classId) {
        this.classId = classId;
        this.target = target;
    }
}
