package app.platform

import app.logging.Logger

/**
 * Only logs connection changes; the reconnect-started callback does nothing at all.
 */
class ConnectionStateListener : listeners.ConnectionStateListener {
    // 연결되었을 때 호출되는 콜백을 정의합니다.
    override fun onConnected(userId: String) {
        Logger.debug("onConnected")
    }

    // 연결이 끊어졌을 때 호출되는 콜백을 정의합니다.
    override fun onDisconnected(userId: String) {
        Logger.debug("onDisConnected")
    }

    // 재접속이 시도되었을 때 호출되는 콜백을 정의합니다.
    override fun onReconnectStarted() {
    }

    // 재접속이 성공하였을 때 호출되는 콜백을 정의합니다.
    override fun onReconnectSucceeded() {
        Logger.debug("onReconnectSucceeded")
    }

    // 재접속이 실패하였을 때 호출되는 콜백을 정의합니다.
    override fun onReconnectFailed() {
        Logger.debug("onReconnectFailed")
    }
}
