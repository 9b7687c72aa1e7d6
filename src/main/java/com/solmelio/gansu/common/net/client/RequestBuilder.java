package com.solmelio.gansu.common.net.client;

import com.google.gson.Gson;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.client.request.HttpMethod;
import com.solmelio.gansu.common.net.client.request.RequestParam;
import com.solmelio.gansu.common.net.progress.ProgressHelper;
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

/**
 * One request to url (resolved against the base URL when it has no scheme) through the configured client.
 */
public class RequestBuilder {
    private static final Gson GSON = new Gson();
    private final String url;
    private final ApiConfig config;

    public RequestBuilder(String url, ApiConfig config) {
        this.url = url;
        this.config = config;
    }

    public RequestParam createParam(String name, Object value) {
        return new RequestParam(name, value);
    }

    /**
     * Maps the JSON body onto cls; on any failure returns a new cls with _success false and the reason.
     */
    public <T extends CommonResponse> T request(Class<T> cls, HttpMethod method, Map<String, String> params,
                                                RequestParam... files) {
        String error;
        try (Response response = call("", method, params, files)) {
            String body = response.body().string();
            T result = response.isSuccessful() ? GSON.fromJson(body, cls) : null;
            if (result != null) {
                return result;
            }
            error = response.isSuccessful() ? "empty response" : "HTTP " + response.code();
        } catch (Exception e) {
            error = e.toString();
        }
        T result = GSON.fromJson("{}", cls);
        result._success = false;
        result.message = error;
        return result;
    }

    /**
     * The body of url + path as text, or null when the request fails.
     */
    public String requestRaw(String path, HttpMethod method) {
        try (Response response = call(path, method, null)) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the body of url + path to the File param, reporting to the callback param. Returns 0 on success
     * (an existing file counts as downloaded), otherwise not 0, leaving no partial file.
     */
    public int execute(String path, HttpMethod method, RequestParam... params) throws IOException {
        File file = null;
        ProgressCallback callback = null;
        for (RequestParam param : params) {
            if (param.value instanceof File f) {
                file = f;
            } else if (param.value instanceof ProgressCallback c) {
                callback = c;
            }
        }
        if (file.exists()) {
            return 0;
        }
        File part = new File(file.getPath() + ".part");
        try (Response response = call(path, method, null)) {
            if (!response.isSuccessful()) {
                return response.code();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                ProgressHelper.copy(in, out, response.body().contentLength(), callback);
            }
            return part.renameTo(file) ? 0 : -1;
        } finally {
            part.delete();
        }
    }

    private Response call(String path, HttpMethod method, Map<String, String> params, RequestParam... files)
            throws IOException {
        HttpUrl.Builder url = HttpUrl.get(config.baseUrl).newBuilder(this.url + path);
        if (url == null) {
            throw new IOException("bad url " + this.url + path);
        }
        Map<String, String> map = params == null ? Map.of() : params;
        Request.Builder request = new Request.Builder();
        if (method == HttpMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            map.forEach(form::add);
            request.post(form.build());
        } else if (method == HttpMethod.POSTFILE) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            map.forEach(body::addFormDataPart);
            for (RequestParam file : files) {
                if (file.value instanceof File f) {
                    body.addFormDataPart(file.name, f.getName(), RequestBody.create(f, null));
                }
            }
            request.post(body.build());
        } else {
            map.forEach(url::addQueryParameter);
        }
        return config.client.newCall(request.url(url.build()).build()).execute();
    }
}
