package app.dialog;

/*
import ai.raltelio.dearmate.view.SchemeActivity;
import ai.raltelio.dearmate.view.main.MainActivity;
import ai.raltelio.dearmate.view.onboard.login.LoginActivity;
import ai.raltelio.dearmate.view.onboard.login.LoginViewModel;

import analytics.Holder;

import app.callback.BundleConsumer;
*/
import app.connection.ConnectionStateManager;
import app.connection.ConnectionTask;
import app.logging.LogTag;
import app.logging.Logger;
/*
import app.onboard.guide.GuideDialogFragment;
import app.util.CoroutineScopes;

import backend.TransportBackend;

import codec.ContentType;
import codec.ContentType2;

import color.space.Curve;
import color.space.CurveMapper;
import color.space.PiecewiseCurve;

import responses.ListEditor;
import common.Watchdog;

import coroutines.CoroutineLauncher;

import crash.CrashlyticsCore;
import crash.NativeComponent;

import deferred.Provider;
import deferred.Registry;

import encoders.EncodingException;
*/

import errors.NetworkException;

/*
import eventstore.RecordStore;

import login.SetFirstLaunchCoroutine;

import mediautil.Diag;
import mediautil.EventDispatcher;
import mediautil.Util;
*/

import network.Pinger;

/*
import player.ContentTypeFilter;
import player.RegisterBaseBinding;
import player.Snapshot;

import policy.RetryPolicy;

import protocol.ResponseReader;
*/

import responses.RepeatingTimer;

/*
import retry.RetryFunction;

import seek.Session;
import seek.VideoTrack;

import settings.Config;

import topics.CommentWriteTracker;
import topics.Messenger;

import transportlog.TransportLog;

import video.FrameReleaseHelper;
import video.Surface;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import androidx.fragment.app.e0_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
*/

/**
 * One object serves many single-method callback interfaces. Where a method handles several cases,
 * `type` picks the branch, and `target` must be the class that branch casts to. A mismatched pair
 * fails with ClassCastException on the first call, not at construction.
 */
public final class CallbackDispatcher
implements
        /* (callbacks re-stating library internals that nothing here constructs, and app work now done in
        Kotlin: the scheme/login fragment results; they stay as notes below)
        e0_2,
        Curve,
        RetryFunction,
        RecordStore.Listener,
        EventDispatcher.Event,
        Session.Callback,
        ContentType2.Listener,
        FrameReleaseHelper.Events.Listener,
        BundleConsumer,
        Registry.Listener,
        Continuation,
        OnSuccessListener,
        SuccessContinuation,
        Watchdog.Listener,
        */
        RepeatingTimer.Listener
{

    /**
     * Checked only inside the switch statements. Any value not listed in a method falls through to
     * that method's default branch.
     */
    public final int type;
    public final Object target;


    public CallbackDispatcher(Object object, int type) {

        this.type = type;
        this.target = object;

    }



    /**
     * Converts microseconds to a frame index and clamps it to the valid range. With timeBase 30,
     * 2,500,000 us gives 2,500,000 * 30 / 1,000,000 = 75.
     */
    /*
    @Override
    public long toFrameIndex(long presentationTimeUs) {

        VideoTrack videoTrack = (VideoTrack) this.target;

        long index = presentationTimeUs * videoTrack.timeBase / 1000000L;

        // Times before zero map to frame 0. Times past the end map to the last frame.
        return Util.clamp(index, 0L, videoTrack.frameCount - 1L);
    }
    */



    /**
     * Type 5 posts a transport request, type 8 groups cursor rows by key, and any other type marks
     * cursor rows as failed. Transport failures that happen before a response arrives come back as
     * status 500 or 400 instead of being thrown.
     */
    /*
    @Override
    public Object apply(Object object) {
        // The bodies throw checked exceptions that the callback signature does not declare.
        try {
            switch (this.type) {
                case 5: {

                    TransportBackend tb = (TransportBackend) this.target;
                    TransportBackend.Request request = (TransportBackend.Request) object;

                    URL url = request.url;
                    String apiKey = request.apiKey;


                    String requestTag = TransportLog.tag("CctTransportBackend");
                    if (Log.isLoggable(requestTag, 4)) {
                        Log.i(requestTag, String.format("Making request to: %s", url));
                    }


                    HttpURLConnection httpURLConnection
                            = (HttpURLConnection) request
                            .url.openConnection();


                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(tb.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here. A 301, 302 or 307 comes back to the caller
                    // with its Location, so the caller decides where to resend.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent",
                            String.format("datatransport/%s android/", "3.1.9"));
                    // Must match the GZIPOutputStream used for the body below. The server
                    // decompresses based on this header.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");


                    if (null != apiKey) {

                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);

                    }


                    // ConnectException and UnknownHostException are IOException subclasses. They
                    // must stay in the first catch so they map to 500, while other IO and encoding
                    // failures map to 400.
                    try {

                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {

                            OutputStream gzipOutputStream = new GZIPOutputStream(outputStream);

                            try {

                                BufferedWriter writer = new BufferedWriter
                                        (new OutputStreamWriter(gzipOutputStream));

                                tb.encoder.encode(request.payload, writer);

                            } catch (Throwable t) {
                                // Mirrors try-with-resources: a failure while closing is attached
                                // as suppressed, so the original exception is the one that
                                // propagates.
                                try {
                                    gzipOutputStream.close();
                                } catch (Throwable t2) {
                                    t.addSuppressed(t2);
                                }
                                throw t;
                            }

                            // Closing the gzip stream writes the gzip trailer. The body must be
                            // complete before getResponseCode below reads the reply.
                            gzipOutputStream.close();

                        } catch (Throwable t) {

                            try {

                                if (null != outputStream) {

                                    outputStream.close();

                                }

                            } catch (Throwable t2) {

                                t.addSuppressed(t2);

                            }

                            throw t;

                        }


                        if (null != outputStream) {

                            outputStream.close();

                        }

                    } catch (ConnectException | UnknownHostException e) {

                        TransportLog.error("CctTransportBackend",
                                "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.Response(500, null, 0L);

                    } catch (EncodingException | IOException e) {

                        TransportLog.error("CctTransportBackend",
                                "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.Response(400, null, 0L);
                    }


                    // Only reached after the request body is fully written and its streams closed.
                    int response = httpURLConnection.getResponseCode();
                    Integer statusCode = response;

                    String statusTag = TransportLog.tag("CctTransportBackend");

                    if (Log.isLoggable(statusTag, 4)) {

                        Log.i(statusTag, String.format("Status Code: %d", statusCode));

                    }


                    TransportLog.logHeader(httpURLConnection.getHeaderField("Content-Type"),
                            "CctTransportBackend", "Content-Type: %s");

                    TransportLog.logHeader(httpURLConnection.getHeaderField("Content-Encoding"),
                            "CctTransportBackend", "Content-Encoding: %s");


                    // For a redirect, the Location header becomes the returned URL, and the wait
                    // before the next request is 0.
                    if (302 != response && 301 != response && 307 != response) {

                        // Any other status, such as 4xx or 5xx, returns only the code, with no URL
                        // and a wait of 0.
                        if (200 == response) {

                            InputStream inputStream = httpURLConnection.getInputStream();
                            TransportBackend.Response response1;
                            try {
                                InputStream toBeClosed;

                                // The body is decompressed only when the server declares gzip;
                                // otherwise the raw stream is parsed.
                                if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {

                                    toBeClosed = new GZIPInputStream(inputStream);

                                } else {

                                    toBeClosed = inputStream;

                                }


                                try {

                                    // The wait before the next request comes from the parsed
                                    // response body. Only a 200 status carries a value other than
                                    // 0.
                                    long nextRequestMillis = ResponseReader
                                            .parse(new BufferedReader
                                                    (new InputStreamReader
                                                            (toBeClosed)))
                                            .value;

                                    response1 = new TransportBackend.Response
                                            (response, null, nextRequestMillis);

                                } catch (Throwable e) {

                                    if (null != toBeClosed) {

                                        try {

                                            toBeClosed.close();

                                        } catch (Throwable t2) {

                                            e.addSuppressed(t2);

                                        }

                                    }

                                    throw e;
                                }


                                if (null != toBeClosed) {

                                    toBeClosed.close();

                                }

                            } catch (Throwable t) {

                                if (null != inputStream) {

                                    try {

                                        inputStream.close();

                                    } catch (Throwable e) {

                                        t.addSuppressed(e);

                                    }

                                }

                                throw t;
                            }


                            if (null != inputStream) {

                                inputStream.close();

                            }

                            return response1;
                        }

                        return new TransportBackend.Response(response, null, 0L);

                    } else {
                        return new TransportBackend.Response(
                                response,
                                new URL(httpURLConnection.getHeaderField("Location")),
                                0L
                        );
                    }

                }

                // Fills the caller's map in place and returns null. Column 0 is the key, and
                // columns 1 and 2 form the entry. An entry that HashSet treats as equal to an
                // existing one is not added twice.
                case 8: {
                    Map<Long, Set<RecordStore.Entry>> jobsMap =
                            (Map<Long, Set<RecordStore.Entry>>) this.target;
                    Cursor cursor = (Cursor) object;

                    while (cursor.moveToNext()) {

                        long groupId = cursor.getLong(0);

                        Set<RecordStore.Entry> readyJobs;
                        if ((readyJobs = jobsMap.get(groupId)) == null) {
                            readyJobs = new HashSet<>();
                            jobsMap.put(groupId, readyJobs);
                        }

                        readyJobs.add(new RecordStore.Entry(
                                cursor.getString(1),
                                cursor.getString(2)
                        ));
                    }

                    return null;
                }

                // Every row is marked failed with MAX_RETRIES_REACHED, using column 0 as the id.
                // An empty cursor changes nothing.
                default: {

                    RecordStore recordStore = (RecordStore) this.target;
                    Cursor cursor = (Cursor) object;

                    while (cursor.moveToNext()) {

                        int id = cursor.getInt(0);
                        String jobInfo = cursor.getString(1);

                        recordStore.markFailed(
                                id,
                                RetryPolicy.Reason.MAX_RETRIES_REACHED,
                                jobInfo
                        );
                    }

                    return null;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }

    }
    */



    /**
     * Type 22 reports the ping timeout to the pinger's error consumer. Other types queue a
     * ConnectionTask on the manager's executor instead of running it on the timeout's thread.
     */
    @Override
    public void onTimeout() {
        switch (this.type) {

            case 22: {
                Pinger pinger = (Pinger) this.target;

                Logger.INSTANCE.devLogTagged(
                        LogTag.PINGER, "[Pinger] sendPing timeout", new Object[0]);

                pinger.getOnError().invoke(new NetworkException(
                        "sendPing timed out.", 2));

                return;
            }

            default: {
                ConnectionStateManager connectionStateManager =
                        (ConnectionStateManager) this.target;

                connectionStateManager.getExecutor().execute(
                        new ConnectionTask(connectionStateManager, 1));
                return;
            }
        }

    }



    /**
     * The key argument is not used by either branch.
     */
    /*
    @Override
    public void c(Bundle bundle, String key) {
        switch (this.type) {
            case 0: {

                SchemeActivity schemeActivity =
                        (SchemeActivity) this.target;

                MainActivity.launcher.launch(schemeActivity);
                // Finished after launching, so the scheme activity does not stay in the back
                // stack.
                schemeActivity.finish();

                return;
            }

            default: {

                LoginActivity activity = (LoginActivity) this.target;

                // getBoolean returns false for a missing key, so a bundle without the flag
                // launches nothing.
                if (bundle.getBoolean(GuideDialogFragment.FACTORY.key)) {

                    LoginViewModel viewModel = activity.getViewModel();

                    CoroutineLauncher.launch(

                            // Scope
                            CoroutineScopes.scopeOf(viewModel),

                            // Context
                            viewModel.errorHandler,

                            0,

                            // Body
                            new SetFirstLaunchCoroutine(null, viewModel),

                            2
                    );
                }

                return;
            }
        }
    }
    */



    /**
     * 1e9 divided by the refresh rate in Hz gives the interval in nanoseconds. At 60 Hz the
     * interval is 16,666,666 ns, and the 80% threshold is 13,333,332 ns.
     */
    /*
    public void updateRefreshRate(Display display)
    {
        FrameReleaseHelper frHelper = (FrameReleaseHelper)this.target;

        if (display != null) {

            frHelper.displayRefreshInterval =
                    (long) (1E09 / display.getRefreshRate());
            frHelper.frameReleaseThreshold =
                    frHelper.displayRefreshInterval * 80L / 100L;

        } else {

            Diag.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, both fields get the same fixed value instead of a measured one.
            frHelper.displayRefreshInterval = -9223372036854775807L;
            frHelper.frameReleaseThreshold = -9223372036854775807L;

        }
    }
    */



    /**
     * Returns 1 on a match and 0 on no match. A content type that fails to parse returns -1
     * instead of throwing.
     */
    /*
    @Override
    public int matchesPattern(Object filter) {

        ContentTypeFilter contentTypeFilter = (ContentTypeFilter) this.target;
        ContentType contentType = (ContentType) filter;

        try {
            return contentType.matches(contentTypeFilter) ? 1 : 0;
        } catch (ContentType2.ParseError parseError) {
            return -1;
        }
    }
    */



    /*
    @Override
    public void accept(Bundle bundle) {
        ((Holder) this.target).consumer.accept(bundle);
    }
    */



    /*
    @Override
    public void onNativeComponentReady(Provider provider) {
        CrashlyticsCore crashlyticsCore = (CrashlyticsCore) this.target;

        // Log level 3 is DEBUG, so the message appears only when that tag is loggable at debug
        // level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                    "FirebaseCrashlytics",
                    "Crashlytics native component now available.",
                    null
            );
        }

        crashlyticsCore.nativeComponent.set(
                (NativeComponent) provider.get()
        );
    }
    */



    /**
     * Type 2 clamps the input to [lower, upper] before delegating to the inner curve. Other types
     * apply the piecewise curve.
     */
    /*
    @Override
    public double applyCurve(double value) {
        switch (this.type) {
            case 2: {
                CurveMapper curveMapper = (CurveMapper) this.target;
                double clampedValue = ListEditor.clamp(value,
                        curveMapper.lower,
                        curveMapper.upper);

                return curveMapper.inner.applyCurve(clampedValue);
            }

            default: {
                PiecewiseCurve piecewiseCurve = (PiecewiseCurve) this.target;

                double scale = piecewiseCurve.scale;
                double offset = piecewiseCurve.offset;
                double linearSlope = piecewiseCurve.linearSlope;
                double breakpoint = piecewiseCurve.breakpoint;
                double inputShift = piecewiseCurve.inputShift;
                double linearOffset = piecewiseCurve.linearOffset;
                double gamma= piecewiseCurve.gamma;

                // The switch point is the breakpoint scaled by linearSlope. Above it: with gamma
                // 2, shift 0, offset 0 and scale 1, an input of 0.49 gives sqrt(0.49) = 0.7. Below
                // it, the linear segment is inverted.
                return value >= breakpoint * linearSlope
                        ? (Math.pow(value - inputShift, 1.0/gamma) - offset)/scale
                        : (value - linearOffset)/linearSlope;
            }
        }
    }
    */



    /**
     * Type 10 binds a snapshot, type 11 applies a config, and any other type sets a surface on the
     * binder.
     */
    /*
    @Override
    public void applyTo(Object object) {
        switch (this.type) {
            case 10: {

                final Snapshot snapshot =
                        (Snapshot) this.target;

                RegisterBaseBinding.Binder binder =
                        (RegisterBaseBinding.Binder) object;

                binder.bind(snapshot);

                return;
            }

            case 11: {

                Config config = (Config) this.target;

                RegisterBaseBinding.Binder binder2
                        = (RegisterBaseBinding.Binder) object;

                binder2.configure(config);

                return;
            }

            default: {

                Surface surface = (Surface) this.target;

                RegisterBaseBinding.Binder binder3
                        = (RegisterBaseBinding.Binder) object;

                binder3.setSurface(surface);

                return;
            }
        }

    }
    */



    /*
    @Override
    public void onSuccess(Object authResult) {

        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        Messenger messenger = (Messenger) authResult;

        FirebaseMessaging.a_2 autoInit = firebaseMessaging.g;

        boolean isAutoInitEnabled;

        // The flag is read under the auto-init object's lock, after a() runs. An explicit setting
        // wins; otherwise the enclosing instance's lookup decides.
        synchronized (autoInit) {
            autoInit.a();
            Boolean enabled = autoInit.c;
            isAutoInitEnabled = (enabled != null) ? enabled : autoInit.this$0.a.h();
        }


        // When auto-init is off, queued messages stay unsent.
        if (!isAutoInitEnabled) return;

        messenger.flush();
    }
    */



    /**
     * Type 18 releases the latch whether the task succeeded or failed. Other types copy the
     * outcome into another TaskCompletionSource. A task that failed without an exception, such as
     * a cancelled one, leaves that source unset.
     */
    /*
    @Override
    public Object then(Task task) {
        switch (this.type) {

            case 18: {
                CountDownLatch latch =
                        (CountDownLatch) this.target;

                latch.countDown();
                return null;
            }

            default: {

                TaskCompletionSource otherTcs =
                        (TaskCompletionSource) target;

                if (task.isSuccessful()) {
                    otherTcs.setResult(task.getResult());
                } else if (task.getException() != null) {
                    otherTcs.setException(task.getException());
                }

                return null;
            }
        }

    }
    */



    /**
     * Returns the send task rather than the flush, so callers chain on the send for this topic.
     */
    /*
    @Override
    public Task then(Object object) {
        String topic = (String) this.target;
        Messenger messenger = (Messenger) object;

        Task<Void> operationTask =
                messenger.send(
                        new CommentWriteTracker("S", topic)
                );

        messenger.flush();

        return operationTask;
    }
    */



    /**
     * The unchecked generic cast lets a checked Throwable escape without being declared. This
     * method never returns; the return type only lets callers write `throw rethrow(...)`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
