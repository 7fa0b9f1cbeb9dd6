/*
 * Read-only answer to creating a project: the new project's id, its management fee and the
 * original price. The test helpers read only the id.
 */
package com.velnono.manager.ui.project.model;

/**
 * 创建项目的返回
 */
public class ProjectCreate {
    private int id;//项目id
    private double totalPrice;//项目管理费
    private double originalPrice;//原价

    public int getId() {
        return id;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }
}
