/*
 * Holds a question with its id, date string, text, creation time, optional author and answers, and
 * moves it through an Android Parcel. createdAt is written with Java serialization, the user
 * follows a presence int, and the answers follow their count. CREATOR reads these back in the same
 * order. Two copyWithAnswers functions give a Question with new answers and every other field
 * kept.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import java.util.ArrayList

data class Question(
    val id: Int,
    val date: String,
    val question: String,
    val createdAt: ZonedDateTime,

    val user: User2?,
    val answers: List<Answer>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(date)
        dest.writeString(question)
        // ZonedDateTime has no Parcel writer of its own, so it goes through Java serialization and
        // is cast back on read.
        dest.writeSerializable(createdAt)
        // Presence marker for the optional user
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
        // The count comes first so the reader knows how many answers to read; for two answers it
        // writes 2, then each answer's fields in list order.
        dest.writeInt(answers.size)
        for (answer in answers) {
            answer.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
            override fun createFromParcel(source: Parcel): Question = Question(
                id = source.readInt(),
                date = source.readString()!!,
                question = source.readString()!!,
                createdAt = source.readSerializable() as ZonedDateTime,
                user = if (source.readInt() == 0) null else User2.CREATOR.createFromParcel(source),
                answers = run {
                    val size = source.readInt()
                    val list = ArrayList<Answer>(size)
                    var index = 0
                    // Loops until index reaches the count, so a count of 0 gives an empty list.
                    while (index != size) {
                        list.add(Answer.CREATOR.createFromParcel(source))
                        index++
                    }
                    list
                }
            )

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Keeps the given ArrayList as it is, while the member copyWithAnswers first copies its
         * argument into a new ArrayList.
         */
        fun copyWithAnswers(
            question: Question,
            answers: ArrayList<Answer>
        ): Question = Question(
            id = question.id,
            date = question.date,
            question = question.question,
            createdAt = question.createdAt,
            user = question.user,
            answers = answers
        )
    }

    /** This question with [answers] in place of its own. */
    fun copyWithAnswers(answers: List<Answer>): Question = copy(answers = ArrayList(answers))
}
