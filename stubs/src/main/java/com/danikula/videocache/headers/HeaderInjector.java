// Stands in for AndroidVideoCache's HeaderInjector (not served).
package com.danikula.videocache.headers;

import java.util.Map;

public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
