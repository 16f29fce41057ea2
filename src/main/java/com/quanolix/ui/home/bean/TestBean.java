/*
 * An empty public class with no fields, methods or state.
 */
package com.quanolix.ui.home.bean;

public class TestBean {
}
