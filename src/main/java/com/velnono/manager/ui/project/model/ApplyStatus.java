/*
 * Holds the verification state of a company and of a designer side by side, each as a status code
 * plus a failure-reason text, through plain getters and setters.
 */
package com.velnono.manager.ui.project.model;

public class ApplyStatus {

    private int companyStatus;  //公司认证状态 0-无状态，1-未认证，2-认证中，3-认证失败，4-认证成功
    private String designerFailCause;   //设计师认证失败原因
    private int designerStatus; //设计师认证状态 0-无状态，1-未认证，2-认证中，3-认证失败，4-认证成功
    public int getCompanyStatus() {
        return companyStatus;
    }

    public String getDesignerFailCause() {
        return designerFailCause;
    }

    public void setDesignerFailCause(String designerFailCause) {
        this.designerFailCause = designerFailCause;
    }

    public String getCompanyFailCause() {
        return companyFailCause;
    }

    public void setCompanyFailCause(String companyFailCause) {
        this.companyFailCause = companyFailCause;
    }

    /**
     * Declared after the accessors but an ordinary field like the rest; it pairs with
     * companyStatus as designerFailCause pairs with designerStatus.
     */
    private String companyFailCause;    //公司认证失败原因


    public void setCompanyStatus(int companyStatus) {
        this.companyStatus = companyStatus;
    }

    public int getDesignerStatus() {
        return designerStatus;
    }

    public void setDesignerStatus(int designerStatus) {
        this.designerStatus = designerStatus;
    }
}
