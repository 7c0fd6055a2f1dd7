package app.component;

import ai.raltelio.dearmate.view.SchemeActivity;
import ai.raltelio.dearmate.view.main.MainActivity;

import oi.x_2;

public final class ActivityComponentImpl extends ActivityInjector {

    public final ActivityComponentImpl selfReference = this;

    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Each empty override satisfies an ActivityInjector interface method, and calling it has no
     * effect.
     */
    @Override
    public void A() {

    }

    @Override
    public void B() {

    }

    @Override
    public void C() {

    }

    @Override
    public void E() {

    }

    @Override
    public void F() {

    }

    @Override
    public void G() {

    }

    @Override
    public void H() {

    }

    @Override
    public void I() {

    }

    @Override
    public void J() {

    }

    @Override
    public void K() {

    }

    @Override
    public void L() {

    }

    @Override
    public void M() {

    }

    @Override
    public void N() {

    }

    @Override
    public void O() {

    }

    @Override
    public void P() {

    }

    /**
     * Builds a new holder on every call. The holder keeps only this component, which still reaches
     * the app and retained components.
     */
    @Override
    public ViewModelFactoryHolder Q() {
        return new ViewModelFactoryHolder(appComponent, activityRetainedComponent, selfReference);
    }

    @Override
    public void R() {

    }

    /**
     * Overloads are picked by the static argument type, so a SchemeActivity reference lands here
     * and a MainActivity reference lands at the other inject.
     */
    @Override
    public void inject(SchemeActivity schemeActivity) {
        injectSchemeActivity(schemeActivity);
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    @Override
    public void h() {

    }

    @Override
    public void i() {

    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void k() {

    }

    @Override
    public void l() {

    }

    @Override
    public void m() {

    }

    @Override
    public void n() {

    }

    @Override
    public void o() {

    }

    @Override
    public void p() {

    }

    @Override
    public void q() {

    }

    @Override
    public void r() {

    }

    @Override
    public void s() {

    }

    @Override
    public void t() {

    }

    @Override
    public void u() {

    }

    @Override
    public void v() {

    }

    @Override
    public void w() {

    }

    @Override
    public void x() {

    }

    @Override
    public void y() {

    }

    @Override
    public void z() {

    }

    /**
     * The names are full class names passed as varargs: six single arguments, then a String array.
     * They are ordered by simple class name, for example LoginEmailViewModel before
     * LoginViewModel, and new entries should keep that order.
     */
    @Override
    public mo.a_2.c_2 a() {
        // Class names of the view models this activity component can create
        x_2 viewModelKeys = x_2.r("ai.raltelio.dearmate.ui.mateselectionbottomsheet.AvatarSelectionViewModel",
                "ai.raltelio.dearmate.view.setting.block.BlockViewModel",
                "ai.raltelio.dearmate.view.setting.password.ChangePasswordViewModel",
                "ai.raltelio.dearmate.view.chat.ChatDetailViewModel",
                "ai.raltelio.dearmate.view.content.ContentDetailViewModel",
                "ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel",
                new String[]{"ai.raltelio.dearmate.view.setting.profile.EditProfileViewModel",
                "ai.raltelio.dearmate.view.guestbook.GuestBookViewModel",
                "ai.raltelio.dearmate.view.image.ImageDialogViewModel",
                "ai.raltelio.dearmate.view.setting.inquire.InquireViewModel",
                "ai.raltelio.dearmate.view.setting.lock.LockViewModel",
                "ai.raltelio.dearmate.view.onboard.email.LoginEmailViewModel",
                "ai.raltelio.dearmate.view.onboard.login.LoginViewModel",
                "ai.raltelio.dearmate.view.main.chat.MainChatViewModel",
                "ai.raltelio.dearmate.view.main.feed.MainFeedViewModel",
                "ai.raltelio.dearmate.view.main.mate.MainMateViewModel",
                "ai.raltelio.dearmate.view.main.profile.MainProfileViewModel", "ai.raltelio.dearmate.view.main.MainViewModel",
                "ai.raltelio.dearmate.view.dratavel.DrataVelViewModel",
                "ai.raltelio.dearmate.view.mate.MateDetailViewModel",
                "ai.raltelio.dearmate.view.integration.MateIntegrationVIewModel",
                "ai.raltelio.dearmate.view.setting.reply.MyReplyViewModel",
                "ai.raltelio.dearmate.view.main.NewChatBotProfileViewModel",
                "ai.raltelio.dearmate.view.setting.notice.NoticeViewModel",
                "ai.raltelio.dearmate.view.onboard.password.PasswordViewModel",
                "ai.raltelio.dearmate.view.setting.privacy.PrivacyViewModel",
                "ai.raltelio.dearmate.view.setting.privatesetting.PrivateViewModel",
                "ai.raltelio.dearmate.view.profile.ProfileDetailViewModel",
                "ai.raltelio.dearmate.view.setting.profilenotice.ProfileNoticeViewModel",
                "ai.raltelio.dearmate.view.setting.push.PushSettingViewModel",
                "ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel",
                "ai.raltelio.dearmate.view.onboard.register.RegisterViewModel",
                "ai.raltelio.dearmate.view.reply.ReplyDetailViewModel",
                "ai.raltelio.dearmate.view.setting.saved.SavedContentViewModel",
                "ai.raltelio.dearmate.view.search.result.SearchResultFollowViewModel",
                "ai.raltelio.dearmate.view.search.result.SearchResultMateViewModel",
                "ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel",
                "ai.raltelio.dearmate.view.search.result.SearchResultQuestionViewModel",
                "ai.raltelio.dearmate.view.search.SearchViewModel", "ai.raltelio.dearmate.view.common.ShortsWebViewModel",
                "ai.raltelio.dearmate.view.terms.TermsViewModel",
                "ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel",
                "ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel",
                "ai.raltelio.dearmate.view.todaylist.TodayListViewModel",
                "ai.raltelio.dearmate.view.todayrequest.TodayRequestViewModel",
                "ai.raltelio.dearmate.view.video.VideoDialogViewModel", "ai.raltelio.dearmate.view.common.WebviewViewModel"});
        // A new builder is made on every call. It shares this component's app and retained parents
        // but holds no reference to this activity component.
        ViewModelBuilder viewModelBuilder = new ViewModelBuilder(appComponent, activityRetainedComponent);
        return new mo.a_2.c_2(viewModelKeys, viewModelBuilder);
    }

    /**
     * Fills the activity's fields from app-level providers, so they are null until this runs. Each
     * field takes the provider's current get() result.
     */
    private void injectMainActivity(MainActivity mainActivity) {
        mainActivity.tiramisuNotificationUseCase = appComponent.fileSaverProvider.get();
        mainActivity.notificationUseCase = appComponent.fileReaderProvider.get();
        mainActivity.provisioningUseCase = appComponent.keywordRepositoryProvider.get();
    }

    /**
     * Both activity injectors take provisioningUseCase from the same keywordRepositoryProvider.
     * Fields stay null until this runs.
     */
    private void injectSchemeActivity(SchemeActivity schemeActivity) {
        schemeActivity.fetchUserIdUseCase = appComponent.appSettingsProvider.get();
        schemeActivity.fetchAuthUseCase = appComponent.mainViewModelProvider.get();
        schemeActivity.fetchUserUseCase = appComponent.appInfoProvider.get();

        schemeActivity.provisioningUseCase = appComponent.keywordRepositoryProvider.get();
        schemeActivity.getMateIdUseCase = appComponent.getMateIdUseCaseProvider.get();
    }
}
