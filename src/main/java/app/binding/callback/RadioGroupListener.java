/*
 * Forwards a radio group's selection to a stored callback, passing the callback's source id
 * together with the tag of the button that became checked.
 */
package app.binding.callback;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.binding.listener.IntObjectCallback;


public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final IntObjectCallback listener;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        IntObjectCallback observer = this.listener;
        RadioButton view = (RadioButton) group.findViewById(checkedId);
        // When the selection is cleared the id is -1, which findViewById resolves to null, so
        // nothing is reported and only a checked button's tag is sent.
        if (view != null && view.isChecked()) {
            Object tag = view.getTag();
            observer.listener.onValueChanged(observer.sourceId, tag);
        }
    }

    public RadioGroupListener(IntObjectCallback listener) {
        this.listener = listener;
    }
}
