/*
 * Plain data holder for customer-service contact details: an int id and three String fields
 * (serviceAddress, serviceInline and wxCode), each read and written through a getter and setter
 * with no checks, so any of the strings can be null.
 */
package com.velnono.manager.ui.mine.model;

/**
 * 客服信息
 *
 */
public class ContactUsInfo {
    private int id;
    private String serviceAddress;
    private String serviceInline;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServiceInline() {
        return serviceInline;
    }

    public void setServiceInline(String serviceInline) {
        this.serviceInline = serviceInline;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    private String wxCode;

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

}
