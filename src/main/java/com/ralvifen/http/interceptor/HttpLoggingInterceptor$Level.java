/*
 * Declares four enum constants, NONE, BASIC, HEADERS and BODY, in that ordinal order.
 */
package com.ralvifen.http.interceptor;

public enum HttpLoggingInterceptor$Level {
    NONE,
    BASIC,
    HEADERS,
    BODY;

    private HttpLoggingInterceptor$Level() {
    }
}
