package app.eventlist;

/* (library internals nothing here constructs; kept from the first commit as a note)
import ai.raltelio.dearmate.compose.ToStringFormatter;
*/
import ai.raltelio.dearmate.view.eventlist.EventListActivity;

/* (library internals nothing here constructs; kept from the first commit as a note)
import app.binding.validation.j1_2;

import responses.g_2;
*/

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import ui.eventbanner.EventBannerAdapter;

import app.databinding.ImageListBinding;

/* (library internals nothing here constructs; kept from the first commit as a note)
import ef.f1_2;
import ef.i0_2;

import if_.h_2;
*/

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

/* (library internals nothing here constructs; kept from the first commit as a note)
import kj.f_2;
import kj.f_2$a;

import actions.p_2;

import channel.y_2;

import app.channel.i_2;
import app.channel.m_2;
*/

/* (library internals nothing here constructs; kept from the first commit as a note)
import np.Intrinsics;
import np.ObjectRef;

import app.channel.cache.l_2;

import ug.c0_2;
import ug.t_2;

import v5.q_2;

import vg.r_2;

import za.n_2;

import message.sync.a0_2;
*/
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that runs one of several bodies, chosen by {@code action}, on the two captured objects.
 */
public final class MentionTextWatcher implements Runnable {
    public final int action;
    public final Object receiver;
    public final Object argument;

    public MentionTextWatcher(int action, Object receiver, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // No case 13 exists, so 13, negatives and anything above 17 all reach the default branch
        // and are cast to sm.g_2 and pl.f_2. The receiver and argument types must match the
        // action, or the cast throws ClassCastException.
        switch (this.action) {
            case 0:
                ImageListBinding imageListBinding = (ImageListBinding) this.receiver;
                EventBannerAdapter eventBannerAdapter = (EventBannerAdapter) this.argument;
                EventListActivity.Companion companion = EventListActivity.Companion;
                Intrinsics.checkNotNullParameter(imageListBinding, "$this_with");
                Intrinsics.checkNotNullParameter(eventBannerAdapter, "$adapter");
                int width = imageListBinding.recyclerView.getLayoutParams().width;
                eventBannerAdapter.notifyDataSetChanged();
                return;
            /* (cases of library internals nothing here constructs; kept from the first commit as a note)
            case 1:
                q_2.a_2 entry = (q_2.a_2) this.receiver;
                Runnable runnable = (Runnable) this.argument;
                entry.getClass();
                // a() runs even if the runnable throws, and the exception still propagates.
                try {
                    runnable.run();
                } finally {
                    entry.a();
                }
                return;
            case 2:
                ((n_2) this.receiver).getClass();
                Collections.emptyList();
                throw null;
            case 3:
                i0_2 holder = (i0_2) this.receiver;
                f1_2 messageTarget = (f1_2) this.argument;
                holder.getClass();
                try {
                    // The empty block takes and releases the target's monitor. It waits for any
                    // thread holding it and makes writes made under that monitor visible here.
                    synchronized (messageTarget) {
                    }
                    try {
                        messageTarget.a.p(messageTarget.d, messageTarget.e);
                    } finally {
                        // b(true) runs whether p returns or throws.
                        messageTarget.b(true);
                    }
                } catch (ef.n_2 e) {
                    ug.n_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                return;
            case 4:
                gf.k_2.a_2 handle = (gf.k_2.a_2) this.receiver;
                String str = (String) this.argument;
                gf.k_2 player = handle.b;
                int level = c0_2.a;
                player.i(str);
                return;
            case 5:
                gf.k_2.a_2 handle2 = (gf.k_2.a_2) this.receiver;
                hf.e_2 message = (hf.e_2) this.argument;
                handle2.getClass();
                synchronized (message) {
                }
                gf.k_2 player2 = handle2.b;
                int level2 = c0_2.a;
                player2.h(message);
                return;
            case 6:
                gf.k_2.a_2 handle3 = (gf.k_2.a_2) this.receiver;
                Exception exception = (Exception) this.argument;
                gf.k_2 player3 = handle3.b;
                int level3 = c0_2.a;
                player3.p(exception);
                return;
            case 7:
                h_2.a_2 args = (h_2.a_2) this.receiver;
                ((h_2) this.argument).U(args.a, args.b);
                return;
            case 8:
                ToStringFormatter.format(this.receiver);
                throw null;
            case 9:
                t_2 holder2 = (t_2) this.receiver;
                t_2.a_2 callback = (t_2.a_2) this.argument;
                int current;
                // d is read under c, but the callback runs after the lock is released.
                synchronized (holder2.c) {
                    current = holder2.d;
                }
                callback.a(current);
                return;
            case 10:
                r_2.a_2 args2 = (r_2.a_2) this.receiver;
                hf.e_2 message2 = (hf.e_2) this.argument;
                r_2 target = args2.b;
                int level4 = c0_2.a;
                target.u(message2);
                return;
            case 11:
                jj.r_2 queue = (jj.r_2) this.receiver;
                gk.b_2 future = (gk.b_2) this.argument;
                // While b is null, futures are collected in a. Once b is set, the value from get()
                // is added directly, still under the queue lock.
                synchronized (queue) {
                    if (queue.b == null) {
                        queue.a.add(future);
                    } else {
                        queue.b.add(future.get());
                    }
                }
                return;
            case 12:
                Runnable runnable2 = (Runnable) this.receiver;
                f_2.b_2 holder3 = (f_2.b_2) this.argument;
                // Success calls q(null) and an Exception calls r(e). An Error reaches neither
                // callback. Both casts require holder3 to be an f_2$a.
                try {
                    runnable2.run();
                    f_2$a callback2 = (f_2$a) holder3;
                    callback2.this$0.q(null);
                    return;
                } catch (Exception e2) {
                    f_2$a callback3 = (f_2$a) holder3;
                    callback3.this$0.r(e2);
                    return;
                }
            case 14:
                Context context = (Context) this.receiver;
                pl.e_2 resultCallback = (pl.e_2) this.argument;
                ql.b_2 lock = kl.o_2.a_5;
                Intrinsics.checkNotNullParameter(context, "$context");
                an.h_2 deletionResult;
                // The open helper is closed before the file is removed so the file is not deleted
                // while the database is open.
                try {
                    yl.h_2 chatContext = kl.o_2.c;
                    if (chatContext != null) {
                        chatContext.k(l_2.DB_ONLY);
                        rl.o_2 database = chatContext.F;
                        synchronized (database) {
                            xl.e_2.p(xl.f_2.DB, ">> DB::close()");
                            SQLiteOpenHelper helper = database.a;
                            if (helper != null) {
                                helper.close();
                            }
                            database.b = false;
                        }
                    }
                    xl.e_2.c("deleteDatabase()");
                    File databasePath = context.getDatabasePath("sendbird_master.db");
                    boolean delete;
                    // A missing file counts as a successful delete.
                    if (databasePath.exists()) {
                        xl.e_2.c("deleteDatabase() dbFile exists");
                        delete = databasePath.delete();
                    } else {
                        xl.e_2.c("deleteDatabase() dbFile doesn't exist");
                        delete = true;
                    }
                    deletionResult = new an.h_2.a_2<>(delete);
                } catch (Throwable e2) {
                    xl.e_2.c("Exception in deleting database. %s", Log.getStackTraceString(e2));
                    yl.h_2 chatContext = kl.o_2.c;
                    if (chatContext != null) {
                        rl.o_2 database = chatContext.F;
                        if (database != null) {
                            synchronized (database) {
                                xl.e_2.p(xl.f_2.DB, ">> DB::close()");
                                SQLiteOpenHelper helper = database.a;
                                if (helper != null) {
                                    helper.close();
                                }
                                database.b = false;
                            }
                        }
                    }
                    deletionResult = new an.h_2.b_2<>(new ol.d_2(e2, 0));
                }
                ol.d_2 error;
                // true yields no error; false yields code 800700. The last branch cannot be
                // reached with the two result types built above.
                if (deletionResult instanceof an.h_2.a_2) {
                    error = ((Boolean) ((an.h_2.a_2) deletionResult).a) == false ? new ol.d_2("Failed to clear cached data.", 800700) : null;
                } else if (deletionResult instanceof an.h_2.b_2) {
                    error = (ol.d_2) ((an.h_2.b_2) deletionResult).a;
                } else {
                    throw new gb.c_2(4);
                }
                // resultCallback is called exactly once on both the success and the failure path.
                g_2.a(resultCallback, new p_2(error));
                return;
            case 15:
                nl.h_2 groupChannelCollection = (nl.h_2) this.receiver;
                pl.q_2 pendingRequest = (pl.q_2) this.argument;
                Intrinsics.checkNotNullParameter(groupChannelCollection, "this$0");
                ArrayList arrayList = new ArrayList();
                ObjectRef objectRef = new ObjectRef();
                try {
                    groupChannelCollection.o();
                    if (groupChannelCollection.j.get()) {
                        xl.e_2.c(Intrinsics.l(groupChannelCollection.j.get(), ">> GroupChannelCollection::loadMore() hasMore="));
                        while (true) {
                            // The fetch offset is the current size of m, so each page follows what
                            // is already held.
                            zo.h_2 fetch = groupChannelCollection.h.a(groupChannelCollection.m.size());
                            groupChannelCollection.j.set((Boolean) fetch.r);
                            List list = (List) fetch.s;
                            ArrayList arrayList2 = new ArrayList();
                            // Filtering runs before x and q see the page, so it compares against m
                            // as it was before this page.
                            for (Object next : list) {
                                if (!groupChannelCollection.m.contains((y_2) next)) {
                                    arrayList2.add(next);
                                }
                            }
                            arrayList.addAll(arrayList2);
                            groupChannelCollection.x(list);
                            if (!list.isEmpty()) {
                                groupChannelCollection.q(list);
                            }
                            xl.e_2.c("++ load next result hasMore=" + groupChannelCollection.j + ", result size=" + list.size() + ", filteredSize=" + arrayList.size() + ", limit=" + groupChannelCollection.g.f);
                            // n is true only when more pages remain but this one came back empty.
                            groupChannelCollection.n.set(groupChannelCollection.j.get() && list.isEmpty());
                            // This repeats only while more pages exist, a.r is set and nothing new
                            // has been collected. Because arrayList accumulates across rounds, the
                            // first new channel stops the loop.
                            if (groupChannelCollection.j.get() && arrayList.isEmpty() && groupChannelCollection.a.r) {
                                continue;
                            }
                            CharSequence charSequence = groupChannelCollection.k.get();
                            // w() runs only when k holds no text.
                            if (charSequence == null || charSequence.length() == 0) {
                                groupChannelCollection.w();
                            }
                            break;
                        }
                    }
                } catch (ol.d_2 e3) {
                    objectRef.element = e3;
                } catch (Exception e4) {
                    objectRef.element = new ol.d_2(e4, 0);
                } catch (Throwable th) {
                    g_2.a(pendingRequest, new i_2(objectRef, arrayList, groupChannelCollection));
                    throw th;
                }
                g_2.a(pendingRequest, new i_2(objectRef, arrayList, groupChannelCollection));
                return;
            case 16:
                m_2 messageCollection = (m_2) this.receiver;
                bn.c_2 baseMessage = (bn.c_2) this.argument;
                Intrinsics.checkNotNullParameter(messageCollection, "this$0");
                Intrinsics.checkNotNullParameter(baseMessage, "$childMessage");
                // The parent is looked up in memory first. The database is tried only when a.d()
                // holds. The collection is notified whether or not a parent was found.
                bn.c_2 parent = messageCollection.q.c(baseMessage.r());
                xl.e_2.c(Intrinsics.l(parent == null ? null : parent.m(), "parent from mem: "));
                if (parent == null && messageCollection.a.d()) {
                    parent = messageCollection.b.t.o(baseMessage.r());
                    xl.e_2.c(Intrinsics.l(parent != null ? parent.m() : null, "parent from db: "));
                }
                if (parent != null) {
                    baseMessage.a(parent);
                }
                g_2.a(messageCollection, new nl.n_2(messageCollection, baseMessage));
                return;
            case 17:
                a0_2 messageSyncManager = (a0_2) this.receiver;
                ExecutorService executorService = (ExecutorService) this.argument;
                Intrinsics.checkNotNullParameter(messageSyncManager, "this$0");
                Intrinsics.checkNotNullParameter(executorService, "$consumer");
                // Records this thread as the consumer so the compare-and-set at the end can tell
                // whether it was replaced.
                messageSyncManager.f.set(Thread.currentThread());
                while (j1_2.V(executorService)) {
                    zl.y_2 messageSync = null;
                    // Leaving this block without continuing means taking or handling the sync failed.
                    handling:
                    {
                        try {
                            messageSync = (zl.y_2) messageSyncManager.d.take();
                        } catch (Exception ignored) {
                            break handling;
                        }
                        try {
                            xl.e_2.a.getClass();
                            xl.e_2.f(xl.f_2.MESSAGE_SYNC, "consumer take " + messageSync + ", queueSize: " + messageSyncManager.d.size(), new Object[0]);
                            // A sync whose key already maps to a running entry (A set) is dropped,
                            // not requeued.
                            zl.y_2 messageSync2 = (zl.y_2) messageSyncManager.j.get(messageSync.s.d);
                            if (messageSync2 != null && messageSync2.A) {
                                xl.e_2.f(xl.f_2.MESSAGE_SYNC, Intrinsics.l(messageSync, "already running : "));
                                continue;
                            }
                            // Permits asked for are the smaller of the sync's own need and c_4.
                            // For example, a need of 3 with c_4 at 5 asks for 3. If tryAcquire(3)
                            // fails, the code blocks for a single permit instead and passes 1 to
                            // g. A result of 0 takes the tryAcquire branch, which succeeds at once
                            // with no permits.
                            int min = Math.min(a0_2.c(messageSync.s), messageSyncManager.c_4.get());
                            xl.e_2.f(xl.f_2.MESSAGE_SYNC, Intrinsics.l(min, "requiredApiCall: "));
                            if (min == 1) {
                                messageSyncManager.h.acquire(min);
                            } else if (!messageSyncManager.h.tryAcquire(min)) {
                                messageSyncManager.h.acquire(1);
                                min = 1;
                            }
                            xl.e_2.f(xl.f_2.MESSAGE_SYNC, Intrinsics.l(min, "api call count acquired : "));
                            messageSyncManager.g(messageSync, min);
                            continue;
                        } catch (Exception ignored) {
                        }
                    }
                    // If take itself failed, messageSync is null and nothing is requeued.
                    // Otherwise a fresh copy is offered, carrying over the current y and z values.
                    // The loop keeps running while V still reports the executor as usable.
                    if (messageSync != null) {
                        PriorityBlockingQueue priorityBlockingQueue = messageSyncManager.d;
                        zl.y_2 messageSync3 = new zl.y_2(messageSync.r, messageSync.s, messageSync.t, messageSync.u, messageSync.v);
                        messageSync3.y.set(messageSync.y.get());
                        messageSync3.z.set(messageSync.z.get());
                        priorityBlockingQueue.offer(messageSync3);
                    }
                    xl.e_2.a.getClass();
                    xl.e_2.f(xl.f_2.MESSAGE_SYNC, Intrinsics.l(messageSync, "consumer interrupted. messageSync: "), new Object[0]);
                }
                xl.e_2.a.getClass();
                xl.e_2.f(xl.f_2.MESSAGE_SYNC, Intrinsics.l(j1_2.V(executorService), "consumer enabled: "), new Object[0]);
                AtomicReference atomicReference = messageSyncManager.f;
                Thread currentThread = Thread.currentThread();
                // The field is cleared only if it still holds this thread. The loop also stops
                // once another thread has replaced it, so a newer consumer is never wiped.
                do {
                } while (!atomicReference.compareAndSet(currentThread, null) && atomicReference.get() == currentThread);
                messageSyncManager.d();
                return;
            default:
                sm.g_2 connectionStateManager = (sm.g_2) this.receiver;
                pl.f_2 pendingRequest2 = (pl.f_2) this.argument;
                Intrinsics.checkNotNullParameter(connectionStateManager, "this$0");
                connectionStateManager.x.get().j(pendingRequest2, connectionStateManager);
                return;
            */
        }
    }
}
