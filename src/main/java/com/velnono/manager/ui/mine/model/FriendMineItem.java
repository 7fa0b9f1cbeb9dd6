package com.velnono.manager.ui.mine.model;

/**
 * 好友 / 项目成员。A friend record fills id and the friend fields, a project member
 * fills userId and the member fields. A new empty item (both ids 0) is the "add" tile.
 * Lists of these pass between screens as fastjson text, which needs the setters to read back.
 */
public class FriendMineItem {
    private int id;//好友记录id
    private int userId;//用户id
    private int friendId;
    private String nickName;
    private String remark;
    private String phone;
    private String headPhoto;
    private String name;//成员姓名
    private String headImg;//成员头像
    private String userPhone;
    private boolean select;//本地选中状态

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getFriendId() {
        return friendId;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
