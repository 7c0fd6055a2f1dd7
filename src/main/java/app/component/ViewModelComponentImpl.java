/*
 * Supplies the screen ViewModels for one ViewModel-scoped component. The constructor pairs each
 * provider field with a numeric id, getHiltViewModelMap publishes those providers keyed by class
 * name, and SwitchingProvider.get turns an id into a freshly constructed ViewModel. All providers
 * share two pieces of state held here: the app-wide AppComponent named singletonC, and the single
 * SavedStateHandle given to the constructor, which every case passes as the first constructor
 * argument. A request flows from a class-name lookup in the map, to the matching provider field,
 * to get(), to one switch case that pulls each remaining dependency from an AppComponent provider.
 * Providers are created eagerly in the constructor, but no ViewModel is built until a provider's
 * get() is called.
 */
package app.component;

import ai.raltelio.dearmate.ui.mateselectionbottomsheet.AvatarSelectionViewModel;
import ai.raltelio.dearmate.view.common.ShortsWebViewModel;
import ai.raltelio.dearmate.view.common.WebviewViewModel;
import ai.raltelio.dearmate.view.content.ContentDetailViewModel;
import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel;
import ai.raltelio.dearmate.view.image.ImageDialogViewModel;
import ai.raltelio.dearmate.view.integration.MateIntegrationVIewModel;
import ai.raltelio.dearmate.view.main.NewChatBotProfileViewModel;
import ai.raltelio.dearmate.view.main.chat.MainChatViewModel;
import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel;
import ai.raltelio.dearmate.view.main.mate.MainMateViewModel;
import ai.raltelio.dearmate.view.main.profile.MainProfileViewModel;
import ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel;
import ai.raltelio.dearmate.view.mate.MateDetailViewModel;
import ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel;
import ai.raltelio.dearmate.view.main.MainViewModel;
import ai.raltelio.dearmate.view.dratavel.DrataVelViewModel;
import ai.raltelio.dearmate.view.onboard.email.LoginEmailViewModel;
import ai.raltelio.dearmate.view.onboard.login.LoginViewModel;
import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel;
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel;
import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel;
import ai.raltelio.dearmate.view.reply.ReplyDetailViewModel;
import ai.raltelio.dearmate.view.search.SearchViewModel;
import ai.raltelio.dearmate.view.search.result.SearchResultFollowViewModel;
import ai.raltelio.dearmate.view.search.result.SearchResultMateViewModel;
import ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel;
import ai.raltelio.dearmate.view.search.result.SearchResultQuestionViewModel;
import ai.raltelio.dearmate.view.setting.block.BlockViewModel;
import ai.raltelio.dearmate.view.setting.inquire.InquireViewModel;
import ai.raltelio.dearmate.view.setting.lock.LockViewModel;
import ai.raltelio.dearmate.view.setting.notice.NoticeViewModel;
import ai.raltelio.dearmate.view.setting.password.ChangePasswordViewModel;
import ai.raltelio.dearmate.view.setting.privacy.PrivacyViewModel;
import ai.raltelio.dearmate.view.setting.privatesetting.PrivateViewModel;
import ai.raltelio.dearmate.view.setting.profile.EditProfileViewModel;
import ai.raltelio.dearmate.view.setting.profilenotice.ProfileNoticeViewModel;
import ai.raltelio.dearmate.view.setting.push.PushSettingViewModel;
import ai.raltelio.dearmate.view.setting.reply.MyReplyViewModel;
import ai.raltelio.dearmate.view.setting.saved.SavedContentViewModel;
import ai.raltelio.dearmate.view.terms.TermsViewModel;
import ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel;
import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel;
import ai.raltelio.dearmate.view.todaylist.TodayListViewModel;
import ai.raltelio.dearmate.view.todayrequest.TodayRequestViewModel;
import ai.raltelio.dearmate.view.video.VideoDialogViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;






import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Extends ServiceComponent and overrides its two map methods. Each instance holds its own 47
 * providers and one SavedStateHandle, so ViewModels built from different instances receive
 * different handles, while ViewModels built from the same instance share one.
 */
public final class ViewModelComponentImpl extends ServiceComponent {
  /**
   * App-wide component whose xxxProvider fields supply every dependency except the handle. The
   * same reference is handed to each SwitchingProvider, which reads it only inside get(), never at
   * construction.
   */
  public final AppComponent singletonC;

  /**
   * Each provider field below is paired with an id in the constructor, and that id selects the
   * matching case in SwitchingProvider.get; this one uses id 0 and builds
   * AvatarSelectionViewModel. The fields are not final, so the map from getHiltViewModelMap holds
   * whatever provider a field refers to at the moment of that call.
   */
  public SwitchingProvider<AvatarSelectionViewModel> avatarSelectionViewModelProvider;

  public SwitchingProvider<BlockViewModel> blockViewModelProvider;

  public SwitchingProvider<ChangePasswordViewModel> changePasswordViewModelProvider;


  /**
   * Uses id 4. Ids are case labels, not positions, so the field order here, the assignment order
   * in the constructor and the put order need not agree; only each field's id and its case must
   * match.
   */
  public SwitchingProvider<ContentDetailViewModel> contentDetailViewModelProvider;

  public SwitchingProvider<CustomChatBotDetailViewModel> customChatBotDetailViewModelProvider;

  public SwitchingProvider<EditProfileViewModel> editProfileViewModelProvider;

  public SwitchingProvider<GuestBookViewModel> guestBookViewModelProvider;

  public SwitchingProvider<ImageDialogViewModel> imageDialogViewModelProvider;

  public SwitchingProvider<InquireViewModel> inquireViewModelProvider;

  public SwitchingProvider<LockViewModel> lockViewModelProvider;

  public SwitchingProvider<LoginEmailViewModel> loginEmailViewModelProvider;

  public SwitchingProvider<LoginViewModel> loginViewModelProvider;

  public SwitchingProvider<MainChatViewModel> mainChatViewModelProvider;

  public SwitchingProvider<MainFeedViewModel> mainFeedViewModelProvider;

  public SwitchingProvider<MainMateViewModel> mainMateViewModelProvider;

  public SwitchingProvider<MainProfileViewModel> mainProfileViewModelProvider;

  /**
   * Id 17, this component's own MainViewModel provider. It is separate from the
   * mainViewModelProvider field on AppComponent that cases 10 and 25 read.
   */
  public SwitchingProvider<MainViewModel> mainViewModelProvider;

  public SwitchingProvider<DrataVelViewModel> drataVelViewModelProvider;

  public SwitchingProvider<MateDetailViewModel> mateDetailViewModelProvider;

  public SwitchingProvider<MateIntegrationVIewModel> mateIntegrationVIewModelProvider;

  public SwitchingProvider<MyReplyViewModel> myReplyViewModelProvider;

  public SwitchingProvider<NewChatBotProfileViewModel> newChatBotProfileViewModelProvider;

  public SwitchingProvider<NoticeViewModel> noticeViewModelProvider;

  public SwitchingProvider<PasswordViewModel> passwordViewModelProvider;

  public SwitchingProvider<PrivacyViewModel> privacyViewModelProvider;

  public SwitchingProvider<PrivateViewModel> privateViewModelProvider;

  public SwitchingProvider<ProfileDetailViewModel> profileDetailViewModelProvider;

  public SwitchingProvider<ProfileNoticeViewModel> profileNoticeViewModelProvider;

  public SwitchingProvider<PushSettingViewModel> pushSettingViewModelProvider;

  public SwitchingProvider<RainbowPuppySettingViewModel> rainbowPuppySettingViewModelProvider;

  /**
   * Declared with the fully qualified type because ChatDetailViewModel is not among the imports.
   * Its id is 47, the highest, and its case sits last in get() although the field sits among the
   * others.
   */
  public SwitchingProvider<ai.raltelio.dearmate.view.chat.ChatDetailViewModel> chatDetailViewModelProvider;

  public SwitchingProvider<RegisterViewModel> registerViewModelProvider;

  public SwitchingProvider<ReplyDetailViewModel> replyDetailViewModelProvider;

  public SwitchingProvider<SavedContentViewModel> savedContentViewModelProvider;

  public SwitchingProvider<SearchResultFollowViewModel> searchResultFollowViewModelProvider;

  public SwitchingProvider<SearchResultMateViewModel> searchResultMateViewModelProvider;

  public SwitchingProvider<SearchResultPopularViewModel> searchResultPopularViewModelProvider;

  public SwitchingProvider<SearchResultQuestionViewModel> searchResultQuestionViewModelProvider;

  public SwitchingProvider<SearchViewModel> searchViewModelProvider;

  public SwitchingProvider<ShortsWebViewModel> shortsWebViewModelProvider;

  public SwitchingProvider<TermsViewModel> termsViewModelProvider;

  public SwitchingProvider<EvnoTroViewModel> evnoTroViewModelProvider;

  public SwitchingProvider<TodayDetailViewModel> todayDetailViewModelProvider;

  public SwitchingProvider<TodayListViewModel> todayListViewModelProvider;

  public SwitchingProvider<TodayRequestViewModel> todayRequestViewModelProvider;

  public SwitchingProvider<VideoDialogViewModel> videoDialogViewModelProvider;

  public SwitchingProvider<WebviewViewModel> webviewViewModelProvider;

  /**
   * The one handle shared by every ViewModel this instance builds. Each case of get() passes it as
   * the first constructor argument, so all ViewModels from the same instance receive the same
   * handle object.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Only stores references and creates providers. No ViewModel and no AppComponent dependency is
   * built here, so construction cost does not grow with the dependency lists in get().
   */
  public ViewModelComponentImpl(AppComponent singletonC,
      ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandleParam) {
    this.singletonC = singletonC;
    // Assigned before the providers are created, although the providers read it only when get()
    // runs.
    this.savedStateHandle = savedStateHandleParam;
    // Each provider gets the app component, this component and a fixed id. The id is the only
    // thing that tells one SwitchingProvider from another, so a copied line whose id is left
    // unchanged makes two fields build the same ViewModel class.
    this.avatarSelectionViewModelProvider = new SwitchingProvider<>(singletonC, this, 0);
    this.blockViewModelProvider = new SwitchingProvider<>(singletonC, this, 1);
    this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonC, this, 2);
    this.contentDetailViewModelProvider = new SwitchingProvider<>(singletonC, this, 4);
    this.customChatBotDetailViewModelProvider = new SwitchingProvider<>(singletonC, this, 5);
    this.editProfileViewModelProvider = new SwitchingProvider<>(singletonC, this, 6);
    this.guestBookViewModelProvider = new SwitchingProvider<>(singletonC, this, 7);
    this.imageDialogViewModelProvider = new SwitchingProvider<>(singletonC, this, 8);
    this.inquireViewModelProvider = new SwitchingProvider<>(singletonC, this, 9);
    this.lockViewModelProvider = new SwitchingProvider<>(singletonC, this, 10);
    this.loginEmailViewModelProvider = new SwitchingProvider<>(singletonC, this, 11);
    this.loginViewModelProvider = new SwitchingProvider<>(singletonC, this, 12);
    this.mainChatViewModelProvider = new SwitchingProvider<>(singletonC, this, 13);
    this.mainFeedViewModelProvider = new SwitchingProvider<>(singletonC, this, 14);
    this.mainMateViewModelProvider = new SwitchingProvider<>(singletonC, this, 15);
    this.mainProfileViewModelProvider = new SwitchingProvider<>(singletonC, this, 16);
    this.mainViewModelProvider = new SwitchingProvider<>(singletonC, this, 17);
    this.drataVelViewModelProvider = new SwitchingProvider<>(singletonC, this, 18);
    this.mateDetailViewModelProvider = new SwitchingProvider<>(singletonC, this, 19);
    this.mateIntegrationVIewModelProvider = new SwitchingProvider<>(singletonC, this, 20);
    this.myReplyViewModelProvider = new SwitchingProvider<>(singletonC, this, 21);
    this.newChatBotProfileViewModelProvider = new SwitchingProvider<>(singletonC, this, 22);
    this.noticeViewModelProvider = new SwitchingProvider<>(singletonC, this, 23);
    this.passwordViewModelProvider = new SwitchingProvider<>(singletonC, this, 24);
    this.privacyViewModelProvider = new SwitchingProvider<>(singletonC, this, 25);
    this.privateViewModelProvider = new SwitchingProvider<>(singletonC, this, 26);
    this.profileDetailViewModelProvider = new SwitchingProvider<>(singletonC, this, 27);
    this.profileNoticeViewModelProvider = new SwitchingProvider<>(singletonC, this, 28);
    this.pushSettingViewModelProvider = new SwitchingProvider<>(singletonC, this, 29);
    this.rainbowPuppySettingViewModelProvider = new SwitchingProvider<>(singletonC, this, 30);
    this.registerViewModelProvider = new SwitchingProvider<>(singletonC, this, 31);
    this.replyDetailViewModelProvider = new SwitchingProvider<>(singletonC, this, 32);
    this.savedContentViewModelProvider = new SwitchingProvider<>(singletonC, this, 33);
    // ChatDetailViewModel takes id 47 even though it is assigned between ids 33 and 34. Assignment
    // order has no effect, since each provider resolves its case by id alone.
    this.chatDetailViewModelProvider = new SwitchingProvider<>(singletonC, this, 47);
    this.searchResultFollowViewModelProvider = new SwitchingProvider<>(singletonC, this, 34);
    this.searchResultMateViewModelProvider = new SwitchingProvider<>(singletonC, this, 35);
    this.searchResultPopularViewModelProvider = new SwitchingProvider<>(singletonC, this, 36);
    this.searchResultQuestionViewModelProvider = new SwitchingProvider<>(singletonC, this, 37);
    this.searchViewModelProvider = new SwitchingProvider<>(singletonC, this, 38);
    this.shortsWebViewModelProvider = new SwitchingProvider<>(singletonC, this, 39);
    this.termsViewModelProvider = new SwitchingProvider<>(singletonC, this, 40);
    this.evnoTroViewModelProvider = new SwitchingProvider<>(singletonC, this, 41);
    this.todayDetailViewModelProvider = new SwitchingProvider<>(singletonC, this, 42);
    this.todayListViewModelProvider = new SwitchingProvider<>(singletonC, this, 43);
    this.todayRequestViewModelProvider = new SwitchingProvider<>(singletonC, this, 44);
    this.videoDialogViewModelProvider = new SwitchingProvider<>(singletonC, this, 45);
    // After this line all 47 provider fields are non-null. An id assigned here with no matching
    // case would not fail until that provider's get() reached the default branch.
    this.webviewViewModelProvider = new SwitchingProvider<>(singletonC, this, 46);
  }

  /**
   * Builds a new map on every call from the current provider fields, so nothing is cached here;
   * callers find a provider by ViewModel class and call get() to obtain a new instance. The raw
   * (Provider) casts let providers typed by their own ViewModel class be stored under the common
   * Provider<ViewModel> value type, and the suppressions cover exactly those casts.
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // 47 equals the number of put() calls below and the number of provider fields. Keep both 47s and
    // the entry count in step when a ViewModel is added or removed.
    // The builder checks that the expected size is not negative.
    ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(47);
    // Keys are the fully qualified ViewModel class names.
    // Each key must equal the class's qualified name character for character. A key that drifts
    // from the name, for example when a class is renamed but its string is not, leaves that
    // provider under a name that a lookup by the real class name will not find.
    builder.put("ai.raltelio.dearmate.ui.mateselectionbottomsheet.AvatarSelectionViewModel", (Provider) avatarSelectionViewModelProvider);
    // Worked example: a lookup for BlockViewModel finds this entry, whose provider carries id 1.
    // Its get() therefore runs case 1 and returns a new BlockViewModel built from the handle, the
    // preference repository and the shared prefs.
    builder.put("ai.raltelio.dearmate.view.setting.block.BlockViewModel", (Provider) blockViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.setting.password.ChangePasswordViewModel", (Provider) changePasswordViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.content.ContentDetailViewModel", (Provider) contentDetailViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel", (Provider) customChatBotDetailViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.setting.profile.EditProfileViewModel", (Provider) editProfileViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.guestbook.GuestBookViewModel", (Provider) guestBookViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.image.ImageDialogViewModel", (Provider) imageDialogViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.setting.inquire.InquireViewModel", (Provider) inquireViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.setting.lock.LockViewModel", (Provider) lockViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.onboard.email.LoginEmailViewModel", (Provider) loginEmailViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.onboard.login.LoginViewModel", (Provider) loginViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.main.chat.MainChatViewModel", (Provider) mainChatViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.main.feed.MainFeedViewModel", (Provider) mainFeedViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.main.mate.MainMateViewModel", (Provider) mainMateViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.main.profile.MainProfileViewModel", (Provider) mainProfileViewModelProvider);
    // The MainViewModel key maps to this component's own provider (id 17), whose case passes only
    // the handle.
    builder.put("ai.raltelio.dearmate.view.main.MainViewModel", (Provider) mainViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.dratavel.DrataVelViewModel", (Provider) drataVelViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.mate.MateDetailViewModel", (Provider) mateDetailViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.integration.MateIntegrationVIewModel", (Provider) mateIntegrationVIewModelProvider);
    builder.put("ai.raltelio.dearmate.view.setting.reply.MyReplyViewModel", (Provider) myReplyViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.main.NewChatBotProfileViewModel", (Provider) newChatBotProfileViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.setting.notice.NoticeViewModel", (Provider) noticeViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.onboard.password.PasswordViewModel", (Provider) passwordViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.setting.privacy.PrivacyViewModel", (Provider) privacyViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.setting.privatesetting.PrivateViewModel", (Provider) privateViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.profile.ProfileDetailViewModel", (Provider) profileDetailViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.setting.profilenotice.ProfileNoticeViewModel", (Provider) profileNoticeViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.setting.push.PushSettingViewModel", (Provider) pushSettingViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel", (Provider) rainbowPuppySettingViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.onboard.register.RegisterViewModel", (Provider) registerViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.reply.ReplyDetailViewModel", (Provider) replyDetailViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.setting.saved.SavedContentViewModel", (Provider) savedContentViewModelProvider);
    // The ChatDetailViewModel entry sits after SavedContentViewModel here although its id is 47.
    // ImmutableMap keeps insertion order, but lookups by key do not depend on it.
    builder.put("ai.raltelio.dearmate.view.chat.ChatDetailViewModel", (Provider) chatDetailViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.search.result.SearchResultFollowViewModel", (Provider) searchResultFollowViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.search.result.SearchResultMateViewModel", (Provider) searchResultMateViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel", (Provider) searchResultPopularViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.search.result.SearchResultQuestionViewModel", (Provider) searchResultQuestionViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.search.SearchViewModel", (Provider) searchViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.common.ShortsWebViewModel", (Provider) shortsWebViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.terms.TermsViewModel", (Provider) termsViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel", (Provider) evnoTroViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel", (Provider) todayDetailViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.todaylist.TodayListViewModel", (Provider) todayListViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.todayrequest.TodayRequestViewModel", (Provider) todayRequestViewModelProvider);
    builder.put("ai.raltelio.dearmate.view.video.VideoDialogViewModel", (Provider) videoDialogViewModelProvider);
    // Last of the 47 entries; WebviewViewModel's provider carries id 46, whose case needs only the
    // handle.
    builder.put("ai.raltelio.dearmate.view.common.WebviewViewModel", (Provider) webviewViewModelProvider);
    // buildOrThrow rejects a repeated key with IllegalArgumentException, so an entry pasted twice
    // fails on the first call instead of silently keeping one provider. LazyClassKeyMap.of wraps
    // the string-keyed map so callers can look providers up by Class while the stored keys stay as
    // names.
    return LazyClassKeyMap.of(builder.buildOrThrow());
  }

  /**
   * Returns an empty immutable map. With no entry here, this component offers no ViewModel through
   * an assisted factory, and each one it supplies comes from getHiltViewModelMap.
   */
  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }

  /**
   * One provider class serves all 47 ViewModels. It keeps both components and an id, and get()
   * switches on that id, so the component needs a single provider class rather than one per
   * ViewModel.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Source of every dependency except the handle; read only inside get().
     */
    public final AppComponent singletonC;

    /**
     * Back-reference to the owning component, used only to reach its savedStateHandle.
     */
    public final ViewModelComponentImpl viewModelComponentImpl;

    /**
     * Selects the case in get(). It is final and set once, so a given provider always builds the
     * same ViewModel class.
     */
    public final int id;

    /**
     * Performs no checks on its arguments. A null viewModelComponentImpl would throw
     * NullPointerException in get() for every id, since every case reads its savedStateHandle. A
     * null singletonC would throw for every id except 17 and 46, the two cases that use only the
     * handle.
     */
    public SwitchingProvider(AppComponent singletonC, ViewModelComponentImpl viewModelComponentImpl,
        int id) {
      this.singletonC = singletonC;
      this.viewModelComponentImpl = viewModelComponentImpl;
      this.id = id;
    }

    /**
     * Builds a new ViewModel on each call, and nothing here remembers an earlier result, so any
     * reuse of an instance must happen in the caller. Each dependency is fetched through a
     * provider's get() at that moment, left to right as Java evaluates arguments. The cast to T is
     * unchecked: if a field's id pointed at a case that builds another class, nothing would fail
     * here, and a ClassCastException would appear only where the caller used the result as the
     * field's type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0: // ai.raltelio.dearmate.ui.mateselectionbottomsheet.AvatarSelectionViewModel 
        // Case 0 needs the handle, the bitmap loader and system info. Any exception thrown by a
        // dependency's get() or by a constructor propagates out of get() unchanged.
        return (T) new AvatarSelectionViewModel(viewModelComponentImpl.savedStateHandle, singletonC.bitmapLoaderProvider.get(), singletonC.systemInfoProvider.get());

        case 1: // ai.raltelio.dearmate.view.setting.block.BlockViewModel 
        return (T) new BlockViewModel(viewModelComponentImpl.savedStateHandle, singletonC.preferenceRepositoryProvider.get(), singletonC.sharedPrefsProvider.get());

        case 2: // ai.raltelio.dearmate.view.setting.password.ChangePasswordViewModel 
        return (T) new ChangePasswordViewModel(viewModelComponentImpl.savedStateHandle, singletonC.settingsRepositoryProvider.get());

        case 4: // ai.raltelio.dearmate.view.content.ContentDetailViewModel 
        // Case 4 passes sixteen arguments by position. When ContentDetailViewModel's constructor
        // changes, this list must change in the same order; the compiler catches a type mismatch
        // but not two swapped arguments of the same type.
        return (T) new ContentDetailViewModel(viewModelComponentImpl.savedStateHandle, singletonC.sessionValidatorProvider.get(), singletonC.accountStoreProvider.get(), singletonC.logoutRequestProvider.get(), singletonC.refreshRequestProvider.get(), singletonC.signupRequestProvider.get(), singletonC.passwordEncoderProvider.get(), singletonC.sessionSyncProvider.get(), singletonC.preferenceRepositoryProvider.get(), singletonC.appInfoProvider.get(), singletonC.systemInfoProvider.get(), singletonC.tokenRequestProvider.get(), singletonC.tokenRefreshProvider.get(), singletonC.sessionRefresherProvider.get(), singletonC.passwordHasherProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 5: // ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel 
        // Case 5 shares the userSession and userSessionStore pair with cases 14 and 19, passed in
        // the same relative order in all three.
        return (T) new CustomChatBotDetailViewModel(viewModelComponentImpl.savedStateHandle, singletonC.uploadStoreProvider.get(), singletonC.userSessionProvider.get(), singletonC.userSessionStoreProvider.get(), singletonC.tokenRefreshProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 6: // ai.raltelio.dearmate.view.setting.profile.EditProfileViewModel 
        // Case 6 reads the location, locationCache and map providers. Case 30 also reads location
        // and map but not locationCache, so the two lists must be kept in step with their own
        // constructors separately.
        return (T) new EditProfileViewModel(viewModelComponentImpl.savedStateHandle, singletonC.appInfoProvider.get(), singletonC.locationProvider.get(), singletonC.locationCacheProvider.get(), singletonC.mapProvider.get(), singletonC.systemInfoProvider.get());

        case 7: // ai.raltelio.dearmate.view.guestbook.GuestBookViewModel 
        // Case 7 passes eleven values. Case 27 reuses most of these providers in a different
        // order, so each constructor's list has to be checked on its own rather than copied from
        // the other.
        return (T) new GuestBookViewModel(viewModelComponentImpl.savedStateHandle, singletonC.deviceInfoProvider.get(), singletonC.deviceCacheProvider.get(), singletonC.updateGuestbookUseCaseProvider.get(), singletonC.deviceStoreProvider.get(), singletonC.preferenceRepositoryProvider.get(), singletonC.passwordEncoderProvider.get(), singletonC.sessionSyncProvider.get(), singletonC.analyticsStoreProvider.get(), singletonC.fetchGuestbookEventUseCaseProvider.get(), singletonC.passwordHasherProvider.get());

        case 8: // ai.raltelio.dearmate.view.image.ImageDialogViewModel 
        // Cases 8 and 45 take the same two inputs, the handle and the download provider's value,
        // and differ only in the class they construct.
        return (T) new ImageDialogViewModel(viewModelComponentImpl.savedStateHandle, singletonC.downloadProvider.get());

        case 9: // ai.raltelio.dearmate.view.setting.inquire.InquireViewModel 
        return (T) new InquireViewModel(viewModelComponentImpl.savedStateHandle, singletonC.inquireRepositoryProvider.get(), singletonC.inquireMapperProvider.get());

        case 10: // ai.raltelio.dearmate.view.setting.lock.LockViewModel 
        // Case 10 reads singletonC.mainViewModelProvider, the AppComponent's field, not this
        // component's mainViewModelProvider with id 17. The two are different providers, so
        // changing case 17 does not change what is passed here.
        return (T) new LockViewModel(viewModelComponentImpl.savedStateHandle, singletonC.mainViewModelProvider.get(), singletonC.inquireProvider.get(), singletonC.avatarProvider.get());

        case 11: // ai.raltelio.dearmate.view.onboard.email.LoginEmailViewModel 
        return (T) new LoginEmailViewModel(viewModelComponentImpl.savedStateHandle, singletonC.authManagerProvider.get());

        case 12: // ai.raltelio.dearmate.view.onboard.login.LoginViewModel 
        return (T) new LoginViewModel(viewModelComponentImpl.savedStateHandle, singletonC.authStoreProvider.get(), singletonC.appInfoProvider.get(), singletonC.fileStoreProvider.get(), singletonC.fileCacheProvider.get());

        case 13: // ai.raltelio.dearmate.view.main.chat.MainChatViewModel 
        return (T) new MainChatViewModel(viewModelComponentImpl.savedStateHandle, singletonC.systemInfoProvider.get(), singletonC.appInfoProvider.get(), singletonC.networkMonitorProvider.get(), singletonC.sessionCacheProvider.get());

        case 14: // ai.raltelio.dearmate.view.main.feed.MainFeedViewModel 
        return (T) new MainFeedViewModel(viewModelComponentImpl.savedStateHandle, singletonC.appInfoProvider.get(), singletonC.tokenCacheProvider.get(), singletonC.userSessionProvider.get(), singletonC.userSessionStoreProvider.get(), singletonC.accountStoreProvider.get(), singletonC.logoutRequestProvider.get(), singletonC.sessionDispatchProvider.get(), singletonC.tokenRequestProvider.get(), singletonC.tokenRefreshProvider.get(), singletonC.passwordHasherProvider.get(), singletonC.tokenExpiryProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 15: // ai.raltelio.dearmate.view.main.mate.MainMateViewModel 
        // Case 15 reads seventeen values, so building MainMateViewModel calls sixteen AppComponent
        // providers' get() before its constructor runs.
        return (T) new MainMateViewModel(viewModelComponentImpl.savedStateHandle, singletonC.appInfoProvider.get(), singletonC.systemInfoProvider.get(), singletonC.getCategoryUseCaseProvider.get(), singletonC.dispatchWorkerProvider.get(), singletonC.sessionEventProvider.get(), singletonC.avatarSyncProvider.get(), singletonC.getSubCategoryUseCaseProvider.get(), singletonC.keywordStoreProvider.get(), singletonC.keywordSyncProvider.get(), singletonC.notificationProvider.get(), singletonC.notificationStoreProvider.get(), singletonC.notificationCacheProvider.get(), singletonC.notificationSyncProvider.get(), singletonC.sessionTokenProvider.get(), singletonC.filesDirProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 16: // ai.raltelio.dearmate.view.main.profile.MainProfileViewModel 
        return (T) new MainProfileViewModel(viewModelComponentImpl.savedStateHandle, singletonC.appInfoProvider.get(), singletonC.sessionSyncProvider.get(), singletonC.preferenceRepositoryProvider.get(), singletonC.refreshRequestProvider.get(), singletonC.passwordHasherProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 17: // ai.raltelio.dearmate.view.main.MainViewModel 
        // Case 17 builds MainViewModel from the handle alone, so this case touches nothing on
        // singletonC; case 46 is the only other case like it.
        return (T) new MainViewModel(viewModelComponentImpl.savedStateHandle);

        case 18: // ai.raltelio.dearmate.view.dratavel.DrataVelViewModel 
        return (T) new DrataVelViewModel(viewModelComponentImpl.savedStateHandle, singletonC.systemInfoProvider.get(), singletonC.appInfoProvider.get(), singletonC.fileProvider.get(), singletonC.questionRepositoryProvider.get(), singletonC.questionRemoteProvider.get(), singletonC.questionCacheProvider.get(), singletonC.passwordHasherProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 19: // ai.raltelio.dearmate.view.mate.MateDetailViewModel 
        return (T) new MateDetailViewModel(viewModelComponentImpl.savedStateHandle, singletonC.appInfoProvider.get(), singletonC.encoderProvider.get(), singletonC.userSessionProvider.get(), singletonC.userSessionStoreProvider.get(), singletonC.reportProvider.get(), singletonC.accountStoreProvider.get(), singletonC.mateIdProvider.get(), singletonC.logoutRequestProvider.get(), singletonC.tokenRequestProvider.get(), singletonC.tokenRefreshProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 20: // ai.raltelio.dearmate.view.integration.MateIntegrationVIewModel 
        // Case 20 uses two use-case providers. getChannelUrlUseCaseProvider is also read by cases
        // 30 and 47, so a change to its type affects all three.
        return (T) new MateIntegrationVIewModel(viewModelComponentImpl.savedStateHandle, singletonC.getChannelUrlUseCaseProvider.get(), singletonC.integrateChatbotDataUseCaseProvider.get());

        case 21: // ai.raltelio.dearmate.view.setting.reply.MyReplyViewModel 
        return (T) new MyReplyViewModel(viewModelComponentImpl.savedStateHandle, singletonC.reportStoreProvider.get(), singletonC.refreshRequestProvider.get(), singletonC.tokenRefreshProvider.get());

        case 22: // ai.raltelio.dearmate.view.main.NewChatBotProfileViewModel 
        return (T) new NewChatBotProfileViewModel(viewModelComponentImpl.savedStateHandle, singletonC.encoderProvider.get(), singletonC.tokenExpiryProvider.get(), singletonC.accountStoreProvider.get(), singletonC.logoutRequestProvider.get(), singletonC.dispatchWorkerProvider.get(), singletonC.notificationCacheProvider.get(), singletonC.filesDirProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 23: // ai.raltelio.dearmate.view.setting.notice.NoticeViewModel 
        return (T) new NoticeViewModel(viewModelComponentImpl.savedStateHandle, singletonC.noticeSyncProvider.get());

        case 24: // ai.raltelio.dearmate.view.onboard.password.PasswordViewModel 
        // Case 24 takes a repository, remote and cache trio for verification, in the same
        // repository-remote-cache order that case 18 uses for questions.
        return (T) new PasswordViewModel(viewModelComponentImpl.savedStateHandle, singletonC.verificationRepositoryProvider.get(), singletonC.verificationRemoteProvider.get(), singletonC.verificationCacheProvider.get());

        case 25: // ai.raltelio.dearmate.view.setting.privacy.PrivacyViewModel 
        // Like case 10, case 25 takes AppComponent's mainViewModelProvider rather than this
        // component's id 17 provider.
        return (T) new PrivacyViewModel(viewModelComponentImpl.savedStateHandle, singletonC.mainViewModelProvider.get());

        case 26: // ai.raltelio.dearmate.view.setting.privatesetting.PrivateViewModel 
        return (T) new PrivateViewModel(viewModelComponentImpl.savedStateHandle, singletonC.appInfoProvider.get(), singletonC.verificationSyncProvider.get(), singletonC.sessionVerifierProvider.get());

        case 27: // ai.raltelio.dearmate.view.profile.ProfileDetailViewModel 
        return (T) new ProfileDetailViewModel(viewModelComponentImpl.savedStateHandle, singletonC.preferenceRepositoryProvider.get(), singletonC.deviceStoreProvider.get(), singletonC.passwordEncoderProvider.get(), singletonC.sessionSyncProvider.get(), singletonC.deviceCacheProvider.get(), singletonC.analyticsStoreProvider.get(), singletonC.passwordHasherProvider.get(), singletonC.fetchGuestbookEventUseCaseProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 28: // ai.raltelio.dearmate.view.setting.profilenotice.ProfileNoticeViewModel 
        return (T) new ProfileNoticeViewModel(viewModelComponentImpl.savedStateHandle, singletonC.appInfoProvider.get(), singletonC.sessionBroadcastProvider.get());

        case 29: // ai.raltelio.dearmate.view.setting.push.PushSettingViewModel 
        return (T) new PushSettingViewModel(viewModelComponentImpl.savedStateHandle, singletonC.sessionNotifierProvider.get());

        case 30: // ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel 
        return (T) new RainbowPuppySettingViewModel(viewModelComponentImpl.savedStateHandle, singletonC.getChannelUrlUseCaseProvider.get(), singletonC.uploadStoreProvider.get(), singletonC.systemInfoProvider.get(), singletonC.locationProvider.get(), singletonC.mapProvider.get(), singletonC.signupSyncProvider.get(), singletonC.themeStoreProvider.get(), singletonC.dispatchWorkerProvider.get());

        case 31: // ai.raltelio.dearmate.view.onboard.register.RegisterViewModel 
        return (T) new RegisterViewModel(viewModelComponentImpl.savedStateHandle, singletonC.verificationApiProvider.get(), singletonC.keywordCacheProvider.get(), singletonC.socialAuthProvider.get(), singletonC.mapProvider.get(), singletonC.systemInfoProvider.get());

        case 32: // ai.raltelio.dearmate.view.reply.ReplyDetailViewModel 
        // Case 32 passes thirteen values by position; the positional rule described for case 4
        // applies here as well.
        return (T) new ReplyDetailViewModel(viewModelComponentImpl.savedStateHandle, singletonC.systemInfoProvider.get(), singletonC.sessionValidatorProvider.get(), singletonC.keywordLocalProvider.get(), singletonC.refreshRequestProvider.get(), singletonC.signupRequestProvider.get(), singletonC.passwordEncoderProvider.get(), singletonC.sessionSyncProvider.get(), singletonC.preferenceRepositoryProvider.get(), singletonC.keywordFilterProvider.get(), singletonC.tokenRefreshProvider.get(), singletonC.sessionRefresherProvider.get(), singletonC.passwordHasherProvider.get());

        case 33: // ai.raltelio.dearmate.view.setting.saved.SavedContentViewModel 
        return (T) new SavedContentViewModel(viewModelComponentImpl.savedStateHandle, singletonC.appInfoProvider.get(), singletonC.keywordRequestProvider.get(), singletonC.accountStoreProvider.get(), singletonC.logoutRequestProvider.get(), singletonC.tokenRequestProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 34: // ai.raltelio.dearmate.view.search.result.SearchResultFollowViewModel 
        // Cases 34 and 36 pass identical argument lists in identical order and differ only in the
        // class constructed. Editing one list does not change the other, so a shared constructor
        // change must be made in both.
        return (T) new SearchResultFollowViewModel(viewModelComponentImpl.savedStateHandle, singletonC.keywordResponseProvider.get(), singletonC.accountStoreProvider.get(), singletonC.logoutRequestProvider.get(), singletonC.appInfoProvider.get(), singletonC.tokenRequestProvider.get(), singletonC.tokenRefreshProvider.get(), singletonC.systemInfoProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 35: // ai.raltelio.dearmate.view.search.result.SearchResultMateViewModel 
        return (T) new SearchResultMateViewModel(viewModelComponentImpl.savedStateHandle, singletonC.keywordEventProvider.get(), singletonC.systemInfoProvider.get(), singletonC.appInfoProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 36: // ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel 
        return (T) new SearchResultPopularViewModel(viewModelComponentImpl.savedStateHandle, singletonC.keywordResponseProvider.get(), singletonC.accountStoreProvider.get(), singletonC.logoutRequestProvider.get(), singletonC.appInfoProvider.get(), singletonC.tokenRequestProvider.get(), singletonC.tokenRefreshProvider.get(), singletonC.systemInfoProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 37: // ai.raltelio.dearmate.view.search.result.SearchResultQuestionViewModel 
        return (T) new SearchResultQuestionViewModel(viewModelComponentImpl.savedStateHandle, singletonC.imageRepositoryProvider.get(), singletonC.systemInfoProvider.get());

        case 38: // ai.raltelio.dearmate.view.search.SearchViewModel 
        return (T) new SearchViewModel(viewModelComponentImpl.savedStateHandle, singletonC.searchProvider.get());

        case 39: // ai.raltelio.dearmate.view.common.ShortsWebViewModel 
        return (T) new ShortsWebViewModel(viewModelComponentImpl.savedStateHandle, singletonC.bitmapLoaderProvider.get());

        case 40: // ai.raltelio.dearmate.view.terms.TermsViewModel 
        return (T) new TermsViewModel(viewModelComponentImpl.savedStateHandle, singletonC.searchHistoryProvider.get());

        case 41: // ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel 
        return (T) new EvnoTroViewModel(viewModelComponentImpl.savedStateHandle, singletonC.systemInfoProvider.get(), singletonC.searchRepositoryProvider.get(), singletonC.setAnswerLikeUseCaseProvider.get(), singletonC.searchCacheProvider.get(), singletonC.searchCacheProvider.get(), singletonC.searchRemoteProvider.get(), singletonC.passwordEncoderProvider.get(), singletonC.sessionSyncProvider.get(), singletonC.preferenceRepositoryProvider.get(), singletonC.searchSyncProvider.get(), singletonC.searchStoreProvider.get(), singletonC.fetchAnswerEventUseCaseProvider.get(), singletonC.fetchCommentEventUseCaseProvider.get(), singletonC.sessionRefresherProvider.get(), singletonC.passwordHasherProvider.get());

        case 42: // ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel 
        // Case 42 passes fifteen values by position, the handle first; keep it in the same order
        // as TodayDetailViewModel's constructor.
        return (T) new TodayDetailViewModel(viewModelComponentImpl.savedStateHandle, singletonC.systemInfoProvider.get(), singletonC.appInfoProvider.get(), singletonC.searchResultProvider.get(), singletonC.searchSorterProvider.get(), singletonC.sessionSyncProvider.get(), singletonC.preferenceRepositoryProvider.get(), singletonC.setAnswerLikeUseCaseProvider.get(), singletonC.passwordEncoderProvider.get(), singletonC.searchFilterProvider.get(), singletonC.fetchAnswerEventUseCaseProvider.get(), singletonC.fetchCommentEventUseCaseProvider.get(), singletonC.sessionRefresherProvider.get(), singletonC.passwordHasherProvider.get(), singletonC.bitmapLoaderProvider.get());

        case 43: // ai.raltelio.dearmate.view.todaylist.TodayListViewModel 
        return (T) new TodayListViewModel(viewModelComponentImpl.savedStateHandle, singletonC.searchPagerProvider.get(), singletonC.systemInfoProvider.get());

        case 44: // ai.raltelio.dearmate.view.todayrequest.TodayRequestViewModel 
        return (T) new TodayRequestViewModel(viewModelComponentImpl.savedStateHandle, singletonC.tokenCacheProvider.get(), singletonC.searchEventProvider.get());

        case 45: // ai.raltelio.dearmate.view.video.VideoDialogViewModel 
        return (T) new VideoDialogViewModel(viewModelComponentImpl.savedStateHandle, singletonC.downloadProvider.get());

        case 46: // ai.raltelio.dearmate.view.common.WebviewViewModel 
        return (T) new WebviewViewModel(viewModelComponentImpl.savedStateHandle);

        case 47: // ai.raltelio.dearmate.view.chat.ChatDetailViewModel
        // Case 47 builds five helper objects with new before the constructor runs, so every
        // ChatDetailViewModel gets its own ReportUseCaseDependencies, EmojiUseCaseDependencies,
        // CreateChatbotChannelUseCase, ChatRoomDetailUseCase and ChatUseCase.
        // networkMonitorProvider.get() is called four times, and
        // channelRepositoryImplProvider.get() and mateRepositoryImplProvider.get() twice each;
        // whether those calls return one shared object depends on how AppComponent provides them.
        return (T) new ai.raltelio.dearmate.view.chat.ChatDetailViewModel(viewModelComponentImpl.savedStateHandle, singletonC.appInfoProvider.get(), singletonC.contextFontProviderProvider.get(), singletonC.themeProvider.get(), singletonC.themeStoreProvider.get(), singletonC.chatLoggerProvider.get(), singletonC.chatSenderProvider.get(), singletonC.chatReceiverProvider.get(), singletonC.provideGsonProvider.get(), singletonC.encoderProvider.get(), singletonC.decoderProvider.get(), singletonC.mediaProvider.get(), singletonC.mediaDecoderProvider.get(), singletonC.networkMonitorProvider.get(), new chat.interactor.ReportUseCaseDependencies(singletonC.channelRepositoryImplProvider.get(), singletonC.networkMonitorProvider.get()), new chat.interactor.EmojiUseCaseDependencies(singletonC.channelRepositoryImplProvider.get(), singletonC.networkMonitorProvider.get()), new chat.CreateChatbotChannelUseCase(singletonC.mateRepositoryImplProvider.get()), new chat.ChatRoomDetailUseCase(singletonC.mateRepositoryImplProvider.get()), new chat.ChatUseCase(singletonC.networkMonitorProvider.get()), singletonC.getChannelUrlUseCaseProvider.get(), singletonC.dispatchWorkerProvider.get());

        // Reached by any id without a case label. The AssertionError carries the id as its
        // message, which identifies the constructor line that created the provider.
        default: throw new AssertionError(id);
      }
    }
  }
}
