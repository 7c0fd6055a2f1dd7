/*
 * Converts any value into a text request body. The value is stringified with String.valueOf,
 * encoded with the media type's charset, and handed with its bytes and length to x_2. MEDIA_TYPE
 * is parsed once in the static block and shared by all calls.
 */
package converters.scalar;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import kotlin.text.Charsets;
import media.x_2;
import okhttp3.MediaType;
import retrofit2.Converter;

public final class PlainTextConverter<T> implements Converter {
  public static final PlainTextConverter<Object> INSTANCE = new PlainTextConverter<>();
  public static final MediaType MEDIA_TYPE;

  static {
    Pattern pattern = MediaType.d;
    MEDIA_TYPE = MediaType.Companion.a("text/plain; charset=UTF-8");
  }

  @Override
  public final Object convert(Object value) throws IOException {
    MediaType contentType2 = MEDIA_TYPE;
    // A null value becomes the text "null".
    String content = String.valueOf(value);
    Charset charset = Charsets.UTF_8;
    if (contentType2 != null) {
      Pattern pattern = MediaType.d;
      Charset charset0 = contentType2.charset(null);
      // 미디어 타입에 charset 이 없으면 utf-8 을 붙인다
      if (charset0 == null) {
        contentType2 = MediaType.Companion.b(contentType2 + "; charset=utf-8");
      } else {
        charset = charset0;
      }
    }

    // Length counts bytes, not characters: under UTF-8, "é" gives 2.
    byte[] bytes = content.getBytes(charset);
    int length = bytes.length;
    ns.b_2.c(bytes.length, 0, length);
    return new x_2(contentType2, bytes, length, 0);
  }
}
