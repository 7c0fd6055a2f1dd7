/*
 * Contract for a one-off connectivity check that returns true when connected.
 */
package app.service

/**
 * Whether the device has a usable network now. Implemented by app.platform.NetworkStateChecker.
 */
interface NetworkChecker {
    fun isConnected(): Boolean
}
