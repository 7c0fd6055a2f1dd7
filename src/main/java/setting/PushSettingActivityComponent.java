/*
 * Declares the one injection method the push-settings screen's generated component implements.
 */
package setting;

/**
 * BaseSettingActivity casts the generated component to this type before injecting PushSettingActivity.
 */
public interface PushSettingActivityComponent {
    void injectPushSettingActivity();
}
