/*
 * Holds the view handles of a pager item layout with a ViewPager2 and a read-more text view, plus
 * the ContentUiModel variable in mItem; the super call registers no observable fields.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.DearReadMoreTextView;
import app.content.model.ContentUiModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerItemBinding extends ViewDataBinding {
    public final Button mAvatar;
    public final TextView mButton;
    public final ImageButton mImage;
    public final ImageButton mMeta;
    public final ImageView mName;
    public final TextView mPosition;
    public final ImageButton mPrevButton;
    public final TextView mSummary;
    public final DearReadMoreTextView mTitle;
    public final TextView mStat;
    public ContentUiModel mItem;
    public final TextView mCaption;
    public final ViewPager2 mViewPager;

    /**
     * Arguments are stored under other field names: button in mAvatar, details in mButton, endIcon
     * in mImage, header in mMeta, home in mPrevButton, icon in mName, meta in mSummary, prevButton
     * in mTitle, stat2 in mPosition and title in mCaption; only stat and viewPager keep matching
     * names.
     */
    public PagerItemBinding(Object component, View view, Button button, TextView details, ImageButton endIcon, ImageButton header, ImageButton home, ImageView icon, TextView meta, DearReadMoreTextView prevButton, TextView stat, TextView stat2, TextView title, ViewPager2 viewPager) {
        super(component, view, 0);
        this.mAvatar = button;
        this.mButton = details;
        this.mImage = endIcon;
        this.mMeta = header;
        this.mPrevButton = home;
        this.mName = icon;
        this.mSummary = meta;
        this.mTitle = prevButton;
        this.mStat = stat;
        this.mPosition = stat2;
        this.mCaption = title;
        this.mViewPager = viewPager;
    }
}
