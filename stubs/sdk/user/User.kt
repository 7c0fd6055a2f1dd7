// The chat SDK's user model under the short name some of the copy's events import it by.
package user

typealias User = app.room.member.User2
