package ai.raltelio.dearmate;

/**
 * The build's settings, written by hand in the form the build tools generate. The backend hosts
 * are settings: a system property names them (the start command and the tests point it at the
 * stand-in on this machine), else they default to this machine.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ai.raltelio.dearmate";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.5.1.4";

  /** The app's REST backend. */
  public static final String API_BASE_URL = "http://localhost:8080/";
  public static final String API_BASE_URL_PROPERTY = "dearmate.api.url";

  /** The chatbot integration server. */
  public static final String CHATBOT_BASE_URL = "http://localhost:8080/chatbot/";
  public static final String CHATBOT_BASE_URL_PROPERTY = "dearmate.chatbot.url";

  /** Amplitude's project key, and the host its events are sent to (by default the REST backend's host). */
  public static final String AMPLITUDE_API_KEY = "placeholder-amplitude-api-key";
  public static final String AMPLITUDE_SERVER_URL_PROPERTY = "dearmate.amplitude.url";

  public static String amplitudeServerUrl() {
    return System.getProperty(AMPLITUDE_SERVER_URL_PROPERTY, apiBaseUrl() + "2/httpapi");
  }

  public static String apiBaseUrl() {
    return System.getProperty(API_BASE_URL_PROPERTY, API_BASE_URL);
  }

  public static String chatbotBaseUrl() {
    return System.getProperty(CHATBOT_BASE_URL_PROPERTY, CHATBOT_BASE_URL);
  }
}
