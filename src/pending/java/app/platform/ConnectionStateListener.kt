package app.platform

/**
 * Only logs connection changes; the reconnect-started callback does nothing at all.
 */
class ConnectionStateListener : pl.g_2 {
    // 연결되었을 때 호출되는 콜백을 정의합니다.
    override fun e(userId: String) {
        jl.c_2.a("onConnected")
    }

    // 연결이 끊어졌을 때 호출되는 콜백을 정의합니다.
    override fun c(userId: String) {
        jl.c_2.a("onDisConnected")
    }

    // 재접속이 시도되었을 때 호출되는 콜백을 정의합니다.
    override fun a() {
    }

    // 재접속이 성공하였을 때 호출되는 콜백을 정의합니다.
    override fun d() {
        jl.c_2.a("onReconnectSucceeded")
    }

    // 재접속이 실패하였을 때 호출되는 콜백을 정의합니다.
    override fun b() {
        jl.c_2.a("onReconnectFailed")
    }
}
