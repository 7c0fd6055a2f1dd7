/*
 * Abstract data-binding holder for a bottom menu layout. It keeps final references to three
 * image-action sub-bindings, their three labels, a nested click-handler binding and the container.
 * It also has mutable variable fields for four click listeners, four texts and a
 * CustomEmotionSymbolUiModel. The variable fields are only declared here; a concrete subclass
 * implements the abstract setters.
 */
package app.databinding;

import app.chatbot.ui.CustomEmotionSymbolUiModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BottomMenuBinding extends ViewDataBinding {
    public final ImageActionBinding firstItem;
    public final ImageActionBinding secondItem;
    public final ImageActionBinding thirdItem;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final ClickHandlerBinding toolbarBinding;
    public final LinearLayout container;

    public View.OnClickListener fourthClickListener;

    public View.OnClickListener firstClickListener;

    public View.OnClickListener secondClickListener;

    public View.OnClickListener thirdClickListener;

    public String firstText;

    public String secondText;

    public String thirdText;

    public String fourthText;

    public CustomEmotionSymbolUiModel state;

    /**
     * The arguments do not follow the field order: the click-handler binding and the container
     * come first, then the three items and the three labels in order.
     */
    public BottomMenuBinding(Object obj, View view, ClickHandlerBinding clickHandlerBinding, LinearLayout linearLayout, ImageActionBinding imageActionBinding, ImageActionBinding imageActionBinding2, ImageActionBinding imageActionBinding3, TextView textView, TextView textView2, TextView textView3) {
        // The 4 passed up is the number of local field slots ViewDataBinding reserves for observed
        // values.
        super(obj, view, 4);
        this.toolbarBinding = clickHandlerBinding;
        this.container = linearLayout;
        this.firstItem = imageActionBinding;
        this.secondItem = imageActionBinding2;
        this.thirdItem = imageActionBinding3;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
    }

    public abstract void setFirstClickListener(View.OnClickListener l);

    public abstract void setSecondClickListener(View.OnClickListener l);

    public abstract void setThirdClickListener(View.OnClickListener l);

    public abstract void setFourthClickListener(View.OnClickListener l);

    public abstract void setFirstText(String s);

    public abstract void setSecondText(String s);

    public abstract void setThirdText(String s);

    public abstract void setFourthText(String s);

    public abstract void setViewModel(CustomEmotionSymbolUiModel state);
}
