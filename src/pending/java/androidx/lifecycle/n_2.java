/*
 * Reacts to lifecycle events from source. On DESTROYED it cancels parentJob and calls
 * controller.a(). While the state is below controller.b, it sets the queue's a flag. Otherwise, if
 * that flag is set, it clears it and calls the queue's a(), throwing IllegalStateException when
 * the queue's b flag is set.
 */
package androidx.lifecycle;

import coroutines.CancellableJob;
import np.Intrinsics;

public final class n_2 implements t_2 {
    public final o_2 r;
    public final CancellableJob s;

    @Override
    public final void f(v_2 source, m_2.a_2 event) {
        o_2 controller = this.r;
        CancellableJob parentJob = this.s;
        Intrinsics.f(controller, "this$0");
        Intrinsics.f(parentJob, "$parentJob");
        if (source.getLifecycle().b() == m_2.b_2.DESTROYED) {
            parentJob.cancel(null);
            controller.a();
        } else if (source.getLifecycle().b().compareTo(controller.b) < 0) {
            controller.c.a = true;
        } else {
            f_2 dispatchQueue = controller.c;
            if (dispatchQueue.a) {
                if (dispatchQueue.b) {
                    throw new IllegalStateException("Cannot resume a finished dispatcher");
                }
                dispatchQueue.a = false;
                dispatchQueue.a();
            }
        }
    }

    public n_2(o_2 r, CancellableJob s) {
        this.r = r;
        this.s = s;
    }
}
