/*
 * Abstract binding holding one label text view and a question feed item variable named
 * clickHandler, with no local field slots.
 */
package app.databinding;

import feed2.FeedItem;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextLabelBinding extends ViewDataBinding {
    public final TextView labelView;

    public FeedItem.QuestionFeedItem clickHandler;

    public TextLabelBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.labelView = textView;
    }
}
