/*
 * Injection entry point for the lock activity, called once by LockContextListener.
 */
package lock;

public interface LockActivityComponent {

  void injectLockActivity();
}
