package com.solmelio.gansu.common.net.client.request;

/**
 * A named value that is not a plain string parameter: a file to send or write, or a progress callback.
 */
public class RequestParam {
    public final String name;
    public final Object value;

    public RequestParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
