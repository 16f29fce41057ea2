/*
 * Holds string id, app, code and msg values plus a List of Product.
 */
package com.quanolix.pojo;

import java.util.List;

public class Collect {

    public String id;
    public String app;
    public String code;
    public String msg;

    public List<Product> list;
}
