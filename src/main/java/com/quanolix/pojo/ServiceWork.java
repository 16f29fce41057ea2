/*
 * Pairs a service id and name with a flag starting false.
 */
package com.quanolix.pojo;

/**
 * 描述 多选布局service
 */

public class ServiceWork {
    public int commodity_service_corresponding_id;
    public String commodity_service_name;
    public boolean flag = false;
}
