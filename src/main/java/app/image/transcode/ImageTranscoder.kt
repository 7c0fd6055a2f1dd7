/*
 * Turns a picture stream into encoded bytes at a requested size, or into null.
 */
package app.image.transcode

import java.io.BufferedInputStream

interface ImageTranscoder {
    fun transcode(picture: BufferedInputStream, width: Int, height: Int):ByteArray?
}
