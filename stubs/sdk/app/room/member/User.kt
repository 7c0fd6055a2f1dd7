// The chat SDK's user model under the short name some of the copy's requests import it by.
package app.room.member

typealias User = User2
