/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.quanolix.pojo;

public class JieSuanBean {
}
