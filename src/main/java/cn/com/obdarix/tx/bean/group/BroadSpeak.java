package cn.com.obdarix.tx.bean.group;

import java.io.Serializable;
import java.util.List;

import cn.com.obdarix.tx.bean.ImgInfo;

/**
 * One speak (post) of a circle, parsed by Gson from speakList/speakDetail/findMy* replies and passed
 * to TXSpeakDetailActivity as the "params1" extra.
 */
public class BroadSpeak implements Serializable {

    /**
     * Some replies carry id and others only speakId.
     */
    public String id;
    public String speakId;
    public int boardId;
    public String boardName;
    public String userId;
    public String userName;
    public String gender;
    /**
     * 会员等级
     */
    public int level;
    public String icon;
    public String nameColor = "666666";
    int vType;
    public String content;
    /**
     * 发表时间 (ms)
     */
    public long dateTime;
    public int supportCount;
    public int reviewCount;
    /**
     * 1 = liked by the user
     */
    public int isLike;
    /**
     * 1 = pinned to the top
     */
    public int isTop;
    List<ImgInfo> attachPic;
    public List<Reply1> commentList;

    public String getId() {
        return id;
    }

    public int getBoardId() {
        return boardId;
    }

    public String getUserName() {
        return userName;
    }

    public String getIcon() {
        return icon;
    }

    public int getvType() {
        return vType;
    }

    public List<ImgInfo> getAttachPic() {
        return attachPic;
    }
}
