/*
 * Process-wide registry of upload and download progress listeners. Code measuring a transfer calls
 * notifyTotalSize and notifyProgress, and each registered listener is then called on the main
 * thread: directly when the caller is already there, otherwise through a posted Runnable. The
 * enabled flag is only stored; the notify methods run whether or not it is set.
 */
package com.ch.ddczjgxc.network;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class NetworkProgress {
    private boolean enabled = false;// 是否能实现上传、下载进度的监听

    private static NetworkProgress mInstance = null;

    public interface IDownloadProgressListener {
        /**
         * Receives the value passed to notifyTotalSize.
         */
        void onTotalSize(long totalBytes);

        /**
         * 上传、下载进度的回调
         *
         * @param totalBytes 总字节数
         * @param readedByte 下载了或上传的字节数
         * @param done       是否下载完成了或上传完成了
         */
        void onProgress(long totalBytes, long readedByte, boolean done);
    }

    /**
     * Guarded by this instance's lock; notifications iterate over copies from listeners() instead
     * of this list.
     */
    private List<IDownloadProgressListener> mIDownloadProgressListenerList;

    private NetworkProgress() {
        mIDownloadProgressListenerList = new ArrayList<>();
    }

    public static NetworkProgress getInstance() {
        if (mInstance == null) {
            synchronized (NetworkProgress.class) {
                if (mInstance == null) {
                    mInstance = new NetworkProgress();
                }
            }
        }
        return mInstance;
    }

    public synchronized void addListener(IDownloadProgressListener listener) {
        // Null and equal duplicates are ignored, so each listener is called at most once per
        // notification.
        if (null != listener && !mIDownloadProgressListenerList.contains(listener)) {
            mIDownloadProgressListenerList.add(listener);
        }
    }

    public synchronized void removeListener(IDownloadProgressListener listener) {
        if (null != listener) {
            mIDownloadProgressListenerList.remove(listener);
        }
    }

    public synchronized void clearListeners() {
        mIDownloadProgressListenerList.clear();
    }

    /** A copy to call, so a listener may add or remove listeners, here or on another thread. */
    private synchronized List<IDownloadProgressListener> listeners() {
        return new ArrayList<>(mIDownloadProgressListenerList);
    }

    /**
     * 上传、下载进度的通知
     *
     * @param totalBytes 总字节数
     * @param readedByte 下载了或上传的字节数
     * @param done       是否下载完成了或上传完成了
     */
    public synchronized void notifyProgress(final long totalBytes, final long readedByte, final boolean done) {
        // Off the main thread the work is posted, so this returns before listeners run; the copy
        // is taken when the Runnable runs, so a listener added in the meantime is called too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Posts from one thread go into the main queue in order, so progress from a single
            // worker arrives in sequence.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (IDownloadProgressListener l : listeners()) {
                        l.onProgress(totalBytes, readedByte, done);
                    }
                }
            });
        } else {
            // Here listeners run inside this synchronized method and so hold the lock; they can
            // still add or remove listeners because Java locks are reentrant and they iterate over
            // a copy.
            for (IDownloadProgressListener l : listeners()) {
                l.onProgress(totalBytes, readedByte, done);
            }
        }
    }

    public synchronized void notifyTotalSize(final long totalBytes) {
        // Same main-thread dispatch as notifyProgress.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (IDownloadProgressListener l : listeners()) {
                        l.onTotalSize(totalBytes);
                    }
                }
            });
        } else {
            for (IDownloadProgressListener l : listeners()) {
                l.onTotalSize(totalBytes);
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Only stores the flag; neither notify method reads it.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
