/*
 * The component contract that receives the MainActivity instance to inject into.
 */
package app.chatbot;

import ai.raltelio.dearmate.view.main.MainActivity;

public interface MainActivityComponent {
    void inject(MainActivity activity);
}
