/*
 * A named value passed to RequestBuilder; the value may be a File, a ProgressCallback or anything
 * else.
 */
package com.solmelio.gansu.common.net.client.request;

public class RequestParam {
    public final String name;
    public final Object value;

    public RequestParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
