package app.util

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.v0_2
import androidx.lifecycle.viewmodel.CreationExtras
import animation.AnimVector
import animation.Converters
import animation.DecaySpec
import animation.Vector1D
import app.chatbot.model.EventBannerUiModel
import app.chatbot.ui.ChatBotUiModel
import app.connection.ConnectHandler
import app.connection.ConnectionControl
import app.insets.InitialPadding
import app.logging.Logger
import app.model.Comment
import app.model.EventInfo
import app.model.MentionedMate
import app.model2.CommentData
import app.model2.MentionedMateData
import app.platform.FontProvider
import app.room.member.User2
import app.task.PreferenceStore
import converters.toModel
import cookies.CookieListener
import errors.ChatException
import gestures.Orientation
import geometry.Size
import layout.OffsetModifier
import lazylist.ListItemInfo
import lazylist.ListLayoutInfo
import mapper.UserMapper
import media.Cookie
import media.StackFrameFilter
import media.Url
import messages.MessageListFlags
import network.CommentWriteTracker
import network.Response
import network.ResponseListener
import responses.ConnectResponse
import responses.Sizes
import scaling.QuestionUser
import typechecker.TypeCheckerContext
import typechecker.TypeCheckerContext.SupertypesPolicy
import types.TypeMarker
import typesystem.ClassicTypeSystem
import typesystem.TypeSystemContext
import ui.Modifier
import units.Density
import units.Offset
import units.Velocity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kotlin.reflect.KClass

internal fun HashMap<String, Any>.putIfNotNull(key: String, value: Any?) {
    value?.let { this[key] = it }
}

internal fun DialogFragment.showDialogIfAbsent(fragmentManager: FragmentManager?, tag: String?) {
    if (fragmentManager == null || tag == null) return
    // Showing after the state is saved would throw IllegalStateException, so the call does nothing
    // instead.
    if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
    // A fragment already under this tag means the dialog is not added a second time.
    if (fragmentManager.findFragmentByTag(tag) != null) return
    show(fragmentManager, tag)
}

internal fun Size.scale(factor: QuestionUser): Size =
    Sizes.create(factor.scaleX * width, factor.scaleY * height)

// Packs both floats into one long: x in the high bits, y in the low bits.
fun offsetOf(x: Float, y: Float): Offset {
    // The y mask is needed because toLong sign-extends, so a negative y would overwrite x's bits.
    // Example: offsetOf(1f, 2f) packs 0x3F800000 and 0x40000000 into 0x3F80000040000000.
    val packed = (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)
    return Offset(packed)
}

fun velocityOf(x: Float, y: Float): Velocity {
    // Same layout as offsetOf: x in the high 32 bits, y in the low 32 bits.
    val packed = (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)
    return Velocity(packed)
}

fun questionUserOf(scaleX: Float, scaleY: Float): QuestionUser {
    // Same layout as offsetOf: scaleX in the high 32 bits, scaleY in the low 32 bits.
    val packed = (scaleX.toBits().toLong() shl 32) or (scaleY.toBits().toLong() and 0xffffffffL)
    return QuestionUser(packed)
}

internal fun ChatBotUiModel.isInputValid(res: FontProvider): Boolean {
    val isEach = chatBotImg.isNotEmpty() && desc.isNotEmpty() && name.isNotEmpty() && !userName.isNullOrEmpty()
    if (!isEach) {
        return false
    }
    userName?.let {
        // Length rules: userName 2..10 and not the "not selected" placeholder text, name 2..9,
        // desc 20..100.
        return it.isNotEmpty() && res.getString(R.string.not_selected) != it && it.length in 2..10
                && name.length in 2..9 && desc.length in 20..100
    }
    return false
}

internal val Lazy<v0_2>.unwrapViewModel: v0_2
    get() = value

internal fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
internal fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

internal fun Density.distanceToSnapPosition(layoutInfo: ListLayoutInfo, item: ListItemInfo): Float {
    val containerSize = ((if (layoutInfo.orientation == Orientation.Vertical) layoutInfo.viewportSize.height
    else layoutInfo.viewportSize.width) - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding).toFloat()
    val itemSize = item.size.toFloat()
    // Items snap to the start of the viewport.
    val desiredDistance = 0f
    // With the desired distance at 0, the result is the item's offset from the start of the
    // viewport.
    return item.offset - desiredDistance
}

internal fun DecaySpec.targetValue(velocity: Float): Float =
    vectorize(Converters.FLOAT).getTargetValue(Vector1D(0f), Vector1D(velocity)).value

internal fun View.getPaddingIfNotLaidOut(): InitialPadding? {
    // Padding is captured only before the first layout; afterwards the result is null.
    if (isLaidOut) return null
    return InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

internal fun CommentData.toPersistenceModel(): Comment {
    return Comment(
        user = this.user?.let {
            UserMapper.toUser(it)
        },
        identifier = id,
        comment = this.comment,
        isHidden = isHidden,
        parentId = parentId,
        updatedAt = updatedAt,
        createdAt = createdAt,
        isMine = false,
        isLike = isLike,
        isUnlike = isUnlike,
        likeCount = likeCount,
        unlikeCount = unlikeCount,
        shouldSpeakOut = false,
        isBlock = isBlock,
        status = status,
        mateId = this.mateInfo?.id,
        mate = this.mateInfo?.toModel(),
        publisherType = publisherType,
        mention = this.mentionedUser?.let(UserMapper::toUser),
        mentioning = this.mentionedMate?.toPersistenceModel(),
        mentionType = mentionType
    )
}

private fun MentionedMateData.toPersistenceModel(): MentionedMate {
    return MentionedMate(
        id = id,
        name = name,
        mateImg = mateImg,
        gender = gender,
        mateType = mateType,
        displayImg = displayImg,
        totalFreeQuestions = totalFreeQuestions,
        remainingFreeQuestions = remainingFreeQuestions
    )
}

internal fun List<EventInfo>.toDtoList(): ArrayList<EventBannerUiModel> {
    return ArrayList(this.map {
        EventBannerUiModel(
            eventId = it.eventId,
            eventType = it.eventType,
            listOrder = it.listOrder,
            eventName = it.eventName,
            displayImg = it.displayImg,
            actionType = it.actionType,
            url = it.url,
            path = it.path,
            startDate = it.startDate,
            endDate = it.endDate,
            description = it.description,
            title = it.title,
            buttonText = it.bigImgUrl
        )
    })
}

internal fun Modifier.offset(offset: Density.() -> Offset): Modifier =
    this.then(OffsetModifier(offset))

internal fun HashMap<String, Any?>.setFilterValues(messagePayloadFilter: MessageListFlags) {
    // Only true flags add an entry. A false flag leaves its key absent rather than set to "false".
    messagePayloadFilter.withSortedMetaArray.takeIf { it }?.let {
        put("with_sorted_meta_array", "true")
    }
    messagePayloadFilter.includeReactions.takeIf { it }?.let {
        put("include_reactions", "true")
    }
    messagePayloadFilter.includeThreadInfo.takeIf { it }?.let {
        put("include_thread_info", "true")
    }
    messagePayloadFilter.includeParentMessageInfo.takeIf { it }?.let {
        put("include_parent_message_info", "true")
    }
}

internal fun HashMap<String, Any>.putIfValid(key: String, value: Any, isValid: () -> Boolean) {
    if (isValid.invoke()) this[key] = value
}

public fun <VM : ViewModel> Fragment.createViewModelProvider(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: () -> ViewModelProvider.Factory,
): ViewModelLazy<VM> =
    ViewModelLazy(
        viewModelClass,
        storeProducer,
        factoryProducer,
        extrasProducer
    )

internal object AppUtils : StackFrameFilter, ResponseListener, CookieListener {
    override fun onResponse(entry: CommentWriteTracker?, response: Response) {}

    override fun onCookiesReceived(url: Url, cookies: List<Cookie>?) {}

    override fun onCookiesRequested(url: Url) {}

    override fun removeRepeatedStackFrames(
        stackFrames: Array<StackTraceElement>,
    ): Array<StackTraceElement> {
        // Collapses a block of frames that repeats back to back, as in deep recursion. A block is
        // the run between a frame's previous index and its current one. For A B A B A B ... each
        // repeat of A B is kept until the block has appeared ten times in a row, and later repeats
        // are dropped.
        var i = 0
        var compactingIndex = 0
        val lastFrameToIndexMap = HashMap<StackTraceElement, Int>()
        val result: Array<StackTraceElement?> = arrayOfNulls(stackFrames.size)
        var lastRepeatedFramesCount = 1

        while (i < stackFrames.size) {
            val frame = stackFrames[i]
            val lastFrameIndex = lastFrameToIndexMap[frame]
            if (lastFrameIndex != null) {
                val repeatedFramesCount = i - lastFrameIndex
                // The bounds test keeps the comparison inside the array. When fewer frames remain
                // than the block length, the frame is copied singly.
                if (i + repeatedFramesCount <= stackFrames.size && (0 until repeatedFramesCount).all {
                        stackFrames[lastFrameIndex + it] == stackFrames[i + it]
                    }) {
                    // The counter starts at 1 for the first occurrence, so nine copies are added
                    // here, giving ten in all.
                    if (lastRepeatedFramesCount < 10) {
                        System.arraycopy(stackFrames, i, result, compactingIndex, repeatedFramesCount)
                        compactingIndex += repeatedFramesCount
                        ++lastRepeatedFramesCount
                    }
                    lastFrameToIndexMap[frame] = i
                    // skipping repeated items.
                    // -1 because of the increment below.
                    i += repeatedFramesCount - 1
                    ++i
                    continue
                }
            }
            result[compactingIndex] = stackFrames[i]
            ++compactingIndex
            // Any frame outside a repeat ends the run, so a later repeat of the same block is
            // counted from one again.
            lastRepeatedFramesCount = 1
            lastFrameToIndexMap[frame] = i
            ++i
        }

        // The input array itself is returned when no frame was dropped.
        @Suppress("UNCHECKED_CAST")
        return if (compactingIndex < stackFrames.size) (result as Array<StackTraceElement>).copyOf(
            compactingIndex
        ) else stackFrames
    }

    // Returns -1 when currentVersion is higher, 1 when newVersion is higher and 0 when they are
    // equal. For "2.6", split gives [2, 6, 0, 0]. Index 1 compares 5 < 6, so the result is 1.
    internal fun compareVersion(newVersion: String): Int {
        val currentVersion = "2.5.1.4"
        val MAX = 4
        val currentSplit = split(currentVersion)
        val newSplit = split(newVersion)

        // when current app version is upper than new version
        for (i in 0 until MAX) {
            if (currentSplit[i] > newSplit[i]) return -1
            if (currentSplit[i] < newSplit[i]) return 1
        }
        return 0
    }


    private fun split(version: String): IntArray {
        val retVal = IntArray(4)
        val split = version.split(".")
        if (split.size in 1..4) {
            for (i in split.indices) {
                retVal[i] = try {
                    split[i].toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    // A non-numeric part counts as 0.
                    0
                }
            }
        }
        return retVal
    }

    internal fun AnimVector.copyVector(): AnimVector {
        val newVector = newVector()
        for (i in 0 until newVector.size) {
            newVector.set(i, this.get(i))
        }
        return newVector
    }

    internal fun DialogFragment.dismissDialogSafely() {
        // After the state is saved, dismiss() would throw, so the loss-allowing variant is used.
        if (isStateSaved) {
            dismissAllowingStateLoss()
        } else {
            dismiss()
        }
    }

    internal fun ArrayList<ConnectHandler>.flush(
        connectionControl: ConnectionControl,
        user: User2?,
        exception: ChatException?,
    ) {
        Logger.devFormatted("MutableList<ConnectHandler>.flush(user: $user, e: $exception) size : ${this.size}")
        // toList hands over a copy, so the response keeps the handlers after clear empties this
        // list.
        connectionControl.execute(ConnectResponse(toList(), user, exception))
        clear()
    }

    internal fun isTodayAppliedNotification(targetVersion: String?): Boolean {
        var strDate1 = "ERR"
        var strDate2 = "ERR"
        try {
            strDate1 = PreferenceStore.appContext!!.getSharedPreferences("default_preferences", Context.MODE_PRIVATE)
                .getString("pref_key_version_checker_target_version_for_today_update_notification", "") ?: ""
        } catch (e: Exception) {
        }
        try {
            strDate2 = PreferenceStore.appContext!!.getSharedPreferences("default_preferences", Context.MODE_PRIVATE)
                .getString("pref_key_version_checker_target_version_for_today_notification", "") ?: ""
        } catch (e: Exception) {
        }

        // Both stored values must hold. The first must equal targetVersion, and the second, a
        // "yyyy-MM-dd" date, must be today or later than the current moment.
        if (strDate1.isNotEmpty() && strDate1 == targetVersion) {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date1: Date = dateFormat.parse(strDate2)!!
            val date2 = Date()
            val sdf2 = SimpleDateFormat("yyyy-MM-dd")
            val strDate10 = sdf2.format(date2)
            return (strDate2 == strDate10 || date1.time > date2.time)
        }
        return false
    }

    internal fun TypeCheckerContext.hasNotNullSupertype(
        type: TypeMarker,
        supertypesPolicy: SupertypesPolicy
    ): Boolean {
        // The type itself decides the answer without walking its supertypes.
        if ((type.isNullableType() && !ClassicTypeSystem.Defaults.isNothing(type)) || type.isDefinitelyNotNullType()) return true

        // Every return after this point calls finishSupertypes to pair with this call.
        clearSupertypes()
        val supertypesDeque = supertypeQueue!!
        val supertypesSet = supertypeSet!!

        supertypesDeque.push(type)
        while (supertypesDeque.isNotEmpty()) {
            // Stops with an error once more than 1000 distinct supertypes have been seen.
            if (supertypesSet.size > 1000) {
                error("Too many supertypes for type: $type. Supertypes = ${supertypesSet.joinToString()}")
            }
            val current = supertypesDeque.pop()
            // Types already visited are skipped, which also ends cycles in the hierarchy.
            if (!supertypesSet.add(current)) continue

            val context = this as TypeSystemContext
            // Supertypes of Nothing are never expanded.
            val policy = if (ClassicTypeSystem.Defaults.isNothing(current)) SupertypesPolicy.None else supertypesPolicy

            if (policy == SupertypesPolicy.None) {
                continue
            }

            for (supertype in context.supertypes(ClassicTypeSystem.Defaults.typeConstructor(current))) {
                val baseType = policy.transformType(this, supertype)

                if ((baseType.isNullableType() && !context.isMarkedNullable(baseType)) || baseType.isDefinitelyNotNullType()) {
                    finishSupertypes()
                    return true
                }

                supertypesDeque.add(baseType)
            }
        }

        finishSupertypes()
        return false
    }

}
