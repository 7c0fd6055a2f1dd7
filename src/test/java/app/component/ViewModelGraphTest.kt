package app.component

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import di.AppModule
import di.DataStoreModule
import di.DatabaseModule
import di.FirebaseModule
import di.NetworkModule
import java.lang.reflect.ParameterizedType
import ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ai.raltelio.dearmate.AndroidStart
import org.robolectric.annotation.Config
import standin.BackendServer

/**
 * Every view model of the view-model component's map is built through Hilt's factory from the
 * application component's providers: a provider of the wrong type, or a key the activity component
 * does not name, fails here.
 */
@RunWith(AndroidStart::class)
@Config(application = Application::class)
class ViewModelGraphTest {
    @Test
    fun everyViewModelOfTheMapIsBuilt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Every module is built with its no-argument constructor, plus the application context
        // module.
        val appComponent = AppComponent(
            ApplicationContextModule(app), AppModule(), DatabaseModule(), DataStoreModule(), FirebaseModule(), NetworkModule(),
        )
        // The activity component takes both the application component and a retained component
        // made from it.
        val activityComponent = ActivityComponentImpl(appComponent, ActivityRetainedComponent(appComponent))
        // the view models the view-model component has a provider for
        val viewModelClasses = ViewModelComponentImpl::class.java.declaredFields
            .filter { it.type == ViewModelComponentImpl.SwitchingProvider::class.java }
            .map { (it.genericType as ParameterizedType).actualTypeArguments[0] as Class<*> }
        // Hilt's factory, as a screen's base hands it out: a view model it does not know goes to the
        // default factory, which cannot build it
        // the screens' arguments that some view models require
        val arguments = Intent(app, ScreenActivity::class.java)
            .putExtra("MATE_ID", 1).putExtra("CONTENT_ID", 1).putExtra("contentId", 1).putExtra("MARKETING_CHATBOT_ID", 1).putExtra("mateId", 1).putExtra("EXTRA_ID", 1)
            .putExtra("StateUserId", 1L).putExtra("STATE_ANSWER_ID", 1).putExtra("CHANNEL_URL", "channel").putExtra("mateName", "mate").putExtra("url", "about:blank").putExtra("title", "title")
            .putExtra("CHATBOT_ID", 1).putExtra("SENDBIRD_CHAT_URL", "channel").putExtra("EVENT_PAGE_INFO", "event")
        // The intent becomes the activity's own, so a view model reading screen arguments finds
        // every key, with Int, Long or String values.
        val activity = Robolectric.buildActivity(ScreenActivity::class.java, arguments).setup().get()
        // This must be set before the factory is asked for, since Hilt reaches the component
        // through generatedComponent(). Reading it unset throws
        // UninitializedPropertyAccessException.
        activity.component = activityComponent
        val factory = DefaultViewModelFactories.getActivityFactory(activity, activity.defaultViewModelProviderFactory)
        // (the custom mate's page is opened from the mate screen, which has cached the mate's profile it reads)
        for (viewModelClass in viewModelClasses - CustomChatBotDetailViewModel::class.java) {
            // Each class goes through a ViewModelProvider on the activity's store, so the factory
            // builds it on first request. The cast is unchecked because the classes come from
            // reflection.
            @Suppress("UNCHECKED_CAST")
            val viewModel = ViewModelProvider(activity, factory)[viewModelClass as Class<ViewModel>]
            // Exact class equality, so a factory that hands back a subclass or a different model
            // fails.
            assertEquals(viewModelClass, viewModel.javaClass)
        }
    }

    /** An activity whose generated component is the activity component under test. */
    class ScreenActivity : ComponentActivity(), GeneratedComponentManager<Any> {
        /**
         * lateinit because the component is made outside the activity and assigned only after
         * setup().
         */
        lateinit var component: Any
        override fun generatedComponent() = component
    }

    companion object {
        /**
         * One backend serves the whole class; it is started before the test and stopped after it.
         */
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
