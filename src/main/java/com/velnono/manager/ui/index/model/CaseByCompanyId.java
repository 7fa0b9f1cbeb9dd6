/*
 * A read-only holder for one case in a company's case list; CompanyCaseAdapter reads its name and
 * image.
 */
package com.velnono.manager.ui.index.model;

/**
 * 公司的案例
 */
public class CaseByCompanyId {
    private int id;//案例id
    private String name;//案例名称
    private String image;//图片，逗号分隔

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
