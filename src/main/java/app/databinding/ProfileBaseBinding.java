/*
 * Base binding for a profile screen that holds a close button, an icon, a pager, a read-more
 * description and several TextViews. The constructor only stores them, and mHandler, the one
 * non-final field, is left public for others to set.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.DearReadMoreTextView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.feed.FeedItem;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final ImageButton mCloseButton;
    public final TextView mCountText;
    public final DearReadMoreTextView mDescription;
    public final ImageView mIconView;
    public final TextView mLabelText;
    public final ViewPager2 mPager;
    public FeedItem.Item mHandler;
    public final TextView mSubtitle;
    public final TextView mTitle;
    public final TextView mboundView7;

    /**
     * Argument order differs from field order: the sixth view argument, textView4, becomes
     * mboundView7, and the last argument is the ViewPager2.
     */
    public ProfileBaseBinding(Object obj, View view, TextView textView, ImageButton imageButton, ImageView imageView, TextView textView2, DearReadMoreTextView textView3, TextView textView4, TextView textView5, TextView textView6, ViewPager2 viewPager2) {
        super(obj, view, 0);
        this.mTitle = textView;
        this.mCloseButton = imageButton;
        this.mIconView = imageView;
        this.mSubtitle = textView2;
        this.mDescription = textView3;
        this.mboundView7 = textView4;
        this.mCountText = textView5;
        this.mLabelText = textView6;
        this.mPager = viewPager2;
    }
}
