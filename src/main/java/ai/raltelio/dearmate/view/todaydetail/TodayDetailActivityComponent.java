/*
 * Gives the today-detail screen's generated base one method to cast its component to and call.
 */
package ai.raltelio.dearmate.view.todaydetail;

/**
 * TodayDetailActivityBase casts the generated component to this type before injecting TodayDetailActivity.
 */
public interface TodayDetailActivityComponent {
    void injectTodayDetailActivity();
}
