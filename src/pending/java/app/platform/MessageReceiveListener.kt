package app.platform

class MessageReceiveListener(private val message: bn.c_2) : pl.z_2 {
    override fun a(event: bn.p_2?, e: ol.d_2?) {
        // A null event is dropped silently, whether or not an error came with it.
        if (event == null) return
        message.b(event)
    }
}
