package ai.raltelio.dearmate

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric, starting the process as Android does: the manifest's content providers (Firebase's
 * FirebaseInitProvider, androidx.startup's InitializationProvider with the app's initializers) are
 * created before Application.onCreate, and the process has a default uncaught-exception handler
 * (on a device the runtime's, which Crashlytics' handler hands on to; here Robolectric's, which logs).
 */
class AndroidStart(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true")
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
