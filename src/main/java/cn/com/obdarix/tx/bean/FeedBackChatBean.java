/*
 * Holds one message in a feedback conversation: sender, icon, text, reply time and reply type,
 * feedback and subject ids, picture paths, and an int sendtype declared beside the FEEDTYPE
 * constants. Every instance field is public and also has a plain getter and setter.
 */
package cn.com.obdarix.tx.bean;

public class FeedBackChatBean {

    public String user;
    public String icon;
    public String content;
    public String reply_time;
    /**
     * reply_type is a separate string and is not derived from or kept in step with the int
     * sendtype; setting one leaves the other unchanged.
     */
    public String reply_type;
    public String feedbackid;
    public String subject_id;

    /**
     * RECEIVE is 0, the int default, so a message whose sendtype was never set reads as received.
     */
    public static final int FEEDTYPE_RECEIVE = 0;
    public static final int FEEDTYPE_SEND = 1;
    /**
     * COUNT is 2, the number of distinct type values declared above, so it must be raised whenever
     * another type value is added.
     */
    public static final int FEEDTYPE_COUNT = 2;


    public int sendtype;
    public String minpic;
    public String pic;


    public String getContent() {
        return content;
    }

    public String getFeedbackid() {
        return feedbackid;
    }

    public String getIcon() {
        return icon;
    }

    public String getMinpic() {
        return minpic;
    }

    public String getPic() {
        return pic;
    }

    public String getReply_time() {
        return reply_time;
    }

    public String getReply_type() {
        return reply_type;
    }

    public int getSendtype() {
        return sendtype;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getUser() {
        return user;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedbackid(String feedbackid) {
        this.feedbackid = feedbackid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMinpic(String minpic) {
        this.minpic = minpic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public void setReply_type(String reply_type) {
        this.reply_type = reply_type;
    }

    public void setSendtype(int sendtype) {
        this.sendtype = sendtype;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
