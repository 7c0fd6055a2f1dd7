/*
 * InquireFragmentBase casts the component to this contract and calls inject on it.
 */
package app.setting.inquire;

public interface InquireFragmentComponent {
    void inject();
}
