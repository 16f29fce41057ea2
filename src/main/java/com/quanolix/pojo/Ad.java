/*
 * Holds one image record: a URL, an int id and status, and two long date fields.
 */
package com.quanolix.pojo;

public class Ad {

    public String image_url;
    public int index_image_id;
    public long create_date;
    public int image_status;
    public long update_date;
}
