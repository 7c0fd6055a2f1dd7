/*
 * Component type the activity casts to; inject8 performs member injection.
 */
package app.chat3;

public interface ChatInjector2 {
    void inject8();
}
