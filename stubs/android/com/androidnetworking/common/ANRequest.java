// Stand-in for Fast Android Networking (com.androidnetworking): a built request and its builders.
// Requests run on a background executor through okhttp; listeners are called on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONObject;

public class ANRequest {

    private static final int GET = 0;
    private static final int POST = 1;
    private static final int MULTIPART = 2;

    private static OkHttpClient client;
    private static ExecutorService executor;

    private final int method;
    private final String url;
    private final boolean noCache;
    private final List<String[]> params;
    private final List<String> fileKeys;
    private final List<File> files;
    private UploadProgressListener uploadProgressListener;

    private ANRequest(int method, String url, boolean noCache, List<String[]> params,
                      List<String> fileKeys, List<File> files) {
        this.method = method;
        this.url = url;
        this.noCache = noCache;
        this.params = params;
        this.fileKeys = fileKeys;
        this.files = files;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        this.uploadProgressListener = listener;
        return this;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        submit(new Outcome() {
            @Override
            Object parse(String body) throws Exception {
                return new JSONObject(body);
            }

            @Override
            void success(Object value) {
                listener.onResponse((JSONObject) value);
            }

            @Override
            void failure(ANError error) {
                listener.onError(error);
            }
        });
    }

    public void getAsJSONArray(final JSONArrayRequestListener listener) {
        submit(new Outcome() {
            @Override
            Object parse(String body) throws Exception {
                return new JSONArray(body);
            }

            @Override
            void success(Object value) {
                listener.onResponse((JSONArray) value);
            }

            @Override
            void failure(ANError error) {
                listener.onError(error);
            }
        });
    }

    public void getAsString(final StringRequestListener listener) {
        submit(new Outcome() {
            @Override
            Object parse(String body) {
                return body;
            }

            @Override
            void success(Object value) {
                listener.onResponse((String) value);
            }

            @Override
            void failure(ANError error) {
                listener.onError(error);
            }
        });
    }

    // ---- execution ----

    private abstract static class Outcome {
        abstract Object parse(String body) throws Exception;

        abstract void success(Object value);

        abstract void failure(ANError error);
    }

    private void submit(final Outcome outcome) {
        executor().execute(new Runnable() {
            @Override
            public void run() {
                Object value;
                try {
                    String body = execute();
                    try {
                        value = outcome.parse(body);
                    } catch (Exception e) {
                        throw new ANError("response could not be parsed", 0, body, e);
                    }
                } catch (final ANError error) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            outcome.failure(error);
                        }
                    });
                    return;
                }
                final Object result = value;
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        outcome.success(result);
                    }
                });
            }
        });
    }

    private String execute() throws ANError {
        Request.Builder rb = new Request.Builder().url(url);
        if (noCache) rb.cacheControl(CacheControl.FORCE_NETWORK);
        if (method == POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) form.add(p[0], p[1]);
            rb.post(form.build());
        } else if (method == MULTIPART) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) mb.addFormDataPart(p[0], p[1]);
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                if (f == null || !f.isFile()) {
                    throw new ANError("file to upload is missing: " + f, 0, null, null);
                }
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mt = MediaType.parse(type != null ? type : "application/octet-stream");
                mb.addFormDataPart(fileKeys.get(i), f.getName(), RequestBody.create(mt, f));
            }
            RequestBody body = mb.build();
            if (uploadProgressListener != null) body = new CountingBody(body, uploadProgressListener);
            rb.post(body);
        }
        Response response;
        try {
            response = client().newCall(rb.build()).execute();
        } catch (IOException e) {
            throw new ANError("connection error: " + e.getMessage(), 0, null, e);
        }
        try {
            ResponseBody rbody = response.body();
            String text = rbody != null ? rbody.string() : "";
            if (!response.isSuccessful()) {
                throw new ANError("HTTP " + response.code() + " " + response.message(), response.code(), text, null);
            }
            return text;
        } catch (IOException e) {
            throw new ANError("error reading response: " + e.getMessage(), response.code(), null, e);
        } finally {
            response.close();
        }
    }

    private static void onMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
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

    private static synchronized ExecutorService executor() {
        if (executor == null) {
            final AtomicInteger count = new AtomicInteger();
            executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "an-request-" + count.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        return executor;
    }

    /** Reports bytes written to the listener on the main thread. */
    private static final class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final UploadProgressListener listener;

        CountingBody(RequestBody delegate, UploadProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long done = written;
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(done, total);
                        }
                    });
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }

    // ---- builders ----

    public static class GetRequestBuilder {
        private final String url;
        private boolean noCache;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder doNotCacheResponse() {
            noCache = true;
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(GET, url, noCache, new ArrayList<String[]>(),
                    new ArrayList<String>(), new ArrayList<File>());
        }
    }

    public static class PostRequestBuilder {
        private final String url;
        private final List<String[]> params = new ArrayList<>();

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            params.add(new String[]{key, value != null ? value : ""});
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(POST, url, false, new ArrayList<>(params),
                    new ArrayList<String>(), new ArrayList<File>());
        }
    }

    public static class MultiPartBuilder {
        private final String url;
        private final List<String[]> params = new ArrayList<>();
        private final List<String> fileKeys = new ArrayList<>();
        private final List<File> files = new ArrayList<>();

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            fileKeys.add(key);
            files.add(file);
            return this;
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            params.add(new String[]{key, value != null ? value : ""});
            return this;
        }

        public MultiPartBuilder setTag(Object tag) {
            return this;
        }

        public MultiPartBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(MULTIPART, url, false, new ArrayList<>(params),
                    new ArrayList<>(fileKeys), new ArrayList<>(files));
        }
    }
}
