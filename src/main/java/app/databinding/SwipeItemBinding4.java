/*
 * Holds the view handles of a swipe-reveal row and the CommentItem.ChildComment variable, stored
 * in mTitle; the super call registers no observable fields.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout;
import comment.ui.CommentItem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SwipeItemBinding4 extends ViewDataBinding {
    public final ImageButton mBody;
    public final ImageButton mDate;
    public final ImageView mStatus;
    public final ImageButton mSubtitle;
    public CommentItem.ChildComment mTitle;
    public final SwipeRevealLayout mSwipeLayout;
    public final TextView mLabel;
    public final TextView mCaption;
    public final TextView mMeta;
    public final TextView mInfo;
    public final TextView mHeader;

    /**
     * Each view argument goes to the field of the matching name; mTitle is not set here.
     */
    public SwipeItemBinding4(Object component, View view, ImageButton body, ImageButton date, ImageView status, ImageButton subtitle, SwipeRevealLayout swipeLayout, TextView label, TextView caption, TextView meta, TextView info, TextView header) {
        super(component, view, 0);
        this.mBody = body;
        this.mDate = date;
        this.mStatus = status;
        this.mSubtitle = subtitle;
        this.mSwipeLayout = swipeLayout;
        this.mLabel = label;
        this.mCaption = caption;
        this.mMeta = meta;
        this.mInfo = info;
        this.mHeader = header;
    }
}
