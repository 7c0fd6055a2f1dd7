/*
 * String keys that select an OkHttp client profile in ApiClient.
 */
package network

enum class ClientProfile(internal val value: String) {
    DEFAULT("default"),
    LONG("long"),
    BACK_SYNC("back_sync"),
}
