/*
 * Transcodes a picture stream with Spectrum into JPEG bytes sized from the requested width and
 * height. It returns null when Spectrum reports failure. Only the output buffer is closed here, so
 * the caller keeps ownership of the input stream.
 */
package app.image.transcode

import com.facebook.spectrum.Spectrum
import com.facebook.spectrum.EncodedImageSource as StreamSource
import com.facebook.spectrum.EncodedImageSink as StreamTarget
import com.facebook.spectrum.image.EncodedImageFormat
import com.facebook.spectrum.image.ImageSize
import com.facebook.spectrum.options.TranscodeOptions
import com.facebook.spectrum.requirements.EncodeRequirement
import com.facebook.spectrum.requirements.ResizeRequirement
import com.facebook.spectrum.requirements.RotateRequirement
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream

class SpectrumTranscoder(val spectrum: Spectrum):ImageTranscoder {


    override fun transcode(picture: BufferedInputStream, width: Int, height: Int): ByteArray? {
        // The output collects in memory, and use closes the buffer after the result is copied out.
        ByteArrayOutputStream().use {
            val inSource = StreamSource.from(picture)
            val outTarget = StreamTarget.from(it)

            // Lossy JPEG at quality 80 out of 100.
            val requirement: EncodeRequirement = EncodeRequirement(
                EncodedImageFormat.JPEG,
                80,
                EncodeRequirement.Mode.LOSSY
            )
            // Combines the encode requirement with an EXACT_OR_LARGER resize to width by height
            // and with a rotate requirement.
            val options = TranscodeOptions.Builder(requirement).apply {
                // resize requirement
                resize(ResizeRequirement(
                    ResizeRequirement.Mode.EXACT_OR_LARGER,
                    ImageSize(width, height)
                ))
                // rotate requirement
                rotate(RotateRequirement(true))
            }.build()

            val result = spectrum.transcode(inSource, outTarget, options, "SpectrumTranscoder")
            // Bytes are copied only after a successful result, and a failed transcode discards any
            // partial output.
            return when (result.isSuccessful) {
                true -> it.toByteArray()
                else -> null
            }
        }
    }
}
