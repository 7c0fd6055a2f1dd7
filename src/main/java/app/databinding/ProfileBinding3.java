/*
 * Holds the views of a profile-style layout (a container, back and more buttons, avatar and badge
 * images, a progress bar, name and bio texts, and a divider) with a ChatMessage.SendImageMessage
 * item as its variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat4.ChatMessage;

public abstract class ProfileBinding3 extends ViewDataBinding {

    /**
     * Public and not final; nothing in this class assigns it.
     */
    public ChatMessage.SendImageMessage item;

    public final LinearLayout container;
    public final ImageButton backButton;
    public final ImageButton moreButton;
    public final ImageView avatarImage;
    public final ProgressBar progressBar;
    public final TextView nameText;
    public final ImageView badgeImage;
    public final TextView bioText;
    public final View divider;

    public ProfileBinding3(Object obj, View view, LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2, ImageView imageView, ProgressBar progressBar, TextView textView, ImageView imageView2, TextView textView2, View view2) {
        // Zero local field slots. The nine view arguments after obj and view are assigned one to
        // one to the fields in declaration order.
        super(obj, view, 0);
        this.container = linearLayout;
        this.backButton = imageButton;
        this.moreButton = imageButton2;
        this.avatarImage = imageView;
        this.progressBar = progressBar;
        this.nameText = textView;
        this.badgeImage = imageView2;
        this.bioText = textView2;
        this.divider = view2;
    }
}
