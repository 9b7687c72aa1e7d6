/*
 * Sends HTTP requests under one path prefix, resolved against the configured base URL, and turns
 * each reply into a decoded object, raw text or a file. All three public entry points go through
 * call, which picks the body from the method: POST sends a form, POSTFILE a multipart form
 * carrying the File params, and any other method puts the params in the query string. request
 * never throws and reports failure inside its result, requestRaw gives null on any failure, and
 * execute streams into a temporary .part file before moving it onto the target.
 */
package com.solmelio.gansu.common.net.client;

import com.google.gson.Gson;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.client.request.HttpMethod;
import com.solmelio.gansu.common.net.client.request.RequestParam;
import com.solmelio.gansu.common.net.progress.ProgressHelper.ProgressHandler.ProgressCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestBuilder {
    /**
     * One Gson is shared by all builders; Gson instances can be used from several threads.
     */
    private static final Gson GSON = new Gson();
    /**
     * Path prefix relative to config.baseUrl; each call appends its own path to it.
     */
    private final String url;
    private final ApiConfig config;

    public RequestBuilder(String url, ApiConfig config) {
        this.url = url;
        this.config = config;
    }

    /**
     * A File value is uploaded or written to, and a ProgressCallback value receives progress;
     * other values are ignored by execute and call.
     */
    public RequestParam createParam(String name, Object value) {
        return new RequestParam(name, value);
    }

    /** The JSON body mapped onto cls; on any failure a new cls with _success false and the reason. */
    public <T extends CommonResponse> T request(Class<T> cls, HttpMethod method, Map<String, String> params,
                                                RequestParam... files) {
        // Holds the failure reason for the fallback result below: the HTTP status or the exception
        // text.
        String error;
        // The path is empty, so the URL is the prefix alone; the response closes when the block
        // ends, after its body has been read.
        try (Response response = call("", method, params, files)) {
            // Gson gives null for an empty body or a literal null, and a non-2xx status gives null
            // without reading the body; both take the failure path.
            T result = response.isSuccessful() ? GSON.fromJson(response.body().string(), cls) : null;
            if (result != null) {
                return result;
            }
            // A 404 reply gives the message "HTTP 404"; a 200 reply whose body decodes to null
            // gives "HTTP 200".
            error = "HTTP " + response.code();
        } catch (Exception e) {
            // Connection errors, read errors and JSON syntax errors all end here.
            error = e.toString();
        }
        // Gson builds the instance from an empty object, so every field keeps its Java default.
        T result = GSON.fromJson("{}", cls);
        result.message = error;
        return result;
    }

    /**
     * Body text of url + path on a 2xx reply; no params are sent, and any other status or any
     * exception gives null, so callers cannot tell these cases apart.
     */
    public String requestRaw(String path, HttpMethod method) {
        try (Response response = call(path, method, null)) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes url + path to the File param, telling the callback; 0 on success, else not 0 and no file. */
    public int execute(String path, HttpMethod method, RequestParam... params) throws IOException {
        // A File param is required: with none, file stays null and the .part path below throws a
        // NullPointerException.
        File file = null;
        // A no-op default, so the loop below can report progress without a null check.
        ProgressCallback callback = (read, length, done) -> { };
        // If several params hold a File or a callback, the last of each wins.
        for (RequestParam param : params) {
            if (param.value instanceof File f) {
                file = f;
            } else if (param.value instanceof ProgressCallback c) {
                callback = c;
            }
        }
        // The body goes to a sibling file ending in .part, so the target is replaced only once the
        // whole body has arrived.
        File part = new File(file.getPath() + ".part");
        // The params only configure the download and are not sent with the request.
        try (Response response = call(path, method, null)) {
            if (!response.isSuccessful()) {
                // The status code is returned as is, such as 404, and the target file is left
                // untouched.
                return response.code();
            }
            long read = 0;
            // OkHttp gives -1 here when the length is unknown, and the callback receives that
            // value unchanged.
            long length = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    // Called after each chunk of up to 8192 bytes with the running total and done
                    // false.
                    callback.onProgress(read, length, false);
                }
            }
            // The final report has done true, even for an empty body, with read equal to the bytes
            // written.
            callback.onProgress(read, length, true);
            // Returns -1 if the rename fails, so the target may then be missing or out of date.
            return part.renameTo(file) ? 0 : -1;
        } finally {
            // Removes a leftover .part after a failure or an exception; after a successful rename
            // there is nothing left to delete.
            part.delete();
        }
    }

    private Response call(String path, HttpMethod method, Map<String, String> params, RequestParam... files)
            throws IOException {
        HttpUrl.Builder url = HttpUrl.get(config.baseUrl).newBuilder(this.url + path);
        Map<String, String> map = params == null ? Map.of() : params;
        Request.Builder request = new Request.Builder();
        if (method == HttpMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            // Form fields are URL-encoded into the request body.
            map.forEach(form::add);
            request.post(form.build());
        } else if (method == HttpMethod.POSTFILE) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            map.forEach(body::addFormDataPart);
            // Only File values become file parts, each named by the param and sent with the file's
            // own name and no media type.
            for (RequestParam file : files) {
                if (file.value instanceof File f) {
                    body.addFormDataPart(file.name, f.getName(), RequestBody.create(f, null));
                }
            }
            request.post(body.build());
        } else {
            // GET, DOWNLOAD and any other method send a GET, the default for Request.Builder.
            map.forEach(url::addQueryParameter);
        }
        // Blocks the calling thread; the caller owns the Response and must close it.
        return config.client.newCall(request.url(url.build()).build()).execute();
    }
}
