/*
 * Abstract binding for a screen with a toolbar and a WebView, holding a WebviewViewModel; it
 * reserves one observable local field slot for a subclass.
 */
package app.databinding;

import ai.raltelio.dearmate.view.common.WebviewViewModel;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebviewBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final WebView webView;

    public WebviewViewModel viewModel;

    public WebviewBinding(Object component, View root, Toolbar toolbar, WebView webView) {
        super(component, root, 1);
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
