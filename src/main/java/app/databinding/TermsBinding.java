/*
 * Holds a toolbar and a web view for the terms screen, with a public view model slot.
 */
package app.databinding;

import ai.raltelio.dearmate.view.terms.TermsViewModel;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class TermsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final WebView webView;
    public TermsViewModel viewModel;

    public TermsBinding(Object obj, View view, Toolbar toolbar2, WebView webView2) {
        // One local field is reserved for an observed value.
        super(obj, view, 1);
        this.toolbar = toolbar2;
        this.webView = webView2;
    }
}
