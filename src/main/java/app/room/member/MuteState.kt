/*
 * Defines the two mute states a room member can be in.
 */
package app.room.member

enum class MuteState {
    UNMUTED,
    MUTED
}
