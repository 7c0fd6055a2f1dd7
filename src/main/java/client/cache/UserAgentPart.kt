package client.cache

enum class UserAgentPart(
	private val key: String,
	private val shortCut: String,
) {
	None("none", ""),

	Core("core", "c"),

	UIKit("sb_uikit", "u");

	/** Prefixes the given value with this part's short code. */
	fun getValue(value: String): String {
		return shortCut + value
	}

	companion object
}
