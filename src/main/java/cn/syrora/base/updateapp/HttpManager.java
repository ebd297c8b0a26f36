/*
 * Blocking OkHttp calls: request returns the update check's answer as text, and download streams a
 * file to disk while reporting to a DownloadCallback. The downloadCall and canceled fields let
 * cancelDownload, called from another thread, stop the download running on this manager.
 */
package cn.syrora.base.updateapp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP for the update check and the apk download, through OkHttp. Calls block: run them off the
 * main thread.
 */
public class HttpManager {
    private final OkHttpClient client = new OkHttpClient();
    /**
     * download sets this before it executes the call, and cancelDownload reads it; it is volatile
     * so the other thread sees the write.
     */
    private volatile Call downloadCall;
    private volatile boolean canceled;

    /**
     * @return the answer's body text
     */
    public String request(String url, Map<String, String> params, boolean post) throws IOException {
        Request.Builder builder = new Request.Builder();
        // POST sends params as a form body, and GET appends them as query parameters; null params
        // send none.
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null)
                for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            builder.url(url).post(form.build());
        } else {
            okhttp3.HttpUrl.Builder httpUrl = okhttp3.HttpUrl.get(url).newBuilder();
            if (params != null)
                for (Map.Entry<String, String> e : params.entrySet()) httpUrl.addQueryParameter(e.getKey(), e.getValue());
            builder.url(httpUrl.build());
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            // Any non-2xx status is raised as an IOException naming the code, such as HTTP 404.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body() == null ? "" : response.body().string();
        }
    }

    /**
     * Saves url to file, reporting progress to callback; errors go to callback.onError, except
     * the one that a cancelDownload causes.
     */
    public void download(String url, File file, DownloadCallback callback) {
        callback.onStart();
        Call call = downloadCall = client.newCall(new Request.Builder().url(url).build());
        // cancelDownload sets canceled before it reads downloadCall, and this code assigns
        // downloadCall before it checks canceled. Either this check or cancelDownload therefore
        // cancels the call, whichever thread runs first.
        if (canceled) call.cancel();
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            // contentLength is -1 when the length is unknown, and the total > 0 test below then
            // skips progress.
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // For example, 4096 of 16384 bytes done gives 0.25.
                    if (total > 0) callback.onProgress(done / (float) total, total);
                }
            }
            callback.onFinish(file);
        } catch (IOException e) {
            // A cancelled call ends here with neither onError nor onFinish.
            if (!call.isCanceled()) callback.onError(e.toString());
        }
    }

    /**
     * Cancels the running download and any later one of this manager.
     */
    public void cancelDownload() {
        canceled = true;
        Call call = downloadCall;
        if (call != null) call.cancel();
    }
}
