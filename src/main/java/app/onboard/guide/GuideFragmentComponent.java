/*
 * Exposes a single no-argument inject call for the guide dialog fragment.
 */
package app.onboard.guide;

/**
 * FragmentBase casts its component to this and calls inject() once per GuideDialogFragment.
 */
public interface GuideFragmentComponent {
    void inject();
}
