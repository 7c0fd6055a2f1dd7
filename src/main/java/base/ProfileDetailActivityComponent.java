/*
 * The one injection method the profile detail screen's Hilt component provides.
 */
package base;

/**
 * ProfileDetailBaseActivity casts the generated component to this type before injecting ProfileDetailActivity.
 */
public interface ProfileDetailActivityComponent {
    void injectProfileDetailActivity();
}
