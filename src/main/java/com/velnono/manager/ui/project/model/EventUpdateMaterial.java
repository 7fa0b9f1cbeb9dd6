/*
 * Wraps a list of material goods items so it can travel as one object; the constructor and setter
 * store the given reference without copying it.
 */
package com.velnono.manager.ui.project.model;

import java.util.List;

public class EventUpdateMaterial {
    List<ProjectMaterialGoodItem> list;

    public List<ProjectMaterialGoodItem> getList() {
        return list;
    }

    public void setList(List<ProjectMaterialGoodItem> list) {
        this.list = list;
    }

    public EventUpdateMaterial(List<ProjectMaterialGoodItem> list) {
        this.list = list;
    }
}
