/*
 * Abstract request body: subclasses write their bytes to an okio sink and state an OkHttp media
 * type.
 */
package media

import java.io.IOException
import okio.BufferedSink as OutputSink
import okhttp3.MediaType as ContentType2

abstract class BodyWriter {

    /**
     * -1 means the length is unknown.
     */
    @Throws(IOException::class)
    open fun contentLength(): Long = -1L

    @Throws(IOException::class)
    abstract fun writeTo(sink: OutputSink)

    abstract fun contentType(): ContentType2

}
