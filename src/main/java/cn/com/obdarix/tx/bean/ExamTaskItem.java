/*
 * Carries the state of one exam task: its id, name, status codes, answer progress, start and end
 * dates, point total and a private course id. It extends Model2 typed with String. The fields are
 * public, so reading them directly or through the matching accessors gives the same value.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.model.Model2;

import java.util.Date;

public class ExamTaskItem extends Model2<String> {

    public int examTaskID;
    public String examTaskName;
    public int examTaskStatus;
    /**
     * The top number and the total point are held as strings while the answer counts are ints, so
     * comparing or summing them needs parsing first.
     */
    public String examTaskTopNum;
    public int examTaskAnswerTotalCount;
    public int examTaskAnsweredCount;
    public int examTaskStudyStatus;
    /**
     * The getters hand back the same Date instances that were set, so changing a returned Date
     * also changes this item's start or end date.
     */
    public Date examStartDate;
    public Date examEndDate;
    public String examTaskTotalPoint;

    public Date getExamEndDate() {
        return examEndDate;
    }

    public Date getExamStartDate() {
        return examStartDate;
    }

    public int getExamTaskAnswerTotalCount() {
        return examTaskAnswerTotalCount;
    }

    public int getExamTaskAnsweredCount() {
        return examTaskAnsweredCount;
    }

    public int getExamTaskID() {
        return examTaskID;
    }

    public String getExamTaskName() {
        return examTaskName;
    }

    public int getExamTaskStatus() {
        return examTaskStatus;
    }

    public int getExamTaskStudyStatus() {
        return examTaskStudyStatus;
    }

    public String getExamTaskTopNum() {
        return examTaskTopNum;
    }

    public String getExamTaskTotalPoint() {
        return examTaskTotalPoint;
    }

    public void setExamEndDate(Date examEndDate) {
        this.examEndDate = examEndDate;
    }

    public void setExamStartDate(Date examStartDate) {
        this.examStartDate = examStartDate;
    }

    public void setExamTaskAnswerTotalCount(int examTaskAnswerTotalCount) {
        this.examTaskAnswerTotalCount = examTaskAnswerTotalCount;
    }

    public void setExamTaskAnsweredCount(int examTaskAnsweredCount) {
        this.examTaskAnsweredCount = examTaskAnsweredCount;
    }

    public void setExamTaskID(int examTaskID) {
        this.examTaskID = examTaskID;
    }

    public void setExamTaskName(String examTaskName) {
        this.examTaskName = examTaskName;
    }

    public void setExamTaskStatus(int examTaskStatus) {
        this.examTaskStatus = examTaskStatus;
    }

    public void setExamTaskStudyStatus(int examTaskStudyStatus) {
        this.examTaskStudyStatus = examTaskStudyStatus;
    }

    public void setExamTaskTopNum(String examTaskTopNum) {
        this.examTaskTopNum = examTaskTopNum;
    }

    public void setExamTaskTotalPoint(String examTaskTotalPoint) {
        this.examTaskTotalPoint = examTaskTotalPoint;
    }

    /**
     * Unlike the other fields this one is private and reachable only through getmCourseID and
     * setmCourseID, whose names keep the lowercase m prefix.
     */
    private int mCourseID;

    public int getmCourseID() {
        return mCourseID;
    }

    public void setmCourseID(int mCourseID) {
        this.mCourseID = mCourseID;
    }
}
