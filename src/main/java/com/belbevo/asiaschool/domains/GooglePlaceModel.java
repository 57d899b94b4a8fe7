/*
 * Mutable holder for a place name, address and id, each read and set through plain accessors.
 * placeId is declared between the methods but behaves like the other fields.
 */
package com.belbevo.asiaschool.domains;

public class GooglePlaceModel {
    private String placeName;
    private String placeAddress;

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    private String placeId;

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
