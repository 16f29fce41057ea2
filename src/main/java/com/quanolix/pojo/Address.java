/*
 * Holds a delivery address as sent and received: contact name, phone, address text with its
 * detail, coordinates as strings, a remark and the default flag. It is Serializable, so a whole
 * address can travel in a Bundle or Intent extra. The nested UserLastReceiptAddress carries a
 * smaller set of fields, with latitude under its own name.
 */
package com.quanolix.pojo;

import java.io.Serializable;

/**
 * A receipt address; defaultValue is "Y" for the default one. dimensionality holds the latitude.
 */
public class Address implements Serializable {

    private String addressId;
    private String name;
    private String tel;
    private String address;
    /**
     * Extra address detail kept beside the address text; both are plain strings with no format
     * check.
     */
    private String particular;
    /**
     * Coordinates are kept as text, so callers must parse them before any distance or area check.
     */
    private String longitude;
    private String dimensionality;
    private String remark;
    /**
     * Compared as text, not a boolean: only "Y" marks the default address.
     */
    private String defaultValue;
    private boolean status;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getParticular() {
        return particular;
    }

    public void setParticular(String particular) {
        this.particular = particular;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDimensionality() {
        return dimensionality;
    }

    public void setDimensionality(String dimensionality) {
        this.dimensionality = dimensionality;
    }

    public String getRemark() {
        return remark;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The address the user last received at, as lastAddressPath answers it.
     */
    public static class UserLastReceiptAddress {

        private String addressId;
        private String name;
        private String tel;
        private String address;
        /**
         * Unlike the outer class, latitude is named latitude here instead of dimensionality.
         */
        private String latitude;
        private String longitude;

        public String getAddressId() {
            return addressId;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
