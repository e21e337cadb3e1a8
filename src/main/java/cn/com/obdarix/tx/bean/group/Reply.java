/*
 * Models one reply-list item that carries a user profile part plus two content records prefixed m
 * and c, each with its own id, time and text. It is Serializable. The profile fields are
 * package-private and are filled in bulk by MyReplyBean.saveMyInfo; the content and id fields are
 * public. toString writes out nearly every field in a fixed order.
 */
package cn.com.obdarix.tx.bean.group;

import java.io.Serializable;

public class Reply implements Serializable{

    String userName;
    String gender;
    String icon;
    int level;
    /**
     * cLevel defaults to 1 rather than 0, so a Reply whose cLevel was never set still reports 1
     * from getcLevel.
     */
    int cLevel = 1;
    String userId;
    /**
     * Every new instance starts with the string 666666; setNameColor replaces it.
     */
    public String nameColor = "666666";

    /**
     * mType defaults to 1 on each new instance, unlike the other public ints, which start at 0.
     */
    public int mType = 1; //动态/回复区分
    public int mId;
    /**
     * cDateTime and mDateTime are longs, so values beyond the int range fit; this class does not
     * fix their unit.
     */
    public long cDateTime;
    public String mUserName;
    public String cContent;
    public long mDateTime;
    public String mContent;
    /**
     * cId and mUserId are ints while userId is a String, so comparing an author id with mUserId
     * needs a conversion.
     */
    public int cId;
    public int mUserId;

    /**
     * speakId is a String but boardId is an int here, whereas BroadInfo keeps its boardId as a
     * String.
     */
    public String speakId;
    public int boardId;

    int vType;
    /**
     * Builds the text in one StringBuilder. Most string fields are wrapped in single quotes, and a
     * null string prints as null. nameColor and vType do not appear in the output.
     */
    public   String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append("Reply{");
        builder.append("userName='").append(userName).append('\'');
        builder.append(", gender='").append(gender).append('\'');
        builder.append(", icon='").append(icon).append('\'');
        builder.append(", level='").append(level).append('\'');
        builder.append(", cLevel=").append(cLevel);
        builder.append(", userId='").append(userId).append('\'');
        builder.append(", mType=").append(mType);
        builder.append(", mId=").append(mId);
        builder.append(", cDateTime=").append(cDateTime);
        builder.append(", mUserName='").append(mUserName).append('\'');
        builder.append(", cContent='").append(cContent).append('\'');
        builder.append(", mDateTime=").append(mDateTime);
        builder.append(", mContent='").append(mContent).append('\'');
        builder.append(", cId=").append(cId);
        builder.append(", mUserId=").append(mUserId);
        builder.append(", speakId='").append(speakId).append('\'');
        builder.append(", boardId=").append(boardId);
        builder.append('}');
        return builder.toString();
    }

    public int getBoardId() {
        return boardId;
    }

    public String getGender() {
        return gender;
    }

    public String getIcon() {
        return icon;
    }

    public int getLevel() {
        return level;
    }

    public String getNameColor() {
        return nameColor;
    }

    public String getSpeakId() {
        return speakId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getcContent() {
        return cContent;
    }

    public long getcDateTime() {
        return cDateTime;
    }

    public int getcId() {
        return cId;
    }

    public int getcLevel() {
        return cLevel;
    }

    public String getmContent() {
        return mContent;
    }

    public long getmDateTime() {
        return mDateTime;
    }

    public int getmId() {
        return mId;
    }

    public int getmType() {
        return mType;
    }

    public int getmUserId() {
        return mUserId;
    }

    public String getmUserName() {
        return mUserName;
    }

    public int getvType() {
        return vType;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public void setSpeakId(String speakId) {
        this.speakId = speakId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setcContent(String cContent) {
        this.cContent = cContent;
    }

    public void setcDateTime(long cDateTime) {
        this.cDateTime = cDateTime;
    }

    public void setcId(int cId) {
        this.cId = cId;
    }

    public void setcLevel(int cLevel) {
        this.cLevel = cLevel;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public void setmDateTime(long mDateTime) {
        this.mDateTime = mDateTime;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public void setmUserId(int mUserId) {
        this.mUserId = mUserId;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public void setvType(int vType) {
        this.vType = vType;
    }

}
