/*
 * Holds each application-wide binding in a Provider field and builds them all in one place:
 * initialize gives every field a ComponentProvider with a fixed id, and ComponentProvider.get
 * switches on that id to construct the object. Nothing is resolved at wiring time. A case fetches
 * its dependencies through the other provider fields only when it runs, so one request for an API
 * object can pull in Retrofit, the OkHttp client, the session source and the DataStore in turn.
 * The modules must be stored, and initialize finished, before any get.
 */
package app.component;

import ai.raltelio.dearmate.DearMateApplication;
import ai.raltelio.dearmate.local.room.DearDatabase;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import answer.AnswerLikeUseCase;
import answer.FetchAnswerUseCase;
import answer.FetchCommentUseCase;
import api.AuthApi;
import api.AvatarApi;
import api.ChatbotApi;
import api.CommonApi;
import api.ContentApi;
import api.FileApi;
import api.ImageApi;
import api.InquireApi;
import api.KeywordApi;
import api.MateApi;
import api.NoticeApi;
import api.QuestionApi;
import api.ReportApi;
import api.UserApi;
import api.VerificationApi;
import app.api.ApiServiceModule;
import app.api.ChatbotApiModule;
import app.api.LockStateStore;
import app.chat2.DataSource;
import app.dao.AuthDao;
import app.dao.ChannelDao;
import app.dao.MateDao;
import app.dao.UserDao;
import app.di.DependencyHolder;
import app.di.UploadAndGetFileInfoUseCase;
import app.domain.answer.CommentReactionUseCase;
import app.domain.answer.DeleteAnswerUseCase;
import app.domain.answer.DeleteCommentUseCase;
import app.domain.answer.FetchAnswerEventUseCase;
import app.domain.answer.FetchCommentEventUseCase;
import app.domain.answer.GetAnswerCommentsUseCase;
import app.domain.answer.GetQuestionSearchListUseCase;
import app.domain.answer.GetQuestionUseCase;
import app.domain.answer.GetQuestionsUseCase;
import app.domain.answer.SetAnswerLikeUseCase;
import app.domain.answer.SetAnswerUseCase;
import app.domain.answer.SetCommentUseCase;
import app.domain.answer.SetQuestionUseCase;
import app.domain.answer.UpdateCommentUseCase;
import app.domain.content.FetchBookmarkedContentsUseCase;
import app.domain.content.UpdateContentCommentUseCase;
import app.domain.password.AuthCodeUseCase;
import app.domain.password.PasswordUseCase;
import app.domain.password.SendCodeUseCase;
import app.domain.user.BlockUseCase;
import app.domain.user.ChangePasswordUseCase;
import app.domain.user.CheckNicknameUseCase;
import app.domain.user.CommentLikeUseCase;
import app.domain.user.DeleteGuestbookUseCase;
import app.domain.user.FetchAuthUseCase;
import app.domain.user.FetchBlockEventUseCase;
import app.domain.user.FetchGuestbookEventUseCase;
import app.domain.user.FetchUserUseCase;
import app.domain.user.GetBlockedUseCase;
import app.domain.user.GetCommentsUseCase;
import app.domain.user.GetUserListUseCase;
import app.domain.user.GetUserProfileUseCase;
import app.domain.user.SetAuthUseCase;
import app.domain.user.SetGuestbookUseCase;
import app.domain.user.UpdateAuthUseCase;
import app.domain.user.UpdateGuestbookUseCase;
import app.domain.user.UpdateNoticeUseCase;
import app.domain.user.UpdateNotificationUseCase;
import app.domain.user.UpdateProfileUseCase;
import app.local.ChannelLocalSource;
import app.local.FileLocalDataSource;
import app.local.MateLocal;
import app.local.SessionLocalDataSource;
import app.local.UserDataSource;
import app.local.UserLocalSource;
import app.mate.usecase.MateFlowSource;
import app.mate.usecase.RepositoryInvoker;
import app.mate.usecase2.AnimationJsonFileUseCase;
import app.mate.usecase2.AvatarListUseCase;
import app.mate.usecase2.ChatBotUseCase;
import app.mate.usecase2.GetCategoryUseCase;
import app.mate.usecase2.GetChatBotShortsUseCase;
import app.mate.usecase2.GetMateIdUseCase;
import app.mate.usecase2.GetMateListUseCase;
import app.mate.usecase2.GetMateUseCase;
import app.mate.usecase2.GetSearchMateListUseCase;
import app.mate.usecase2.GetSubCategoryUseCase;
import app.mate.usecase2.MateRecommendPosterUseCase;
import app.mate.usecase2.MateRecommendZzalUseCase;
import app.mate.usecase2.MateRepositoryBridge;
import app.mate.usecase2.MateRepositoryUseCase;
import app.mate.usecase2.RainbowPuppyUseCaseImpl;
import app.mate.usecase2.ReadMateNoticeUseCase;
import app.mate.usecase2.RecommendBannerUseCaseImpl;
import app.mate.usecase2.UpdateMateFeedbackUseCase;
import app.model.LoginType;
import app.onboard.EmailValidationUseCase;
import app.onboard.LoginUseCase;
import app.onboard.LogoutUseCase;
import app.onboard.RegisterUseCase;
import app.onboard.SocialLoginUseCase;
import app.onboard.WithdrawUseCase;
import app.platform.AppMetaDataReader;
import app.platform.ContextFontProvider;
import app.platform.CrashlyticsExceptionLogger;
import app.platform.DownloadManagerImageDownloader;
import app.platform.FirebaseMessagingProvider;
import app.platform.GoogleLoginProviderImpl;
import app.platform.KakaoLoginProviderImpl;
import app.platform.NaverLoginProviderImpl;
import app.platform.NetworkStateChecker;
import app.platform.SocialLoginProviderImpl;
import app.remote.AuthRemoteDataSourceImpl;
import app.remote.AvatarRemoteDataSourceImpl;
import app.remote.ChatRemoteDataSourceImpl;
import app.remote.ChatbotRemoteDataSourceImpl;
import app.remote.CommonRemoteDataSourceImpl;
import app.remote.ContentRemoteDataSourceImpl;
import app.remote.FileRemoteDataSourceImpl;
import app.remote.InquireRemoteDataSourceImpl;
import app.remote.KeywordRemoteDataSourceImpl;
import app.remote.MateRemoteDataSourceImpl;
import app.remote.NoticeRemoteDataSourceImpl;
import app.remote.QuestionRemoteDataSourceImpl;
import app.remote.ReportRemoteDataSourceImpl;
import app.remote.UserRemoteDataSourceImpl;
import app.remote.VerificationRemoteDataSourceImpl;
import app.repository.RepositoryHolderB;
import app.repository.RepositoryHolderD;
import app.repository.holder.ChatRepositoryHolder;
import app.repository.holder.PuppyRepositoryHolder;
import app.repository.holder.SettingsRepositoryHolder;
import app.usecase.CheckImageNudityUseCase;
import app.usecase.CheckStringForForbiddenWordUseCase;
import app.usecase.EventInfoListUseCase;
import app.usecase.GetKeywordUseCase;
import app.usecase.ProvisioningUseCase;
import app.usecase.UiModuleUseCase;
import app.usecase2.MateRepositoryHolder;
import app.usecase2.ProfileRepositoryHolder;
import app.usecase3.IntegrateChatbotDataUseCase;
import chat.GetChannelUrlUseCase;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;
import data.AuthRepositoryImpl;
import data.AvatarRepositoryImpl;
import data.ChannelRepositoryImpl;
import data.ChatRoomExistenceChecker;
import data.ChatbotRepositoryImpl;
import data.CommonRepositoryImpl;
import data.ContentRepositoryImpl;
import data.FileRepositoryImpl;
import data.InquireRepositoryImpl;
import data.KeywordRepositoryImpl;
import data.MateRepositoryImpl;
import data.NoticeRepositoryImpl;
import data.QuestionRepositoryImpl;
import data.ReportRepositoryImpl;
import data.UserRepositoryImpl;
import data.VerificationRepositoryImpl;
import di.AppModule;
import di.DataStoreModule;
import di.DatabaseModule;
import di.FirebaseModule;
import di.NetworkModule;
import interactor.CommentLikeV2UseCase;
import interactor.ContentBookmarkUseCase;
import interactor.ContentFeedHolder;
import interactor.ContentFlowUseCase;
import interactor.ContentLikeUseCase;
import interactor.ContentReportHolder;
import interactor.ContentRepositoryHolder;
import interactor.GetContentUseCase;
import interactor.GetMainContentListUseCase;
import interactor.GetNewContentListUseCase;
import interactor.GetPopularContentListUseCase;
import interactor.IsChatRoomExistedUseCase;
import interactor.NoticeFlowUseCase;
import interactor.SetContentCommentUseCase;
import java.io.File;
import java.util.Set;
import mate.FetchMateEventUseCase;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import room.DeleteChatRoomUseCase;
import sendbird.SendBirdProvider;
import settings.GetFirstLaunchUseCase;
import settings.SetFirstLaunchUseCase;
import usecase.FetchUserIdUseCase;
import usecase.UpdateMateFollowUseCase;


/**
 * The application's component (Hilt's SingletonC): one provider per binding, each built on first
 * use by ComponentProvider and kept (every binding here is a singleton). Several fields hold the
 * same provider under a second name because the components below read it by that name.
 */
public final class AppComponent extends ApplicationComponent {
  /**
   * Supplies the application Context to every case that calls
   * ApplicationContextModule_ProvideContextFactory.provideContext: the platform services, the
   * database, the DataStore, the font and metadata readers, the sign-ins and the image downloader.
   */
  public final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

  /**
   * Its methods build the platform services of cases 0 to 4, each from the application context
   * alone.
   */
  public final AppModule appModule;

  /**
   * Builds the database (case 5) and the four DAOs; every DAO case takes its database from the one
   * database provider.
   */
  public final DatabaseModule databaseModule;

  /**
   * Only provideDataStore, in case 10, is called on it.
   */
  public final DataStoreModule dataStoreModule;

  /**
   * Called with no arguments, for messaging in case 11 and for Crashlytics in case 12.
   */
  public final FirebaseModule firebaseModule;

  /**
   * Builds Gson, the OkHttp client, Retrofit and most API objects. Cases 18, 20 and 28 pass it to
   * static functions of other modules instead of calling a method on it.
   */
  public final NetworkModule networkModule;

  /**
   * Initialised to this before the constructor body runs, so initialize can hand it to every
   * ComponentProvider; each case reaches the modules and the other providers through it.
   */
  public final AppComponent singletonCImpl = this;
  /**
   * Id 0; NetworkStateChecker in case 32 is the only case that reads it.
   */
  public Provider<ConnectivityManager> provideConnectivityManagerProvider;

  /**
   * Id 1; FileLocalDataSource, in case 57, reads local content through it.
   */
  public Provider<ContentResolver> provideContentResolverProvider;

  /**
   * Id 2; read only by DownloadManagerImageDownloader in case 149, together with the context.
   */
  public Provider<DownloadManager> provideDownloadManagerProvider;

  /**
   * Id 3; AppMetaDataReader in case 35 pairs it with the application context.
   */
  public Provider<PackageManager> providePackageManagerProvider;

  public Provider<File> filesDirProvider;

  /**
   * Id 5. The four DAO cases each call get on this provider, so every DAO comes from whatever
   * database object it returns.
   */
  public Provider<DearDatabase> provideDatabaseProvider;

  /**
   * Id 6; it goes to UserLocalSource, while UserDao goes to UserDataSource.
   */
  public Provider<AuthDao> provideAuthDaoProvider;

  /**
   * Id 7; ChannelLocalSource wraps it, and the channel repository reads that source.
   */
  public Provider<ChannelDao> provideChannelDaoProvider;

  /**
   * Id 8; MateLocal wraps it for MateRepositoryImpl.
   */
  public Provider<MateDao> provideMateDaoProvider;

  /**
   * Id 9; only UserDataSource in case 54 reads it.
   */
  public Provider<UserDao> provideUserDaoProvider;

  /**
   * Id 10. Only SessionLocalDataSource reads it, so every other object that needs stored
   * preferences goes through that source.
   */
  public Provider<DataStore<Preferences>> provideDataStoreProvider;

  /**
   * Id 11; it is wrapped by FirebaseMessagingProvider, which the login, social login, register,
   * logout and withdraw use cases take.
   */
  public Provider<FirebaseMessaging> provideFirebaseMessagingProvider;

  /**
   * Id 12; it is wrapped by CrashlyticsExceptionLogger, which the OkHttp client receives.
   */
  public Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

  /**
   * Id 13; Retrofit in case 15 is its only reader. chatGsonProvider calls provideGson again under
   * id 80 instead of sharing this provider.
   */
  public Provider<Gson> provideGsonProvider;

  /**
   * Id 14. It needs the session source, the network checker and the exception logger, so its first
   * get also builds those and the DataStore, ConnectivityManager and Crashlytics objects behind
   * them.
   */
  public Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Id 15; every API case from 16 to 30 calls get on it.
   */
  public Provider<Retrofit> provideRetrofitProvider;

  /**
   * Id 16; AuthRemoteDataSourceImpl is its only consumer.
   */
  public Provider<AuthApi> provideAuthApiProvider;

  public Provider<AvatarApi> provideAvatarApiProvider;

  /**
   * Id 18; it is built through ChatbotApiModule and read by ChatbotRemoteDataSourceImpl.
   */
  public Provider<ChatbotApi> provideChatbotApiProvider;

  public Provider<CommonApi> provideCommonApiProvider;

  /**
   * Id 20; it is built through ApiServiceModule and read by ContentRemoteDataSourceImpl.
   */
  public Provider<ContentApi> provideContentApiProvider;

  /**
   * Id 21; FileRemoteDataSourceImpl takes it as its first argument.
   */
  public Provider<FileApi> provideFileApiProvider;

  /**
   * Id 22; FileRemoteDataSourceImpl takes it as its second argument, after FileApi.
   */
  public Provider<ImageApi> provideImageApiProvider;

  public Provider<InquireApi> provideInquireApiProvider;

  public Provider<KeywordApi> provideKeywordApiProvider;

  /**
   * Id 25; it has two readers, the chat remote source in case 40 and the mate remote source in
   * case 47.
   */
  public Provider<MateApi> provideMateApiProvider;

  public Provider<NoticeApi> provideNoticeApiProvider;

  public Provider<QuestionApi> provideQuestionApiProvider;

  /**
   * Id 28; it is built through ApiServiceModule, like ContentApi.
   */
  public Provider<ReportApi> provideReportApiProvider;

  public Provider<UserApi> provideUserApiProvider;

  public Provider<VerificationApi> provideVerificationApiProvider;

  /**
   * Id 31, the most shared binding here. The OkHttp client, the mate and user repositories and
   * about twenty use cases read it directly.
   */
  public Provider<SessionLocalDataSource> sessionLocalDataSourceProvider;

  /**
   * Id 32; it is built on ConnectivityManager and handed to the OkHttp client.
   */
  public Provider<NetworkStateChecker> networkStateCheckerProvider;

  /**
   * Id 33; its only reader is the OkHttp client in case 14.
   */
  public Provider<CrashlyticsExceptionLogger> crashlyticsExceptionLoggerProvider;

  /**
   * Id 34; cases 76, 77, 137, 141 and 142 each take it as their last argument.
   */
  public Provider<FirebaseMessagingProvider> firebaseMessagingProviderProvider;

  /**
   * Id 35; the Naver, Google and Kakao sign-ins all share it.
   */
  public Provider<AppMetaDataReader> appMetaDataReaderProvider;

  /**
   * Id 36. systemInfoProvider and searchHistoryProvider are set to this same provider at the end
   * of initialize.
   */
  public Provider<ContextFontProvider> contextFontProviderProvider;

  /**
   * Id 37. It has its own provider, which case 72 puts straight into the sign-in map; Google and
   * Kakao have no provider of their own and are built inline there.
   */
  public Provider<NaverLoginProviderImpl> naverLoginProviderImplProvider;

  /**
   * Id 38; this is the remote half of AuthRepositoryImpl.
   */
  public Provider<AuthRemoteDataSourceImpl> authRemoteDataSourceImplProvider;

  public Provider<AvatarRemoteDataSourceImpl> avatarRemoteDataSourceImplProvider;

  /**
   * Id 40; it is built on MateApi, not on a separate chat API.
   */
  public Provider<ChatRemoteDataSourceImpl> chatRemoteDataSourceImplProvider;

  public Provider<ChatbotRemoteDataSourceImpl> chatbotRemoteDataSourceImplProvider;

  public Provider<CommonRemoteDataSourceImpl> commonRemoteDataSourceImplProvider;

  public Provider<ContentRemoteDataSourceImpl> contentRemoteDataSourceImplProvider;

  /**
   * Id 44; it wraps two APIs, FileApi and ImageApi.
   */
  public Provider<FileRemoteDataSourceImpl> fileRemoteDataSourceImplProvider;

  public Provider<InquireRemoteDataSourceImpl> inquireRemoteDataSourceImplProvider;

  public Provider<KeywordRemoteDataSourceImpl> keywordRemoteDataSourceImplProvider;

  public Provider<MateRemoteDataSourceImpl> mateRemoteDataSourceImplProvider;

  /**
   * Id 48; only NoticeRepositoryImpl, in case 164, reads it.
   */
  public Provider<NoticeRemoteDataSourceImpl> noticeRemoteDataSourceImplProvider;

  public Provider<QuestionRemoteDataSourceImpl> questionRemoteDataSourceImplProvider;

  public Provider<ReportRemoteDataSourceImpl> reportRemoteDataSourceImplProvider;

  public Provider<UserRemoteDataSourceImpl> userRemoteDataSourceImplProvider;

  public Provider<VerificationRemoteDataSourceImpl> verificationRemoteDataSourceImplProvider;

  /**
   * Id 53; it wraps AuthDao, and AuthRepositoryImpl takes it as its local half.
   */
  public Provider<UserLocalSource> userLocalSourceProvider;

  /**
   * Id 54; it wraps UserDao for UserRepositoryImpl.
   */
  public Provider<UserDataSource> userDataSourceProvider;

  public Provider<MateLocal> mateLocalProvider;

  /**
   * Id 56; ChannelRepositoryImpl takes it as its first argument.
   */
  public Provider<ChannelLocalSource> channelLocalSourceProvider;

  /**
   * Id 57; FileRepositoryImpl pairs it with the remote file source.
   */
  public Provider<FileLocalDataSource> fileLocalDataSourceProvider;

  /**
   * Id 58; cases 76, 77, 78, 95, 106, 137, 138 and 141 read it.
   */
  public Provider<AuthRepositoryImpl> authRepositoryImplProvider;

  /**
   * Id 59; only AvatarListUseCase, in case 154, reads it.
   */
  public Provider<AvatarRepositoryImpl> avatarRepositoryImplProvider;

  /**
   * Id 60; the three holders of cases 81 to 83 all wrap this one provider's result.
   */
  public Provider<ChannelRepositoryImpl> channelRepositoryImplProvider;

  /**
   * Id 61; IntegrateChatbotDataUseCase reads it, and pushStoreProvider is set to this same
   * provider.
   */
  public Provider<ChatbotRepositoryImpl> chatbotRepositoryImplProvider;

  /**
   * Id 62; cases 100, 102, 103, 107 and 128 each wrap it.
   */
  public Provider<CommonRepositoryImpl> commonRepositoryImplProvider;

  /**
   * Id 63; cases 73, 99, 101, 105, 118, 123, 124, 127, 131 to 133, 135, 136, 167 and 168 all wrap
   * it.
   */
  public Provider<ContentRepositoryImpl> contentRepositoryImplProvider;

  /**
   * Id 64; UpdateProfileUseCase, UploadAndGetFileInfoUseCase, RegisterUseCase and DependencyHolder
   * read it.
   */
  public Provider<FileRepositoryImpl> fileRepositoryImplProvider;

  /**
   * Id 65; the two holders of cases 94 and 96 both wrap it.
   */
  public Provider<InquireRepositoryImpl> inquireRepositoryImplProvider;

  public Provider<KeywordRepositoryImpl> keywordRepositoryImplProvider;

  /**
   * Id 67; sessionStoreProvider is set to this same provider. More than twenty cases wrap it, from
   * case 79 through case 166.
   */
  public Provider<MateRepositoryImpl> mateRepositoryImplProvider;

  /**
   * Id 68; cases 93, 157 to 159 and 170 to 182 all wrap it.
   */
  public Provider<QuestionRepositoryImpl> questionRepositoryImplProvider;

  /**
   * Id 69; cases 115 and 116 are its only readers.
   */
  public Provider<ReportRepositoryImpl> reportRepositoryImplProvider;

  /**
   * Id 70; SendBirdProvider and more than twenty user, guestbook and onboarding use cases are
   * built on it.
   */
  public Provider<UserRepositoryImpl> userRepositoryImplProvider;

  /**
   * Id 71; cases 139 and 140 both wrap it.
   */
  public Provider<VerificationRepositoryImpl> verificationRepositoryImplProvider;

  /**
   * Id 72; SocialLoginUseCase takes it, and socialAuthProvider is set to this same provider.
   */
  public Provider<SocialLoginProviderImpl> socialLoginProviderImplProvider;

  public Provider<ContentBookmarkUseCase> accountStoreProvider;

  public Provider<FetchUserUseCase> appInfoProvider;

  /**
   * Id 75; injectApplication stores its value on the application.
   */
  public Provider<FetchUserIdUseCase> appSettingsProvider;

  /**
   * Id 76; email login through the user and auth repositories, the session source and the
   * messaging wrapper.
   */
  public Provider<LoginUseCase> authManagerProvider;

  public Provider<SocialLoginUseCase> authStoreProvider;

  public Provider<UpdateAuthUseCase> avatarProvider;

  /**
   * Id 79. Each build wraps a fresh IsChatRoomExistedUseCase, which has no provider of its own.
   */
  public Provider<ChatRoomExistenceChecker> bitmapLoaderProvider;

  /**
   * Id 80; it makes a second call to networkModule.provideGson and does not share
   * provideGsonProvider.
   */
  public Provider<Gson> chatGsonProvider;

  /**
   * Ids 81, 82 and 83 all wrap the one ChannelRepositoryImpl from id 60.
   */
  public Provider<PuppyRepositoryHolder> chatLoggerProvider;

  public Provider<ChatRepositoryHolder> chatReceiverProvider;

  public Provider<SettingsRepositoryHolder> chatSenderProvider;

  public Provider<MateRepositoryBridge> decoderProvider;

  public Provider<SetGuestbookUseCase> deviceCacheProvider;

  public Provider<GetMateUseCase> encoderProvider;

  public Provider<GetFirstLaunchUseCase> fileCacheProvider;

  public Provider<MateRepositoryUseCase> fileProvider;

  /**
   * Ids 89 and 90 both wrap only the session source.
   */
  public Provider<RepositoryHolderD> fileReaderProvider;

  public Provider<RepositoryHolderB> fileSaverProvider;

  public Provider<SetFirstLaunchUseCase> fileStoreProvider;

  /**
   * Id 92. mateIdProvider at id 108 builds the same type the same way but is a separate provider,
   * so the two need not hand out one object.
   */
  public Provider<GetMateIdUseCase> getMateIdUseCaseProvider;

  public Provider<GetQuestionSearchListUseCase> imageRepositoryProvider;

  /**
   * Id 94; it wraps InquireRepositoryImpl, as inquireRepositoryProvider at id 96 also does.
   */
  public Provider<ProfileRepositoryHolder> inquireMapperProvider;

  public Provider<SetAuthUseCase> inquireProvider;

  public Provider<MateRepositoryHolder> inquireRepositoryProvider;

  public Provider<EmailValidationUseCase> keywordCacheProvider;

  public Provider<GetSearchMateListUseCase> keywordEventProvider;

  public Provider<SetContentCommentUseCase> keywordLocalProvider;

  public Provider<ProvisioningUseCase> keywordRepositoryProvider;

  public Provider<ContentReportHolder> keywordResponseProvider;

  public Provider<EventInfoListUseCase> keywordStoreProvider;

  public Provider<UiModuleUseCase> keywordSyncProvider;

  public Provider<UpdateProfileUseCase> locationProvider;

  public Provider<ContentLikeUseCase> logoutRequestProvider;

  /**
   * Id 106; every dataStore() call wraps this provider's result in a new LockStateStore.
   */
  public Provider<FetchAuthUseCase> mainViewModelProvider;

  public Provider<CheckStringForForbiddenWordUseCase> mapProvider;

  public Provider<GetMateIdUseCase> mateIdProvider;

  public Provider<UpdateMateFeedbackUseCase> mediaDecoderProvider;

  public Provider<ReadMateNoticeUseCase> mediaProvider;

  /**
   * Id 111; the application, LogoutUseCase, WithdrawUseCase and DependencyHolder all receive it.
   */
  public Provider<SendBirdProvider> networkMonitorProvider;

  public Provider<GetChatBotShortsUseCase> notificationProvider;

  public Provider<MateRecommendPosterUseCase> notificationStoreProvider;

  public Provider<MateRecommendZzalUseCase> notificationSyncProvider;

  /**
   * Ids 115 and 116 both wrap ReportRepositoryImpl.
   */
  public Provider<RepositoryInvoker> passwordEncoderProvider;

  public Provider<MateFlowSource> passwordHasherProvider;

  public Provider<BlockUseCase> preferenceRepositoryProvider;

  public Provider<CommentLikeV2UseCase> refreshRequestProvider;

  public Provider<RecommendBannerUseCaseImpl> sessionEventProvider;

  public Provider<UpdateNotificationUseCase> sessionNotifierProvider;

  public Provider<FetchBlockEventUseCase> sessionRefresherProvider;

  public Provider<GetUserProfileUseCase> sessionSyncProvider;

  public Provider<GetMainContentListUseCase> sessionTokenProvider;

  public Provider<GetContentUseCase> sessionValidatorProvider;

  public Provider<ChangePasswordUseCase> settingsRepositoryProvider;

  public Provider<GetBlockedUseCase> sharedPrefsProvider;

  public Provider<ContentRepositoryHolder> signupRequestProvider;

  public Provider<CheckImageNudityUseCase> signupSyncProvider;

  public Provider<UploadAndGetFileInfoUseCase> themeProvider;

  public Provider<GetMateListUseCase> tokenCacheProvider;

  public Provider<ContentFeedHolder> tokenExpiryProvider;

  public Provider<ContentFlowUseCase> tokenRefreshProvider;

  /**
   * Id 133; it is built on the content repository, not on NoticeRepositoryImpl.
   */
  public Provider<NoticeFlowUseCase> tokenRequestProvider;

  /**
   * Id 134; it is built on the mate repository alone.
   */
  public Provider<RainbowPuppyUseCaseImpl> uploadStoreProvider;

  public Provider<GetPopularContentListUseCase> userSessionProvider;

  public Provider<GetNewContentListUseCase> userSessionStoreProvider;

  public Provider<RegisterUseCase> verificationApiProvider;

  public Provider<PasswordUseCase> verificationCacheProvider;

  public Provider<AuthCodeUseCase> verificationRemoteProvider;

  public Provider<SendCodeUseCase> verificationRepositoryProvider;

  public Provider<LogoutUseCase> verificationSyncProvider;

  /**
   * Id 142; it takes the same collaborators as logout, except that the user repository replaces
   * the auth repository.
   */
  public Provider<WithdrawUseCase> sessionVerifierProvider;

  public Provider<CheckNicknameUseCase> locationCacheProvider;

  public Provider<GetUserListUseCase> deviceInfoProvider;

  public Provider<UpdateGuestbookUseCase> updateGuestbookUseCaseProvider;

  public Provider<DeleteGuestbookUseCase> deviceStoreProvider;

  public Provider<CommentLikeUseCase> analyticsStoreProvider;

  public Provider<FetchGuestbookEventUseCase> fetchGuestbookEventUseCaseProvider;

  /**
   * Id 149; it needs the context and the DownloadManager of id 2.
   */
  public Provider<DownloadManagerImageDownloader> downloadProvider;

  public Provider<DeleteChatRoomUseCase> sessionCacheProvider;

  public Provider<FetchMateEventUseCase> sessionDispatchProvider;

  public Provider<GetCategoryUseCase> getCategoryUseCaseProvider;

  public Provider<ChatBotUseCase> dispatchWorkerProvider;

  public Provider<AvatarListUseCase> avatarSyncProvider;

  public Provider<GetSubCategoryUseCase> getSubCategoryUseCaseProvider;

  public Provider<AnimationJsonFileUseCase> notificationCacheProvider;

  public Provider<AnswerLikeUseCase> questionRepositoryProvider;

  public Provider<FetchAnswerUseCase> questionRemoteProvider;

  public Provider<FetchCommentUseCase> questionCacheProvider;

  public Provider<UpdateMateFollowUseCase> reportProvider;

  public Provider<GetChannelUrlUseCase> getChannelUrlUseCaseProvider;

  public Provider<IntegrateChatbotDataUseCase> integrateChatbotDataUseCaseProvider;

  public Provider<GetCommentsUseCase> reportStoreProvider;

  /**
   * Id 164; the notice repository, built over the notice remote source.
   */
  public Provider<NoticeRepositoryImpl> noticeSyncProvider;

  public Provider<UpdateNoticeUseCase> sessionBroadcastProvider;

  /**
   * Id 166; it combines the file and mate repositories with SendBirdProvider.
   */
  public Provider<DependencyHolder> themeStoreProvider;

  public Provider<UpdateContentCommentUseCase> keywordFilterProvider;

  public Provider<FetchBookmarkedContentsUseCase> keywordRequestProvider;

  public Provider<GetKeywordUseCase> searchProvider;

  public Provider<GetAnswerCommentsUseCase> searchRepositoryProvider;

  public Provider<SetAnswerLikeUseCase> setAnswerLikeUseCaseProvider;

  public Provider<CommentReactionUseCase> searchCacheProvider;

  public Provider<DeleteCommentUseCase> searchRemoteProvider;

  public Provider<SetCommentUseCase> searchSyncProvider;

  public Provider<UpdateCommentUseCase> searchStoreProvider;

  public Provider<FetchAnswerEventUseCase> fetchAnswerEventUseCaseProvider;

  public Provider<FetchCommentEventUseCase> fetchCommentEventUseCaseProvider;

  public Provider<GetQuestionUseCase> searchResultProvider;

  public Provider<SetAnswerUseCase> searchSorterProvider;

  public Provider<DeleteAnswerUseCase> searchFilterProvider;

  public Provider<GetQuestionsUseCase> searchPagerProvider;

  public Provider<SetQuestionUseCase> searchEventProvider;

  /**
   * Assigned at the end of initialize to the same object as chatbotRepositoryImplProvider, so a
   * get through either field runs the same provider.
   */
  public Provider<ChatbotRepositoryImpl> pushStoreProvider;

  /**
   * The same provider as mateRepositoryImplProvider, once initialize has finished.
   */
  public Provider<MateRepositoryImpl> sessionStoreProvider;

  /**
   * The same provider as socialLoginProviderImplProvider, once initialize has finished.
   */
  public Provider<SocialLoginProviderImpl> socialAuthProvider;

  /**
   * Both this field and searchHistoryProvider hold contextFontProviderProvider itself.
   */
  public Provider<ContextFontProvider> systemInfoProvider;

  public Provider<ContextFontProvider> searchHistoryProvider;

  /**
   * The modules are stored first. initialize only wires providers and touches no module; modules
   * are read only when some provider's get runs.
   */
  public AppComponent(
      dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
      AppModule appModuleParam, DatabaseModule databaseModuleParam,
      DataStoreModule dataStoreModuleParam, FirebaseModule firebaseModuleParam,
      NetworkModule networkModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.appModule = appModuleParam;
    this.databaseModule = databaseModuleParam;
    this.dataStoreModule = dataStoreModuleParam;
    this.firebaseModule = firebaseModuleParam;
    this.networkModule = networkModuleParam;
    initialize();
  }

  /**
   * Gives each field the id of the switch case that builds its type. The cast in get is unchecked,
   * so a wrong id would fail only later, as a ClassCastException where the value is used.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    // No dependency is resolved here, because each provider only records its id. So the order of
    // these lines matters only for the aliases at the end, and every line must run before the
    // first get.
    this.provideConnectivityManagerProvider = ComponentUtils.providerFor(singletonCImpl, 0);
    this.provideContentResolverProvider = ComponentUtils.providerFor(singletonCImpl, 1);
    this.provideDownloadManagerProvider = ComponentUtils.providerFor(singletonCImpl, 2);
    this.providePackageManagerProvider = ComponentUtils.providerFor(singletonCImpl, 3);
    this.filesDirProvider = ComponentUtils.providerFor(singletonCImpl, 4);
    this.provideDatabaseProvider = ComponentUtils.providerFor(singletonCImpl, 5);
    this.provideAuthDaoProvider = ComponentUtils.providerFor(singletonCImpl, 6);
    this.provideChannelDaoProvider = ComponentUtils.providerFor(singletonCImpl, 7);
    this.provideMateDaoProvider = ComponentUtils.providerFor(singletonCImpl, 8);
    this.provideUserDaoProvider = ComponentUtils.providerFor(singletonCImpl, 9);
    this.provideDataStoreProvider = ComponentUtils.providerFor(singletonCImpl, 10);
    this.provideFirebaseMessagingProvider = ComponentUtils.providerFor(singletonCImpl, 11);
    this.provideFirebaseCrashlyticsProvider = ComponentUtils.providerFor(singletonCImpl, 12);
    this.provideGsonProvider = ComponentUtils.providerFor(singletonCImpl, 13);
    this.provideOkHttpClientProvider = ComponentUtils.providerFor(singletonCImpl, 14);
    this.provideRetrofitProvider = ComponentUtils.providerFor(singletonCImpl, 15);
    this.provideAuthApiProvider = ComponentUtils.providerFor(singletonCImpl, 16);
    this.provideAvatarApiProvider = ComponentUtils.providerFor(singletonCImpl, 17);
    this.provideChatbotApiProvider = ComponentUtils.providerFor(singletonCImpl, 18);
    this.provideCommonApiProvider = ComponentUtils.providerFor(singletonCImpl, 19);
    this.provideContentApiProvider = ComponentUtils.providerFor(singletonCImpl, 20);
    this.provideFileApiProvider = ComponentUtils.providerFor(singletonCImpl, 21);
    this.provideImageApiProvider = ComponentUtils.providerFor(singletonCImpl, 22);
    this.provideInquireApiProvider = ComponentUtils.providerFor(singletonCImpl, 23);
    this.provideKeywordApiProvider = ComponentUtils.providerFor(singletonCImpl, 24);
    this.provideMateApiProvider = ComponentUtils.providerFor(singletonCImpl, 25);
    this.provideNoticeApiProvider = ComponentUtils.providerFor(singletonCImpl, 26);
    this.provideQuestionApiProvider = ComponentUtils.providerFor(singletonCImpl, 27);
    this.provideReportApiProvider = ComponentUtils.providerFor(singletonCImpl, 28);
    this.provideUserApiProvider = ComponentUtils.providerFor(singletonCImpl, 29);
    this.provideVerificationApiProvider = ComponentUtils.providerFor(singletonCImpl, 30);
    this.sessionLocalDataSourceProvider = ComponentUtils.providerFor(singletonCImpl, 31);
    this.networkStateCheckerProvider = ComponentUtils.providerFor(singletonCImpl, 32);
    this.crashlyticsExceptionLoggerProvider = ComponentUtils.providerFor(singletonCImpl, 33);
    this.firebaseMessagingProviderProvider = ComponentUtils.providerFor(singletonCImpl, 34);
    this.appMetaDataReaderProvider = ComponentUtils.providerFor(singletonCImpl, 35);
    this.contextFontProviderProvider = ComponentUtils.providerFor(singletonCImpl, 36);
    this.naverLoginProviderImplProvider = ComponentUtils.providerFor(singletonCImpl, 37);
    this.authRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 38);
    this.avatarRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 39);
    this.chatRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 40);
    this.chatbotRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 41);
    this.commonRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 42);
    this.contentRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 43);
    this.fileRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 44);
    this.inquireRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 45);
    this.keywordRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 46);
    this.mateRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 47);
    this.noticeRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 48);
    this.questionRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 49);
    this.reportRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 50);
    this.userRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 51);
    this.verificationRemoteDataSourceImplProvider = ComponentUtils.providerFor(singletonCImpl, 52);
    this.userLocalSourceProvider = ComponentUtils.providerFor(singletonCImpl, 53);
    this.userDataSourceProvider = ComponentUtils.providerFor(singletonCImpl, 54);
    this.mateLocalProvider = ComponentUtils.providerFor(singletonCImpl, 55);
    this.channelLocalSourceProvider = ComponentUtils.providerFor(singletonCImpl, 56);
    this.fileLocalDataSourceProvider = ComponentUtils.providerFor(singletonCImpl, 57);
    this.authRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 58);
    this.avatarRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 59);
    this.channelRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 60);
    this.chatbotRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 61);
    this.commonRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 62);
    this.contentRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 63);
    this.fileRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 64);
    this.inquireRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 65);
    this.keywordRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 66);
    this.mateRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 67);
    this.questionRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 68);
    this.reportRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 69);
    this.userRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 70);
    this.verificationRepositoryImplProvider = ComponentUtils.providerFor(singletonCImpl, 71);
    this.socialLoginProviderImplProvider = ComponentUtils.providerFor(singletonCImpl, 72);
    this.accountStoreProvider = ComponentUtils.providerFor(singletonCImpl, 73);
    this.appInfoProvider = ComponentUtils.providerFor(singletonCImpl, 74);
    this.appSettingsProvider = ComponentUtils.providerFor(singletonCImpl, 75);
    this.authManagerProvider = ComponentUtils.providerFor(singletonCImpl, 76);
    this.authStoreProvider = ComponentUtils.providerFor(singletonCImpl, 77);
    this.avatarProvider = ComponentUtils.providerFor(singletonCImpl, 78);
    this.bitmapLoaderProvider = ComponentUtils.providerFor(singletonCImpl, 79);
    this.chatGsonProvider = ComponentUtils.providerFor(singletonCImpl, 80);
    this.chatLoggerProvider = ComponentUtils.providerFor(singletonCImpl, 81);
    this.chatReceiverProvider = ComponentUtils.providerFor(singletonCImpl, 82);
    this.chatSenderProvider = ComponentUtils.providerFor(singletonCImpl, 83);
    this.decoderProvider = ComponentUtils.providerFor(singletonCImpl, 84);
    this.deviceCacheProvider = ComponentUtils.providerFor(singletonCImpl, 85);
    this.encoderProvider = ComponentUtils.providerFor(singletonCImpl, 86);
    this.fileCacheProvider = ComponentUtils.providerFor(singletonCImpl, 87);
    this.fileProvider = ComponentUtils.providerFor(singletonCImpl, 88);
    this.fileReaderProvider = ComponentUtils.providerFor(singletonCImpl, 89);
    this.fileSaverProvider = ComponentUtils.providerFor(singletonCImpl, 90);
    this.fileStoreProvider = ComponentUtils.providerFor(singletonCImpl, 91);
    this.getMateIdUseCaseProvider = ComponentUtils.providerFor(singletonCImpl, 92);
    this.imageRepositoryProvider = ComponentUtils.providerFor(singletonCImpl, 93);
    this.inquireMapperProvider = ComponentUtils.providerFor(singletonCImpl, 94);
    this.inquireProvider = ComponentUtils.providerFor(singletonCImpl, 95);
    this.inquireRepositoryProvider = ComponentUtils.providerFor(singletonCImpl, 96);
    this.keywordCacheProvider = ComponentUtils.providerFor(singletonCImpl, 97);
    this.keywordEventProvider = ComponentUtils.providerFor(singletonCImpl, 98);
    this.keywordLocalProvider = ComponentUtils.providerFor(singletonCImpl, 99);
    this.keywordRepositoryProvider = ComponentUtils.providerFor(singletonCImpl, 100);
    this.keywordResponseProvider = ComponentUtils.providerFor(singletonCImpl, 101);
    this.keywordStoreProvider = ComponentUtils.providerFor(singletonCImpl, 102);
    this.keywordSyncProvider = ComponentUtils.providerFor(singletonCImpl, 103);
    this.locationProvider = ComponentUtils.providerFor(singletonCImpl, 104);
    this.logoutRequestProvider = ComponentUtils.providerFor(singletonCImpl, 105);
    this.mainViewModelProvider = ComponentUtils.providerFor(singletonCImpl, 106);
    this.mapProvider = ComponentUtils.providerFor(singletonCImpl, 107);
    this.mateIdProvider = ComponentUtils.providerFor(singletonCImpl, 108);
    this.mediaDecoderProvider = ComponentUtils.providerFor(singletonCImpl, 109);
    this.mediaProvider = ComponentUtils.providerFor(singletonCImpl, 110);
    this.networkMonitorProvider = ComponentUtils.providerFor(singletonCImpl, 111);
    this.notificationProvider = ComponentUtils.providerFor(singletonCImpl, 112);
    this.notificationStoreProvider = ComponentUtils.providerFor(singletonCImpl, 113);
    this.notificationSyncProvider = ComponentUtils.providerFor(singletonCImpl, 114);
    this.passwordEncoderProvider = ComponentUtils.providerFor(singletonCImpl, 115);
    this.passwordHasherProvider = ComponentUtils.providerFor(singletonCImpl, 116);
    this.preferenceRepositoryProvider = ComponentUtils.providerFor(singletonCImpl, 117);
    this.refreshRequestProvider = ComponentUtils.providerFor(singletonCImpl, 118);
    this.sessionEventProvider = ComponentUtils.providerFor(singletonCImpl, 119);
    this.sessionNotifierProvider = ComponentUtils.providerFor(singletonCImpl, 120);
    this.sessionRefresherProvider = ComponentUtils.providerFor(singletonCImpl, 121);
    this.sessionSyncProvider = ComponentUtils.providerFor(singletonCImpl, 122);
    this.sessionTokenProvider = ComponentUtils.providerFor(singletonCImpl, 123);
    this.sessionValidatorProvider = ComponentUtils.providerFor(singletonCImpl, 124);
    this.settingsRepositoryProvider = ComponentUtils.providerFor(singletonCImpl, 125);
    this.sharedPrefsProvider = ComponentUtils.providerFor(singletonCImpl, 126);
    this.signupRequestProvider = ComponentUtils.providerFor(singletonCImpl, 127);
    this.signupSyncProvider = ComponentUtils.providerFor(singletonCImpl, 128);
    this.themeProvider = ComponentUtils.providerFor(singletonCImpl, 129);
    this.tokenCacheProvider = ComponentUtils.providerFor(singletonCImpl, 130);
    this.tokenExpiryProvider = ComponentUtils.providerFor(singletonCImpl, 131);
    this.tokenRefreshProvider = ComponentUtils.providerFor(singletonCImpl, 132);
    this.tokenRequestProvider = ComponentUtils.providerFor(singletonCImpl, 133);
    this.uploadStoreProvider = ComponentUtils.providerFor(singletonCImpl, 134);
    this.userSessionProvider = ComponentUtils.providerFor(singletonCImpl, 135);
    this.userSessionStoreProvider = ComponentUtils.providerFor(singletonCImpl, 136);
    this.verificationApiProvider = ComponentUtils.providerFor(singletonCImpl, 137);
    this.verificationCacheProvider = ComponentUtils.providerFor(singletonCImpl, 138);
    this.verificationRemoteProvider = ComponentUtils.providerFor(singletonCImpl, 139);
    this.verificationRepositoryProvider = ComponentUtils.providerFor(singletonCImpl, 140);
    this.verificationSyncProvider = ComponentUtils.providerFor(singletonCImpl, 141);
    this.sessionVerifierProvider = ComponentUtils.providerFor(singletonCImpl, 142);
    this.locationCacheProvider = ComponentUtils.providerFor(singletonCImpl, 143);
    this.deviceInfoProvider = ComponentUtils.providerFor(singletonCImpl, 144);
    this.updateGuestbookUseCaseProvider = ComponentUtils.providerFor(singletonCImpl, 145);
    this.deviceStoreProvider = ComponentUtils.providerFor(singletonCImpl, 146);
    this.analyticsStoreProvider = ComponentUtils.providerFor(singletonCImpl, 147);
    this.fetchGuestbookEventUseCaseProvider = ComponentUtils.providerFor(singletonCImpl, 148);
    this.downloadProvider = ComponentUtils.providerFor(singletonCImpl, 149);
    this.sessionCacheProvider = ComponentUtils.providerFor(singletonCImpl, 150);
    this.sessionDispatchProvider = ComponentUtils.providerFor(singletonCImpl, 151);
    this.getCategoryUseCaseProvider = ComponentUtils.providerFor(singletonCImpl, 152);
    this.dispatchWorkerProvider = ComponentUtils.providerFor(singletonCImpl, 153);
    this.avatarSyncProvider = ComponentUtils.providerFor(singletonCImpl, 154);
    this.getSubCategoryUseCaseProvider = ComponentUtils.providerFor(singletonCImpl, 155);
    this.notificationCacheProvider = ComponentUtils.providerFor(singletonCImpl, 156);
    this.questionRepositoryProvider = ComponentUtils.providerFor(singletonCImpl, 157);
    this.questionRemoteProvider = ComponentUtils.providerFor(singletonCImpl, 158);
    this.questionCacheProvider = ComponentUtils.providerFor(singletonCImpl, 159);
    this.reportProvider = ComponentUtils.providerFor(singletonCImpl, 160);
    this.getChannelUrlUseCaseProvider = ComponentUtils.providerFor(singletonCImpl, 161);
    this.integrateChatbotDataUseCaseProvider = ComponentUtils.providerFor(singletonCImpl, 162);
    this.reportStoreProvider = ComponentUtils.providerFor(singletonCImpl, 163);
    this.noticeSyncProvider = ComponentUtils.providerFor(singletonCImpl, 164);
    this.sessionBroadcastProvider = ComponentUtils.providerFor(singletonCImpl, 165);
    this.themeStoreProvider = ComponentUtils.providerFor(singletonCImpl, 166);
    this.keywordFilterProvider = ComponentUtils.providerFor(singletonCImpl, 167);
    this.keywordRequestProvider = ComponentUtils.providerFor(singletonCImpl, 168);
    this.searchProvider = ComponentUtils.providerFor(singletonCImpl, 169);
    this.searchRepositoryProvider = ComponentUtils.providerFor(singletonCImpl, 170);
    this.setAnswerLikeUseCaseProvider = ComponentUtils.providerFor(singletonCImpl, 171);
    this.searchCacheProvider = ComponentUtils.providerFor(singletonCImpl, 172);
    this.searchRemoteProvider = ComponentUtils.providerFor(singletonCImpl, 173);
    this.searchSyncProvider = ComponentUtils.providerFor(singletonCImpl, 174);
    this.searchStoreProvider = ComponentUtils.providerFor(singletonCImpl, 175);
    this.fetchAnswerEventUseCaseProvider = ComponentUtils.providerFor(singletonCImpl, 176);
    this.fetchCommentEventUseCaseProvider = ComponentUtils.providerFor(singletonCImpl, 177);
    this.searchResultProvider = ComponentUtils.providerFor(singletonCImpl, 178);
    this.searchSorterProvider = ComponentUtils.providerFor(singletonCImpl, 179);
    this.searchFilterProvider = ComponentUtils.providerFor(singletonCImpl, 180);
    this.searchPagerProvider = ComponentUtils.providerFor(singletonCImpl, 181);
    this.searchEventProvider = ComponentUtils.providerFor(singletonCImpl, 182);
    // These aliases copy provider fields that were assigned above; placed before those
    // assignments, they would copy null.
    this.pushStoreProvider = chatbotRepositoryImplProvider;
    this.sessionStoreProvider = mateRepositoryImplProvider;
    this.socialAuthProvider = socialLoginProviderImplProvider;
    this.systemInfoProvider = contextFontProviderProvider;
    this.searchHistoryProvider = contextFontProviderProvider;
  }

  /**
   * Injects two fields on the application: FetchUserIdUseCase (id 75) and SendBirdProvider (id
   * 111), each fetched through its provider's get at the moment of injection.
   */
  @Override
  public void injectApplication(DearMateApplication application) {
    application.fetchUserIdUseCase = appSettingsProvider.get();
    application.sendBirdProvider = networkMonitorProvider.get();
  }

  /**
   * Builds a new LockStateStore on every call, around whatever provider 106 returns for
   * FetchAuthUseCase.
   */
  @Override
  public LockStateStore dataStore() {
    return new LockStateStore(mainViewModelProvider.get());
  }

  /**
   * Returns an empty immutable set, so this component contributes no Boolean to that flag.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  /**
   * Gives the activity-retained layer a new instance of this package's ApplicationContextModule
   * type, which is not the dagger module held in applicationContextModule. It is bound to this
   * component, so the components below it reach these providers.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ApplicationContextModule(singletonCImpl);
  }

  /**
   * The single Provider type behind every field: the id picks a case in get, and singletonCImpl
   * gives that case the modules and the other providers.
   */
  public static final class ComponentProvider<T> implements Provider<T> {
    public final AppComponent singletonCImpl;

    /**
     * Fixed at construction; ids 0 to 182 have a case, and any other id makes get throw
     * AssertionError.
     */
    public final int id;

    public ComponentProvider(AppComponent singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    /**
     * get keeps nothing between calls. Each call runs its case again, constructing or fetching the
     * object and resolving dependencies through the other fields' get at that moment.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public T get() {
      // Worked example: a get on id 16 calls 15, which evaluates its arguments in order. It can
      // run case 14, which runs 31 and then 10, then 32 and then 0, then 33 and then 12, and
      // finally case 13 for Gson.
      switch (id) {
        // Cases 0 to 4 need only the application context, so they can run before any other binding
        // exists.
        case 0: // android.net.ConnectivityManager
        return (T) singletonCImpl.appModule.provideConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        case 1: // android.content.ContentResolver
        return (T) singletonCImpl.appModule.provideContentResolver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        case 2: // android.app.DownloadManager
        return (T) singletonCImpl.appModule.provideDownloadManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        case 3: // android.content.pm.PackageManager
        return (T) singletonCImpl.appModule.providePackageManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        case 4: // java.io.File
        return (T) singletonCImpl.appModule.provideFilesDir(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        // The database needs only the context. Cases 6 to 9 take their DAOs from this one provider
        // rather than building a database each.
        case 5: // ai.raltelio.dearmate.local.room.DearDatabase
        return (T) singletonCImpl.databaseModule.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        case 6: // app.dao.AuthDao
        return (T) singletonCImpl.databaseModule.provideAuthDao(singletonCImpl.provideDatabaseProvider.get());

        case 7: // app.dao.ChannelDao
        return (T) singletonCImpl.databaseModule.provideChannelDao(singletonCImpl.provideDatabaseProvider.get());

        case 8: // app.dao.MateDao
        return (T) singletonCImpl.databaseModule.provideMateDao(singletonCImpl.provideDatabaseProvider.get());

        case 9: // app.dao.UserDao
        return (T) singletonCImpl.databaseModule.provideUserDao(singletonCImpl.provideDatabaseProvider.get());

        // The preferences DataStore; case 31 is its only reader.
        case 10: // androidx.datastore.core.DataStore
        return (T) singletonCImpl.dataStoreModule.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        // The Firebase objects take no arguments from this component.
        case 11: // com.google.firebase.messaging.FirebaseMessaging
        return (T) singletonCImpl.firebaseModule.provideFirebaseMessaging();

        case 12: // com.google.firebase.crashlytics.FirebaseCrashlytics
        return (T) singletonCImpl.firebaseModule.provideFirebaseCrashlytics();

        // Case 80 repeats this same call for chatGsonProvider.
        case 13: // com.google.gson.Gson
        return (T) singletonCImpl.networkModule.provideGson();

        // The arguments are passed as session source, network checker and exception logger, which
        // is the order provideOkHttpClient receives them in.
        case 14: // okhttp3.OkHttpClient
        return (T) singletonCImpl.networkModule.provideOkHttpClient(singletonCImpl.sessionLocalDataSourceProvider.get(), singletonCImpl.networkStateCheckerProvider.get(), singletonCImpl.crashlyticsExceptionLoggerProvider.get());

        // The OkHttp client is passed first, then Gson.
        case 15: // retrofit2.Retrofit
        return (T) singletonCImpl.networkModule.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

        case 16: // api.AuthApi
        return (T) singletonCImpl.networkModule.provideAuthApi(singletonCImpl.provideRetrofitProvider.get());

        case 17: // api.AvatarApi
        return (T) singletonCImpl.networkModule.provideAvatarApi(singletonCImpl.provideRetrofitProvider.get());

        // ChatbotApi, ContentApi (20) and ReportApi (28) go through static functions that take
        // networkModule as their first argument. Every other API is built by a method called on
        // networkModule.
        case 18: // api.ChatbotApi
        return (T) ChatbotApiModule.provideChatbotApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

        case 19: // api.CommonApi
        return (T) singletonCImpl.networkModule.provideCommonApi(singletonCImpl.provideRetrofitProvider.get());

        case 20: // api.ContentApi
        return (T) ApiServiceModule.provideContentApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

        case 21: // api.FileApi
        return (T) singletonCImpl.networkModule.provideFileApi(singletonCImpl.provideRetrofitProvider.get());

        case 22: // api.ImageApi
        return (T) singletonCImpl.networkModule.provideImageApi(singletonCImpl.provideRetrofitProvider.get());

        case 23: // api.InquireApi
        return (T) singletonCImpl.networkModule.provideInquireApi(singletonCImpl.provideRetrofitProvider.get());

        case 24: // api.KeywordApi
        return (T) singletonCImpl.networkModule.provideKeywordApi(singletonCImpl.provideRetrofitProvider.get());

        case 25: // api.MateApi
        return (T) singletonCImpl.networkModule.provideMateApi(singletonCImpl.provideRetrofitProvider.get());

        case 26: // api.NoticeApi
        return (T) singletonCImpl.networkModule.provideNoticeApi(singletonCImpl.provideRetrofitProvider.get());

        case 27: // api.QuestionApi
        return (T) singletonCImpl.networkModule.provideQuestionApi(singletonCImpl.provideRetrofitProvider.get());

        case 28: // api.ReportApi
        return (T) ApiServiceModule.provideReportApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

        case 29: // api.UserApi
        return (T) singletonCImpl.networkModule.provideUserApi(singletonCImpl.provideRetrofitProvider.get());

        case 30: // api.VerificationApi
        return (T) singletonCImpl.networkModule.provideVerificationApi(singletonCImpl.provideRetrofitProvider.get());

        // Cases 31 to 37 build platform wrappers directly with new, from platform objects already
        // provided or from the context.
        case 31: // app.local.SessionLocalDataSource
        return (T) new SessionLocalDataSource(singletonCImpl.provideDataStoreProvider.get());

        case 32: // app.platform.NetworkStateChecker
        return (T) new NetworkStateChecker(singletonCImpl.provideConnectivityManagerProvider.get());

        case 33: // app.platform.CrashlyticsExceptionLogger
        return (T) new CrashlyticsExceptionLogger(singletonCImpl.provideFirebaseCrashlyticsProvider.get());

        case 34: // app.platform.FirebaseMessagingProvider
        return (T) new FirebaseMessagingProvider(singletonCImpl.provideFirebaseMessagingProvider.get());

        // PackageManager is passed first, then the context.
        case 35: // app.platform.AppMetaDataReader
        return (T) new AppMetaDataReader(singletonCImpl.providePackageManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        case 36: // app.platform.ContextFontProvider
        return (T) new ContextFontProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        // It shares AppMetaDataReader (35) with the Google and Kakao sign-ins built in case 72.
        case 37: // app.platform.NaverLoginProviderImpl
        return (T) new NaverLoginProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appMetaDataReaderProvider.get());

        // Cases 38 to 52 each wrap API objects in a remote source; the API provider's get runs
        // before the constructor.
        case 38: // app.remote.AuthRemoteDataSourceImpl
        return (T) new AuthRemoteDataSourceImpl(singletonCImpl.provideAuthApiProvider.get());

        case 39: // app.remote.AvatarRemoteDataSourceImpl
        return (T) new AvatarRemoteDataSourceImpl(singletonCImpl.provideAvatarApiProvider.get());

        // It takes MateApi, the same provider that case 47 uses.
        case 40: // app.remote.ChatRemoteDataSourceImpl
        return (T) new ChatRemoteDataSourceImpl(singletonCImpl.provideMateApiProvider.get());

        case 41: // app.remote.ChatbotRemoteDataSourceImpl
        return (T) new ChatbotRemoteDataSourceImpl(singletonCImpl.provideChatbotApiProvider.get());

        case 42: // app.remote.CommonRemoteDataSourceImpl
        return (T) new CommonRemoteDataSourceImpl(singletonCImpl.provideCommonApiProvider.get());

        case 43: // app.remote.ContentRemoteDataSourceImpl
        return (T) new ContentRemoteDataSourceImpl(singletonCImpl.provideContentApiProvider.get());

        // Two APIs, FileApi first and then ImageApi.
        case 44: // app.remote.FileRemoteDataSourceImpl
        return (T) new FileRemoteDataSourceImpl(singletonCImpl.provideFileApiProvider.get(), singletonCImpl.provideImageApiProvider.get());

        case 45: // app.remote.InquireRemoteDataSourceImpl
        return (T) new InquireRemoteDataSourceImpl(singletonCImpl.provideInquireApiProvider.get());

        case 46: // app.remote.KeywordRemoteDataSourceImpl
        return (T) new KeywordRemoteDataSourceImpl(singletonCImpl.provideKeywordApiProvider.get());

        case 47: // app.remote.MateRemoteDataSourceImpl
        return (T) new MateRemoteDataSourceImpl(singletonCImpl.provideMateApiProvider.get());

        case 48: // app.remote.NoticeRemoteDataSourceImpl
        return (T) new NoticeRemoteDataSourceImpl(singletonCImpl.provideNoticeApiProvider.get());

        case 49: // app.remote.QuestionRemoteDataSourceImpl
        return (T) new QuestionRemoteDataSourceImpl(singletonCImpl.provideQuestionApiProvider.get());

        case 50: // app.remote.ReportRemoteDataSourceImpl
        return (T) new ReportRemoteDataSourceImpl(singletonCImpl.provideReportApiProvider.get());

        case 51: // app.remote.UserRemoteDataSourceImpl
        return (T) new UserRemoteDataSourceImpl(singletonCImpl.provideUserApiProvider.get());

        case 52: // app.remote.VerificationRemoteDataSourceImpl
        return (T) new VerificationRemoteDataSourceImpl(singletonCImpl.provideVerificationApiProvider.get());

        // UserLocalSource sits on AuthDao, while UserDataSource (54) sits on UserDao.
        case 53: // app.local.UserLocalSource
        return (T) new UserLocalSource(singletonCImpl.provideAuthDaoProvider.get());

        case 54: // app.local.UserDataSource
        return (T) new UserDataSource(singletonCImpl.provideUserDaoProvider.get());

        case 55: // app.local.MateLocal
        return (T) new MateLocal(singletonCImpl.provideMateDaoProvider.get());

        case 56: // app.local.ChannelLocalSource
        return (T) new ChannelLocalSource(singletonCImpl.provideChannelDaoProvider.get());

        // It reads local files through the ContentResolver of case 1.
        case 57: // app.local.FileLocalDataSource
        return (T) new FileLocalDataSource(singletonCImpl.provideContentResolverProvider.get());

        // Cases 58 to 71 combine remote and local sources. Each constructor takes its remote
        // source first, except ChannelRepositoryImpl in case 60.
        case 58: // data.AuthRepositoryImpl
        return (T) new AuthRepositoryImpl(singletonCImpl.authRemoteDataSourceImplProvider.get(), singletonCImpl.userLocalSourceProvider.get());

        case 59: // data.AvatarRepositoryImpl
        return (T) new AvatarRepositoryImpl(singletonCImpl.avatarRemoteDataSourceImplProvider.get());

        // The local channel source comes first here, then the chat remote source.
        case 60: // data.ChannelRepositoryImpl
        return (T) new ChannelRepositoryImpl(singletonCImpl.channelLocalSourceProvider.get(), singletonCImpl.chatRemoteDataSourceImplProvider.get());

        case 61: // data.ChatbotRepositoryImpl
        return (T) new ChatbotRepositoryImpl(singletonCImpl.chatbotRemoteDataSourceImplProvider.get());

        case 62: // data.CommonRepositoryImpl
        return (T) new CommonRepositoryImpl(singletonCImpl.commonRemoteDataSourceImplProvider.get());

        case 63: // data.ContentRepositoryImpl
        return (T) new ContentRepositoryImpl(singletonCImpl.contentRemoteDataSourceImplProvider.get());

        case 64: // data.FileRepositoryImpl
        return (T) new FileRepositoryImpl(singletonCImpl.fileRemoteDataSourceImplProvider.get(), singletonCImpl.fileLocalDataSourceProvider.get());

        case 65: // data.InquireRepositoryImpl
        return (T) new InquireRepositoryImpl(singletonCImpl.inquireRemoteDataSourceImplProvider.get());

        case 66: // data.KeywordRepositoryImpl
        return (T) new KeywordRepositoryImpl(singletonCImpl.keywordRemoteDataSourceImplProvider.get());

        // It takes the remote source, MateLocal and the session source; UserRepositoryImpl (70)
        // also reads the session source directly.
        case 67: // data.MateRepositoryImpl
        return (T) new MateRepositoryImpl(singletonCImpl.mateRemoteDataSourceImplProvider.get(), singletonCImpl.mateLocalProvider.get(), singletonCImpl.sessionLocalDataSourceProvider.get());

        case 68: // data.QuestionRepositoryImpl
        return (T) new QuestionRepositoryImpl(singletonCImpl.questionRemoteDataSourceImplProvider.get());

        case 69: // data.ReportRepositoryImpl
        return (T) new ReportRepositoryImpl(singletonCImpl.reportRemoteDataSourceImplProvider.get());

        case 70: // data.UserRepositoryImpl
        return (T) new UserRepositoryImpl(singletonCImpl.userRemoteDataSourceImplProvider.get(), singletonCImpl.userDataSourceProvider.get(), singletonCImpl.sessionLocalDataSourceProvider.get());

        case 71: // data.VerificationRepositoryImpl
        return (T) new VerificationRepositoryImpl(singletonCImpl.verificationRemoteDataSourceImplProvider.get());

        // Each map value is a provider. The Google and Kakao lambdas construct a new sign-in
        // object every time the map hands them out, while NAVER reuses provider 37. The raw
        // Provider cast lets a Provider<NaverLoginProviderImpl> stand as a
        // javax.inject.Provider<DataSource>. ImmutableMap.of keeps insertion order and throws on a
        // duplicate key.
        case 72: // app.platform.SocialLoginProviderImpl
        // one sign-in per social button of the login screen
        return (T) new SocialLoginProviderImpl(ImmutableMap.<LoginType, javax.inject.Provider<DataSource>>of(
            LoginType.GOOGLE, () -> new GoogleLoginProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appMetaDataReaderProvider.get()),
            LoginType.KAKAO, () -> new KakaoLoginProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appMetaDataReaderProvider.get()),
            LoginType.NAVER, (Provider) singletonCImpl.naverLoginProviderImplProvider));

        // From case 73 on, use cases and holders are built with new from repository providers,
        // with no module method involved.
        case 73: // interactor.ContentBookmarkUseCase
        return (T) new ContentBookmarkUseCase(singletonCImpl.contentRepositoryImplProvider.get());

        case 74: // app.domain.user.FetchUserUseCase
        return (T) new FetchUserUseCase(singletonCImpl.userRepositoryImplProvider.get());

        // It needs only the session source; this is the object injectApplication stores on the
        // application.
        case 75: // usecase.FetchUserIdUseCase
        return (T) new FetchUserIdUseCase(singletonCImpl.sessionLocalDataSourceProvider.get());

        // Four arguments in order: user repository, auth repository, session source and messaging
        // wrapper.
        case 76: // app.onboard.LoginUseCase
        return (T) new LoginUseCase(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.authRepositoryImplProvider.get(), singletonCImpl.sessionLocalDataSourceProvider.get(), singletonCImpl.firebaseMessagingProviderProvider.get());

        // It takes the same arguments as LoginUseCase plus the sign-in map of case 72, placed just
        // before the messaging wrapper.
        case 77: // app.onboard.SocialLoginUseCase
        return (T) new SocialLoginUseCase(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.authRepositoryImplProvider.get(), singletonCImpl.sessionLocalDataSourceProvider.get(), singletonCImpl.socialLoginProviderImplProvider.get(), singletonCImpl.firebaseMessagingProviderProvider.get());

        case 78: // app.domain.user.UpdateAuthUseCase
        return (T) new UpdateAuthUseCase(singletonCImpl.authRepositoryImplProvider.get(), singletonCImpl.sessionLocalDataSourceProvider.get());

        // IsChatRoomExistedUseCase is created here, over the mate repository, each time this case
        // runs, and it is never offered on its own.
        case 79: // data.ChatRoomExistenceChecker
        return (T) new ChatRoomExistenceChecker(new IsChatRoomExistedUseCase(singletonCImpl.mateRepositoryImplProvider.get()));

        // The same module call as case 13, but under its own id and provider.
        case 80: // com.google.gson.Gson
        return (T) singletonCImpl.networkModule.provideGson();

        // Cases 81 to 83 each wrap the one channel repository from id 60.
        case 81: // app.repository.holder.PuppyRepositoryHolder
        return (T) new PuppyRepositoryHolder(singletonCImpl.channelRepositoryImplProvider.get());

        case 82: // app.repository.holder.ChatRepositoryHolder
        return (T) new ChatRepositoryHolder(singletonCImpl.channelRepositoryImplProvider.get());

        case 83: // app.repository.holder.SettingsRepositoryHolder
        return (T) new SettingsRepositoryHolder(singletonCImpl.channelRepositoryImplProvider.get());

        case 84: // app.mate.usecase2.MateRepositoryBridge
        return (T) new MateRepositoryBridge(singletonCImpl.mateRepositoryImplProvider.get());

        case 85: // app.domain.user.SetGuestbookUseCase
        return (T) new SetGuestbookUseCase(singletonCImpl.sessionLocalDataSourceProvider.get(), singletonCImpl.userRepositoryImplProvider.get());

        case 86: // app.mate.usecase2.GetMateUseCase
        return (T) new GetMateUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 87: // settings.GetFirstLaunchUseCase
        return (T) new GetFirstLaunchUseCase(singletonCImpl.sessionLocalDataSourceProvider.get());

        case 88: // app.mate.usecase2.MateRepositoryUseCase
        return (T) new MateRepositoryUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        // Cases 89 and 90 both wrap only the session source.
        case 89: // app.repository.RepositoryHolderD
        return (T) new RepositoryHolderD(singletonCImpl.sessionLocalDataSourceProvider.get());

        case 90: // app.repository.RepositoryHolderB
        return (T) new RepositoryHolderB(singletonCImpl.sessionLocalDataSourceProvider.get());

        case 91: // settings.SetFirstLaunchUseCase
        return (T) new SetFirstLaunchUseCase(singletonCImpl.sessionLocalDataSourceProvider.get());

        // Case 108 builds this same type the same way, for mateIdProvider.
        case 92: // app.mate.usecase2.GetMateIdUseCase
        return (T) new GetMateIdUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 93: // app.domain.answer.GetQuestionSearchListUseCase
        return (T) new GetQuestionSearchListUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        // Cases 94 and 96 both wrap InquireRepositoryImpl.
        case 94: // app.usecase2.ProfileRepositoryHolder
        return (T) new ProfileRepositoryHolder(singletonCImpl.inquireRepositoryImplProvider.get());

        case 95: // app.domain.user.SetAuthUseCase
        return (T) new SetAuthUseCase(singletonCImpl.authRepositoryImplProvider.get(), singletonCImpl.sessionLocalDataSourceProvider.get());

        case 96: // app.usecase2.MateRepositoryHolder
        return (T) new MateRepositoryHolder(singletonCImpl.inquireRepositoryImplProvider.get());

        case 97: // app.onboard.EmailValidationUseCase
        return (T) new EmailValidationUseCase(singletonCImpl.userRepositoryImplProvider.get());

        case 98: // app.mate.usecase2.GetSearchMateListUseCase
        return (T) new GetSearchMateListUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 99: // interactor.SetContentCommentUseCase
        return (T) new SetContentCommentUseCase(singletonCImpl.contentRepositoryImplProvider.get());

        case 100: // app.usecase.ProvisioningUseCase
        return (T) new ProvisioningUseCase(singletonCImpl.commonRepositoryImplProvider.get());

        case 101: // interactor.ContentReportHolder
        return (T) new ContentReportHolder(singletonCImpl.contentRepositoryImplProvider.get());

        case 102: // app.usecase.EventInfoListUseCase
        return (T) new EventInfoListUseCase(singletonCImpl.commonRepositoryImplProvider.get());

        case 103: // app.usecase.UiModuleUseCase
        return (T) new UiModuleUseCase(singletonCImpl.commonRepositoryImplProvider.get());

        // It needs the user, file and mate repositories, in that order.
        case 104: // app.domain.user.UpdateProfileUseCase
        return (T) new UpdateProfileUseCase(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.fileRepositoryImplProvider.get(), singletonCImpl.mateRepositoryImplProvider.get());

        case 105: // interactor.ContentLikeUseCase
        return (T) new ContentLikeUseCase(singletonCImpl.contentRepositoryImplProvider.get());

        // It takes the auth repository and the session source; dataStore() wraps this result in a
        // LockStateStore.
        case 106: // app.domain.user.FetchAuthUseCase
        return (T) new FetchAuthUseCase(singletonCImpl.authRepositoryImplProvider.get(), singletonCImpl.sessionLocalDataSourceProvider.get());

        case 107: // app.usecase.CheckStringForForbiddenWordUseCase
        return (T) new CheckStringForForbiddenWordUseCase(singletonCImpl.commonRepositoryImplProvider.get());

        case 108: // app.mate.usecase2.GetMateIdUseCase
        return (T) new GetMateIdUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 109: // app.mate.usecase2.UpdateMateFeedbackUseCase
        return (T) new UpdateMateFeedbackUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 110: // app.mate.usecase2.ReadMateNoticeUseCase
        return (T) new ReadMateNoticeUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        // Built on the user repository; injectApplication and cases 141, 142 and 166 all take it.
        case 111: // sendbird.SendBirdProvider
        return (T) new SendBirdProvider(singletonCImpl.userRepositoryImplProvider.get());

        case 112: // app.mate.usecase2.GetChatBotShortsUseCase
        return (T) new GetChatBotShortsUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 113: // app.mate.usecase2.MateRecommendPosterUseCase
        return (T) new MateRecommendPosterUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 114: // app.mate.usecase2.MateRecommendZzalUseCase
        return (T) new MateRecommendZzalUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        // Cases 115 and 116 both wrap the report repository.
        case 115: // app.mate.usecase.RepositoryInvoker
        return (T) new RepositoryInvoker(singletonCImpl.reportRepositoryImplProvider.get());

        case 116: // app.mate.usecase.MateFlowSource
        return (T) new MateFlowSource(singletonCImpl.reportRepositoryImplProvider.get());

        case 117: // app.domain.user.BlockUseCase
        return (T) new BlockUseCase(singletonCImpl.userRepositoryImplProvider.get());

        case 118: // interactor.CommentLikeV2UseCase
        return (T) new CommentLikeV2UseCase(singletonCImpl.contentRepositoryImplProvider.get());

        case 119: // app.mate.usecase2.RecommendBannerUseCaseImpl
        return (T) new RecommendBannerUseCaseImpl(singletonCImpl.mateRepositoryImplProvider.get());

        case 120: // app.domain.user.UpdateNotificationUseCase
        return (T) new UpdateNotificationUseCase(singletonCImpl.userRepositoryImplProvider.get());

        case 121: // app.domain.user.FetchBlockEventUseCase
        return (T) new FetchBlockEventUseCase(singletonCImpl.userRepositoryImplProvider.get());

        // It reads the user and mate repositories and the session source.
        case 122: // app.domain.user.GetUserProfileUseCase
        return (T) new GetUserProfileUseCase(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.mateRepositoryImplProvider.get(), singletonCImpl.sessionLocalDataSourceProvider.get());

        case 123: // interactor.GetMainContentListUseCase
        return (T) new GetMainContentListUseCase(singletonCImpl.contentRepositoryImplProvider.get());

        case 124: // interactor.GetContentUseCase
        return (T) new GetContentUseCase(singletonCImpl.contentRepositoryImplProvider.get(), singletonCImpl.sessionLocalDataSourceProvider.get());

        case 125: // app.domain.user.ChangePasswordUseCase
        return (T) new ChangePasswordUseCase(singletonCImpl.userRepositoryImplProvider.get());

        case 126: // app.domain.user.GetBlockedUseCase
        return (T) new GetBlockedUseCase(singletonCImpl.userRepositoryImplProvider.get());

        case 127: // interactor.ContentRepositoryHolder
        return (T) new ContentRepositoryHolder(singletonCImpl.contentRepositoryImplProvider.get());

        case 128: // app.usecase.CheckImageNudityUseCase
        return (T) new CheckImageNudityUseCase(singletonCImpl.commonRepositoryImplProvider.get());

        case 129: // app.di.UploadAndGetFileInfoUseCase
        return (T) new UploadAndGetFileInfoUseCase(singletonCImpl.fileRepositoryImplProvider.get());

        case 130: // app.mate.usecase2.GetMateListUseCase
        return (T) new GetMateListUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 131: // interactor.ContentFeedHolder
        return (T) new ContentFeedHolder(singletonCImpl.contentRepositoryImplProvider.get());

        case 132: // interactor.ContentFlowUseCase
        return (T) new ContentFlowUseCase(singletonCImpl.contentRepositoryImplProvider.get());

        // Built on ContentRepositoryImpl, not on the NoticeRepositoryImpl of case 164.
        case 133: // interactor.NoticeFlowUseCase
        return (T) new NoticeFlowUseCase(singletonCImpl.contentRepositoryImplProvider.get());

        case 134: // app.mate.usecase2.RainbowPuppyUseCaseImpl
        return (T) new RainbowPuppyUseCaseImpl(singletonCImpl.mateRepositoryImplProvider.get());

        case 135: // interactor.GetPopularContentListUseCase
        return (T) new GetPopularContentListUseCase(singletonCImpl.contentRepositoryImplProvider.get());

        case 136: // interactor.GetNewContentListUseCase
        return (T) new GetNewContentListUseCase(singletonCImpl.contentRepositoryImplProvider.get());

        // Five arguments: the file repository first, then the user and auth repositories, the
        // session source and the messaging wrapper.
        case 137: // app.onboard.RegisterUseCase
        return (T) new RegisterUseCase(singletonCImpl.fileRepositoryImplProvider.get(), singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.authRepositoryImplProvider.get(), singletonCImpl.sessionLocalDataSourceProvider.get(), singletonCImpl.firebaseMessagingProviderProvider.get());

        case 138: // app.domain.password.PasswordUseCase
        return (T) new PasswordUseCase(singletonCImpl.authRepositoryImplProvider.get());

        case 139: // app.domain.password.AuthCodeUseCase
        return (T) new AuthCodeUseCase(singletonCImpl.verificationRepositoryImplProvider.get());

        case 140: // app.domain.password.SendCodeUseCase
        return (T) new SendCodeUseCase(singletonCImpl.verificationRepositoryImplProvider.get());

        // Logout and withdraw (142) both take SendBirdProvider and the messaging wrapper. Logout
        // passes the auth repository where withdraw passes the user repository.
        case 141: // app.onboard.LogoutUseCase
        return (T) new LogoutUseCase(singletonCImpl.sessionLocalDataSourceProvider.get(), singletonCImpl.authRepositoryImplProvider.get(), singletonCImpl.networkMonitorProvider.get(), singletonCImpl.firebaseMessagingProviderProvider.get());

        case 142: // app.onboard.WithdrawUseCase
        return (T) new WithdrawUseCase(singletonCImpl.sessionLocalDataSourceProvider.get(), singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.networkMonitorProvider.get(), singletonCImpl.firebaseMessagingProviderProvider.get());

        case 143: // app.domain.user.CheckNicknameUseCase
        return (T) new CheckNicknameUseCase(singletonCImpl.userRepositoryImplProvider.get());

        case 144: // app.domain.user.GetUserListUseCase
        return (T) new GetUserListUseCase(singletonCImpl.sessionLocalDataSourceProvider.get(), singletonCImpl.userRepositoryImplProvider.get());

        case 145: // app.domain.user.UpdateGuestbookUseCase
        return (T) new UpdateGuestbookUseCase(singletonCImpl.userRepositoryImplProvider.get());

        case 146: // app.domain.user.DeleteGuestbookUseCase
        return (T) new DeleteGuestbookUseCase(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.sessionLocalDataSourceProvider.get());

        case 147: // app.domain.user.CommentLikeUseCase
        return (T) new CommentLikeUseCase(singletonCImpl.userRepositoryImplProvider.get());

        case 148: // app.domain.user.FetchGuestbookEventUseCase
        return (T) new FetchGuestbookEventUseCase(singletonCImpl.userRepositoryImplProvider.get());

        // It needs the context and the DownloadManager of case 2.
        case 149: // app.platform.DownloadManagerImageDownloader
        return (T) new DownloadManagerImageDownloader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDownloadManagerProvider.get());

        case 150: // room.DeleteChatRoomUseCase
        return (T) new DeleteChatRoomUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 151: // mate.FetchMateEventUseCase
        return (T) new FetchMateEventUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 152: // app.mate.usecase2.GetCategoryUseCase
        return (T) new GetCategoryUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 153: // app.mate.usecase2.ChatBotUseCase
        return (T) new ChatBotUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 154: // app.mate.usecase2.AvatarListUseCase
        return (T) new AvatarListUseCase(singletonCImpl.avatarRepositoryImplProvider.get());

        case 155: // app.mate.usecase2.GetSubCategoryUseCase
        return (T) new GetSubCategoryUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 156: // app.mate.usecase2.AnimationJsonFileUseCase
        return (T) new AnimationJsonFileUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 157: // answer.AnswerLikeUseCase
        return (T) new AnswerLikeUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 158: // answer.FetchAnswerUseCase
        return (T) new FetchAnswerUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 159: // answer.FetchCommentUseCase
        return (T) new FetchCommentUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 160: // usecase.UpdateMateFollowUseCase
        return (T) new UpdateMateFollowUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 161: // chat.GetChannelUrlUseCase
        return (T) new GetChannelUrlUseCase(singletonCImpl.mateRepositoryImplProvider.get());

        case 162: // app.usecase3.IntegrateChatbotDataUseCase
        return (T) new IntegrateChatbotDataUseCase(singletonCImpl.chatbotRepositoryImplProvider.get());

        case 163: // app.domain.user.GetCommentsUseCase
        return (T) new GetCommentsUseCase(singletonCImpl.userRepositoryImplProvider.get());

        // The notice repository is built here over the notice remote source of case 48.
        case 164: // data.NoticeRepositoryImpl
        return (T) new NoticeRepositoryImpl(singletonCImpl.noticeRemoteDataSourceImplProvider.get());

        case 165: // app.domain.user.UpdateNoticeUseCase
        return (T) new UpdateNoticeUseCase(singletonCImpl.userRepositoryImplProvider.get());

        // It takes the file repository, the mate repository and SendBirdProvider, in that order.
        case 166: // app.di.DependencyHolder
        return (T) new DependencyHolder(singletonCImpl.fileRepositoryImplProvider.get(), singletonCImpl.mateRepositoryImplProvider.get(), singletonCImpl.networkMonitorProvider.get());

        case 167: // app.domain.content.UpdateContentCommentUseCase
        return (T) new UpdateContentCommentUseCase(singletonCImpl.contentRepositoryImplProvider.get());

        case 168: // app.domain.content.FetchBookmarkedContentsUseCase
        return (T) new FetchBookmarkedContentsUseCase(singletonCImpl.contentRepositoryImplProvider.get());

        case 169: // app.usecase.GetKeywordUseCase
        return (T) new GetKeywordUseCase(singletonCImpl.keywordRepositoryImplProvider.get());

        // Cases 170 to 182 all wrap the question repository of id 68.
        case 170: // app.domain.answer.GetAnswerCommentsUseCase
        return (T) new GetAnswerCommentsUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 171: // app.domain.answer.SetAnswerLikeUseCase
        return (T) new SetAnswerLikeUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 172: // app.domain.answer.CommentReactionUseCase
        return (T) new CommentReactionUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 173: // app.domain.answer.DeleteCommentUseCase
        return (T) new DeleteCommentUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 174: // app.domain.answer.SetCommentUseCase
        return (T) new SetCommentUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 175: // app.domain.answer.UpdateCommentUseCase
        return (T) new UpdateCommentUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 176: // app.domain.answer.FetchAnswerEventUseCase
        return (T) new FetchAnswerEventUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 177: // app.domain.answer.FetchCommentEventUseCase
        return (T) new FetchCommentEventUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 178: // app.domain.answer.GetQuestionUseCase
        return (T) new GetQuestionUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 179: // app.domain.answer.SetAnswerUseCase
        return (T) new SetAnswerUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 180: // app.domain.answer.DeleteAnswerUseCase
        return (T) new DeleteAnswerUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 181: // app.domain.answer.GetQuestionsUseCase
        return (T) new GetQuestionsUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        case 182: // app.domain.answer.SetQuestionUseCase
        return (T) new SetQuestionUseCase(singletonCImpl.questionRepositoryImplProvider.get());

        // Any id outside 0 to 182 ends up here. A new binding needs both a new case and a matching
        // providerFor call in initialize.
        default: throw new AssertionError(id);
      }
    }
  }
}
