/*
 * Declares the one injection method the today-request screen's generated component implements.
 */
package todayrequest;

/**
 * TodayRequestBaseActivity casts the generated component to this type before injecting TodayRequestActivity.
 */
public interface TodayRequestActivityComponent {
    void injectTodayRequestActivity();
}
