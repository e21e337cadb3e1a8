/*
 * Holds the int feedbackid of a newly created feedback; toString renders it as, for example,
 * FeedBackCreateBean{feedbackid=42}.
 */
package cn.com.obdarix.tx.bean;

public class FeedBackCreateBean {

    public int feedbackid;

    @Override
    public String toString() {
        return "FeedBackCreateBean{" +
                "feedbackid=" + feedbackid +
                '}';
    }

    public int getFeedbackid() {
        return feedbackid;
    }

    public void setFeedbackid(int feedbackid) {
        this.feedbackid = feedbackid;
    }
}
