/*
 * Binds a title, a subtitle string and a click listener to a layout with an icon image and an
 * action image. Each setter stores its value, sets its own dirty bit (1 title, 2 subtitle, 4
 * listener) and requests a rebind. invalidateAll sets bit 8, which every mask in executeBindings
 * includes. executeBindings loads the subtitle as the icon's image source, attaches the listener
 * to the action view, and shows or hides the action view by comparing title and subtitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.binding.callback.ImageLoader;
import androidx.appcompat.content.res.AppCompatResources;

public final class ImageButtonBinding extends ImageActionBinding {

    public long dirtyFlags = -1L;

    public ImageButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots and no includes or id map: 0 the root, 1 the icon view, 2 the action view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageButtonBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (ImageView) bindings[2]);

        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Dispatches by variable id to the typed setters, so both paths share the same dirty-bit
        // and notification steps; unknown ids return false.
        if (5 == variableId) {
            setTitle((String) variable);
        } else if (7 == variableId) {
            setSubtitle((String) variable);
        } else if (10 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setTitle(String value) {
        this.titleText = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String value) {
        this.subtitle = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        int iconVisibility = 0;

        long dirty = 0;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        boolean sameTitle = false;
        String title = titleText;
        String iconUrl = subtitle;
        View.OnClickListener listener = clickListener;

        // Mask 11 is bits 1, 2 and 8, the inputs that the action view's visibility depends on.
        long masked = dirty & 11L;
        if (masked != 0L) {
            // sameTitle holds when title and iconUrl are the same reference, as when both are
            // null. iconVisibility then becomes 8 (View.GONE); otherwise it stays 0
            // (View.VISIBLE).
            sameTitle = (title == iconUrl);
            if (masked != 0) {
                if (sameTitle) dirty |= 32; else dirty |= 16;
            }
            if (sameTitle) iconVisibility = 8;
        }

        long clickMask = dirty & 12L;
        // Mask 10 is bits 2 and 8, so the icon image is reloaded only when the subtitle changes or
        // on a full invalidation, with a drawable resolved from the icon view's context passed
        // alongside.
        if ((dirty & 10L) != 0L) {
            ImageView view = iconView;
            ImageLoader.loadImageInternal(view, iconUrl, AppCompatResources.getDrawable(view.getContext(), 2131230900), false, 16.0f, null, false, null, null);
        }

        // clickMask 12 covers bits 4 and 8; passing a null listener clears any earlier one on the
        // action view.
        if (clickMask != 0L) {
            actionView.setOnClickListener(listener);
        }

        if ((dirty & 11L) != 0L) {
            actionView.setVisibility(iconVisibility);
        }
    }
}
