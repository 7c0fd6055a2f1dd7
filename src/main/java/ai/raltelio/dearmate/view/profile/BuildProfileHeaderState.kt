/*
 * Reducer that fills the header fields and the comment list from a triple of user and comments. A
 * missing intro or notice becomes fixed Korean placeholder text, and missing mates become an empty
 * list.
 */
package ai.raltelio.dearmate.view.profile

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel.ProfileDetailState
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import app.model.Comment
import app.model.User2

// invoke 함수를 호출하면:
// userId, userImage, userName, userIntro, userNotice, header,
// mates, comments의 값을 변경
class BuildProfileHeaderState(
    private val header: Triple<User2, List<Comment>, Int>
) : (ProfileDetailState) -> ProfileDetailState {
    override fun invoke(state: ProfileDetailState): ProfileDetailState {
        // The Int third element of the triple is ignored.
        val (userModel, comments, _) = header
        val userImage = userModel.profileImage
        val userName = userModel.nickname
        val userIntro = userModel.description ?: "한줄소개가 없습니다."
        val userNotice = userModel.notice ?: "방명록이 없습니다."
        val mates = userModel.mates ?: emptyList()
        val userId = userModel.userId
        // Builds a span with the nickname in bold and a fixed Korean suffix after it, which is
        // stored as userMateTag.
        val spannableHeader = buildSpannedString {
            bold { append(userModel.nickname); }
            append("님의 팔로잉 메이트")
        }
        return state.copy(
            userId = userId,
            userImage = userImage,
            userName = userName,
            userIntro = userIntro,
            userNotice = userNotice,
            userMateTag = spannableHeader,
            mates = mates,
            comments = comments
        )
    }
}
