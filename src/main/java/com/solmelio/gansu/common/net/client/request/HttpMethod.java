/*
 * Chooses how RequestBuilder sends params: form POST, multipart POST, or a query string for GET
 * and DOWNLOAD.
 */
package com.solmelio.gansu.common.net.client.request;

public enum HttpMethod {
    GET, POST, POSTFILE, DOWNLOAD
}
