/*
 * Lists the platforms that provisioning can be asked for; only ANDROID exists.
 */
package api

/**
 * The platform whose provisioning is asked for; sent by name.
 */
enum class Platform {
    ANDROID
}
