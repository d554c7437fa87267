// Stand-in for Fast Android Networking (com.androidnetworking): a built request and its builders.
// Each request runs on its own background thread through okhttp; listeners are called on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import java.io.File;
import java.net.URLConnection;
import java.util.function.Consumer;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final RequestBody body;     // null for a GET
    private final String problem;       // why the request cannot be sent, or null

    private ANRequest(String url, RequestBody body, String problem) {
        this.url = url;
        this.body = body;
        this.problem = problem;
    }

    /** Progress is not reported. */
    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        return this;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        submit(JSONObject::new, listener::onResponse, listener::onError);
    }

    public void getAsJSONArray(JSONArrayRequestListener listener) {
        submit(JSONArray::new, listener::onResponse, listener::onError);
    }

    public void getAsString(StringRequestListener listener) {
        submit(text -> text, listener::onResponse, listener::onError);
    }

    private interface Parser<T> {
        T parse(String text) throws Exception;
    }

    private <T> void submit(final Parser<T> parser, final Consumer<T> onResponse, final Consumer<ANError> onError) {
        Thread worker = new Thread(() -> {
            Runnable outcome;
            try {
                T value = parser.parse(execute());
                outcome = () -> onResponse.accept(value);
            } catch (Exception e) {
                ANError error = e instanceof ANError ? (ANError) e : new ANError(e.toString(), e);
                outcome = () -> onError.accept(error);
            }
            new Handler(Looper.getMainLooper()).post(outcome);
        }, "an-request");
        worker.setDaemon(true);
        worker.start();
    }

    private String execute() throws Exception {
        if (problem != null) throw new ANError(problem, null);
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) request.post(body);
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) throw new ANError("HTTP " + response.code() + " " + text, null);
            return text;
        }
    }

    // ---- builders (tags and priorities have no effect; there is no response cache) ----

    public static class GetRequestBuilder {
        private final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder doNotCacheResponse() {
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, null, null);
        }
    }

    public static class PostRequestBuilder {
        private final String url;
        private final FormBody.Builder form = new FormBody.Builder();

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            form.add(key, value);
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, form.build(), null);
        }
    }

    public static class MultiPartBuilder {
        private final String url;
        private final MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private String problem;

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            if (file == null) {
                problem = "no file to upload as " + key;
                return this;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            parts.addFormDataPart(key, file.getName(),
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            return this;
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            parts.addFormDataPart(key, value);
            return this;
        }

        public MultiPartBuilder setTag(Object tag) {
            return this;
        }

        public MultiPartBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, parts.build(), problem);
        }
    }
}
