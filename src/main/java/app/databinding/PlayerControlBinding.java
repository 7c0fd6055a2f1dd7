/*
 * Abstract binding for a player-style control row. It holds play and next image buttons, a
 * progress bar, title, time and duration texts, a cover image, a divider and their layout. It also
 * has a playerState variable typed as a sent text chat message, which a subclass binds.
 */
package app.databinding;

import app.chat4.ChatMessage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlBinding extends ViewDataBinding {
    public final View divider;

    public final ImageView coverImage;

    public final TextView durationView;

    public final LinearLayout controlLayout;

    public final ImageButton playButton;

    public final ImageButton nextButton;

    public final ProgressBar progressBar;

    public ChatMessage.SendTextMessage playerState;

    public final TextView titleView;

    public final TextView timeView;

    /**
     * The arguments do not follow the field order: the layout, both buttons and the progress bar
     * come first, and the divider comes last.
     */
    public PlayerControlBinding(Object obj, View view, LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2, ProgressBar progressBar2, TextView textView, ImageView imageView, TextView textView2, TextView textView3, View view2) {
        super(obj, view, 0);
        this.controlLayout = linearLayout;
        this.playButton = imageButton;
        this.nextButton = imageButton2;
        this.progressBar = progressBar2;
        this.titleView = textView;
        this.coverImage = imageView;
        this.timeView = textView2;
        this.durationView = textView3;
        this.divider = view2;
    }
}
