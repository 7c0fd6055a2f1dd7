/*
 * Contract that WebviewInjectorListener casts the Hilt component to before calling it once.
 */
package app.shorts;

public interface WebviewActivityComponent {
  void injectWebviewActivity();
}
