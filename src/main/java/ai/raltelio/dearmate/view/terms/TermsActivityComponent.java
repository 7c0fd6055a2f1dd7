/*
 * Declares the single injection call that the terms screen's generated base makes on its
 * component.
 */
package ai.raltelio.dearmate.view.terms;

/**
 * TermsActivityBase casts the generated component to this type before injecting TermsActivity.
 */
public interface TermsActivityComponent {
    void injectTermsActivity();
}
