/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package com.quanolix.bean;

public class MovableListBean {
}
