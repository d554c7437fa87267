// Stand-in for gotev android-upload-service 3.x (net.gotev.uploadservice): settings and the shared upload executor.
package net.gotev.uploadservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class UploadService extends Service {

    public static String NAMESPACE = "net.gotev";
    // Retry waits in milliseconds: start, growth factor, cap.
    public static int INITIAL_RETRY_WAIT_TIME = 1000;
    public static int BACKOFF_MULTIPLIER = 2;
    public static int MAX_RETRY_WAIT_TIME = 100 * 1000;

    private static ExecutorService executor;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static synchronized ExecutorService executor() {
        if (executor == null) {
            final AtomicInteger count = new AtomicInteger();
            executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "upload-" + count.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        return executor;
    }
}
