/*
 * Reads the body as text and parses an int; whitespace, decimals such as "3.0", or values beyond
 * int range throw NumberFormatException.
 */
package converters.scalar;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class IntegerConverter implements Converter {
  public static final IntegerConverter INSTANCE = new IntegerConverter();

  @Override
  public final Object convert(Object value) throws IOException {
    return Integer.valueOf(((ResponseBody) value).string());
  }
}
