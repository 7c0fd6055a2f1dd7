/*
 * Holds the view handles of a layout with a nested RecyclerView, plus the ReceiveLetterMessage
 * variable in mPresenter; the super call registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat4.ChatMessage;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final TextView mAvatar;
    public ChatMessage.ReceiveLetterMessage mPresenter;
    public final ImageView mSubtitle;
    public final RecyclerView mTitle;
    public final TextView mName;
    public final TextView mDate;

    /**
     * mPresenter is not set here; the RecyclerView goes to mTitle and the ImageView to mSubtitle,
     * and the text views keep matching names.
     */
    public RecyclerBinding(Object component, View view, TextView avatar, ImageView subtitle, RecyclerView title, TextView date, TextView name) {
        super(component, view, 0);
        this.mAvatar = avatar;
        this.mSubtitle = subtitle;
        this.mTitle = title;
        this.mDate = date;
        this.mName = name;
    }
}
