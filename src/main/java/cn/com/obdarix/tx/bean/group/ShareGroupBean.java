/*
 * Holds a board id, a board type, a face URL and a name. Only faceUrl and name are public and
 * annotated with resource ids; the other two fields are package-private and unannotated.
 */
package cn.com.obdarix.tx.bean.group;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.AoPeng;
import cn.com.obdarix.tx.bean.annotation.ImageField;
import cn.com.obdarix.tx.bean.annotation.TextField;

public class ShareGroupBean implements AoPeng{

    String boardId;
    /**
     * The annotations attach R.id.img_share_head to faceUrl and R.id.text_share_name to name.
     * Changing either id means updating the annotation here.
     */
    @ImageField(R.id.img_share_head)
    public String faceUrl;
    @TextField(R.id.text_share_name)
    public String  name;
    int boardType;

    public String getBoardId() {
        return boardId;
    }

    public int getBoardType() {
        return boardType;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getName() {
        return name;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

}
