package cn.com.obdarix.tx.bean.group;

import java.io.Serializable;

/**
 * A reply to a comment (an element of Reply1.subComments): who wrote it and whom it answers.
 */
public class Reply2 implements Serializable {

    int cId;
    String userId;
    /**
     * 用户名称
     */
    String userName;
    /**
     * 被回复的用户
     */
    String replyUserId;
    String replyUserName;
    String cContent;
    /**
     * 回复时间
     */
    long cDateTime;
    String icon;

    public int getcId() {
        return cId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getcContent() {
        return cContent;
    }

    public long getcDateTime() {
        return cDateTime;
    }
}
