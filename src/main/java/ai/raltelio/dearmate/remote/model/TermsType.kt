package ai.raltelio.dearmate.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The type of term.
 */
enum class TermsType {

    /**
     * Terms of Service.
     */
    @Expose
    @SerializedName("service")
    SERVICE,

    /**
     * Privacy Policy.
     */
    @Expose
    @SerializedName("privacy")
    PRIVACY,

    /**
     * Opt-in for marketing.
     */
    @Expose
    @SerializedName("marketing")
    MARKETING
}
