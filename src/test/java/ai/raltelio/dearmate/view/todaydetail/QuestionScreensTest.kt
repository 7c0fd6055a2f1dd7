/*
 * Drives today's question end to end in Robolectric. After signing in it opens the list and taps a
 * question row, then builds each next screen from the intent the previous one started, since
 * nothing launches activities by itself here. Every action is followed by awaitMain on a condition
 * read from the visible rows, so the steps run in order and each waits for the round trip its
 * click began. The row helpers search only children already laid out, which is why the class asks
 * for a tall screen.
 */
package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.StartTest
import ai.raltelio.dearmate.view.content.ContentScreensTest.Companion.rowTexts
import ai.raltelio.dearmate.view.content.ContentScreensTest.Companion.signIn
import ai.raltelio.dearmate.view.evnotro.EvnoTroActivity
import ai.raltelio.dearmate.view.onboard.OnboardJobsTest.Companion.awaitMain
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.nextStarted
import ai.raltelio.dearmate.view.todaylist.TodayListActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EvnoTroBinding
import app.databinding.SwipeItemBinding6
import app.databinding.TextTripleBinding
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ButtonAlertDialog
import app.ui.base.ListAlertDialog
import org.robolectric.shadows.ShadowDialog
import app.databinding.TodayDetailBinding
import app.databinding.TodayListBinding3
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** Today's question through its screens: the month's list, the day's answers, an answer's comments. */
@RunWith(AndroidStart::class)
@Config(qualifiers = "h1600dp") // a tall screen, where every row shows without scrolling
class QuestionScreensTest {

    @Test
    fun todaysQuestionIsAnsweredAndAnAnswerCommented() {
        signIn()
        // setup() takes the activity through create, start and resume, so its list is bound before
        // any row is read.
        val list = Robolectric.buildActivity(TodayListActivity::class.java).setup().get()
        val questions = (list.viewDataBinding as TodayListBinding3).itemList
        // The row is looked for only once awaitMain sees its text; clicking earlier would make
        // rowView throw, because first() finds no match.
        awaitMain { "요즘 듣는 노래는?" in rowTexts(questions) }
        rowView(questions, "요즘 듣는 노래는?").performClick()

        // nextStarted yields the intent the list screen started for the detail screen. Passing it
        // on keeps whatever extras the clicked row put there.
        val day = Robolectric.buildActivity(TodayDetailActivity::class.java, nextStarted(list, TodayDetailActivity::class.java)).setup().get()
        val answers = (day.viewDataBinding as TodayDetailBinding)
        awaitMain { day.viewModel.state.value.question != null } // the day's question has come (an answer before it goes nowhere)
        // Each answer is typed, saved and awaited before the next one, so both rows exist before
        // one of them is deleted.
        for (text in listOf("잔잔한 노래요", "산책할 때 듣는 노래")) {
            answers.contentInput.setText(text)
            answers.saveButton.performClick()
            awaitMain { text in rowTexts(answers.itemList) }
        }
        // one's own answer deleted through its menu
        row<TextTripleBinding>(answers.itemList, "잔잔한 노래요").thirdText.performLongClick()
        (ShadowDialog.getLatestDialog() as ListAlertDialog).x.listView.performItemClick(null, 0, 0)
        (ShadowDialog.getLatestDialog() as ButtonAlertDialog).x.positiveButton.performClick()
        // Position 0 of the long-press menu is the delete item, followed by the confirm dialog's
        // positive button. The row disappears only after the deletion comes back.
        awaitMain { "잔잔한 노래요" !in rowTexts(answers.itemList) }
        // the other liked, then opened
        row<TextTripleBinding>(answers.itemList, "산책할 때 듣는 노래").secondText.performClick()
        // The like count is read from the row again on every check, because the list may rebind
        // the row with a new view holder.
        awaitMain { row<TextTripleBinding>(answers.itemList, "산책할 때 듣는 노래").secondText.text.toString() == "1" }
        row<TextTripleBinding>(answers.itemList, "산책할 때 듣는 노래").firstText.performClick()

        // Same hand-off as before: the comment screen is built from the intent the day screen
        // started on the row click.
        val answer = Robolectric.buildActivity(EvnoTroActivity::class.java, nextStarted(day, EvnoTroActivity::class.java)).setup().get()
        val comments = answer.viewDataBinding as EvnoTroBinding
        // The comment screen shows the answer itself as a row, so its text appearing means the
        // answer has loaded.
        awaitMain { "산책할 때 듣는 노래" in rowTexts(comments.answerList) }
        for (text in listOf("좋은 노래네요", "저도 들어볼게요")) {
            comments.messageInput.setText(text)
            comments.sendButton.performClick()
            awaitMain { text in rowTexts(comments.answerList) }
        }
        row<SwipeItemBinding6>(comments.answerList, "좋은 노래네요").countText.performClick()
        // For a comment, the count text after one like reads "좋아요 1개" rather than the bare number
        // that answers show.
        awaitMain { row<SwipeItemBinding6>(comments.answerList, "좋은 노래네요").countText.text.toString() == "좋아요 1개" }
        // the other edited through its drawer, then deleted
        row<SwipeItemBinding6>(comments.answerList, "저도 들어볼게요").editButton.performClick()
        // The edit button loads the comment back into the input. Sending then replaces it, which
        // the check confirms by requiring both the new text present and the old text absent.
        comments.messageInput.setText("꼭 들어볼게요")
        comments.sendButton.performClick()
        awaitMain { "꼭 들어볼게요" in rowTexts(comments.answerList) && "저도 들어볼게요" !in rowTexts(comments.answerList) }
        // The drawer's delete asks for confirmation in a button dialog, as the answer's delete
        // did.
        row<SwipeItemBinding6>(comments.answerList, "꼭 들어볼게요").deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as ButtonAlertDialog).x.positiveButton.performClick()
        awaitMain { "꼭 들어볼게요" !in rowTexts(comments.answerList) }
    }

    /** The row of [list] that shows [text], and its binding. */
    private fun rowView(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { text in rowTexts(it) }
    /**
     * Casts the row's view holder to the adapter's binding holder and its binding to B. A row with
     * another binding type throws ClassCastException here.
     */
    private inline fun <reified B> row(list: RecyclerView, text: String): B =
        (list.getChildViewHolder(rowView(list, text)) as BaseRecyclerViewAdapter.BindingViewHolder<*>).binding as B

    companion object {
        /**
         * StartTest.up runs once before the class's test and StartTest.down once after it.
         */
        @BeforeClass @JvmStatic
        fun up() = StartTest.up()

        @AfterClass @JvmStatic
        fun down() = StartTest.down()
    }
}
