/*
 * Reads the whole body as text and applies Boolean.valueOf, so anything but "true", ignoring case,
 * gives false.
 */
package converters.scalar;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class BooleanConverter implements Converter {
  public static final BooleanConverter INSTANCE = new BooleanConverter();

  @Override
  public final Object convert(Object value) throws IOException {
    return Boolean.valueOf(((ResponseBody) value).string());
  }
}
