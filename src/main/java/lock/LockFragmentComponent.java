/*
 * Injection entry point for the lock dialog, called once from LockFragmentBase.onAttach.
 */
package lock;

public interface LockFragmentComponent {

  void inject();
}
