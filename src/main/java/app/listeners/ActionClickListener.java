/*
 * Routes a view click to one of 29 actions chosen by classId, each working on the object held in
 * target. The actions dismiss a bottom sheet or popup, finish an activity, start another screen,
 * page a ViewPager2 back one step, show a report menu, or log an analytics event before opening a
 * screen. Both fields are fixed by the constructor, so one instance always performs the same
 * action. Each case casts target to its own type, so a target of the wrong class throws
 * ClassCastException at click time. Most cases also run Kotlin's null check on target before using
 * it.
 */
package app.listeners;

import ai.raltelio.dearmate.view.chat.ReportBottomSheetFragment;
import ai.raltelio.dearmate.view.common.WebviewActivity;
import ai.raltelio.dearmate.view.guestbook.GuestBookActivity;
import ai.raltelio.dearmate.view.integration.IntegrationGuideActivity;
import ai.raltelio.dearmate.view.integration.MateIntegrationActivity;
import ai.raltelio.dearmate.view.main.profile.MainProfileFragment;
import ai.raltelio.dearmate.view.main.profile.MainProfileViewModel;
import ai.raltelio.dearmate.view.mate.CustomChatBotDetailActivity;
import ai.raltelio.dearmate.view.onboard.email.LoginEmailActivity;
import ai.raltelio.dearmate.view.onboard.login.LoginActivity;
import ai.raltelio.dearmate.view.onboard.password.PasswordActivity;
import ai.raltelio.dearmate.view.onboard.password.PasswordFragment;
import ai.raltelio.dearmate.view.onboard.register.RegisterActivity;
import ai.raltelio.dearmate.view.onboard.register.RegisterEmailFragment;
import ai.raltelio.dearmate.view.onboard.register.RegisterSocialFragment;
import ai.raltelio.dearmate.view.profile.EmptyAction;
import ai.raltelio.dearmate.view.profile.ProfileDetailActivity;
import ai.raltelio.dearmate.view.profile.ReportMenuAction;
import ai.raltelio.dearmate.view.reply.ReplyDetailActivity;
import ai.raltelio.dearmate.view.search.SearchActivity;
import ai.raltelio.dearmate.view.search.SearchFragment2;
import ai.raltelio.dearmate.view.setting.notice.NoticeActivity;
import ai.raltelio.dearmate.view.setting.policy.PolicyActivity;
import ai.raltelio.dearmate.view.setting.profile.EditProfileActivity;
import ai.raltelio.dearmate.view.setting.profilenotice.ProfileNoticeActivity;
import ai.raltelio.dearmate.view.setting.push.PushSettingActivity;
import ai.raltelio.dearmate.view.setting.reply.MyReplyActivity;
import ai.raltelio.dearmate.view.setting.service.ServiceCenterActivity;
import ai.raltelio.dearmate.view.terms.TermsActivity;
import ai.raltelio.dearmate.view.evnotro.EvnoTroActivity;
import ai.raltelio.dearmate.view.todaydetail.TodayDetailActivity;
import ai.raltelio.dearmate.view.todayrequest.TodayRequestActivity;

import analytics.AnalyticsEvent;
import analytics.AnalyticsEvents;
import analytics.NoopEvent;
import branch.BranchReferringParams;
import app.databinding.PagerBinding;
import app.databinding.PagerItemBinding;
import app.databinding.PostDetailBinding;
import app.ui.base.ListAlertDialog;
import com.amplitude.core.events.BaseEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import main.mate.screen.MainMateFragment;
import app.model.PolicyLink;
import app.chat3.ChatMenuPopup;
import kotlin.Pair;
import com.amplitude.android.Amplitude;
import app.util.CoroutineScopes;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Holds no state beyond its two final fields and never reads the clicked View, so one instance can
 * be attached to several views.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch case in onClick; values 0 to 28 act, and any other value reaches default
     * and does nothing.
     */
    public final int classId;
    /**
     * Receiver of the action; its required runtime type depends on classId, e.g. 3 needs an
     * IntegrationGuideActivity and 8 a PagerBinding.
     */
    public final Object target;

    /**
     * Every branch performs exactly one action and returns, so no case falls through into the
     * next.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Set before the switch but read only by cases 12 and 13, which open the terms screen at
        // the SERVICE link; ViewClickListener case 9 opens the same screen at PRIVACY instead.
        PolicyLink router = PolicyLink.SERVICE;
        switch (classId) {
            // Cases 0 to 2 cast and use target directly, without the Kotlin null check the later
            // cases run first.
            case 0:
                ((EditBottomSheetFragment) this.target).dismiss();
                return;
            case 1:
                ((ReportBottomSheetFragment) this.target).dismiss();
                return;
            case 2:
                ((ChatMenuPopup) this.target).popupWindow.dismiss();
                return;
            case 3:
                IntegrationGuideActivity guideActivity = (IntegrationGuideActivity) this.target;
                IntegrationGuideActivity.Companion guideCompanion = IntegrationGuideActivity.Companion;
                Intrinsics.checkNotNullParameter(guideActivity, "this$0");
                // Opens WebviewActivity with an empty title and a fixed chat URL as extras; the
                // guide activity is not finished, so it stays beneath the web view.
                // ViewClickListener case 6 builds the same intent with a different channel path.
                Intent intent = new Intent(guideActivity, WebviewActivity.class);
                intent.putExtras(BundleKt.bundleOf(new Pair("title", ""), new Pair("url", "http://pf.example/_channelB/chat")));
                guideActivity.startActivity(intent);
                return;
            case 4:
                // Cases 4, 7, 10, 11, 15, 18 to 22, 25, 26 and 28 only close their screen, acting
                // as a back button.
                MateIntegrationActivity mateIntegrationActivity = (MateIntegrationActivity) this.target;
                Intrinsics.checkNotNullParameter(mateIntegrationActivity, "this$0");
                mateIntegrationActivity.finish();
                return;
            case 5:
                MainMateFragment mateFragment = (MainMateFragment) this.target;
                Intrinsics.checkNotNullParameter(mateFragment, "this$0");
                String contentOrder = AnalyticsEvents.defaultContentOrder;
                MapsKt.mapOf(new Pair("search view type", "mate"));
                SearchActivity.Companion searchCompanion = SearchActivity.Companion;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a click after detach crashes instead of starting the search screen.
                Context mateContext = mateFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(mateContext, "requireContext()");
                searchCompanion.start(mateContext);
                return;
            case 6:
                MainProfileFragment profileFragment = (MainProfileFragment) this.target;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                String profileContentOrder = AnalyticsEvents.defaultContentOrder;
                AnalyticsEvent.MyProfileGuestAllBtn myProfileGuestAllBtn = AnalyticsEvent.MyProfileGuestAllBtn.INSTANCE;
                // The event is sent only when MyProfileGuestAllBtn is not a NoopEvent and the
                // Amplitude tracker has been set; in every case the guest book opens afterwards.
                boolean isNoop = ((Object) myProfileGuestAllBtn) instanceof NoopEvent;
                if (!isNoop) {
                    Amplitude tracker = app.AppAnalytics.tracker;
                    if (tracker != null) {
                        BaseEvent builder = new BaseEvent();
                        // The event carries null properties, unlike the banner event in
                        // ViewClickListener case 7, which sends a one-entry map.
                        builder.setEventType("my profile_guest all btn");
                        builder.setEventProperties(null);
                        tracker.track(builder);
                    }
                }
                GuestBookActivity.Companion guestBookCompanion = GuestBookActivity.Companion;
                Context profileContext = profileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(profileContext, "requireContext()");
                // Reads userId from the view model's current state at click time; the cast assumes
                // the state holds a ProfileState.
                guestBookCompanion.startWithUser(profileContext, ((MainProfileViewModel.ProfileState) profileFragment.getViewModel().state.getValue()).userId);
                return;
            case 7:
                CustomChatBotDetailActivity chatBotDetailActivity = (CustomChatBotDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(chatBotDetailActivity, "this$0");
                chatBotDetailActivity.finish();
                return;
            case 8:
                PagerBinding this_with = (PagerBinding) this.target;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                ViewPager2 viewPager2 = this_with.pager;
                // Smooth-scrolls one page back. On the first page this requests index -1, which
                // ViewPager2 clamps to 0, so the click has no visible effect there; cases 17 and
                // 23 do the same on other bindings.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, true);
                return;
            case 9:
                LoginEmailActivity loginEmailActivity = (LoginEmailActivity) this.target;
                Intrinsics.checkNotNullParameter(loginEmailActivity, "this$0");
                BranchReferringParams params = loginEmailActivity.getViewModel().referringParams;
                // Builds the intent through PasswordActivity's factory; the email login screen is
                // not finished, so it stays below the password screen.
                Intent passwordIntent = PasswordActivity.Companion.createIntent(loginEmailActivity);
                // Hands the referring params to the password screen under REFERRING_PARAMS, read
                // from the view model at click time; it passes them on to login after the reset.
                passwordIntent.putExtras(BundleKt.bundleOf(new Pair("REFERRING_PARAMS", params)));
                loginEmailActivity.startActivity(passwordIntent);
                return;
            case 10:
                PasswordFragment passwordFragment = (PasswordFragment) this.target;
                Intrinsics.checkNotNullParameter(passwordFragment, "this$0");
                // Finishes the host activity rather than just removing the fragment, so the whole
                // password screen closes.
                passwordFragment.requireActivity().finish();
                return;
            case 11:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                registerActivity.finish();
                return;
            case 12:
                RegisterEmailFragment registerEmailFragment = (RegisterEmailFragment) this.target;
                Intrinsics.checkNotNullParameter(registerEmailFragment, "this$0");
                TermsActivity.Companion termsCompanion = TermsActivity.Companion;
                Context emailContext = registerEmailFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(emailContext, "requireContext()");
                termsCompanion.start(emailContext, router);
                return;
            case 13:
                RegisterSocialFragment registerSocialFragment = (RegisterSocialFragment) this.target;
                Intrinsics.checkNotNullParameter(registerSocialFragment, "this$0");
                TermsActivity.Companion socialTermsCompanion = TermsActivity.Companion;
                Context socialContext = registerSocialFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(socialContext, "requireContext()");
                socialTermsCompanion.start(socialContext, router);
                return;
            case 14:
                ProfileDetailActivity profileDetailActivity = (ProfileDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(profileDetailActivity, "this$0");
                // Builds a one-item list dialog. The item '신고하기' (report) is handled by
                // ReportMenuAction bound to this activity, and the positive button '닫기' (close)
                // gets EmptyAction. Items and onItemClick are assigned as fields before show() is
                // called.
                ListAlertDialog.ListAlertBuilder listAlertBuilder = new ListAlertDialog.ListAlertBuilder(profileDetailActivity);
                List items = CollectionsKt.listOf("신고하기");
                ReportMenuAction listener = new ReportMenuAction(profileDetailActivity);
                listAlertBuilder.items = items;
                listAlertBuilder.onItemClick = listener;
                listAlertBuilder.setPositive("닫기", EmptyAction.INSTANCE);
                listAlertBuilder.show();
                return;
            case 15:
                ReplyDetailActivity replyDetailActivity = (ReplyDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(replyDetailActivity, "this$0");
                replyDetailActivity.finish();
                return;
            case 16:
                SearchActivity searchActivity = (SearchActivity) this.target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // Acts as a back step inside search. If the fragment tagged
                // SearchFragment2.Companion.tag exists and is visible, showFragment() is called
                // and the activity stays open; if it is missing or hidden, the activity finishes.
                Fragment fragment = searchActivity.getSupportFragmentManager().findFragmentByTag(SearchFragment2.Companion.tag);
                if (fragment != null && fragment.isVisible()) {
                    SearchActivity.Companion searchStarter = SearchActivity.Companion;
                    searchActivity.showFragment();
                    return;
                }
                searchActivity.finish();
                return;
            case 17:
                PostDetailBinding this_with2 = (PostDetailBinding) this.target;
                Intrinsics.checkNotNullParameter(this_with2, "$this_with");
                ViewPager2 postPager = this_with2.pager;
                postPager.setCurrentItem(postPager.getCurrentItem() - 1, true);
                return;
            case 18:
                NoticeActivity noticeActivity = (NoticeActivity) this.target;
                Intrinsics.checkNotNullParameter(noticeActivity, "this$0");
                noticeActivity.finish();
                return;
            case 19:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                editProfileActivity.finish();
                return;
            case 20:
                ProfileNoticeActivity profileNoticeActivity = (ProfileNoticeActivity) this.target;
                Intrinsics.checkNotNullParameter(profileNoticeActivity, "this$0");
                profileNoticeActivity.finish();
                return;
            case 21:
                PushSettingActivity pushSettingActivity = (PushSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(pushSettingActivity, "this$0");
                pushSettingActivity.finish();
                return;
            case 22:
                MyReplyActivity myReplyActivity = (MyReplyActivity) this.target;
                Intrinsics.checkNotNullParameter(myReplyActivity, "this$0");
                myReplyActivity.finish();
                return;
            case 23:
                PagerItemBinding this_with3 = (PagerItemBinding) this.target;
                Intrinsics.checkNotNullParameter(this_with3, "$this_with");
                ViewPager2 itemPager = this_with3.mViewPager;
                itemPager.setCurrentItem(itemPager.getCurrentItem() - 1, true);
                return;
            case 24:
                ServiceCenterActivity serviceCenterActivity = (ServiceCenterActivity) this.target;
                ServiceCenterActivity.Companion serviceCenterCompanion = ServiceCenterActivity.Companion;
                Intrinsics.checkNotNullParameter(serviceCenterActivity, "this$0");
                // Opens the policy screen on top of the service center without finishing it.
                PolicyActivity.Companion.start(serviceCenterActivity);
                return;
            case 25:
                TermsActivity termsActivity = (TermsActivity) this.target;
                Intrinsics.checkNotNullParameter(termsActivity, "this$0");
                termsActivity.finish();
                return;
            case 26:
                EvnoTroActivity evnoTroActivity = (EvnoTroActivity) this.target;
                Intrinsics.checkNotNullParameter(evnoTroActivity, "this$0");
                evnoTroActivity.finish();
                return;
            case 27:
                TodayDetailActivity todayDetailActivity = (TodayDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(todayDetailActivity, "this$0");
                // Starts the request screen from the detail screen; the detail activity is left
                // running beneath it.
                TodayRequestActivity.Companion.start(todayDetailActivity);
                return;
            case 28:
                TodayRequestActivity todayRequestActivity = (TodayRequestActivity) this.target;
                Intrinsics.checkNotNullParameter(todayRequestActivity, "this$0");
                todayRequestActivity.finish();
                return;
            // Any classId outside 0 to 28 returns without doing anything.
            default:
                /* (a merged case of ExoPlayer's StyledPlayerControlView, library internals that nothing here constructs)
                com.google.android.exoplayer2.ui.d_2.a((com.google.android.exoplayer2.ui.d_2) this.target);
                */
                return;
        }
    }

    /**
     * Parameters come in (target, classId) order and neither is checked here, so a mismatch
     * between them surfaces only as a ClassCastException on the first click.
     */
    public ActionClickListener(final Object target, final int classId) {
        this.classId = classId;
        this.target = target;
    }
}
