/*
 * Lists the policy pages, each holding its URL, with toString giving a Korean display label for
 * each.
 */
package app.model

enum class PolicyLink(private val url: String) {
    SERVICE("https://policy.example/service"),
    PRIVACY("https://policy.example/privacy"),
    MARKETING("https://policy.example/marketing"),
    OPERATION("https://policy.example/operation"),
    OPEN_SOURCE("https://policy.example/open-source"),
    COMMNUNITY_GUIDELINE("https://policy.example/community-guideline"),
    ;

    /**
     * Returns a Korean label rather than the constant name, so list displays show readable text.
     */
    override fun toString() = when (this) {
        SERVICE -> "이용약관"
        PRIVACY -> "개인정보처리방침"
        MARKETING -> "마케팅 활용 동의"
        OPERATION -> "운영 정책"
        OPEN_SOURCE -> "오픈소스 라이선스"
        COMMNUNITY_GUIDELINE -> "커뮤니티 가이드라인"
    }
}
