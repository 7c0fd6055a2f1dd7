/*
 * A dialog key listener that consumes key code 4 and lets every other key through.
 */
package app.onboard.guide;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == 4;
    }
}
