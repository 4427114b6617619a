/*
 * Wraps an Android Handler so that neither queued work nor queued messages keep their owner alive.
 * The inner WeakHandler holds this object only weakly and drops messages once it is gone. Each
 * posted Runnable is wrapped in a RemovableRunnable that holds the task and its tracking node
 * weakly, while the node, kept in a doubly linked list behind the head sentinel, holds the task
 * strongly for as long as this object is reachable. Running a wrapper unlinks its node before
 * calling the task, and the remove methods find the wrapper in the list before asking the Handler
 * to drop it.
 */
package com.evnotra.crazy.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SafeHandler {
    public final Handler.Callback callback;
    /**
     * Messages hold the Handler, not this object, so a queued message alone cannot keep
     * SafeHandler or its callback alive.
     */
    public final WeakHandler handler;

    // 已 post 的 Runnable 链表的头节点
    @VisibleForTesting
    public final RunnableNode head;
    /**
     * One lock is shared by the head and every node, so all list edits serialize. It must be
     * reentrant because findAndRemove and removeCallbacksAndMessages call remove while already
     * holding it.
     */
    public final Lock lock = new ReentrantLock();

    public SafeHandler() {
        this.callback = null;
        this.handler = new WeakHandler(this);
        // The sentinel carries a null runnable, is never posted, and is used only for its next
        // link.
        this.head = new RunnableNode(lock, null);
    }

    public SafeHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        this.handler = new WeakHandler(this);
        this.head = new RunnableNode(lock, null);
    }

    public SafeHandler(@NonNull Looper looper) {
        this.callback = null;
        this.handler = new WeakHandler(this, looper);
        this.head = new RunnableNode(lock, null);
    }

    public SafeHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.callback = callback;
        this.handler = new WeakHandler(this, looper);
        this.head = new RunnableNode(lock, null);
    }

    public static final class RunnableNode {
        @NonNull
        public final Runnable runnable;
        @NonNull
        public final RemovableRunnable wrapper;
        @NonNull
        public Lock lock;
        @Nullable
        public RunnableNode prev;
        @Nullable
        public RunnableNode next;
        // Token the wrapper was posted with, or null when posted without one.
        @Nullable
        public Object token;

        public RunnableNode(@NonNull Lock l, @NonNull Runnable r) {
            runnable = r;
            lock = l;
            // The wrapper refers back weakly, so the strong path to the task is SafeHandler, head,
            // node, runnable; the Handler queue holds just the wrapper.
            wrapper = new RemovableRunnable(new WeakReference<>(r), new WeakReference<>(this));
        }

        // 新节点插入到当前节点的下一个位置
        public void insert(@NonNull RunnableNode node) {
            lock.lock();
            try {
                // Nodes always go in right after the receiver, and callers insert after head, so
                // the list runs newest first.
                if (next != null) {
                    next.prev = node;
                }
                node.next = next;
                next = node;
                node.prev = this;
            } finally {
                lock.unlock();
            }
        }

        // 当前节点从链表中移除
        public RemovableRunnable remove() {
            // Both links are cleared, so a second remove leaves the list untouched; the wrapper is
            // returned either way.
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }
            return wrapper;
        }

        @Nullable
        public RemovableRunnable findAndRemove(Runnable targetRunnable, @Nullable Object token) {
            lock.lock();
            try {
                // The search starts after the sentinel and compares by identity, and only the most
                // recently posted match is removed; earlier posts of the same Runnable stay
                // queued. A token, when given, must be the one the match was posted with.
                RunnableNode curNode = next;
                while (curNode != null) {
                    // Runnable and token are compared by identity, and a null token matches any
                    // node, whether it has a token or not.
                    if (curNode.runnable == targetRunnable && (token == null || curNode.token == token)) {
                        return curNode.remove();
                    }
                    curNode = curNode.next;
                }
                return null;
            } finally {
                lock.unlock();
            }
        }
    }

    public static final class RemovableRunnable implements Runnable {
        public final WeakReference<Runnable> runnableRef;
        public final WeakReference<RunnableNode> nodeRef;

        public RemovableRunnable(WeakReference<Runnable> ref, WeakReference<RunnableNode> node) {
            runnableRef = ref;
            nodeRef = node;
        }

        @Override
        public void run() {
            // Unlinking before running means a removeCallbacks made by the task or after it finds
            // nothing. If the list no longer holds the task, raw may be null and nothing runs.
            Runnable raw = runnableRef.get();
            RunnableNode node = nodeRef.get();
            if (node != null) {
                node.remove();
            }
            if (raw != null) {
                raw.run();
            }
        }
    }

    public void onMessage(Message msg) {
        // callback 为 null 时由 WeakHandler 的 handleMessage 回调此方法
        // 因此在子类中重写此方法可以不用创建 callback 参数
    }

    /**
     * Static, so it holds no implicit reference to SafeHandler; the WeakReference is its only link
     * back.
     */
    public static class WeakHandler extends Handler {
        public final WeakReference<SafeHandler> outer;

        public WeakHandler(SafeHandler o) {
            super();
            outer = new WeakReference<>(o);
        }

        public WeakHandler(SafeHandler o, Looper looper) {
            super(looper);
            outer = new WeakReference<>(o);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            SafeHandler outerInstance = outer.get();
            if (outerInstance != null) {
                // A set callback takes every message and its boolean result is ignored; onMessage
                // is called only when there is no callback.
                if (outerInstance.callback != null) {
                    outerInstance.callback.handleMessage(msg);
                } else {
                    outerInstance.onMessage(msg);
                }
            }
        }
    }

    public final RemovableRunnable wrapAndTrack(@NonNull Runnable r) {
        // Rejected before a node is created, so a null never enters the list or the queue.
        if (r == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        RunnableNode node = new RunnableNode(lock, r);
        // The node is linked before the wrapper is posted, so it is already tracked if the task
        // runs at once on another looper's thread.
        head.insert(node);
        return node.wrapper;
    }

    // wrapper layer
    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public final boolean hasMessagesFor(int what, Object object) {
        return handler.hasMessages(what, object);
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    public final Message obtainMessage() {
        return handler.obtainMessage();
    }

    public final Message obtainMessage(int what) {
        return handler.obtainMessage(what);
    }

    public final Message obtainMessage(int what, int arg1, int arg2) {
        return handler.obtainMessage(what, arg1, arg2);
    }

    public final Message obtainMessage(int what, int arg1, int arg2, Object object) {
        return handler.obtainMessage(what, arg1, arg2, object);
    }

    public final Message obtainMessage(int what, Object object) {
        return handler.obtainMessage(what, object);
    }

    public final boolean post(@NonNull Runnable r) {
        return handler.post(wrapAndTrack(r));
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return handler.postAtFrontOfQueue(wrapAndTrack(r));
    }

    public final boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
        return handler.postAtTime(wrapAndTrack(r), uptimeMillis);
    }

    public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        RemovableRunnable w = wrapAndTrack(r);
        // The list still holds the node here, so nodeRef.get() is not null. The token is stored
        // for matching by the two token-based remove methods.
        w.nodeRef.get().token = token;
        return handler.postAtTime(w, token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapAndTrack(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        // A null token matches the newest post of r whatever token it carried, and only that one
        // wrapper leaves the Handler queue; r posted three times needs three calls to clear.
        RemovableRunnable w = head.findAndRemove(r, null);
        if (w != null) {
            handler.removeCallbacks(w);
        }
    }

    public final void removeCallbacks(Runnable r, Object token) {
        // Only the newest wrapper for r that was posted with this token is removed.
        RemovableRunnable w = head.findAndRemove(r, token);
        if (w != null) {
            // With the token passed on, the Handler drops the wrapper only if it was queued with
            // that same token, which mirrors the node check.
            handler.removeCallbacks(w, token);
        }
    }

    /**
     * A null token removes every queued callback, and the tracking nodes of removed callbacks are
     * unlinked.
     */
    public final void removeCallbacksAndMessages(Object token) {
        lock.lock();
        try {
            RunnableNode curNode = head.next;
            while (curNode != null) {
                // next is saved first because remove clears curNode.next.
                RunnableNode nextNode = curNode.next;
                if (token == null || curNode.token == token) {
                    curNode.remove();
                }
                curNode = nextNode;
            }
        } finally {
            lock.unlock();
        }
        // The Handler is cleared after the list, and a null token also drops every pending
        // message, not only callbacks.
        handler.removeCallbacksAndMessages(token);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final void removeMessages(int what, Object object) {
        handler.removeMessages(what, object);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMills) {
        return handler.sendEmptyMessageDelayed(what, delayMills);
    }

    /**
     * Messages bypass the node list, so only the Handler queue tracks them.
     */
    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }
}
