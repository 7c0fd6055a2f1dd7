/*
 * Reads the body as text and parses it with Double.valueOf; surrounding whitespace is trimmed, and
 * malformed text throws NumberFormatException.
 */
package converters.scalar;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class DoubleConverter implements Converter {
  public static final DoubleConverter INSTANCE = new DoubleConverter();

  @Override
  public final Object convert(Object value) throws IOException {
    return Double.valueOf(((ResponseBody) value).string());
  }
}
