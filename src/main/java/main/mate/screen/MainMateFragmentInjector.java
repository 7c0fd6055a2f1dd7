/*
 * Declares the mate tab fragment's no-argument injection entry point.
 */
package main.mate.screen;

/**
 * BaseBindingFragment casts the generated component to this type on first attach.
 */
public interface MainMateFragmentInjector {
    void injectMainMateFragment();
}
