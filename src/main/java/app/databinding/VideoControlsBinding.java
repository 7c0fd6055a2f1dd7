/*
 * Holds a playback controls layout built around ExoPlayer's DefaultTimeBar, with two image
 * buttons, two text views and a Barrier, and binds no data to it. Six ids fill binding slots 1 to
 * 6, and the root FrameLayout is slot 0. executeBindings only clears the dirty flag, so every view
 * keeps whatever the layout or other code gives it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import ai.raltelio.dearmate.R;

public final class VideoControlsBinding extends BaseViewBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(2131362148, 1);
        viewIds.put(2131362146, 2);
        viewIds.put(2131362127, 3);
        // This id comes from the app's own R, so the tag call below names the data binding
        // library's R in full to avoid the clash.
        viewIds.put(R.id.bottom, 4);
        viewIds.put(2131362143, 5);
        viewIds.put(2131362142, 6);
    }

    public VideoControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Looks up the layout's views once and passes them on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private VideoControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, null);
        Barrier barrier = (Barrier) bindings[4];
        TextView textView = (TextView) bindings[3];
        ImageButton imageButton = (ImageButton) bindings[6];
        ImageButton imageButton2 = (ImageButton) bindings[5];
        TextView textView2 = (TextView) bindings[2];
        DefaultTimeBar timeBar = (DefaultTimeBar) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; setting it just schedules a pass that clears it again.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No fields are observed, so only invalidateAll dirties this binding.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts any variable id without storing the value.
        return true;
    }
}
