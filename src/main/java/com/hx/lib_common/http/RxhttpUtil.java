/*
 * Creates one shared instance on first use and offers a form POST and a file download, each
 * enqueued without blocking the caller. Each call reports its start first and then builds the
 * request. If the build fails, the error and finish are reported at once and no network call is
 * made. Results read on OkHttp's worker threads go through onMain, so one call's callbacks arrive
 * in the order start, result, finish. Within a call, success and error exclude each other, and
 * onFinish follows either one.
 */
package com.hx.lib_common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.hx.lib_common.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP on OkHttp: requests run on OkHttp's threads, every callback runs on the main thread.
 * Paths are joined to the base_url string resource (a setting; ends with '/').
 */
public class RxhttpUtil {
    /**
     * volatile, so the double-checked creation in getInstance hands a fully built object to other
     * threads.
     */
    private static volatile RxhttpUtil instance;

    /**
     * One client serves every request, so connections and threads are pooled. Each phase times out
     * after 15 seconds, and a timeout comes back through onFailure as an error.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();

    private RxhttpUtil() {
    }

    /**
     * The unlocked read is the fast path once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each building an instance.
     */
    public static RxhttpUtil getInstance() {
        if (instance == null) {
            synchronized (RxhttpUtil.class) {
                if (instance == null) {
                    instance = new RxhttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Form POST of every param (String.valueOf) to base_url + path.
     * onStart, then onSuccess(body) (2xx) or onError(msg), then onFinish.
     */
    public void postFrom(String path, HashMap<String, Object> params, Context context, final RxHttpCallBack callBack) {
        // When called off the main thread this is posted, and the later results are posted after
        // it to the same queue, so onStart still runs before any result.
        onMain(callBack::onStart);
        // A null context falls back to the application from Utils, which App initializes, so
        // base_url can still be resolved.
        Context ctx = context != null ? context : Utils.getApp();
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Every value is sent as String.valueOf text, e.g. {page: 2} becomes page=2, and a
                // null value becomes the text "null".
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request request;
        // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse. That is
        // reported through the callbacks and not thrown to the caller.
        try {
            request = new Request.Builder()
                    .url(ctx.getString(R.string.base_url) + path)
                    .post(form.build())
                    .build();
        } catch (IllegalArgumentException e) {
            // a malformed URL
            onMain(() -> {
                callBack.onError(e.getMessage());
                callBack.onFinish();
            });
            return;
        }
        // enqueue runs the call on OkHttp's dispatcher threads, so both overrides below run off
        // the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> {
                    callBack.onError(e.getMessage());
                    callBack.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                String body;
                // The body is read fully and closed on this worker thread, and a missing body
                // counts as empty text. A read failure goes to onFailure, so the caller still gets
                // exactly one error and one finish.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // Copied into a final local for the lambda, because body is assigned inside a try
                // block and is not effectively final.
                final String result = body;
                onMain(() -> {
                    // ok is true only for 2xx codes; e.g. a 404 gives onError("HTTP 404"), and its
                    // body is dropped.
                    if (ok) {
                        callBack.onSuccess(result);
                    } else {
                        callBack.onError("HTTP " + code);
                    }
                    callBack.onFinish();
                });
            }
        });
    }

    /**
     * GET url into filePath (parent folders made), reporting progress in percent.
     * onFileStart, onProgress..., then onSuccess(filePath) or onError(msg), then onFinish.
     */
    public void downloadFile(String url, final String filePath, Context context, final RxHttpFile callBack) {
        // Sent before the request is built, so even a bad URL produces onFileStart, onError,
        // onFinish.
        onMain(callBack::onFileStart);
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (RuntimeException e) {
            // a null or malformed URL
            onMain(() -> {
                callBack.onError(e.getMessage());
                callBack.onFinish();
            });
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> {
                    callBack.onError(e.getMessage());
                    callBack.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Created before the try so the catch can delete a partly written file.
                File file = new File(filePath);
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body becomes an IOException, so it shares the
                    // catch below and is reported as "HTTP <code>".
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        throw new IOException("cannot create " + parent);
                    }
                    // Is -1 when the server sends no length.
                    final long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // unknown length (-1): percent stays 0 until the end
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Progress is posted only when the whole-number percent changes. E.g.
                            // with total 1,000,000, done 8192 gives 0 and done 16384 gives 1. The
                            // long product done * 100 avoids int overflow on large files.
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                // Copied because done keeps changing while the posted lambda waits
                                // for the main thread.
                                final long doneNow = done;
                                onMain(() -> callBack.onProgress(percent, doneNow, total));
                            }
                        }
                    }
                    final long size = done;
                    // Makes sure a final 100 is reported. With an unknown length the loop only
                    // reported 0, so the byte count is used as the total; e.g. 5000 bytes of
                    // unknown length gives onProgress(100, 5000, 5000).
                    if (lastPercent != 100) {
                        onMain(() -> callBack.onProgress(100, size, total > 0 ? total : size));
                    }
                    onMain(() -> {
                        callBack.onSuccess(filePath);
                        callBack.onFinish();
                    });
                } catch (IOException e) {
                    // Removes whatever was written so far before the error is reported.
                    file.delete();
                    onMain(() -> {
                        callBack.onError(e.getMessage());
                        callBack.onFinish();
                    });
                }
            }
        });
    }

    /** Runs now when on the main thread, else posts to it (the main looper is looked up each time). */
    private static void onMain(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        // Compares loopers by identity. A background thread with no looper gets null here, so its
        // work is posted.
        if (Looper.myLooper() == main) {
            runnable.run();
        } else {
            // A new Handler on the main looper is made per call; posted runnables run in the order
            // they were posted.
            new Handler(main).post(runnable);
        }
    }

    public interface RxHttpCallBack {
        void onStart();

        void onSuccess(String body);

        void onError(String msg);

        void onFinish();
    }

    public interface RxHttpFile {
        void onFileStart();

        void onProgress(int progress, long downloaded, long total);

        void onSuccess(String path);

        void onFinish();

        void onError(String msg);
    }
}
