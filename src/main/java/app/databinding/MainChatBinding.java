/*
 * Holds a chat screen's ComposeView, two included bindings (one for list state and one for input)
 * and a MainChatViewModel variable for a subclass to bind. The 3 passed to the base constructor
 * sets how many local fields it can observe.
 */
package app.databinding;

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class MainChatBinding extends ViewDataBinding {

    public final ComposeView composeView;
    
    public final SettingsItemBinding listStateBinding;

    public final ViewBaseBinding inputBinding;

    public MainChatViewModel viewModel;

    public MainChatBinding(Object bindingComponent, View view, ComposeView composeView, SettingsItemBinding listStateBinding, ViewBaseBinding inputBinding) {
        super(bindingComponent, view, 3);
        this.composeView = composeView;
        this.listStateBinding = listStateBinding;
        this.inputBinding = inputBinding;
    }
}
