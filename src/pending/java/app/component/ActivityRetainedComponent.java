package app.component;

public final class ActivityRetainedComponent extends ActivityRetainedInjector {
    public final ActivityRetainedComponent selfReference = this;

    public final AppComponent appComponent;

    public yo.a_2<io.a_2> lazyInstance;

    /**
     * lazyInstance is assigned once here. The Provider's get() creates a new mo.e_2 on each call.
     */
    public ActivityRetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.lazyInstance = qo.a_2.a(new Provider<>());
    }

    /**
     * Each call returns a new builder bound to this retained component through selfReference.
     */
    @Override
    public ActivityComponentBuilder b() {
        return new ActivityComponentBuilder(appComponent, selfReference);
    }

    @Override
    public io.a_2 a() {
        return lazyInstance.get();
    }

    public static final class Provider<T> implements yo.a_2<T> {

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) new mo.e_2();
        }
    }

}
