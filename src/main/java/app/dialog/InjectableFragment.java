/*
 * Hook that the fragment component is cast to so onAttach can trigger injection.
 */
package app.dialog;

public interface InjectableFragment {
   void inject();

}
