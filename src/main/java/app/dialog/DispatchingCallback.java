package app.dialog;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.SchemeActivity;
/*
import ai.raltelio.dearmate.view.SchemeActivity.InitRouter;
import ai.raltelio.dearmate.view.SchemeActivity.ScopeLauncher;
*/
import ai.raltelio.dearmate.view.setting.lock.LockActivity;
import ai.raltelio.dearmate.view.setting.lock.ShowLockDialogAction;
import ai.raltelio.dearmate.view.setting.lock.SubmitPasswordAction;
import ai.raltelio.dearmate.view.setting.lock.UnlockAction;
import ai.raltelio.dearmate.view.setting.lock.PasswordLockDialog;

/* (imports of the callbacks kept as notes below)
import analytics.AnalyticsHolder;
import app.util.CoroutineScopes;
import app.command.PingCommand;
import app.component.TypeNames;
import app.connection.ConnectionStateManager;
import app.connection.ConnectionStateTask;
*/
import app.databinding.RainbowPuppySettingBinding;
/*
import app.logging.LogTag;
import app.logging.Logger;
import app.media.events.ReplyWriteTracker;
*/
import app.ui.base.ButtonAlertDialog;
/*
import appcore.AppProvider;
import branch.BranchReferringParams;
import color.space.ColorSpace;
import color.space.CurveFunction;
import consumers.Consumer;
import coroutines.CoroutineLauncher;
import eventbus.EventBus;
import eventing.Event;
import eventing.Listener;
import eventing.Subscriber;
import handling.Handler;
import listeners.BranchResult;
import listeners.ItemAction;
import listeners.ReferrerListener;
import listeners.Session;
import loader.Loader;
*/
import kotlin.jvm.internal.Intrinsics;
/*
import referral.BranchSession;
import referral.BranchSession.InitListener;
import register.RegisterAction;
import register.RegisterBaseBinding;
import register.RegisterController;
import request.RequestLoader;
import responses.MathUtils;
import responses.RepeatingTimer;
import responses.RepeatingTimer.TickListener;
import network.Pinger;
import topics.TopicClient;
import topics.TopicMessage;
import zo.Pair;
*/

import android.os.Bundle;
import android.util.Log;
import android.view.View;

/*
import androidx.compose.ui.platform.f2_2;
*/
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

/*
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
*/

/**
 * One object serves many single-method callbacks. Each method casts target to its own type, so the
 * instance must be built with the target that matches the interface it is registered for, or the
 * cast throws ClassCastException. Only run and invoke read kind.
 */
public final class DispatchingCallback implements NestedScrollView.OnScrollChangeListener, FragmentResultListener {

    public final int kind;

    public final Object target;

    public DispatchingCallback(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    // The other callbacks merged into this class re-state library internals that nothing here constructs
    // (Firebase's event bus, topic and analytics plumbing, a color-space curve, a register controller)
    // or work that now has its own code: the chat SDK's ping/pong and connection-state timers (Pinger,
    // ConnectionStateManager in the SDK copy) and SchemeActivity's Branch init callback (onBranchInit);
    // they stay here as notes.
    /*
    @Override
    public final void onEvent(Event event) {

        EventBus bus = (EventBus) this.target;
        // Recording the event and delivering it happen under the bus lock. Other threads holding
        // that lock see both or neither, and the listener runs while the lock is held.
        synchronized (bus) {

            // A subscriber also keeps the events it received
            if (bus.listener instanceof Subscriber) {

                bus.pendingEvents.add(event);
            }

            bus.listener.onEvent(event);
        }
    }

    @Override
    public final void accept(Object obj) {

        // The target is the error itself, passed unchanged to each callback this is applied to.
        Exception e = (Exception) this.target;
        ((RequestLoader.Callback) obj).onError(e);
    }

    @Override
    public final void run() {

        switch (kind) {

            case 15:
                Pinger th =  ((Pinger) this.target);
                Intrinsics.f(th, "this$0");

                Logger logger = Logger.INSTANCE;
                LogTag tag = LogTag.PINGER;
                String timeoutMessage = TypeNames.newBuilderWith(">> Pinger::onTimeout(timer : ").append(th.pingTimer).append(')').toString();
                Object[] args = new Object[0];

                logger.getClass();
                Logger.devLogTagged(tag, timeoutMessage, args);
                // The forced flag is read and cleared in one atomic step, so one forced request
                // yields at most one ping even when it fires alongside a normal tick.
                boolean forcedPing = th.forcedPing.getAndSet(false);

                // The 500 ms slack lets a timer that fires a little early still count as due. For
                // example, with pingInterval 30000 and the last activity 29600 ms ago, diff is
                // 30100 and a ping is sent.
                long diff = System.currentTimeMillis() - th.lastActiveTime + 500;
                // A ping is skipped only when it is not forced and the link was active within the
                // interval.
                if (!forcedPing && diff < th.pingInterval) {

                    Logger.devLogTagged(tag, TypeNames.newBuilderWith("-- skip sendPing interval=").append(th.pingInterval).append(", diff=").append(diff).toString());
                }
                else {

                    Logger.devLogTagged(tag, "[Pinger] sendPing(forcedPing: " + forcedPing + ")");
                    PingCommand cmd = new PingCommand(th.client.id);
                    th.sender.send(cmd);
                    // The pong timer is replaced while holding the Pinger's lock, so code that
                    // syncs on the Pinger sees either the old timer or the new started one.
                    synchronized (th) {

                        Logger.devLogTagged(tag, Intrinsics.l(th.pongTimer, "++ startPongTimer() pongTimer: "));
                        th.pongTimer = new RepeatingTimer("pong", th.pongTimeout, new CallbackDispatcher(th, 22));
                        th.pongTimer.start();
                    }
                }
                break;

            default:
                // Every kind other than 15 is treated as a ConnectionStateManager target. The work
                // is handed to its executor rather than run on the calling thread.
                ConnectionStateManager th2 = (ConnectionStateManager) this.target;
                Intrinsics.f(th2, "this$0");
                th2.executor.execute(new ConnectionStateTask(th2, 2));
                break;
        }
    }

    */
    @Override
    public final void onFragmentResult(String s, Bundle bundle) {
        LockActivity activity = (LockActivity) this.target;
        LockActivity.Companion companion = LockActivity.Companion;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        Intrinsics.checkNotNullParameter(s, "<anonymous parameter 0>");
        // The flags are checked in a fixed order: success, then mismatch, then the dialog's result
        // key. A bundle that sets several flags takes the first match only.
        if (bundle.getBoolean("RESULT_SUCCESS")) {

            String password = bundle.getString("EXTRA_PASSWORD");
            if (password != null) {

                ButtonAlertDialog.AlertBuilder builder = new ButtonAlertDialog.AlertBuilder(activity);

                builder.message = "비밀번호가 설정되었습니다.";
                SubmitPasswordAction submitAction = new SubmitPasswordAction(activity, password);

                builder.positiveText = "확인";
                builder.onPositive = submitAction;
                builder.show();
            }
        }
        else {

            if (bundle.getBoolean("RESULT_DIFFERENT")) {

                ButtonAlertDialog.AlertBuilder builder = new ButtonAlertDialog.AlertBuilder(activity);

                builder.message = "비밀번호가 다릅니다. 다시 시도해주세요.";
                ShowLockDialogAction retryAction = new ShowLockDialogAction(activity);

                builder.positiveText = "확인";
                builder.onPositive = retryAction;
                UnlockAction cancelAction = new UnlockAction(activity);

                builder.negativeText = "취소";
                builder.onNegative = cancelAction;
                builder.show();
            }
            else {

                PasswordLockDialog.Companion dialogCompanion = PasswordLockDialog.Companion;

                if (bundle.getBoolean(dialogCompanion.getResultKey())) {

                    String password = bundle.getString("EXTRA_PASSWORD");
                    if (password != null) {

                        dialogCompanion.newInstance(password).showNow(activity.getSupportFragmentManager(), dialogCompanion.tag);
                    }
                }
                else {

                    // When no flag matches, every fragment is removed, one committed transaction
                    // each, and the lock state is then reloaded.
                    Iterable fragments = activity.getSupportFragmentManager().getFragments();
                    Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");

                    for (Fragment fragment : (Iterable<Fragment>) fragments) {

                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");

                        FragmentTransaction transaction = fragmentManager.beginTransaction();

                        transaction.remove(fragment);
                        transaction.commit();
                    }

                    activity.getViewModel().refresh();
                }
            }
        }
    }

    /*
    @Override
    public final void bind(Object listener, ItemAction action) {
        RegisterController controller = (RegisterController) this.target;
        RegisterBaseBinding.Listener registerListener = (RegisterBaseBinding.Listener) listener;

        RegisterBaseBinding baseBinding = controller.baseBinding;

        registerListener.onItem(new RegisterBaseBinding.Item(action));
    }

    public final void onBindHolder(BranchResult branchResult) {
        SchemeActivity this$0 = (SchemeActivity) this.target;
        int $i$f$onBranchHelperCallback = SchemeActivity.DEFAULT_FLAG;
        Intrinsics.f(this$0, "this$0");

        if (branchResult != null) {

            int errorCode = branchResult.errorCode;
            // These three codes get a retry dialog; all other errors are reported to analytics
            if (errorCode != -120 && errorCode != -113 && errorCode != -111) {

                FirebaseAnalytics current = AnalyticsHolder.analytics;
                // Lazy setup with a second check under the lock, so concurrent callers create at
                // most one analytics instance.
                if (AnalyticsHolder.analytics == null) {

                    synchronized (AnalyticsHolder.lock) {

                        if (AnalyticsHolder.analytics == null) {

                            AppProvider app = AppProvider.getInstance();
                            app.ensureActive();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context);
                        }
                    }
                }

                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                Intrinsics.c(analytics);
                Pair[] params = new Pair[2];
                Integer code = branchResult.errorCode;
                params[0] = new Pair<>("errorCode", code);
                String errorMessage = (String) branchResult.errorMessage;
                params[1] = new Pair<>("errorMessage", errorMessage);
                Bundle bundle = f2_2.p(params);

                analytics.a.zza("dev_error_branch", bundle);
            }
            else if (!this$0.isFinishing() && !this$0.isDestroyed()) {

                ButtonAlertDialog.AlertBuilder builder = new ButtonAlertDialog.AlertBuilder(this$0);

                String networkError = this$0.getString(R.string.desc_network_error);
                Intrinsics.e(networkError, "getString(R.string.desc_network_error)");
                builder.message = networkError;

                String confirm = this$0.getString(R.string.label_btn_confirm);
                Intrinsics.e(confirm, "getString(R.string.label_btn_confirm)");
                ScopeLauncher launcher = new ScopeLauncher(this$0);
                builder.positiveText = confirm;
                builder.positiveListener = launcher;
                builder.show();
            }

            Log.e("Branch", TypeNames.newBuilderWith("branch init failed. Caused by -(").append(branchResult.errorCode).append(") ").append((String) branchResult.errorMessage).toString());
        }

        // Routing runs on success (null result) and after any error, using whatever referring
        // params the session holds.
        BranchSession session = BranchSession.getInstance();
        BranchReferringParams latestReferringParams = (BranchReferringParams) new Gson().b(BranchReferringParams.class, session.getReferringParamsJson().toString());

        Log.d("Branch", "latestReferringParams {" + latestReferringParams + "}");
        CoroutineLauncher.launch(CoroutineScopes.scopeOf(this$0), null, 0, new InitRouter(this$0, latestReferringParams, null), 3);
    }

    */
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int oldScrollY) {

        RainbowPuppySettingBinding $this$bindEvent = (RainbowPuppySettingBinding) this.target;
        Intrinsics.checkNotNullParameter($this$bindEvent, "$this_bindEvent");
        Intrinsics.checkNotNullParameter(nestedScrollView, "<anonymous parameter 0>");
        // The divider appears once the content has scrolled down and is hidden again at the top,
        // where the value is 0 or less.
        if (i > 0) {

            $this$bindEvent.divider.setVisibility(View.VISIBLE);
        }
        else {

            $this$bindEvent.divider.setVisibility(View.GONE);
        }
    }

    /*
    @Override
    public final double apply(double value) {

        ColorSpace this$0 = (ColorSpace) this.target;
        Intrinsics.f(this$0, "this$0");
        // The curve output is kept inside [min, max]. For example, a curve result of 1.2 with a
        // range of 0 to 1 returns 1.0.
        return MathUtils.clamp(this$0.curve.apply(value), this$0.min, this$0.max);
    }

    @Override
    public final void invoke(Object listener) {

        switch (kind) {

            case 6:
                RegisterController.Callback callback = (RegisterController.Callback) this.target;
                ((RegisterBaseBinding.Listener) listener).onStateChanged(callback.this$0.state);
                break;
            case 7:
                RegisterAction action = (RegisterAction) this.target;
                ((RegisterBaseBinding.Listener) listener).onAction(action);
                break;
            default:
                ((Consumer) listener).getClass();
                break;
        }
    }

    @Override
    public final Task then(Object result) {

        String topic = (String) this.target;
        TopicClient client = (TopicClient) result;

        com.google.firebase.messaging.a_2 store = FirebaseMessaging.n;

        // Throws NullPointerException before enqueuing if result is null.
        client.getClass();
        // The message is queued before processing starts. The returned task completes for this
        // enqueue, not for the processing run.
        Task<Void> task = client.enqueue(new TopicMessage("U", topic));
        client.process();
        return task;
    }
    */

}
