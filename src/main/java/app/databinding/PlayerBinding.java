/*
 * Holds a player screen's close button, ExoPlayer PlayerView and toolbar; it has no bound variable
 * and no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final PlayerView playerView;
    public final Toolbar toolbar;

    public PlayerBinding(Object obj, View view, ImageButton imageButton, PlayerView playerView, Toolbar toolbar) {
        super(obj, view, 0);
        this.closeButton = imageButton;
        this.playerView = playerView;
        this.toolbar = toolbar;
    }
}
