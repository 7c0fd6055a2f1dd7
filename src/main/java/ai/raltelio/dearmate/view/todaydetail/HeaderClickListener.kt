/*
 * One click listener class serves two header views and picks its action from the kind given at
 * construction.
 */
package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.view.main.MainActivity
import ai.raltelio.dearmate.view.todaylist.TodayListActivity
import android.view.View

/**
 * The today-question screen's header clicks: kind 0 is the empty state's button, which goes home;
 * kind 1 is the question title, which opens the list of earlier questions.
 */
class HeaderClickListener(private val activity: TodayDetailActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind other than 0 takes the else branch, so a kind of 2 or -1 also opens the
        // question list.
        when (kind) {
            0 -> MainActivity.launch(activity)
            else -> activity.startActivity(TodayListActivity.createIntent(activity))
        }
    }
}
