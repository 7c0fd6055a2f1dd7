package app.sync;

import android.content.Context;
import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

/**
 * Loads a Lottie composition from a raw resource. The weakly held context is preferred, and the strongly
 * held one is used once it has been collected.
 */
public final class ContextWeakCallable implements Callable {
    public final WeakReference contextRef;
    public final Context context;
    public final int flags;
    public final String name;

    public ContextWeakCallable(WeakReference weakReference, Context context, int flags, String name) {
        this.contextRef = weakReference;
        this.context = context;
        this.flags = flags;
        this.name = name;
    }

    @Override
    public final Object call() {
        Reference reference = this.contextRef;
        Context context;
        Context context2 = (Context) reference.get();
        if (context2 != null) {
            context = context2;
        } else {
            context = this.context;
        }
        return LottieCompositionFactory.fromRawResSync(context, this.flags, this.name);
    }
}
