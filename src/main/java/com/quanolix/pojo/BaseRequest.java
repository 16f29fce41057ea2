/*
 * Holds userkey, userId and acessToken as public strings, with no logic.
 */
package com.quanolix.pojo;

public class BaseRequest {
    public String userkey;


    public String userId;
    public String acessToken;


}
