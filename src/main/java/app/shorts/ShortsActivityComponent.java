/*
 * Contract that ShortsInjectorListener casts the Hilt component to before calling it once.
 */
package app.shorts;

public interface ShortsActivityComponent {
  void injectShortsWebViewActivity();
}
