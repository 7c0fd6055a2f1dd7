// Stand-in for TedOnActivityResult's proxy (com.gun0912.tedonactivityresult, served by no registry here): an
// invisible activity that starts the request queued in r for a result and hands the result to the request's
// handler, so code without an activity of its own can ask for one.
package com.gun0912.tedonactivityresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Deque;

import intent.IntentRequest;

public class ProxyActivity extends Activity {
    private static final int REQUEST_CODE = 1;

    /** The pending requests; the newest (pushed last) is at the front and is started first. */
    public static Deque<IntentRequest> r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        IntentRequest request = r == null ? null : r.peek();
        if (request == null) {
            finish();
            return;
        }
        startActivityForResult(request.intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentRequest request = r == null ? null : r.poll();
        if (request != null && request.handler != null) {
            request.handler.onActivityResult(resultCode, data);
        }
        finish();
    }
}
