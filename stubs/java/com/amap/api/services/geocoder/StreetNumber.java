// Stand-in for AMap search services (com.amap.api.services.geocoder.StreetNumber): a house number.
package com.amap.api.services.geocoder;

public class StreetNumber {
    private final String number;

    StreetNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
