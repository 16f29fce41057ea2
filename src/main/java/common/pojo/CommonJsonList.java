package common.pojo;

import java.util.List;

/**
 * Reply envelope with a list payload, see CommonJson.
 */
public class CommonJsonList<T> {
    public int code;
    public String msg;
    public String message;
    public List<T> data;
    public List<T> result;
    public long timestamp;
}
