/*
 * Returns the whole response body as a string without parsing, for String-typed results; one
 * shared INSTANCE serves all calls.
 */
package converters.scalar;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class StringConverter implements Converter {
  public static final StringConverter INSTANCE = new StringConverter();

  @Override
  public final Object convert(Object value) throws IOException {
    return ((ResponseBody) value).string();
  }
}
