/*
 * Holds one purchase record: item name, paid amount and pay time, all kept as strings.
 */
package com.velnono.manager.ui.mine.model;

/**
 * 订单(消费记录)
 */
public class OrderItem {
    private String name;
    private String realPrice;//实付金额，原样显示
    private String payTime;

    public String getName() {
        return name;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getPayTime() {
        return payTime;
    }
}
