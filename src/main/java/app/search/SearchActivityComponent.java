/*
 * Contract that SearchInjectorListener casts the Hilt component to before calling it once.
 */
package app.search;

public interface SearchActivityComponent {
  void injectSearchActivity();
}
