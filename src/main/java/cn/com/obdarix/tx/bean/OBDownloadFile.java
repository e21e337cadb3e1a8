/*
 * One download entry extending Model2<String>: course and file ids, name, URL, type and size,
 * positions, progress counters, status and owning user, held in public fields with no methods of
 * its own.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.model.Model2;

public class OBDownloadFile extends Model2<String> {

    public String courseId;
    public String courseName;
    public String fileId;// 文件Id
    public String fileName;// 文件名称
    public String fileUrl;// 文件地址
    public int fileType;// 文件类型
    public int fileSize;// 文件大小
    public int fileSecondStatus;
    public int DataSize;
    public int RemainSize;
    public int PrgogressRate;
    public int RemainRate;
    public int RemainTime;// 剩余时间
    public int fileStatus;// 文件状态
    public String userId;// 用户ID
    public String studentCode;
    public int fileStartPos;
    public int fileEndPos;
    public long uploadData;
}
