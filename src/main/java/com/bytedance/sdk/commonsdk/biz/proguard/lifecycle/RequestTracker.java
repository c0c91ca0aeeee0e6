/*
 * Tracks Glide Request objects and starts, pauses, clears or restarts them as a group, guided by a
 * shared paused flag. runRequest starts a request at once, or queues it while paused. The pause
 * methods stop tracked requests and queue them, and resumeRequests begins every tracked request
 * that is neither complete nor running. Tracked requests are held only weakly, while
 * pendingRequests keeps strong references to the queued ones.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    /**
     * Strong references here keep queued requests reachable while they wait, unlike the weak
     * entries in requests.
     */
    public final List<Request> pendingRequests = new ArrayList<>();
    public boolean isPaused;

    public RequestTracker() {
    }

    public boolean removeRequest(@Nullable Request request) {
        if (request == null) {
            // Null counts as removed.
            return true;
        }

        boolean isOwnedByUs = requests.remove(request);
        // pendingRequests.remove is the left operand, so it always runs even when the request was
        // already found in requests. A request is cleared only if either collection held it.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    public void clearRequests() {
        // A snapshot is needed because removeRequest deletes from the set being walked.
        for (Request request : Util.getSnapshot(requests)) {
            removeRequest(request);
        }
        pendingRequests.clear();
    }

    public void pauseRequests() {
        isPaused = true;
        for (Request request : Util.getSnapshot(requests)) {
            // Complete requests are cleared and queued as well as running ones.
            // pauseRunningRequests below only pauses running requests.
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    public void pauseRunningRequests() {
        isPaused = true;
        for (Request request : Util.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    public void retryFailedRequests() {
        for (Request request : Util.getSnapshot(requests)) {
            // Only requests that are neither complete nor cleared are cleared and then restarted,
            // or queued if paused.
            if (request.isComplete() || request.isCleared()) {
                continue;
            }
            request.clear();
            if (!isPaused) {
                request.begin();
            } else {
                pendingRequests.add(request);
            }
        }
    }

    public void resumeRequests() {
        isPaused = false;
        for (Request request : Util.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        // Queued requests that are still tracked were begun by the loop above, so the queue is
        // only emptied.
        pendingRequests.clear();
    }

    public void runRequest(@NonNull Request request) {
        requests.add(request);
        if (!isPaused) {
            request.begin();
        } else {
            // Keep the request queued until requests are resumed.
            request.clear();
            if (Log.isLoggable("RequestTracker", Log.VERBOSE)) {
                Log.v("RequestTracker", "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused
                + "}";
    }
}
