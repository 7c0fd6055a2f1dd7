/*
 * The single hook that DaggerBaseApplication.onCreate calls, once, to inject the application
 * object.
 */
package app.component;

import ai.raltelio.dearmate.DearMateApplication;

public interface ApplicationInjector {
    void injectApplication(DearMateApplication application);
}
