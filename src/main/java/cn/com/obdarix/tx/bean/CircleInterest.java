/*
 * Describes one circle or board entry. Each of the three annotated fields carries the R.id of an
 * image or text view. The plain fields hold the board id, a type code, joined and quit flags as
 * ints, and a description picture and text. The four-argument constructor fills only the annotated
 * fields and joined, so everything else is set through setters.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.annotation.ImageField;
import cn.com.obdarix.tx.bean.annotation.TextField;

public class CircleInterest implements AoPeng{
   @ImageField(R.id.img_circle_inrest)
	public String  faceUrl;
   @TextField(R.id.tv_circle_inrest_title)
   public String  boardName;
   @TextField(R.id.tv_circle_inrest_detail)
   public String  content;
   
   public int     joined;
    public String boardId;
    public int  type;
    public String descpic;
    public String  desctxt;
    public int     canQuit;

    public CircleInterest(){ }
   
    /**
     * With this constructor, boardId, descpic and desctxt stay null and type and canQuit stay 0.
     */
    public CircleInterest(String faceUrl,String boardName,String content,int joined){
    	this.faceUrl=faceUrl;
    	this.boardName=boardName;
    	this.content=content;
    	this.joined=joined;
    }

	public String getFaceUrl() {
		return faceUrl;
	}

	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}

	public String getBoardName() {
		return boardName;
	}

	public void setBoardName(String boardName) {
		this.boardName = boardName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getJoined() {
		return joined;
	}

	public void setJoined(int joined) {
		this.joined = joined;
	}

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescpic() {
        return descpic;
    }

    public void setDescpic(String descpic) {
        this.descpic = descpic;
    }

    public String getDesctxt() {
        return desctxt;
    }

    public void setDesctxt(String desctxt) {
        this.desctxt = desctxt;
    }

    /**
     * getDetail and setDetail read and write desctxt, so they always agree with getDesctxt and
     * setDesctxt; there is no separate detail field.
     */
    public String getDetail() {
        return desctxt;
    }

    public void setDetail(String desctxt) {
        this.desctxt = desctxt;
    }

    public int getCanQuit() {
        return canQuit;
    }

    public void setCanQuit(int canQuit) {
        this.canQuit = canQuit;
    }
}
