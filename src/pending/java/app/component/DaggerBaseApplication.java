package app.component;

import ai.raltelio.dearmate.DearMateApplication;

import android.app.Application;

import responses.ChannelType;
import responses.HashUtils;

/**
 * Base {@link Application} that builds the application component on demand and injects the
 * application the first time it is created.
 */
public abstract class DaggerBaseApplication extends Application implements po.b_2 {
    public boolean injected = false;

    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
                // Each call builds a new AppComponent with fresh module instances, and the
                // application itself is passed as context.
                @Override
                public AppComponent a() {
                    no.a_2 contextModule = new no.a_2(DaggerBaseApplication.this);
                    b.a_2 configuredModule = new b.a_2(1);
                    ChannelType channelType = new ChannelType();
                    HashUtils hashUtils = new HashUtils();
                    u0.a_2 defaultModule = new u0.a_2();
                    m.c_2 extraModule = new m.c_2();
                    return new AppComponent(contextModule, configuredModule, channelType, hashUtils, defaultModule, extraModule);
                }
            });

    @Override
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        // Inject the application only once; the flag is set before injecting.
        if (!injected) {
            // If the cast or the injection throws, the flag is already true and later calls skip
            // injection. A subclass that is not DearMateApplication fails the cast.
            injected = true;
            ((ApplicationInjector) a())
                    .injectApplication((DearMateApplication) this);
        }
        // Runs after injection, so injected fields are set before Application's own onCreate.
        super.onCreate();
    }

}
