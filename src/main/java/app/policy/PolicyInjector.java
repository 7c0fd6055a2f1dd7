/*
 * Injection entry point that the policy activity's generated component is cast to.
 */
package app.policy;

public interface PolicyInjector {
    void inject();
}
