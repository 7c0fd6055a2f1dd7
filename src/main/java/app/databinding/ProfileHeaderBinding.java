/*
 * Declares the views of a profile header for a subclass to bind: avatar and background images,
 * name, bio and count texts, and a divider. It also declares a profileState variable of type
 * ChatMessage.ReceiveMessage. The 0 passed to the base constructor means no local fields are
 * observed.
 */
package app.databinding;

import app.chat4.ChatMessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final ImageView avatarView;
    public final ImageView backgroundView;
    public final TextView nameView;
    public final TextView bioView;
    public final TextView countView;
    public final View dividerView;

    public ChatMessage.ReceiveMessage profileState;

    public ProfileHeaderBinding(Object bindingComponent, View view, ImageView avatarView, ImageView backgroundView, TextView nameView, TextView bioView, TextView countView, View dividerView) {
        super(bindingComponent, view, 0);
        this.avatarView = avatarView;
        this.backgroundView = backgroundView;
        this.nameView = nameView;
        this.bioView = bioView;
        this.countView = countView;
        this.dividerView = dividerView;
    }
}
