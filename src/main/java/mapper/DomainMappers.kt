/*
 * Each mapper copies fields one to one and recurses into nested data. Users map their mates;
 * comments map their user, mate and mentions; contents map their mate and comments; questions map
 * their answers. Flags that only the screens track are set to fixed values here instead of being
 * read from the data.
 */
package mapper

import app.model.Answer
import app.model.Comment
import app.model.Content
import app.model.LoginType
import app.model.Mate
import app.model.MentionedMate
import app.model.Question
import app.model.User2
import app.model2.AnswerData
import app.model2.CommentData
import app.model2.ContentData
import app.model2.MateData
import app.model2.MentionedMateData
import app.model2.QuestionData
import app.model2.UserData

// The data layer's models (app.model2) turned into the ones the screens use (app.model).

object UserMapper {
    /**
     * LoginType is matched by constant name, so a data type with no LoginType of the same name
     * makes valueOf throw IllegalArgumentException. A null type or a null mates list stays null.
     */
    fun toDto(user: UserData): User2 = User2(
        userId = user.id,
        sendbirdId = user.sendbirdId,
        email = user.email,
        nickname = user.nickname,
        profileImage = user.profileImage,
        description = user.description,
        birth = user.birth,
        marketing = user.marketing,
        notification = user.notification,
        createdAt = user.createdAt,
        type = user.type?.let { LoginType.valueOf(it.name) },
        notice = user.notice,
        mates = user.mates?.map { it.toModel() },
    )
}

/**
 * isChecked always starts false. Hashtags are rebuilt one by one, so an empty list gives an empty
 * list.
 */
fun MateData.toModel(): Mate = Mate(
    id = id,
    sendbirdId = sendbirdId,
    name = name,
    profileImage = profileImage,
    backGroundImage = backGroundImage,
    description = description,
    dm = dm,
    createdAt = createdAt,
    followerCount = followerCount,
    likeCount = likeCount,
    hashtags = hashtags.map { Mate.Hashtag(it.id, it.name, it.createdAt) },
    isFollow = isFollow,
    isChecked = false,
    feedbackTitle = feedbackTitle,
    feedbackMaxRating = feedbackMaxRating,
)

/**
 * isMine and isOpened always start false. mateId is taken from mateInfo, so it is null whenever
 * mateInfo is null.
 */
fun CommentData.toPersistenceModel(): Comment = Comment(
    user = user?.let(UserMapper::toDto),
    id = id,
    comment = comment,
    isHidden = isHidden,
    parentId = parentId,
    updatedAt = updatedAt,
    createdAt = createdAt,
    isMine = false,
    isLike = isLike,
    isUnlike = isUnlike,
    likeCount = likeCount,
    unlikeCount = unlikeCount,
    isOpened = false,
    isBlock = isBlock,
    status = status,
    mateId = mateInfo?.id,
    mateInfo = mateInfo?.toModel(),
    publisherType = publisherType,
    mentionedUser = mentionedUser?.let(UserMapper::toDto),
    mentionedChatBot = mentionedMate?.toPersistenceModel(),
    mentionType = mentionType,
)

/**
 * Private, so mentioned mates are reached only through comments.
 */
private fun MentionedMateData.toPersistenceModel(): MentionedMate = MentionedMate(
    id = id,
    dm = dm,
    name = name,
    isShow = isShow,
    isNew = isNew,
    status = status,
    dbSchema = dbSchema,
    channelBackGroundImage = channelBackGroundImage,
)

/**
 * mate is required here. Each listed comment, and the optional comment and childComment, go
 * through the same comment mapper.
 */
fun ContentData.toPostContent(): Content = Content(
    id = id,
    content = content,
    images = images,
    likeCount = likeCount,
    commentCount = commentCount,
    createdAt = createdAt,
    publishedAt = publishedAt,
    mate = mate.toModel(),
    comments = comments.map { it.toPersistenceModel() },
    isLike = isLike,
    isBookmark = isBookmark,
    comment = comment?.toPersistenceModel(),
    childComment = childComment?.toPersistenceModel(),
    videoUrl = videoUrl,
)

/**
 * isMine is the only field not read from the data; the caller decides it.
 */
fun AnswerData.toModel(isMine: Boolean): Answer = Answer(
    user = user?.let(UserMapper::toDto),
    mate = mate?.toModel(),
    isLike = isLike,
    id = id,
    answer = answer,
    likeCount = likeCount,
    commentCount = commentCount,
    createdAt = createdAt,
    isMine = isMine,
    isBlock = isBlock,
    isDelete = isDelete,
    isHidden = isHidden,
    publisherType = publisherType,
)

/**
 * Every answer reached through a question is marked as not mine.
 */
fun QuestionData.toModel(): Question = Question(
    id = id,
    date = date,
    question = question,
    createdAt = createdAt,
    user = user?.let(UserMapper::toDto),
    answers = answers.map { it.toModel(isMine = false) },
)
