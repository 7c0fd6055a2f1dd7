/*
 * Reads the body as text and returns its only character.
 */
package converters.scalar;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class CharacterConverter implements Converter {
  public static final CharacterConverter INSTANCE = new CharacterConverter();

  @Override
  public final Object convert(Object value) throws IOException {
    String value2 = ((ResponseBody) value).string();
    // Any other length throws IOException naming that length, e.g. an empty body reports 0.
    if (value2.length() != 1) {
      throw new IOException(
          "Expected body of length 1 for Character conversion but was " + value2.length());
    }

    return value2.charAt(0);
  }
}
