// Stand-in for gotev android-upload-service 3.x (net.gotev.uploadservice): a multipart POST run on a background
// thread, tried again with exponential back-off while the server cannot be reached. File bytes are read when added.
package net.gotev.uploadservice;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.RequestBody;

public class MultipartUploadRequest {

    private static final String TAG = "UploadService";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String serverUrl;
    private final MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private int maxRetries;

    public MultipartUploadRequest(Context context, String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /** Reads the file now: the caller may overwrite it before the upload runs. */
    public MultipartUploadRequest addFileToUpload(String filePath, String parameterName) throws IOException {
        File file = new File(filePath);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        parts.addFormDataPart(parameterName, file.getName(), RequestBody.create(
                MediaType.parse(type != null ? type : "application/octet-stream"), Files.readAllBytes(file.toPath())));
        return this;
    }

    public MultipartUploadRequest addParameter(String paramName, String paramValue) {
        parts.addFormDataPart(paramName, paramValue != null ? paramValue : "");
        return this;
    }

    public MultipartUploadRequest setNotificationConfig(UploadNotificationConfig config) {
        return this;
    }

    public MultipartUploadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public String startUpload() {
        final Request request = new Request.Builder().url(serverUrl).post(parts.build()).build();
        final String uploadId = UUID.randomUUID().toString();
        Thread worker = new Thread(() -> upload(uploadId, request), "upload-" + uploadId);
        worker.setDaemon(true);
        worker.start();
        return uploadId;
    }

    /** Any answer of the server ends the upload; a failed connection is tried again up to maxRetries times. */
    private void upload(String uploadId, Request request) {
        long wait = UploadService.INITIAL_RETRY_WAIT_TIME;
        for (int attempt = 0; ; attempt++) {
            try (Response response = CLIENT.newCall(request).execute()) {
                Log.d(TAG, "upload " + uploadId + ": HTTP " + response.code());
                return;
            } catch (IOException e) {
                if (attempt >= maxRetries) {
                    Log.e(TAG, "upload " + uploadId + " failed", e);
                    return;
                }
            }
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                return;
            }
            wait = Math.min(wait * UploadService.BACKOFF_MULTIPLIER, UploadService.MAX_RETRY_WAIT_TIME);
        }
    }
}
