/*
 * Two states only; there is no value for an unknown or pending network.
 */
package app.analytics

/**
 * Network state NetworkMonitor reports through its callback; ConnectionStateMapping switches on
 * the two constants.
 */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED
}
