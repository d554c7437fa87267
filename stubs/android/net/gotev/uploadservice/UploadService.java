// Stand-in for gotev android-upload-service 3.x (net.gotev.uploadservice): the settings the app assigns; the retry
// waits (milliseconds) are read by MultipartUploadRequest. The service itself does nothing.
package net.gotev.uploadservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UploadService extends Service {

    public static String NAMESPACE = "net.gotev";
    public static int INITIAL_RETRY_WAIT_TIME = 1000;
    public static int BACKOFF_MULTIPLIER = 2;
    public static int MAX_RETRY_WAIT_TIME = 100 * 1000;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
