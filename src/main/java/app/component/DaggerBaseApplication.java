/*
 * Base application that owns the app-wide dependency component. The component manager builds an
 * AppComponent from a fresh set of modules when it is first asked for it, and onCreate uses that
 * component to inject the application before the platform's own onCreate runs.
 */
package app.component;

import ai.raltelio.dearmate.DearMateApplication;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import di.AppModule;
import di.DataStoreModule;
import di.DatabaseModule;
import di.FirebaseModule;
import di.NetworkModule;

/**
 * Base {@link Application} that builds the application component on demand and injects the
 * application the first time it is created.
 */
public abstract class DaggerBaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public AppComponent get() {
                    // ApplicationContextModule here is Hilt's imported class, which shadows the
                    // same-named builder in this package; it wraps this application as the
                    // context.
                    ApplicationContextModule contextModule = new ApplicationContextModule(DaggerBaseApplication.this);
                    AppModule appModule = new AppModule();
                    DatabaseModule databaseModule = new DatabaseModule();
                    DataStoreModule dataStoreModule = new DataStoreModule();
                    FirebaseModule firebaseModule = new FirebaseModule();
                    NetworkModule networkModule = new NetworkModule();
                    return new AppComponent(contextModule, appModule, databaseModule, dataStoreModule, firebaseModule, networkModule);
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject the application only once; the flag is set before injecting.
        if (!injected) {
            // The casts below need the component to be an ApplicationInjector and this object a
            // DearMateApplication, or a ClassCastException is thrown.
            injected = true;
            ((ApplicationInjector) generatedComponent())
                    .injectApplication((DearMateApplication) this);
        }
        // Injection comes before super.onCreate(), so injected fields are already set when the
        // base class runs.
        super.onCreate();
    }

}
