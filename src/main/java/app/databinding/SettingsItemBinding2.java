/*
 * Abstract binding base that holds an EmojiMenuUiModel in itemView and observes no local fields.
 */
package app.databinding;

import app.chat4.EmojiMenuUiModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding2 extends ViewDataBinding {

    public EmojiMenuUiModel itemView;

    public SettingsItemBinding2(Object vbd, View root) {
        super(vbd, root, 0);
    }
}
