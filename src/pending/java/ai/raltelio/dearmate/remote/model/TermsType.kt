package ai.raltelio.dearmate.remote.model

import json.JsonEnum
import json.JsonName

/**
 * The type of term.
 */
enum class TermsType {

    /**
     * Terms of Service.
     */
    @JsonEnum
    @JsonName("service")
    SERVICE,

    /**
     * Privacy Policy.
     */
    @JsonEnum
    @JsonName("privacy")
    PRIVACY,

    /**
     * Opt-in for marketing.
     */
    @JsonEnum
    @JsonName("marketing")
    MARKETING
}
