package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Background work for the app. The pool grows as needed, so a task may block on a task it
 * submitted itself (BitmapLoader does). Callbacks of runAsync arrive on the main thread.
 */
public class TaskRunner {
    /**
     * Threads are unbounded: a task finding no idle thread gets a new one, so tasks never wait in
     * a queue.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onComplete(T result);
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }

    /**
     * Runs the task in the background and hands its result, or null when it throws, to the
     * callback on the main thread.
     */
    public static <T> void runAsync(final Callable<T> task, final Callback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A task that throws delivers null, the same as a task that returns null.
                T result = null;
                try {
                    result = task.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final T value = result;
                // Posted whether the task returned normally or threw an Exception, so the callback
                // runs after either.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(value);
                    }
                });
            }
        });
    }
}
