/*
 * Two app visibility states; ChatClient checks FOREGROUND to set its starting foreground flag.
 */
package client.cache

enum class AppState {
	FOREGROUND,
	BACKGROUND
}
