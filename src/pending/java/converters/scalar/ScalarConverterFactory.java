/*
 * Retrofit converter factory for String and the boxed and primitive forms of Boolean, Byte,
 * Character, Double, Float, Integer, Long and Short. responseBodyConverter picks a per-type parser
 * singleton, while a gives every accepted type the one PlainTextConverter. Unsupported types get
 * null.
 */
package converters.scalar;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ScalarConverterFactory extends Converter.Factory {
    @Override
    public final Converter a(Type type) {
      // Types are compared by identity, so a parameterized type such as List<String> is rejected.
      // For int 42, the text body is "42".
      if (type != String.class && type != Boolean.TYPE && type != Boolean.class && type != Byte.TYPE && type != Byte.class && type != Character.TYPE && type != Character.class && type != Double.TYPE && type != Double.class && type != Float.TYPE && type != Float.class && type != Integer.TYPE && type != Integer.class && type != Long.TYPE && type != Long.class && type != Short.TYPE && type != Short.class) {
        return null;
      }

      return PlainTextConverter.INSTANCE;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      // String is checked first and needs no parsing.
      if (type == String.class) {
        return StringConverter.INSTANCE;
      }

      // Each test accepts both the boxed class and its primitive TYPE, e.g. int.class matches
      // Integer.TYPE and returns IntegerConverter.
      if (type != Boolean.class && type != Boolean.TYPE) {
        if (type != Byte.class && type != Byte.TYPE) {
          if (type != Character.class && type != Character.TYPE) {
            if (type != Double.class && type != Double.TYPE) {
              if (type != Float.class && type != Float.TYPE) {
                if (type != Integer.class && type != Integer.TYPE) {
                  if (type != Long.class && type != Long.TYPE) {
                    if (type != Short.class && type != Short.TYPE) {
                      // Null tells Retrofit this factory declines, so later factories are asked.
                      return null;
                    }

                    return ShortConverter.INSTANCE;
                  }

                  return LongConverter.INSTANCE;
                }

                return IntegerConverter.INSTANCE;
              }

              return FloatConverter.INSTANCE;
            }

            return DoubleConverter.INSTANCE;
          }

          return CharacterConverter.INSTANCE;
        }

        return ByteConverter.INSTANCE;
      }

      return BooleanConverter.INSTANCE;
    }
  }
