package unnamed;

import android.adservices.topics.GetTopicsRequest;

/**
 * Helper for constructing {@link GetTopicsRequest} objects.
 */
public abstract class GetTopicsFactory {

    /**
     * Creates a builder for the topics API request.
     *
     * @return a fresh {@link GetTopicsRequest.Builder}
     */
    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        // Each call returns a new builder, so request settings are not shared between callers.
        return new GetTopicsRequest.Builder();
    }
}
