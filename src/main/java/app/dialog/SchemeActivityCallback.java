/*
 * Declares one callback that receives the SchemeActivity once it is ready.
 */
package app.dialog;

import ai.raltelio.dearmate.view.SchemeActivity;

public interface SchemeActivityCallback {

    void onSchemeReady(SchemeActivity schemeActivity);
}
