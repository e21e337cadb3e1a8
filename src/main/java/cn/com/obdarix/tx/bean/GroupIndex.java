/*
 * Represents one group or board listing: ids, name, content text, community URL, face image URL,
 * start and end time strings, and counters. boardName and content carry TextField annotations
 * naming R.id.tv_groupname and R.id.tv_groupcontent. faceUrl carries an ImageField naming
 * R.id.iv_groupimg. The remaining fields carry none.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.annotation.ImageField;
import cn.com.obdarix.tx.bean.annotation.TextField;

public class GroupIndex implements AoPeng {

    public String boardId;
    @TextField(R.id.tv_groupname)
    public String boardName;
    public String commuintyUrl;
    @TextField(R.id.tv_groupcontent)
    public String content;

    /**
     * The two time fields are strings. Their accessors are named geteTime, seteTime, getsTime and
     * setsTime, keeping the lowercase letter after get and set.
     */
    public String eTime;
    @ImageField(R.id.iv_groupimg)
    public String faceUrl;
    /**
     * newCount has no getter or setter and is reachable only as a public field.
     */
    public int newCount;
    public String objectId;
    public String sTime;
    public int speakCount;
    public int type;

    public String getBoardId() {
        return boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public String getCommuintyUrl() {
        return commuintyUrl;
    }

    public String getContent() {
        return content;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getSpeakCount() {
        return speakCount;
    }

    public int getType() {
        return type;
    }

    public String geteTime() {
        return eTime;
    }

    public String getsTime() {
        return sTime;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setCommuintyUrl(String commuintyUrl) {
        this.commuintyUrl = commuintyUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setSpeakCount(int speakCount) {
        this.speakCount = speakCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void seteTime(String eTime) {
        this.eTime = eTime;
    }

    public void setsTime(String sTime) {
        this.sTime = sTime;
    }
}
