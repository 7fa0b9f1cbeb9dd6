/*
 * One requested material: id, name, unit and a double quantity. The quantity is the one field a
 * caller can change.
 */
package com.velnono.manager.ui.project.model;

/**
 * 材料
 */
public class ProjectMaterialGoodItem {
    private int id;
    private String name;
    private String unit;
    private double number;//数量

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }
}
