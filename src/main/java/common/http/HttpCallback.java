package common.http;

/**
 * Result of an HttpClient2 request. Both callbacks default to a no-op, so subclasses override
 * only what they use.
 */
public class HttpCallback {

    public void onSuccess(Object o) {

    }

    public void onFailure(String msg) {

    }
}
