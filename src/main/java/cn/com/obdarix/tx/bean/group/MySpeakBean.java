/*
 * Has the same shape as MyReplyBean but over BroadSpeak items. The profile fields sit once on the
 * bean, and saveMyInfo pushes them into each list entry.
 */
package cn.com.obdarix.tx.bean.group;

import java.util.List;

public class MySpeakBean {

    List<BroadSpeak> list;

    String userName;
    String gender;
    String icon;
    int level;
    String userId;

    public String getGender() {
        return gender;
    }

    public String getIcon() {
        return icon;
    }

    public int getLevel() {
        return level;
    }

    public List<BroadSpeak> getList() {
        return list;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Walks list by index and assigns the bean's userName, gender, icon, level and userId to each
     * BroadSpeak, replacing any earlier values. A null list throws NullPointerException, and
     * profile fields that were never set are copied as null or zero.
     */
    public void saveMyInfo(){
        for (int i = 0; i < list.size(); i++) {
            BroadSpeak reply = list.get(i);
            reply.userName = userName;
            reply.gender = gender;
            reply.icon = icon;
            reply.level = level;
            reply.userId = userId;

        }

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

    public void setList(List<BroadSpeak> list) {
        this.list = list;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
