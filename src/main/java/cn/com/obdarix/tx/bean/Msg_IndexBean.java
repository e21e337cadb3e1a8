/*
 * Holds one message summary for display. content, createTime4See and title carry TextField
 * annotations naming R.id.msg_content, R.id.msg_time and R.id.msg_title, alongside a type id, new
 * flag, course, icon URL and a long updateTime. The display string createTime4See is derived from
 * updateTime through FileUtils.formatTime, both in the five-argument constructor and in
 * updateTime4See.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.annotation.TextField;
import cn.com.obdarix.tx.utils.FileUtils;

public class Msg_IndexBean implements AoPeng {

    /**
     * content and createTime4See start as empty strings while title starts as null, so the
     * no-argument constructor leaves a null title.
     */
    @TextField(R.id.msg_content) public String content = "";
    @TextField(R.id.msg_time) public String createTime4See = "";
    @TextField(R.id.msg_title) public String title;
    public String mainTypeId;
    public boolean isNew;
    public String course;
    public String iconUrl;
    public long updateTime;


    public Msg_IndexBean() {
    }

    public Msg_IndexBean(String title, String content, String iconUrl, long updateTime, String mainTypeId) {
        this.title = title;
        this.content = content;
        this.mainTypeId = mainTypeId;
        this.updateTime = updateTime;
        this.iconUrl = iconUrl;
        // updateTime is divided by 1000 with integer division before the int cast, so 90500
        // becomes 90 and any remainder under 1000 is dropped; formatTime receives that count.
        this.createTime4See = FileUtils.formatTime((int) (updateTime / 1000));
    }

    public String getContent() {
        return content;
    }

    public String getCourse() {
        return course;
    }

    public String getCreateTime4See() {
        return createTime4See;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMainTypeId() {
        return mainTypeId;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setCreateTime4See(String createTime4See) {
        this.createTime4See = createTime4See;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMainTypeId(String mainTypeId) {
        this.mainTypeId = mainTypeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Setting updateTime does not refresh createTime4See, so call updateTime4See afterwards to
     * keep the two in step.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Only title, mainTypeId, isNew and course are printed; content, the display time, iconUrl
        // and updateTime are left out.
        return "Msg_IndexBean{" +
                "title='" + title + '\'' +
                ", mainTypeId='" + mainTypeId + '\'' +
                ", isNew=" + isNew +
                ", course='" + course + '\'' +
                '}';
    }

    public void updateTime4See() {
        createTime4See = FileUtils.formatTime((int) (updateTime / 1000));
    }
}
