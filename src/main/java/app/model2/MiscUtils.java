/*
 * Standalone static helpers: status code labels, prefix-plus-index strings, a hash step, and a
 * one-entry HashMap from a class to a provider.
 */
package app.model2;

import java.time.ZonedDateTime;
import java.util.HashMap;

public final class MiscUtils {
  public static final String statusName(int status) {
    if (status == 1) {
      return "OK";
    } else if (status == 2) {
      return "BAD_CONFIG";
    } else if (status == 3) {
      return "AUTH_ERROR";
    }
    // Codes other than 1, 2 and 3 return the text "null", not a null reference.
    return "null";
  }

  public static final String appendIndex(String prefix, int index) {
    return prefix + index;
  }

  // ZonedDateTime 의 hashCode 에 n 을 더하고 start 를 곱하여 반환하는 함수
  public static final int combineHash(ZonedDateTime time, int n, int start) {
    return (n + time.hashCode()) * start;
  }

  public static final HashMap singletonMap(Class clazz, javax.inject.Provider provider) {
    HashMap hashMap = new HashMap();
    hashMap.put(clazz, provider);
    return hashMap;
  }
}
