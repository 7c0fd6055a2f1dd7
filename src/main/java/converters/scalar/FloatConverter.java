/*
 * Reads the body as text and parses a float; whitespace is trimmed, and text such as "abc" throws
 * NumberFormatException.
 */
package converters.scalar;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class FloatConverter implements Converter {
  public static final FloatConverter INSTANCE = new FloatConverter();

  @Override
  public final Object convert(Object value) throws IOException {
    return Float.valueOf(((ResponseBody) value).string());
  }
}
