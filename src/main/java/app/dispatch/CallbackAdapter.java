/*
 * Implements many single-method callback interfaces in one class, so one small object can be
 * passed wherever a listener, continuation, converter, factory or critical section is expected.
 * Each instance holds an owner, which every method casts to the type it needs, and a kind number
 * that picks a branch in invoke and onProviderAvailable. The interface through which the caller
 * holds the instance decides which method runs and so which cast is applied; an owner of the wrong
 * type fails with ClassCastException only when that method is called. The methods share no state
 * beyond these two final fields.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.common.collect.j2_2;
import com.google.common.collect.m4_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mi.global.pocobbs.ui.me.FeedbackActivity;
import com.mi.global.pocobbs.ui.me.UserCirclesFragment;

import analytics.AnalyticsListener;
import breadcrumbs.BreadcrumbHandler;
import bridge.AnalyticsProxy;
import bridge.ConnectorListener;
import connector.AnalyticsConnector;
import connector.ListenerHandle;
import core.Checks;
import core.Logger;
import crash.Workers;
import drm.SessionEventListener;
import encoding.Encoding;
import extractor.Seeker;
import extractor.StreamInfo;
import images.CompressResult;
import images.ResultListener;
import inject.Deferred;
import inject.Provider;
import logging.TimedEventLogger;
import measurement.ConnectorAdapter;
import media.FlagSet;
import media.Player;
import media.TrackGroup;
import messaging.MessagingAnalytics;
import messaging.TopicOperation;
import messaging.TopicSubscriber;
import paging.LoadMoreListener;
import persistence.EventStore;
import remoteconfig.RolloutsInterop;
import scheduling.Uploader;
import selection.TrackSelector;
import source.SourceLoader;
import stream.StreamHandler;
import synchronization.Guard;
import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;
import text.CueGroup;
import util.Consumer;
import util.ListenerSet;
import util.Numbers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class CallbackAdapter implements ListenerSet.IterationFinishedEvent, ListenerSet.Event,
        androidx.media3.exoplayer.k_2.a_2, Consumer, SourceLoader.Callback, TrackSelector.TrackInfo.Factory,
        Seeker.TimestampConverter, StreamHandler.Listener, LoginClient.OnCompletedListener, Guard.CriticalSection,
        Deferred.Handler, Continuation, SuccessListener, SuccessContinuation, ResultListener, LoadMoreListener {
    /**
     * Chooses the branch in invoke (1 for cues, any other value for the analytics call) and in
     * onProviderAvailable (13 for the analytics connector, any other value for the rollouts
     * subscriber); every other method ignores it.
     */
    public final int kind;
    /**
     * The object each callback works on; its required type differs per method, so it must match
     * the interface this instance is handed out as.
     */
    public final Object owner;

    public CallbackAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Converts a time in microseconds to a sample index: sample rate times time, divided by one
     * million, clamped to 0 through totalSamples - 1. At 44100 samples per second, 500000 us gives
     * 22050; a negative time gives 0 and a time past the end gives the last index.
     */
    @Override
    public final long toTargetTime(long timeUs) {
        StreamInfo streamInfo = (StreamInfo) this.owner;
        return Numbers.clamp((streamInfo.sampleRate * timeUs) / 1000000, 0, streamInfo.totalSamples - 1);
    }

    /**
     * The owner must be an Exception, since it is cast to one before being dispatched as an error
     * to the dispatcher passed in.
     */
    @Override
    public final void accept(Object obj) {
        ((SessionEventListener.Dispatcher) obj).dispatchError((Exception) ((Throwable) this.owner));
    }

    /**
     * Copies the outcome of the finished task into the owner completion source: on success it sets
     * the task's result, on failure with an exception it sets that exception. A task that is
     * neither successful nor carries an exception leaves the source untouched here. Always returns
     * null.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.owner;
        ExecutorService executorService = Workers.executor;
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
            return null;
        }
        if (task.getException() == null) {
            return null;
        }
        taskCompletionSource.setException(task.getException());
        return null;
    }

    @Override
    public final Task thenOnSuccess(Object obj) {
        String pushToken = (String) this.owner;
        TopicSubscriber firebaseInstanceIdInternal = (TopicSubscriber) obj;
        com.google.firebase.messaging.a_2 shared = FirebaseMessaging.m;
        // getClass throws NullPointerException on a null subscriber, so a null previous result
        // fails here before anything is queued.
        firebaseInstanceIdInternal.getClass();
        // Queues one topic operation for the token held as owner; the task this returns becomes
        // the result of the success continuation.
        TaskImpl task = firebaseInstanceIdInternal.enqueue(new TopicOperation("S", pushToken));
        // Runs after enqueue, so the new operation is already queued when sync is called.
        firebaseInstanceIdInternal.sync();
        return task;
    }

    @Override
    public final void onCompleted(LoginClient.Result result) {
        LoginFragment loginFragment = (LoginFragment) this.owner;
        int fragmentCode = LoginFragment.g;
        Checks.checkNotNull(loginFragment, "this$0");
        Checks.checkNotNull(result, "outcome");
        loginFragment.c = null;
        // 0 for a cancel and -1 for any other code, matching Activity.RESULT_CANCELED and
        // Activity.RESULT_OK.
        int resultCode = result.code == LoginClient.Result.Code.CANCEL ? 0 : -1;
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.facebook.LoginFragment:Result", result);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        Activity activity = loginFragment.getActivity();
        // The result is set and the activity finished only while the fragment is added and has an
        // activity; otherwise the result is dropped.
        if (loginFragment.isAdded() && activity != null) {
            activity.setResult(resultCode, intent);
            activity.finish();
        }
    }

    /**
     * Builds one track entry per track in the group, each given the renderer index, the group, the
     * track position and supports at that same position, so supports needs at least
     * trackGroup.length elements. The owner supplies the selection parameters shared by all
     * entries.
     */
    @Override
    public final j2_2 createTrackGroups(int rendererIndex, TrackGroup trackGroup, int[] supports) {
        TrackSelector.Parameters parameters = (TrackSelector.Parameters) this.owner;
        m4_2<Integer> ordering = TrackSelector.valueOrdering;
        j2_2.a_2 builder = j2_2.builder();
        for (int i = 0; i < trackGroup.length; i++) {
            builder.c(new TrackSelector.TrackEntry(rendererIndex, trackGroup, i, parameters, supports[i]));
        }
        return builder.g();
    }

    /**
     * Called once per listener by a listener set: kind 1 passes the owner cue group to the player
     * listener's onCues; any other kind calls onPlayerEvent on an analytics listener.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                CueGroup cueGroup = (CueGroup) this.owner;
                ((Player.Listener) obj).onCues(cueGroup);
                return;
            default:
                ((AnalyticsListener) obj).onPlayerEvent();
                return;
        }
    }

    @Override
    public final void onProviderAvailable(Provider provider) {
        switch (this.kind) {
            case 13:
                AnalyticsProxy proxy = (AnalyticsProxy) this.owner;
                proxy.getClass();
                Logger logger = Logger.DEFAULT;
                logger.debug("AnalyticsConnector now available.");
                AnalyticsConnector connector = (AnalyticsConnector) provider.get();
                // Built before registration, but used as the base of the event logger only if a
                // listener handle is obtained.
                ConnectorAdapter adapter = new ConnectorAdapter(connector, 1);
                ConnectorListener listener = new ConnectorListener();
                // The "clx" origin is tried first; "crash" is tried only when that returns null,
                // and success there logs the advice to update the analytics library.
                ListenerHandle handle = connector.registerOriginListener("clx", listener);
                if (handle == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
                    }
                    handle = connector.registerOriginListener("crash", listener);
                    if (handle != null) {
                        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
                    }
                }
                // A handle still null after both attempts means no listener was registered, and
                // the proxy keeps its existing breadcrumb source and logger.
                if (handle != null) {
                    logger.debug("Registered Firebase Analytics listener.");
                    com.google.android.gms.common.internal.service.a_2 breadcrumbSource = new com.google.android.gms.common.internal.service.a_2();
                    TimedEventLogger eventLogger = new TimedEventLogger(adapter, TimeUnit.MILLISECONDS);
                    // Takes the same proxy lock as ListenerAdapter.registerListener, so a handler
                    // registered concurrently is either already in pendingHandlers when they are
                    // copied or is registered directly with the new source afterwards.
                    synchronized (proxy) {
                        // Hands the handlers collected so far to the new source.
                        Iterator<BreadcrumbHandler> it = ((ArrayList<BreadcrumbHandler>) proxy.pendingHandlers).iterator();
                        while (it.hasNext()) {
                            breadcrumbSource.b(it.next());
                        }
                        // Listener and proxy receive the same source and logger instances,
                        // assigned inside the lock so the proxy never exposes the new source
                        // before the pending handlers are added to it.
                        listener.breadcrumbSource = breadcrumbSource;
                        listener.eventLogger = eventLogger;
                        proxy.breadcrumbSource = breadcrumbSource;
                        proxy.eventLogger = eventLogger;
                    }
                    return;
                }
                logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
                return;
            default:
                ((RolloutsInterop) provider.get()).registerSubscriber();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.owner;
        CloudMessage cloudMessage = (CloudMessage) obj;
        com.google.firebase.messaging.a_2 shared = FirebaseMessaging.m;
        // getClass throws NullPointerException if the owner is null, before the message is looked
        // at.
        firebaseMessaging.getClass();
        // A null message is ignored; otherwise the message's field a is logged and then e() is
        // called on the owner.
        if (cloudMessage != null) {
            MessagingAnalytics.logIntent(cloudMessage.a);
            firebaseMessaging.e();
        }
    }

    @Override
    public final void onIterationFinished(Object obj, FlagSet flags) {
        // Passes the owner's f field and the flag set, wrapped in Player.Events, to the listener's
        // onEvents.
        androidx.media3.exoplayer.f_2 player = (androidx.media3.exoplayer.f_2) this.owner;
        ((Player.Listener) obj).onEvents(player.f, new Player.Events(flags));
    }

    @Override
    public final void onLoadMore() {
        UserCirclesFragment.loadMoreCircles((UserCirclesFragment) this.owner);
    }

    /**
     * Runs as a guarded critical section: resets the store of the owner uploader and returns null
     * as the section's result.
     */
    @Override
    public final Object execute() {
        ((Uploader) this.owner).store.reset();
        return null;
    }

    @Override
    public final void onResult(CompressResult result) {
        FeedbackActivity.onImagesCompressed((FeedbackActivity) this.owner, result);
    }

    /**
     * Starts a transaction on the owner database and returns null; SQLiteDatabase requires each
     * beginTransaction to be matched by endTransaction on the same database, which this method
     * leaves to the caller.
     */
    public final Object beginTransaction() {
        SQLiteDatabase database = (SQLiteDatabase) this.owner;
        Encoding encoding = EventStore.defaultEncoding;
        database.beginTransaction();
        return null;
    }
}
