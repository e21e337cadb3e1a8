/*
 * Carries descriptive data for one board as package-private fields with matching getters and
 * setters and no other logic. Nothing is validated or defaulted: the ints start at zero, and the
 * strings and the CircleTopBean list start null until set. Because the fields are package-private,
 * classes in this package can also read and write them without going through the accessors.
 */
package cn.com.obdarix.tx.bean.group;

import cn.com.obdarix.tx.bean.CircleTopBean;

import java.util.List;

public class BroadInfo {

    String boardId;
    String boardName;
    int boardType;
    int clazzLevel;
    String faceUrl;
    int signUp;

    int speakCount;
    String topCUser;
    String topCUserFace;
    /**
     * userCount is held as a String while speakCount is an int, so a caller that needs to do
     * arithmetic with it must parse it first.
     */
    String userCount;

    /**
     * The setter stores the caller's list reference as it is, so later changes to that list show
     * through getTopObject, and a null that was set comes back as null.
     */
    List<CircleTopBean> topObject;

    public String getBoardId() {
        return boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public int getBoardType() {
        return boardType;
    }

    public int getClazzLevel() {
        return clazzLevel;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getSignUp() {
        return signUp;
    }

    public int getSpeakCount() {
        return speakCount;
    }

    public String getTopCUser() {
        return topCUser;
    }

    public String getTopCUserFace() {
        return topCUserFace;
    }

    public List<CircleTopBean> getTopObject() {
        return topObject;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public void setClazzLevel(int clazzLevel) {
        this.clazzLevel = clazzLevel;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setSignUp(int signUp) {
        this.signUp = signUp;
    }

    public void setSpeakCount(int speakCount) {
        this.speakCount = speakCount;
    }

    public void setTopCUser(String topCUser) {
        this.topCUser = topCUser;
    }

    public void setTopCUserFace(String topCUserFace) {
        this.topCUserFace = topCUserFace;
    }

    public void setTopObject(List<CircleTopBean> topObject) {
        this.topObject = topObject;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

}
