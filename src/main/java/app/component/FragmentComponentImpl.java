/*
 * Each instance is built with the activity component it belongs to and keeps that reference for
 * its whole life. Every inject method takes no argument and does nothing, so calling them in any
 * order, or not at all, changes no state. Only the factory lookup does work: it returns whatever
 * the activity component returns, so fragment and activity view models are built through the same
 * factory.
 */
package app.component;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component (Hilt's FragmentCImpl). The app's fragments have no injected fields, so
 * each inject method only satisfies its fragment's injector; view models come from the activity
 * component's factory.
 */
public final class FragmentComponentImpl extends FragmentComponent {
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public void inject() {

    }

    @Override
    public void injectAlertFeedbackFragment() {

    }

    @Override
    public void injectReportBottomSheetFragment() {

    }

    @Override
    public void injectMainFeedFragment() {

    }

    @Override
    public void injectMainProfileFragment() {

    }

    @Override
    public void injectChatFragment() {

    }

    @Override
    public void injectMainMateFragment() {

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
