/*
 * Declares no fields or methods, so instances hold no state.
 */
package com.quanolix.pojo;

public class TestBean {
}
