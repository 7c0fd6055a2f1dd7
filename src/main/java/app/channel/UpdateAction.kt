/*
 * The four outcomes calculateUpdates assigns to each incoming channel.
 */
package app.channel

enum class UpdateAction {
    ADD, DELETE, UPDATE, NONE
}
