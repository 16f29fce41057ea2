/*
 * Carries two public lists, datas and gorups, both null until assigned.
 */
package com.quanolix.pojo;

import java.util.List;

public class GroupListResult {

    public List<Products> datas;
    public List<GroupProducts> gorups;
}
