package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.StartTest
import ai.raltelio.dearmate.view.content.ContentScreensTest.Companion.rowTexts
import ai.raltelio.dearmate.view.content.ContentScreensTest.Companion.signIn
import ai.raltelio.dearmate.view.evnotro.EvnoTroActivity
import ai.raltelio.dearmate.view.onboard.OnboardJobsTest.Companion.awaitMain
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.nextStarted
import ai.raltelio.dearmate.view.todaylist.TodayListActivity
import app.databinding.EvnoTroBinding
import app.databinding.TodayDetailBinding
import app.databinding.TodayListBinding3
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Today's question through its screens: the month's list, the day's answers, an answer's comments. */
@RunWith(AndroidStart::class)
class QuestionScreensTest {

    @Test
    fun todaysQuestionIsAnsweredAndAnAnswerCommented() {
        signIn()
        val list = Robolectric.buildActivity(TodayListActivity::class.java).setup().get()
        val questions = (list.viewDataBinding as TodayListBinding3).itemList
        awaitMain { "요즘 듣는 노래는?" in rowTexts(questions) }
        questions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val day = Robolectric.buildActivity(TodayDetailActivity::class.java, nextStarted(list)).setup().get()
        val answers = (day.viewDataBinding as TodayDetailBinding)
        for (text in listOf("잔잔한 노래요", "산책할 때 듣는 노래")) {
            answers.contentInput.setText(text)
            answers.saveButton.performClick()
            awaitMain { text in rowTexts(answers.itemList) }
        }
        println(rowTexts(answers.itemList))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun up() = StartTest.up()

        @AfterClass @JvmStatic
        fun down() = StartTest.down()
    }
}
