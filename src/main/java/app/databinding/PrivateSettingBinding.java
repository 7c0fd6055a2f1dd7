/*
 * Abstract binding that holds a private settings layout's toolbar, three text views and a view
 * model field, which subclasses fill in. The second text view argument goes to titleNoticePoint02
 * and the third to titleNickName.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.privatesetting.PrivateViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class PrivateSettingBinding extends ViewDataBinding {
    public PrivateViewModel viewModel;
    public final Toolbar title;
    public final TextView titleName;
    public final TextView titleNickName;
    public final TextView titleNoticePoint02;

    public PrivateSettingBinding(Object component, View view, Toolbar toolbar, TextView textView, TextView textView2, TextView textView3) {
        // Passes 1 as the number of observable fields this binding tracks.
        super(component, view, 1);
        this.title = toolbar;
        this.titleName = textView;
        this.titleNoticePoint02 = textView2;
        this.titleNickName = textView3;
    }
}
