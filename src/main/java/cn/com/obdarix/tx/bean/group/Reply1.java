/*
 * Describes one comment that can hold nested Reply2 items in subComments, along with author
 * profile data, a time, content and several int ids. It is Serializable. Most fields are
 * package-private with plain getters and setters. toString prints the fields and reaches into
 * subComments through the list's own toString.
 */
package cn.com.obdarix.tx.bean.group;

import java.io.Serializable;
import java.util.List;

public class Reply1 implements Serializable {

    /**
     * id, parentId, cId and commentPid are separate ints that this class never reads together or
     * relates to each other. Giving them consistent values is up to the code that fills them.
     */
    int id;
    int parentId;
    String userId;
    /**
     * gender and level are public while the other profile fields are package-private, so code
     * outside the package can write those two directly as well as through setters.
     */
    public String gender;
    int cLevel;
    /**
     * 会员等级
     */
    public int level;
    /**
     * 用户名称
     */
    String userName;
    /**
     * 用户头像
     */
    String icon;
    /**
     * 回复时间
     */
    long cDateTime;
    int cId;
    String from;
    String cContent;
    /**
     * Each new instance starts with the string 666666, the same default Reply uses; setNameColor
     * replaces it.
     */
    public String nameColor = "666666";
    int vType;
    /**
     * The setter stores the given list reference unchanged. It may be null, and toString then
     * prints subComments=null.
     */
    List<Reply2> subComments;

    int commentPid;

    public int getCommentPid() {
        return commentPid;
    }

    public String getFrom() {
        return from;
    }

    public String getGender() {
        return gender;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getNameColor() {
        return nameColor;
    }

    public int getParentId() {
        return parentId;
    }

    public List<Reply2> getSubComments() {
        return subComments;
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

    public int getvType() {
        return vType;
    }

    public void setCommentPid(int commentPid) {
        this.commentPid = commentPid;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSubComments(List<Reply2> subComments) {
        this.subComments = subComments;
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

    public void setvType(int vType) {
        this.vType = vType;
    }

    /**
     * Appends the fields roughly in declaration order. subComments goes in as a List, so each
     * Reply2 appears through its own toString. nameColor, vType and commentPid are left out.
     */
    public   String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append("Reply1{");
        builder.append("id=").append(id);
        builder.append(", parentId=").append(parentId);
        builder.append(", userId='").append(userId).append('\'');
        builder.append(", gender='").append(gender).append('\'');
        builder.append(", cLevel=").append(cLevel);
        builder.append(", level=").append(level);
        builder.append(", userName='").append(userName).append('\'');
        builder.append(", icon='").append(icon).append('\'');
        builder.append(", cDateTime=").append(cDateTime);
        builder.append(", cId=").append(cId);
        builder.append(", from='").append(from).append('\'');
        builder.append(", cContent='").append(cContent).append('\'');
        builder.append(", subComments=").append(subComments);
        builder.append('}');
        return builder.toString();
    }
}
