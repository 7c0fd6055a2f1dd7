/*
 * Builds the repositories from real data sources, DAOs and the network module, over an in-memory
 * database and a fresh preferences file, so tests can use the data layer without the DI graph. The
 * single session store is shared by the OkHttp client and by the user and mate repositories.
 */
package data

import ai.raltelio.dearmate.local.room.DearDatabase
import android.content.Context
import android.net.ConnectivityManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.chat2.PeriodicTask
import app.local.FileLocalDataSource
import app.local.SessionLocalDataSource
import app.local.UserDataSource
import app.local.UserLocalSource
import app.platform.NetworkStateChecker
import app.remote.AuthRemoteDataSourceImpl
import app.remote.CommonRemoteDataSourceImpl
import app.remote.FileRemoteDataSourceImpl
import app.remote.UserRemoteDataSourceImpl
import app.remote.VerificationRemoteDataSourceImpl
import app.service.ExceptionLogger
import di.NetworkModule
import java.io.File
import java.util.UUID

/**
 * The data layer wired the way the app's graph wires it, against the backend stand-in; FCM topic
 * (un)subscriptions are recorded instead of sent.
 */
class DataGraph(context: Context) {
    /**
     * Each PeriodicTask call appends one entry here, in call order.
     */
    val topics = mutableListOf<String>()
    /**
     * A random file name gives each graph its own DataStore file, since DataStore allows only one
     * active instance per file in a process.
     */
    val session = SessionLocalDataSource(
        PreferenceDataStoreFactory.create(produceFile = {
            File(context.filesDir, "datastore/${UUID.randomUUID()}.preferences_pb")
        })
    )
    /**
     * Starts empty for every graph and lasts only as long as this database object.
     */
    val database: DearDatabase = Room.inMemoryDatabaseBuilder(context, DearDatabase::class.java)
        .addMigrations(DearDatabase.NOTIFICATION_MIGRATION)
        .build()

    private val network = NetworkModule()
    /**
     * One Retrofit instance backs every API below. The ConnectivityManager lookup uses !!, so it
     * throws if the service is absent, and the exception logger discards whatever it is given.
     */
    private val retrofit = network.provideRetrofit(
        network.provideOkHttpClient(
            session,
            NetworkStateChecker(context.getSystemService(ConnectivityManager::class.java)!!),
            object : ExceptionLogger { override fun recordException(e: Exception) {} },
        ),
        network.provideGson(),
    )

    val authRepository = AuthRepositoryImpl(
        AuthRemoteDataSourceImpl(network.provideAuthApi(retrofit)), UserLocalSource(database.getPrimaryDao())
    )
    /**
     * The user repository also receives the shared session store.
     */
    val userRepository = UserRepositoryImpl(
        UserRemoteDataSourceImpl(network.provideUserApi(retrofit)), UserDataSource(database.getQuaternaryDao()), session
    )
    val commonRepository = CommonRepositoryImpl(CommonRemoteDataSourceImpl(network.provideCommonApi(retrofit)))
    val fileRepository = FileRepositoryImpl(
        FileRemoteDataSourceImpl(network.provideFileApi(retrofit), network.provideImageApi(retrofit)),
        FileLocalDataSource(context.contentResolver),
    )
    /**
     * These source classes are named with their full package here rather than imported.
     */
    val mateRepository = MateRepositoryImpl(
        app.remote.MateRemoteDataSourceImpl(network.provideMateApi(retrofit)), app.local.MateLocal(database.getTertiaryDao()), session
    )
    val verificationRepository = VerificationRepositoryImpl(VerificationRemoteDataSourceImpl(network.provideVerificationApi(retrofit)))

    /**
     * Each call records a string naming its interval; for example, start(60) appends "unsubscribed
     * 60" and stop(60) appends "subscribed 60".
     */
    val messaging = object : PeriodicTask {
        override suspend fun start(interval: Long) { topics += "unsubscribed $interval" }
        override suspend fun stop(interval: Long) { topics += "subscribed $interval" }
    }
}
