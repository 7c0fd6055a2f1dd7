/*
 * Holds the state of a registration form in a view model and keeps it able to survive process
 * death. On creation it reads an optional login type and referral parameters from the
 * SavedStateHandle, copies the login type into State, then launches getInfoWithLatestToken in the
 * view model's scope. State is an immutable data class, and each change made in this class goes
 * through updateState with copy. getSavedState turns State into the Parcelable SavedState, whose
 * writeToParcel and CREATOR must write and read the same fields in the same order. Three Unit
 * shared flows carry one-off events to the screen, kept apart from State.
 */
package ai.raltelio.dearmate.view.onboard.register

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat2.DataSource
import app.onboard.register.getInfoWithLatestToken
import app.model.LoginType
import app.onboard.EmailValidationUseCase
import app.onboard.RegisterUseCase
import app.platform.FontProvider
import app.ui.base.BaseViewModel
import app.usecase.CheckStringForForbiddenWordUseCase
import branch.BranchReferringParams
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The injected use cases and providers are internal, so code elsewhere in the same module can
 * reach them. The stateHandle is passed on to BaseViewModel.
 */
class RegisterViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    internal val registerUseCase: RegisterUseCase,
    internal val checkEmailUseCase: EmailValidationUseCase,
    internal val socialLoginProvider: DataSource,
    internal val checkStringUseCase: CheckStringForForbiddenWordUseCase,
    internal val resourceProvider: FontProvider,
): BaseViewModel<RegisterViewModel.State>(stateHandle) {
    /**
     * Null when the screen was opened without the "extraSocial" key, and then State.authType stays
     * null too.
     */
    internal val extraSocialType = stateHandle.get<LoginType?>("extraSocial")
    /**
     * With no replay, an emission made while nothing is collecting is not delivered later.
     */
    // Registration done
    internal val mutableSideEffects = MutableSharedFlow<Unit>()
    /**
     * Collectors get a read-only view; only code in this module can emit through the internal
     * mutable flow.
     */
    val sideEffects = mutableSideEffects.asSharedFlow()
    // The e-mail was found free: focus moves on in the form
    internal val mutableMessages = MutableSharedFlow<Unit>()
    val focusEvent = mutableMessages.asSharedFlow()
    // The description field's look must be updated
    internal val mutableErrors = MutableSharedFlow<Unit>()
    val errors = mutableErrors.asSharedFlow()

    /**
     * Read once at construction and null when "REFERRING_PARAMS" was not passed; it is kept
     * outside State, so SavedState does not carry it.
     */
    val referringParams = stateHandle.get<BranchReferringParams?>("REFERRING_PARAMS")

    /**
     * authType is set synchronously, while the social account's e-mail and token arrive later
     * from the launched job, so State.token stays null until it completes.
     */
    init {
        // Runs before the launch below, so authType is already in State when the loading job
        // starts.
        updateState {
            copy(
                authType = extraSocialType
            )
        }

        // A failure to start the loading job is ignored
        try {
            // The catch covers only the call to launch. An exception thrown inside the block stays
            // within the coroutine, whose context includes errorHandler, and never reaches the
            // empty catch.
            viewModelScope.launch(errorHandler) {
                getInfoWithLatestToken()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Every field starts at its default: empty email and nickname, null passwords and validity
     * results, all agreement flags false, and email input and the duplicate check enabled.
     */
    override fun getInitialState() = State()
    
    /**
     * Override of the BaseViewModel hook; it copies the given flag into State.isLoading so the
     * screen reads it with the other fields.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * A new field is persisted only if getSavedState, SavedState, writeToParcel and
     * createFromParcel are all changed together.
     */
    data class State(
        val isLoading: Boolean = false,
        val email: String = "",
        val pwd : String? = null,
        val pwdConfirm : String? = null,

        val birth: String? = null,

        val isValidEmail : Boolean? = null,
        val emailError : String? = null,
        val isValidPwd: Boolean? = null,
        val isValidPwdConfirm: Boolean? = null,

        //약관 동의
        val isAgreeAll : Boolean = false,
        val isAge : Boolean = false,
        val isService: Boolean = false,
        val isPrivacy: Boolean = false,
        val isMarketing: Boolean = false,

        //프로필
        val nickname: String = "",
        val isValidNickname: Boolean = false,
        val nicknameError: String? = null,
        val profileImage: String? = null,
        val authType: LoginType? = null,
        val token: String? = null,

        val isEnableEmail: Boolean = true,
        val isEnableDuplicate: Boolean = true,

        val description: String? = null,
        val isDescriptionValid: Boolean = true,

        val isValidCheckEmail: Boolean = false,

        val isNicknameChanged: Boolean = false,
        val isDescriptionChanged: Boolean = false,
        val isProfileImgChanged: Boolean = false,
    ) : BaseViewModel.ViewState {
        /**
         * Five State fields are not passed here, so the saved Parcelable does not hold them:
         * isAge, isDescriptionValid, isNicknameChanged, isDescriptionChanged and
         * isProfileImgChanged.
         */
        override fun getSavedState(): Parcelable = SavedState(
            isLoading = isLoading,
            email = email,
            pwd = pwd,
            pwdConfirm = pwdConfirm,
            birth = birth,
            isValidEmail = isValidEmail,
            emailError = emailError,
            isValidPwd = isValidPwd,
            isValidPwdConfirm = isValidPwdConfirm,
            isAgreeAll = isAgreeAll,
            isService = isService,
            isPrivacy = isPrivacy,
            isMarketing = isMarketing,
            nickname = nickname,
            isValidNickname = isValidNickname,
            nicknameError = nicknameError,
            profileImage = profileImage,
            authType = authType,
            token = token,
            isEnableEmail = isEnableEmail,
            isEnableDuplicate = isEnableDuplicate,
            description = description,
            isValidCheckEmail = isValidCheckEmail
        )

        /**
         * Flat Parcelable copy of State. isValidNickname is nullable here though State's is not,
         * so values coming from State always take the present-flag path with flag 1.
         */
        data class SavedState(
            val isLoading: Boolean,
            val email: String,
            val pwd: String?,
            val pwdConfirm: String?,

            val birth: String?,

            val isValidEmail: Boolean?,
            val emailError: String?,
            val isValidPwd: Boolean?,
            val isValidPwdConfirm: Boolean?,

            val isAgreeAll: Boolean,
            val isService: Boolean,
            val isPrivacy: Boolean,
            val isMarketing: Boolean,

            val nickname: String,
            val isValidNickname: Boolean?,
            val nicknameError: String?,
            val profileImage: String?,
            val authType: LoginType?,
            val token: String?,

            val isEnableEmail: Boolean,
            val isEnableDuplicate: Boolean,

            val description: String?,

            val isValidCheckEmail: Boolean
        ) : Parcelable {
            // Zero, since no file descriptors are written into the parcel.
            override fun describeContents() = 0

            // The order of writes is the wire format: createFromParcel reads the same fields in
            // exactly this order. Inserting, removing or moving one write without the matching
            // read shifts every later value.
            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    // Booleans go out as ints, 1 for true and 0 for false, and any nonzero int
                    // reads back as true.
                    writeInt(if(isLoading) 1 else 0)
                    // writeString accepts null and readString returns it as null, so nullable
                    // strings need no extra flag.
                    writeString(email)
                    writeString(pwd)
                    writeString(pwdConfirm)
                    writeString(birth)
                    // A nullable Boolean takes one or two ints: null writes 0, false writes 1 then
                    // 0, and true writes 1 then 1. The reader takes the second int only when the
                    // first is nonzero.
                    if (isValidEmail == null) writeInt(0) else { writeInt(1); writeInt(if (isValidEmail) 1 else 0) }
                    writeString(emailError)
                    if (isValidPwd == null) writeInt(0) else { writeInt(1); writeInt(if (isValidPwd) 1 else 0) }
                    if (isValidPwdConfirm == null) writeInt(0) else { writeInt(1); writeInt(if (isValidPwdConfirm) 1 else 0) }
                    writeInt(if(isAgreeAll) 1 else 0)
                    writeInt(if(isService) 1 else 0)
                    writeInt(if(isPrivacy) 1 else 0)
                    writeInt(if(isMarketing) 1 else 0)
                    writeString(nickname)
                    if (isValidNickname == null) writeInt(0) else { writeInt(1); writeInt(if (isValidNickname) 1 else 0) }
                    writeString(nicknameError)
                    writeString(profileImage)

                    // Presence flag for authType: 1 followed by the constant's name, or 0 with
                    // nothing after it, so the reader knows whether a string follows.
                    writeInt(authType?.let {
                        1
                    } ?: kotlin.run {
                        0
                    })
                    authType?.let {
                        // Stored by the enum constant's name rather than its ordinal.
                        writeString(it.name)
                    }

                    writeString(token)
                    writeInt(if (isEnableEmail) 1 else 0)
                    writeInt(if (isEnableDuplicate) 1 else 0)
                    writeString(description)
                    // Last value written, so it must also stay the last value read in
                    // createFromParcel.
                    writeInt(if (isValidCheckEmail) 1 else 0)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object: Parcelable.Creator<SavedState> {
                    override fun createFromParcel(parcel: Parcel): SavedState {
                        // Kotlin evaluates named arguments in the order they are written, and here
                        // that matches the write order. The email and nickname reads use !!
                        // because both were written from non-null values.
                        return SavedState(
                            isLoading = parcel.readInt() != 0,
                            email = parcel.readString()!!,
                            pwd = parcel.readString(),
                            pwdConfirm = parcel.readString(),
                            birth = parcel.readString(),
                            isValidEmail = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            emailError = parcel.readString(),
                            isValidPwd = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            isValidPwdConfirm = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            isAgreeAll = parcel.readInt() != 0,
                            isService = parcel.readInt() != 0,
                            isPrivacy = parcel.readInt() != 0,
                            isMarketing = parcel.readInt() != 0,
                            nickname = parcel.readString()!!,
                            isValidNickname = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            nicknameError = parcel.readString(),
                            profileImage = parcel.readString(),

                            authType = if (parcel.readInt() != 0) {
                                // LoginType.valueOf throws IllegalArgumentException if the stored
                                // name matches no LoginType constant.
                                LoginType.valueOf(parcel.readString()!!)
                            } else null,
                            token = parcel.readString(),
                            isEnableEmail = parcel.readInt() != 0,
                            isEnableDuplicate = parcel.readInt() != 0,
                            description = parcel.readString(),
                            isValidCheckEmail = parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        // An array of nulls of the requested size, for the Parcelable runtime to
                        // fill.
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
