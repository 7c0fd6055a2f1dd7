/*
 * Reads the body as text and parses a short; values outside -32768 to 32767 throw
 * NumberFormatException.
 */
package converters.scalar;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class ShortConverter implements Converter {
  public static final ShortConverter INSTANCE = new ShortConverter();

  @Override
  public final Object convert(Object value) throws IOException {
    return Short.valueOf(((ResponseBody) value).string());
  }
}
