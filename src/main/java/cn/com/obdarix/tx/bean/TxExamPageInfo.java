package cn.com.obdarix.tx.bean;

import java.io.Serializable;

/**
 * The paper an exercise/exam screen opens, passed to OBLHomeWorkDoActivity as "PaperInfo".
 */
public class TxExamPageInfo implements Serializable {

	/** 作业 id */
	public String jPEId;
	/** 试卷 id */
	public int jPaperId;
	/** "exercise" (练习) 或 "examination" (考试) */
	public String jExamType;
	public String jExamTitle;
	/** 试卷总分 */
	public float jTotalScore;
}
