package common.pojo;

/**
 * Reply envelope with one payload. data and result hold the same payload, msg and message the
 * same text; timestamp is the server time in ms.
 */
public class CommonJson<T> {
    public int code;
    public String msg;
    public String message;
    public T data;
    public T result;
    public long timestamp;
}
