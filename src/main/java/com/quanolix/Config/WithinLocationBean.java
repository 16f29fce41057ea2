/*
 * Simple holder for one latitude and longitude pair, with no logic.
 */
package com.quanolix.Config;

public class WithinLocationBean {

    public double latitude;
    public double longitude;
}
