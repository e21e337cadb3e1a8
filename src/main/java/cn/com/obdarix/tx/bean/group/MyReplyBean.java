/*
 * Holds one user's profile fields alongside a list of Reply objects. saveMyInfo copies that
 * profile into each reply, so every item carries the author data itself.
 */
package cn.com.obdarix.tx.bean.group;

import java.util.List;

public class MyReplyBean {

    List<Reply> list;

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

    public List<Reply> getList() {
        return list;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Writes userName, level, gender, icon and userId into every Reply in list, overwriting what
     * they held. Call it only after the list and profile fields are set: a null list throws
     * NullPointerException, and unset fields copy over as null or zero.
     */
    public void saveMyInfo(){
        for (int i = 0; i < list.size(); i++) {
            Reply reply = list.get(i);
            reply.userName = userName;
            reply.level = level;
            reply.gender = gender;
            reply.icon = icon;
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

    public void setList(List<Reply> list) {
        this.list = list;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
