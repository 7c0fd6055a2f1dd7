/*
 * Runs each Robolectric test as a fresh app process start. The companion's set-up runs once per
 * JVM, when the runner class loads. beforeTest runs before every test, inside that test's sandbox,
 * where the app's and libraries' classes come from the sandbox class loader, so they are reached
 * only by reflection. Its order counts: work left by the previous test is drained, Branch's
 * settings are read, Branch is shut down and its settings written back, static flags are cleared,
 * Robolectric sets the app up, and only then is external storage pointed at the test's folder.
 */
package ai.raltelio.dearmate

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.io.IOException
import java.lang.reflect.Method
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.ThreadPoolExecutor
import javax.net.ssl.SSLContext

/**
 * Robolectric, starting the process as Android does: the manifest's content providers (Firebase's
 * FirebaseInitProvider, androidx.startup's InitializationProvider with the app's initializers) are
 * created before Application.onCreate, and the process has a default uncaught-exception handler
 * (on a device the runtime's, which Crashlytics' handler hands on to; here Robolectric's, which logs).
 * A new process also starts with no activity in front, no Branch session (nor its stored link params), the
 * image transcoder's native loader not yet set up and no androidx.startup initializer run: that static state (the
 * app's foreground tracker, Branch's SDK, Spectrum's loader flag, androidx.startup's AppInitializer), which would
 * outlive a test here, starts anew for each test, so the manifest's initializers run at each start; the settings
 * a test gave Branch (its hosts, no store referrer) stay. External storage holds the public folders (Pictures,
 * Download...) as on a device, where Robolectric keeps the two apart. This host gives the app no native library folder, which Facebook's SoLoader
 * reads at its set-up: it runs in the library's own test mode (no native sources) instead.
 */
class AndroidStart(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    companion object {
        init {
            // The JDK's TLS classes set themselves up once per JVM from the security providers present then.
            // Robolectric later puts Conscrypt first, which they can't set up from, so they are set up before
            // (the Branch stand-in speaks HTTPS).
            SSLContext.getDefault().socketFactory.createSocket().close()
            // The device this host stands for has no network but this machine: connections to other hosts
            // (Firebase's settings, say) go to a closed local port and fail, as offline.
            val default = ProxySelector.getDefault()
            ProxySelector.setDefault(object : ProxySelector() {
                override fun select(uri: URI): List<Proxy> =
                    if (uri.host == null || uri.host == "localhost" || uri.host.startsWith("127.")) default.select(uri)
                    else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))

                // Failures go to the previous selector, which keeps its own handling of them.
                override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) = default.connectFailed(uri, address, e)
            })
        }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // Set on every test, before super.beforeTest builds the environment.
        System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true")
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // Looked up by name, since the environment's class belongs to the sandbox loader; true
        // makes the manifest's providers be created.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        val tracker = sandbox.robolectricClassLoader.loadClass("app.task.ForegroundTracker")
        // Null fits the two object fields; the Boolean needs setBoolean, as set(null, null) would
        // fail on a primitive.
        tracker.getField("foregroundActivity").set(null, null)
        tracker.getField("backgroundSinceMillis").set(null, null)
        tracker.getField("returnedFromBackground").setBoolean(null, false)
        val spectrum = sandbox.robolectricClassLoader.loadClass("com.facebook.spectrum.SpectrumSoLoader")
        val branch = sandbox.robolectricClassLoader.loadClass("io.branch.referral.Branch")
        val prefs = sandbox.robolectricClassLoader.loadClass("io.branch.referral.PrefHelper")
        // Read before shutDown so the values a test set survive it; settings and set keep one
        // order, so zip pairs each field with its value again.
        val settings = listOf(prefs to "customServerURL_", prefs to "customCDNBaseURL_", branch to "checkInstallReferrer_")
            .map { (cls, name) -> cls.getDeclaredField(name).apply { isAccessible = true } }
        val set = settings.map { it.get(null) }
        // Branch's requests of the test before end, and their answers run, while its instance still stands: an answer
        // run after shutDown finds no instance.
        val tasks = sandbox.robolectricClassLoader.loadClass("android.os.AsyncTask").getField("THREAD_POOL_EXECUTOR").get(null) as ThreadPoolExecutor
        val looper = sandbox.robolectricClassLoader.loadClass("org.robolectric.shadows.ShadowLooper").getMethod("idleMainLooper")
        // With no main looper yet there is no earlier work to drain, and idleMainLooper is not
        // called.
        val tested = sandbox.robolectricClassLoader.loadClass("android.os.Looper").getMethod("getMainLooper").invoke(null) != null
        // Repeats until the pool is idle and empty after the looper ran, because main-looper
        // callbacks can queue new pool tasks.
        if (tested) do {
            while (tasks.activeCount > 0 || tasks.queue.isNotEmpty()) Thread.sleep(10)
            looper.invoke(null)
        } while (tasks.activeCount > 0 || tasks.queue.isNotEmpty())
        // Branch's store of the test before is let go, not shut.
        prefs.getDeclaredField("prefHelper_").apply { isAccessible = true }.set(null, null)
        branch.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        settings.zip(set).forEach { (field, value) -> field.set(null, value) }
        sandbox.robolectricClassLoader.loadClass("com.facebook.soloader.SoLoader").getMethod("setInTestMode").invoke(null)
        (spectrum.getDeclaredField("sAlreadyInitialized").apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
        sandbox.robolectricClassLoader.loadClass("androidx.startup.AppInitializer").getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Everything above must come before this call, which sets the application up; the storage
        // below uses its temp folder, so it comes after.
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // the test's own folder, made when the app is set up
        val temp = sandbox.robolectricClassLoader.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getTempDirectory").invoke(null)
        val storage = temp.javaClass.getMethod("createIfNotExists", String::class.java).invoke(temp, "external-storage")
        val storageEnvironment = sandbox.robolectricClassLoader.loadClass("org.robolectric.shadows.ShadowEnvironment")
        // Both setters get the same folder, so the public folders lie inside external storage.
        for (name in listOf("setExternalStorageDirectory", "setExternalStoragePublicDirectory")) storageEnvironment.getMethod(name, java.nio.file.Path::class.java).invoke(null, storage)
    }
}
