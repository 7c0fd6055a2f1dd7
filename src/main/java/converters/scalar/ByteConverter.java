/*
 * Reads the body as text and parses a byte; text such as "200" or " 5" throws
 * NumberFormatException.
 */
package converters.scalar;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class ByteConverter implements Converter {
  public static final ByteConverter INSTANCE = new ByteConverter();

  @Override
  public final Object convert(Object value) throws IOException {
    return Byte.valueOf(((ResponseBody) value).string());
  }
}
