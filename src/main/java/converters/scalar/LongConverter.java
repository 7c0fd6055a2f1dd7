/*
 * Reads the body as text and parses a long; any whitespace or decimal point throws
 * NumberFormatException.
 */
package converters.scalar;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class LongConverter implements Converter {
  public static final LongConverter INSTANCE = new LongConverter();

  @Override
  public final Object convert(Object value) throws IOException {
    return Long.valueOf(((ResponseBody) value).string());
  }
}
