package app.setting.inquire;

import ai.raltelio.dearmate.view.PasswordDialog;
import ai.raltelio.dearmate.view.setting.lock.LockActivity;
import ai.raltelio.dearmate.view.setting.privacy.PrivacyActivity;

/* (imports of the callbacks kept as notes below)
import analytics.AnalyticsBridge;
import analytics.AnalyticsReceiver;
*/

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentResultListener;
import app.databinding.InquireBinding3;

/*
import app.channel2.BroadcastChannelEnterLambda;
import app.channel2.LocalCacheManager;
import app.component.TypeNames;
import app.databinding.InquireBinding3;

import channel.GroupChannel;

import color.space.CurveFunction;
import color.space.TransferCurve;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import responses.ListEditor;
import responses.RepeatingTimer;

import connector.AnalyticsHub;
import connector.HubRegistration;

import content.ContentInfo;

import convert.Converter;

import db.SqlDatabase;

import deferred.DeferredSlot;
import deferred.ValueSupplier;

import errors.ChatException;

import events.ListenerGroup;

import guard.GuardedWork;

import handlers.EventHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import logging.HubEventLogger;

import mapping.Mapper;

import media.PlayerCore;
import media.PlayerEvents;

import messaging.TokenRpc;

*/
import kotlin.jvm.internal.Intrinsics;
/*

import playback.PlaybackSnapshot;

import push.PushHelper;
import push.ResultHandler;

import qk.k_2;
import qk.w_2;

import relay.HandlerRelay;
import relay.TimedEventLogger;

import reports.ReportEntry;
import reports.ReportSender;

import rollouts.RolloutsSource;

import scheduling.Rescheduler;
import scheduling.ScheduledJob;

import store.StoreAction;
import store.StoreCommand;

import sync.SyncGuard;

import task.PendingItem;
*/

/**
 * One class serving many single-method callbacks. Where an interface has several behaviours, type
 * picks one, and target is cast to whatever that case expects.
 */
public final class TssTimerTask implements FragmentResultListener {
    // Selects which of the merged callbacks this instance performs.
    public final int type;
    /**
     * Its runtime class must match the cast used by the selected case, or a ClassCastException is
     * thrown.
     */
    public final Object target;

    public TssTimerTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // The other callbacks merged into this class re-state library internals that nothing here constructs
    // (Firebase Crashlytics, sessions and messaging, ExoPlayer's player events, a color-space transfer curve)
    // or chat SDK internals whose stand-ins in stubs/sdk do that work themselves (typing-status expiry in
    // LocalCacheManager, the push token update in PushHelper); they stay here as notes.
    /*
    @Override
    public final void onCompletion(String value, ChatException chatException) {
        android.support.v4.media.a_2 item = (android.support.v4.media.a_2) this.target;
        PushHelper pushHelper = PushHelper.INSTANCE;
        j_2.f(item, "$it");
        // Only a null exception counts as success; on failure nothing is updated or pushed.
        if (chatException == null) {
            item.o();
            pushHelper.update(value, false);
        }
    }

    @Override
    public final Object apply(Object input) {
        // Type 4 runs target as SQL on the database and returns null; every other type encodes a
        // session event into bytes.
        switch (this.type) {
            case 4:
                ((SqlDatabase) input).execSql((String) this.target);
                return null;
            default:
                k_2 logger = (k_2) this.target;
                w_2 event = (w_2) input;
                logger.getClass();
                qk.x_2.a.getClass();
                String encoded = qk.x_2.b.a(event);
                j_2.e(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                Log.d("EventGDTLogger", "Session Event: " + encoded);
                // The encoded text is logged first, then returned as bytes in the charset held by
                // as.a_2.b.
                byte[] bytes = encoded.getBytes(as.a_2.b);
                j_2.e(bytes, "this as java.lang.String).getBytes(charset)");
                return bytes;
        }
    }

    @Override
    public final void pruneExpiredEntries() {
        LocalCacheManager localCacheManager = (LocalCacheManager) this.target;
        j_2.f(localCacheManager, "this$0");
        for (final GroupChannel groupChannel : localCacheManager.channelCache.getAll()) {
            boolean changed = false;
            // The channel lock covers only the scan; the broadcast runs after it is released.
            synchronized (groupChannel) {
                final long currentTimeMillis = System.currentTimeMillis();
                for (final Map.Entry entry : (Set<Map.Entry>) groupChannel.cachedTypingStatus.entrySet()) {
                    final String key = (String) entry.getKey();
                    // Example: a status stamped at 1,000 ms expires once the clock reads 11,000 ms
                    // or later.
                    if (currentTimeMillis - ((Number) ((zo.h_2) entry.getValue()).r).longValue() >= TimeUnit.SECONDS.toMillis(10L)) {
                        groupChannel.cachedTypingStatus.remove(key);
                        changed = true;
                    }
                }
            }
            if (changed) {
                localCacheManager.broadcastToGroupHandlers(new BroadcastChannelEnterLambda(groupChannel));
            }
        }
    }

    */
    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        switch (this.type) {
            case 0:
                InquireBinding3 inquireBinding3 = (InquireBinding3) this.target;
                Intrinsics.checkNotNullParameter(inquireBinding3, "$this_bindEvent");
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                inquireBinding3.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231046, 0);
                return;
            default:
                PrivacyActivity privacyActivity = (PrivacyActivity) this.target;
                PrivacyActivity.Companion companion = PrivacyActivity.Companion;
                Intrinsics.checkNotNullParameter(privacyActivity, "this$0");
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                // A missing result key reads as false, so the lock screen stays closed.
                if (bundle.getBoolean(PasswordDialog.Factory.resultOk)) {
                    LockActivity.Companion.start(privacyActivity);
                    return;
                }
                return;
        }
    }

    /*
    @Override
    public final Object callValue() {
        switch (this.type) {
            case 6:
                return ((StoreAction) this.target).perform();
            case 7:
                ((ScheduledJob) this.target).worker.run();
                return null;
            case 8:
                return ((StoreCommand) this.target).execute();
            default:
                Rescheduler rescheduler = (Rescheduler) this.target;
                for (PendingItem item : rescheduler.source.getPending()) {
                    rescheduler.scheduler.schedule(item, 1);
                }
                return null;
        }
    }

    @Override
    public final void onAnalyticsAvailable(ValueSupplier supplier) {
        switch (this.type) {
            case 13:
                AnalyticsBridge bridge = (AnalyticsBridge) this.target;
                bridge.getClass();
                ListEditor listEditor = ListEditor.instance;
                listEditor.debug("AnalyticsConnector now available.");
                AnalyticsHub hub = (AnalyticsHub) supplier.get();
                HubEventLogger hubEventLogger = new HubEventLogger(hub);
                AnalyticsReceiver receiver = new AnalyticsReceiver();
                // Tries the "clx" origin first, then falls back to "crash"; null from both means a
                // listener is already registered.
                HubRegistration registration = hub.register("clx", receiver);
                if (registration == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
                    }
                    registration = hub.register("crash", receiver);
                    if (registration != null) {
                        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
                    }
                }
                if (registration != null) {
                    listEditor.debug("Registered Firebase Analytics listener.");
                    HandlerRelay handlerRelay = new HandlerRelay();
                    TimedEventLogger timedEventLogger = new TimedEventLogger(hubEventLogger, TimeUnit.MILLISECONDS);
                    // Under the bridge lock, queued handlers move into the new relay, and bridge
                    // and receiver get the same relay and logger as one step for other code that
                    // locks the bridge.
                    synchronized (bridge) {
                        for (EventHandler handler : (ArrayList<EventHandler>) bridge.pendingHandlers) {
                            handlerRelay.add(handler);
                        }
                        receiver.relay = handlerRelay;
                        receiver.eventLogger = timedEventLogger;
                        bridge.relay = handlerRelay;
                        bridge.eventLogger = timedEventLogger;
                    }
                } else {
                    listEditor.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
                }
                return;
            default:
                ((RolloutsSource) supplier.get()).subscribe();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
                return;
        }
    }

    @Override
    public final double evaluate(double x) {
        TransferCurve curve = (TransferCurve) this.target;
        j_2.f(curve, "$function");
        double scale = curve.scale;
        double offset = curve.offset;
        double linearScale = curve.linearScale;
        double threshold = curve.threshold;
        double exponent = curve.exponent;
        return x >= threshold ? Math.pow((scale * x) + offset, exponent) : x * linearScale;
    }

    @Override
    public final void accept(Object listener) {
        switch (this.type) {
            case 10:
                PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
                int flags = PlayerCore.flags;
                ((PlayerEvents.Listener) listener).onPlaybackChanged(snapshot);
                return;
            case 11:
                ((PlayerEvents.Listener) listener).onListChanged((List) this.target);
                return;
            default:
                ((PlayerEvents.Listener) listener).onContentChanged((ContentInfo) this.target);
                return;
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        boolean enqueued;
        switch (this.type) {
            case 15:
                ReportSender reportSender = (ReportSender) this.target;
                reportSender.getClass();
                if (task.isSuccessful()) {
                    ReportEntry reportEntry = (ReportEntry) task.getResult();
                    ListEditor listEditor = ListEditor.instance;
                    StringBuilder builderWith = TypeNames.newBuilderWith("Crashlytics report successfully enqueued to DataTransport: ");
                    builderWith.append(reportEntry.getId());
                    listEditor.debug(builderWith.toString());
                    File reportFile = reportEntry.getFile();
                    // A failed delete is only logged; the report still counts as enqueued.
                    if (reportFile.delete()) {
                        StringBuilder builderWith2 = TypeNames.newBuilderWith("Deleted report file: ");
                        builderWith2.append(reportFile.getPath());
                        listEditor.debug(builderWith2.toString());
                    } else {
                        StringBuilder builderWith3 = TypeNames.newBuilderWith("Crashlytics could not delete report file: ");
                        builderWith3.append(reportFile.getPath());
                        listEditor.warn(builderWith3.toString(), null);
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                return Boolean.valueOf(enqueued);
            default:
                TokenRpc tokenRpc = (TokenRpc) this.target;
                tokenRpc.getClass();
                // Passing IOException.class makes a failure of that type rethrow directly from
                // getResult.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                if (bundle != null) {
                    String string = bundle.getString("registration_id");
                    // registration_id wins, then unregistered. If neither is present, "RST" maps
                    // to INSTANCE_ID_RESET, any other error is thrown as it is, and no error at
                    // all gives SERVICE_NOT_AVAILABLE.
                    if (string == null && (string = bundle.getString("unregistered")) == null) {
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    return string;
                }
                // A null bundle is also reported as SERVICE_NOT_AVAILABLE.
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }
    */

}
