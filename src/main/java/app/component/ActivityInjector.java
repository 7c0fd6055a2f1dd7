/*
 * Declares, without any bodies, every contract the activity-level component has to meet: Hilt's
 * ActivityComponent, one injection interface per activity or callback, Hilt's entry points for the
 * activity's default view-model factory and for fragment component builders, and the
 * GeneratedComponent marker. ActivityComponentImpl extends it and supplies each method, so adding
 * an interface here means adding its methods there or the subclass stops compiling. Because one
 * object implements all of these, a cast to any listed interface succeeds on an
 * ActivityComponentImpl.
 */
package app.component;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityInjector implements dagger.hilt.android.components.ActivityComponent,
        app.dialog.SchemeActivityCallback, app.chatbot.MainActivityComponent,
        app.chat3.ChatInjector2,
        app.shorts.ShortsActivityComponent,
        app.shorts.WebviewActivityComponent,
        app.eventlist.InjectionCallback,
        app.dratavel.DrataVelEntryPoint,
        app.onboard.register.RegisterInjector,
        app.search.SearchActivityComponent,
        lock.LockActivityComponent,
        app.policy.PolicyInjector,
        login.LoginActivityComponent,
        app.chatbot.ChatBotProfileComponent,
        app.profile2.ProfileActivityComponent,
        app.guestbook.GuestBookEntryPoint,
        app.setting.inquire.InquireActivityComponent,
        app.todaylist.ContextReadyCallback,
        setting.SettingActivityInjector,
        ai.raltelio.dearmate.view.content.ContentDetailActivityComponent,
        common.EvnoTroActivityComponent,
        ai.raltelio.dearmate.view.todaydetail.TodayDetailActivityComponent,
        todayrequest.TodayRequestActivityComponent,
        base.ProfileDetailActivityComponent,
        ui.MyReplyActivityComponent,
        ui.ChangePasswordActivityComponent,
        privatesetting.PrivateActivityComponent,
        block.BlockActivityComponent,
        setting.PushSettingActivityComponent,
        privacy.PrivacyActivityComponent,
        savedcontent.SavedContentActivityComponent,
        app.integration.coroutines.MateIntegrationActivityComponent,
        main.mate.screen.NewChatBotProfileActivityComponent,
        login.PasswordActivityComponent,
        ai.raltelio.dearmate.view.onboard.email.LoginEmailActivityComponent,
        ai.raltelio.dearmate.view.terms.TermsActivityComponent,
        ai.raltelio.dearmate.view.mate.CustomChatBotDetailActivityComponent,
        ai.raltelio.dearmate.view.reply.ReplyDetailActivityComponent,
        ai.raltelio.dearmate.view.setting.notice.NoticeActivityComponent,
        ai.raltelio.dearmate.view.setting.profilenotice.ProfileNoticeActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
