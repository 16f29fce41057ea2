package common.service;

/**
 * A callback base with empty defaults; callers override what they need.
 */
public class OnResultListener<T> {

    public void onSuccess(T t) {

    }

    public void onFailure(String msg) {

    }

    public void netErr(int code) {

    }

}
