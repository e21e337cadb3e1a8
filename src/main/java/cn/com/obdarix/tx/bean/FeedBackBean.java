/*
 * Represents one feedback entry. reply_time and content carry TextField annotations naming the
 * views R.id.name and R.id.content, while the id, picture paths and has_new flag carry no such
 * annotation.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.annotation.TextField;

public class FeedBackBean implements AoPeng {

    public String feedbackid;
    @TextField(R.id.name)
    public String reply_time;
    public String pic;
    public String minpic;
    public int has_new;
    @TextField(R.id.content)
    public String content;


    public FeedBackBean() {
    }

    /**
     * Sets only four fields; pic and minpic stay null and have no accessors, so they can only be
     * set through the public fields.
     */
    public FeedBackBean(String feedbackid, String reply_time, int has_new, String content) {
        this.feedbackid = feedbackid;
        this.reply_time = reply_time;
        this.has_new = has_new;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getFeedbackid() {
        return feedbackid;
    }

    public int getHas_new() {
        return has_new;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedbackid(String feedbackid) {
        this.feedbackid = feedbackid;
    }

    public void setHas_new(int has_new) {
        this.has_new = has_new;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }
}
