package com.velnono.manager.ui.base.model;

/**
 * Posted once the location fix is known; carries the city name.
 */
public class EventAddress {

    private String city;

    public EventAddress(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
