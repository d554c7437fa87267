// Stand-in for gotev android-upload-service 3.x (net.gotev.uploadservice): a multipart POST run in the
// background with retries and exponential back-off. File bytes are read when the upload starts.
package net.gotev.uploadservice;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

public class MultipartUploadRequest {

    private static final String TAG = "UploadService";
    private static OkHttpClient client;

    private final String serverUrl;
    private final List<String[]> files = new ArrayList<>();
    private final List<String[]> params = new ArrayList<>();
    private int maxRetries;

    public MultipartUploadRequest(Context context, String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public MultipartUploadRequest addFileToUpload(String filePath, String parameterName) {
        files.add(new String[]{filePath, parameterName});
        return this;
    }

    public MultipartUploadRequest addParameter(String paramName, String paramValue) {
        params.add(new String[]{paramName, paramValue != null ? paramValue : ""});
        return this;
    }

    public MultipartUploadRequest setNotificationConfig(UploadNotificationConfig config) {
        return this;
    }

    public MultipartUploadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public String startUpload() throws IOException {
        // snapshot the files now: the caller may overwrite them later
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] p : params) mb.addFormDataPart(p[0], p[1]);
        for (String[] f : files) {
            File file = new File(f[0]);
            if (!file.isFile()) throw new FileNotFoundException(f[0]);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mt = MediaType.parse(type != null ? type : "application/octet-stream");
            byte[] bytes;
            try (BufferedSource in = Okio.buffer(Okio.source(file))) {
                bytes = in.readByteArray();
            }
            mb.addFormDataPart(f[1], file.getName(), RequestBody.create(mt, bytes));
        }
        final Request request = new Request.Builder().url(serverUrl).post(mb.build()).build();
        final String uploadId = UUID.randomUUID().toString();
        final int retries = Math.max(0, maxRetries);
        UploadService.executor().execute(new Runnable() {
            @Override
            public void run() {
                upload(uploadId, request, retries);
            }
        });
        return uploadId;
    }

    private static void upload(String uploadId, Request request, int retries) {
        long wait = Math.max(1, UploadService.INITIAL_RETRY_WAIT_TIME);
        for (int attempt = 0; ; attempt++) {
            String problem;
            try (Response response = client().newCall(request).execute()) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "upload " + uploadId + " completed: HTTP " + response.code());
                    return;
                }
                problem = "HTTP " + response.code();
                if (response.code() < 500) {
                    // the server refused it; sending the same request again will not help
                    Log.e(TAG, "upload " + uploadId + " failed: " + problem);
                    return;
                }
            } catch (IOException e) {
                problem = e.toString();
            }
            if (attempt >= retries) {
                Log.e(TAG, "upload " + uploadId + " failed after " + (attempt + 1) + " attempts: " + problem);
                return;
            }
            Log.w(TAG, "upload " + uploadId + " attempt " + (attempt + 1) + " failed (" + problem
                    + "), retrying in " + wait + " ms");
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            wait = Math.min(wait * Math.max(1, UploadService.BACKOFF_MULTIPLIER),
                    Math.max(1, UploadService.MAX_RETRY_WAIT_TIME));
        }
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
