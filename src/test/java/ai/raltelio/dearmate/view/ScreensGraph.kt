/*
 * Builds one test's object graph: a DataGraph for the context, then a Retrofit client whose OkHttp
 * stack shares that graph's session, and from it the notice, inquire, keyword, report and content
 * repositories. signUp and logIn run the app's own register and login use cases on that same
 * graph, so a user they create is the one whose session the repositories' requests carry.
 * awaitMain is the polling loop the screen tests use to let main-looper work run until a condition
 * holds.
 */
package ai.raltelio.dearmate.view

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.model.LoginType
import app.onboard.LoginUseCase
import app.onboard.RegisterUseCase
import app.platform.NetworkStateChecker
import app.remote.ContentRemoteDataSourceImpl
import app.remote.InquireRemoteDataSourceImpl
import app.remote.KeywordRemoteDataSourceImpl
import app.remote.NoticeRemoteDataSourceImpl
import app.remote.ReportRemoteDataSourceImpl
import app.service.ExceptionLogger
import data.ContentRepositoryImpl
import data.DataGraph
import data.InquireRepositoryImpl
import data.KeywordRepositoryImpl
import data.NoticeRepositoryImpl
import data.ReportRepositoryImpl
import di.NetworkModule
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.flow.first
import java.util.UUID

/**
 * The data graph of the sign-in tests plus the repositories the other screens use, on the same
 * session and backend stand-in; users are registered through the app's own use case.
 */
class ScreensGraph(context: Context) {
    val data = DataGraph(context)
    private val network = NetworkModule()
    /**
     * The client takes data.session, so it depends on data being built first. The exception logger
     * passed in drops every exception, and the connectivity service is asserted non-null.
     */
    private val retrofit = network.provideRetrofit(
        network.provideOkHttpClient(
            data.session,
            NetworkStateChecker(context.getSystemService(ConnectivityManager::class.java)!!),
            object : ExceptionLogger { override fun recordException(e: Exception) {} },
        ),
        network.provideGson(),
    )
    /**
     * All five repositories share the one retrofit instance and therefore its session-bearing
     * client.
     */
    val noticeRepository = NoticeRepositoryImpl(NoticeRemoteDataSourceImpl(network.provideNoticeApi(retrofit)))
    val inquireRepository = InquireRepositoryImpl(InquireRemoteDataSourceImpl(network.provideInquireApi(retrofit)))
    val keywordRepository = KeywordRepositoryImpl(KeywordRemoteDataSourceImpl(network.provideKeywordApi(retrofit)))
    val reportRepository = ReportRepositoryImpl(ReportRemoteDataSourceImpl(network.provideReportApi(retrofit)))
    val contentRepository = ContentRepositoryImpl(ContentRemoteDataSourceImpl(network.provideContentApi(retrofit)))

    /** Registers a new e-mail user, who is then the signed-in one; returns its id. */
    suspend fun signUp(password: String = "secret1!", nickname: String = "n" + UUID.randomUUID().toString().take(8)): Long {
        // Each call makes a fresh address from a "u" prefix and eight characters of a random UUID,
        // and the default nickname is built the same way with "n", so repeated sign-ups don't
        // collide in practice.
        RegisterUseCase(data.fileRepository, data.userRepository, data.authRepository, data.session, data.messaging)(
            "u${UUID.randomUUID().toString().take(8)}@example.com", password, null, LoginType.EMAIL, false, nickname, null, "1990-01-01", "소개"
        )
        // The id is the first session value after registration; the !! fails the test if
        // registration left no session.
        return data.userRepository.observeSession().first()!!.userId
    }

    suspend fun logIn(email: String, password: String) = LoginUseCase(data.userRepository, data.authRepository, data.session, data.messaging)(email, password)
}

/** Runs the main looper (where view models resume) until [done] holds or 10 s pass. */
fun awaitMain(done: () -> Boolean) {
    // The deadline is fixed once, before the first check, so the whole wait is capped at 10 000 ms
    // rather than each idle.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Idling runs the queued main-looper tasks. The short sleep gives work on other threads
        // time to post results before done is checked again.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
