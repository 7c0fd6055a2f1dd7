/*
 * Holds the view handles for the letter bottom-sheet layout and inflates it; the constructor
 * stores each view argument in a field, with the caption argument stored twice. The super call
 * registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {
    public static final int VIEW_ID_NONE = 0;
    public final ImageView mAvatar;
    public final ConstraintLayout mActionArea;
    public final TextView mCaption;
    public final ConstraintLayout mImage;
    public final TextView mMeta;
    public final NestedScrollView mRoot;
    public final ImageView mScroll;
    public final TextView mSubtitle;
    public final TextView mTitle;
    /** The letter area (layout id contentContainer) that sharing saves as a picture. */
    public final ConstraintLayout contentContainer;

    /**
     * Arguments land under other names: caption is stored in both mImage and contentContainer,
     * image in mMeta and meta in mCaption; the rest keep matching names.
     */
    public ScrollContentBinding(Object component, View view, ConstraintLayout actionArea, ImageView avatar, ConstraintLayout caption, TextView image, TextView meta, NestedScrollView root, ImageView scroll, TextView subtitle, TextView title) {
        super(component, view, VIEW_ID_NONE);
        this.mActionArea = actionArea;
        this.mAvatar = avatar;
        this.mImage = caption;
        this.mMeta = image;
        this.mCaption = meta;
        this.mRoot = root;
        this.mScroll = scroll;
        this.mSubtitle = subtitle;
        this.mTitle = title;
        this.contentContainer = caption;
    }

    /**
     * Inflates bottom_sheet_letter through inflateInternal with the default binding component;
     * attachToRoot decides whether the new view is added to root.
     */
    public static ScrollContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, ai.raltelio.dearmate.R.layout.bottom_sheet_letter, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
