/*
 * Carries one project's details for the UI: the property and its size, the company, the viewer's
 * role, payment and status flags, prices and attached files. Every field is set only through its
 * setter and read back unchanged through its getter. No value is checked or derived, so unset
 * fields keep Java's defaults of 0, false or null.
 */
package com.velnono.manager.ui.project.model;

import java.util.List;

public class ProjectItem {
    private String address;//楼盘地址
    private String arLink;//ar链接
    /**
     * Kept as text, so any arithmetic on the area needs parsing first.
     */
    private String area;//面积
    private String companyCode;//公司邀请码
    private String companyName;//公司名称
    private String createTime;//创建时间
    /**
     * Null until setFileList is called; the getter returns the stored list itself, so changes made
     * through it show in this item.
     */
    private List<FileItem> fileList;//户型图
    private String houseNumber;//房号
    private String huoseType;//楼盘类型
    /**
     * An int that is 0 when never set, so an unset id looks the same as id 0.
     */
    private int id;//项目id(project_id)
    private int isCreateBy;//是否业主 1-客户，2-经纪人，3-设计师
    /**
     * Stored as an int flag rather than a boolean, so values other than 0 and 1 are kept as given.
     */
    private int isHaveManager;//是否创建过项目管理费  0-没有 1，有
    /**
     * Its accessors drop the is prefix: isMessage() reads it and setMessage(boolean) writes it,
     * and isPerfect, isPlan and isSpread follow the same pattern.
     */
    private boolean isMessage;//是否有消息未读
    private boolean isPerfect;//项目是否完善
    private boolean isPlan;//是否支付保养方案费
    private boolean isSpread;//是否推广
    private String name;//楼盘名称
    /**
     * A double, while price is text, so the two need converting before they are compared.
     */
    private double originalPrice;//原价
    private boolean paid;//是否支付
    private String planImage;//平面图url
    /**
     * Text rather than a number, unlike originalPrice and totalPrice, so it needs parsing before
     * arithmetic.
     */
    private String price;//每平米价格
    private String projectIntro;//项目简介
    private int roleType;//当前我的角色id
    private int serviceNumber;//服务号
    private String style;//装修风格
    /**
     * Held as a double, so sums carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004 and should be rounded for display.
     */
    private double totalPrice;//项目管理费总额
    /**
     * Stored and returned unchanged; nothing in this class gives its values a meaning.
     */
    private String type;

    public int getIsCreateBy() {
        return isCreateBy;
    }

    public void setIsCreateBy(int isCreateBy) {
        this.isCreateBy = isCreateBy;
    }

    public String getPlanImage() {
        return planImage;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getArLink() {
        return arLink;
    }

    public void setArLink(String arLink) {
        this.arLink = arLink;
    }

    public List<FileItem> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileItem> fileList) {
        this.fileList = fileList;
    }

    public int getIsHaveManager() {
        return isHaveManager;
    }

    public void setIsHaveManager(int isHaveManager) {
        this.isHaveManager = isHaveManager;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getHuoseType() {
        return huoseType;
    }

    public void setHuoseType(String huoseType) {
        this.huoseType = huoseType;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(int serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public boolean isMessage() {
        return isMessage;
    }

    /**
     * The parameter name differs from the field, so the field is assigned without a this. prefix.
     */
    public void setMessage(boolean message) {
        isMessage = message;
    }

    public String getProjectIntro() {
        return projectIntro;
    }

    public void setProjectIntro(String projectIntro) {
        this.projectIntro = projectIntro;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isPerfect() {
        return isPerfect;
    }

    public void setPerfect(boolean perfect) {
        isPerfect = perfect;
    }

    /**
     * The field has no is prefix, yet its getter is still isPaid(), matching the boolean getter
     * pattern of the other flags.
     */
    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isSpread() {
        return isSpread;
    }

    public void setSpread(boolean spread) {
        isSpread = spread;
    }

    public boolean isPlan() {
        return isPlan;
    }

    public void setPlan(boolean plan) {
        isPlan = plan;
    }

}
