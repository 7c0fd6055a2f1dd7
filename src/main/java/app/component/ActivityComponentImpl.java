/*
 * Acts as the per-activity injector. It keeps the app and activity-retained components it was
 * built from and uses them to fill fields in activities, to start fragment builders and to build
 * the view-model factory. Most inject methods have empty bodies; only the MainActivity and
 * SchemeActivity entries assign fields, each value taken from a provider on the app component. The
 * factory method pairs a set of view-model class names with a ViewModelBuilder, which builds
 * view-model components from the same two parents.
 */
package app.component;

import ai.raltelio.dearmate.view.SchemeActivity;
import ai.raltelio.dearmate.view.main.MainActivity;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

public final class ActivityComponentImpl extends ActivityInjector {

    /**
     * Holds a reference to this component, which is handed to each fragment builder it creates so
     * fragment components can reach back to it.
     */
    public final ActivityComponentImpl selfReference = this;

    /**
     * Shared with the retained component and with every builder made here; the providers used by
     * the two injection helpers come from it.
     */
    public final AppComponent appComponent;

    /**
     * Passed on unchanged to the view-model and fragment builders; this class reads nothing from
     * it itself.
     */
    public final ActivityRetainedComponent activityRetainedComponent;

    public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Each empty override satisfies an ActivityInjector interface method (an activity without
     * injected fields), and calling it has no effect.
     */
    @Override
    public void inject8() {

    }

    @Override
    public void injectShortsWebViewActivity() {

    }

    @Override
    public void injectWebviewActivity() {

    }

    @Override
    public void onInjected() {

    }

    @Override
    public void injectDrataVelActivity() {

    }

    @Override
    public void injectRegisterActivity() {

    }

    @Override
    public void injectSearchActivity() {

    }

    @Override
    public void injectLockActivity() {

    }

    @Override
    public void inject() {

    }

    @Override
    public void injectLoginActivity() {

    }

    @Override
    public void injectGuestBookActivity() {

    }

    @Override
    public void onContextReady() {

    }

    @Override
    public void injectContentDetailActivity() {

    }

    @Override
    public void injectEvnoTroActivity() {

    }

    @Override
    public void injectTodayDetailActivity() {

    }

    /**
     * Returns a new builder on each call, so builders are never shared between fragments.
     */
    @Override
    public ViewModelFactoryHolder fragmentComponentBuilder() {
        return new ViewModelFactoryHolder(appComponent, activityRetainedComponent, selfReference);
    }

    @Override
    public void onSchemeReady(SchemeActivity schemeActivity) {
        // The field work for SchemeActivity lives in the private helper below; this override only
        // forwards to it.
        injectSchemeActivity(schemeActivity);
    }

    @Override
    public void inject(MainActivity activity) {
        // Forwards to the MainActivity helper; the overloaded inject() with no parameters is a
        // separate, empty method.
        injectMainActivity(activity);
    }

    @Override
    public void injectTodayRequestActivity() {

    }

    @Override
    public void injectProfileDetailActivity() {

    }

    @Override
    public void injectMyReplyActivity() {

    }

    @Override
    public void injectChangePasswordActivity() {

    }

    @Override
    public void injectPrivateActivity() {

    }

    @Override
    public void injectBlockActivity() {

    }

    @Override
    public void injectPushSettingActivity() {

    }

    @Override
    public void injectPrivacyActivity() {

    }

    @Override
    public void injectSavedContentActivity() {

    }

    @Override
    public void injectMateIntegrationActivity() {

    }

    @Override
    public void injectNewChatBotProfileActivity() {

    }

    @Override
    public void injectPasswordActivity() {

    }

    @Override
    public void injectLoginEmailActivity() {

    }

    @Override
    public void injectTermsActivity() {

    }

    @Override
    public void injectCustomChatBotDetailActivity() {

    }

    @Override
    public void injectReplyDetailActivity() {

    }

    @Override
    public void injectNoticeActivity() {

    }

    @Override
    public void injectProfileNoticeActivity() {

    }








    /**
     * Builds the view-model factory for this activity. ImmutableSet.of takes six names and then an
     * array of the rest, keeps insertion order and drops repeats. Maps.toMap maps each name to
     * TRUE in that order, and LazyClassKeyMap wraps the result so lookups go by class name. A new
     * set, map and ViewModelBuilder are made on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Class names of the view models this activity component can create
        ImmutableSet<String> viewModelKeys = ImmutableSet.of("ai.raltelio.dearmate.ui.mateselectionbottomsheet.AvatarSelectionViewModel",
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
        // The builder gets only the two parent components; whoever builds from it must set the
        // saved-state handle and lifecycle first, or build() throws.
        ViewModelBuilder viewModelBuilder = new ViewModelBuilder(appComponent, activityRetainedComponent);
        // Every map value is TRUE, so only the keys carry information.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                LazyClassKeyMap.of(Maps.toMap(viewModelKeys, key -> Boolean.TRUE)), viewModelBuilder);
    }

    /**
     * Assigns the three MainActivity fields from app-component providers. It must run before the
     * activity reads these fields, and each value is whatever the provider's get() returns at that
     * moment, so whether it is shared or fresh depends on the provider.
     */
    private void injectMainActivity(MainActivity mainActivity) {
        mainActivity.tiramisuNotificationUseCase = appComponent.fileSaverProvider.get();
        mainActivity.notificationUseCase = appComponent.fileReaderProvider.get();
        mainActivity.provisioningUseCase = appComponent.keywordRepositoryProvider.get();
    }

    /**
     * Fills five SchemeActivity fields the same way. keywordRepositoryProvider also feeds
     * MainActivity's provisioningUseCase, so both activities draw from one provider.
     */
    private void injectSchemeActivity(SchemeActivity schemeActivity) {
        schemeActivity.fetchUserIdUseCase = appComponent.appSettingsProvider.get();
        schemeActivity.fetchAuthUseCase = appComponent.mainViewModelProvider.get();
        schemeActivity.fetchUserUseCase = appComponent.appInfoProvider.get();

        schemeActivity.provisioningUseCase = appComponent.keywordRepositoryProvider.get();
        schemeActivity.getMateIdUseCase = appComponent.getMateIdUseCaseProvider.get();
    }
}
