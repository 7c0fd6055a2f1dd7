/*
 * Lists the two policy modes, each paired with its lowercase string value.
 */
package app.alert

enum class PolicyMode (val value: String) {
    DEFAULT("default"),
    SUPPRESS("suppress");

    companion object
}
