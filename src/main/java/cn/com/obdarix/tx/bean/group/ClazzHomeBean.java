/*
 * Groups three lists, of MedalIndexBean, Rank and Student objects, with a set of scalar values
 * whose names start with a or c, and implements AoPeng. All fields are package-private and start
 * as null or zero. They pass through plain getters and setters with no checks and no copying.
 */
package cn.com.obdarix.tx.bean.group;

import cn.com.obdarix.tx.bean.AoPeng;
import cn.com.obdarix.tx.bean.MedalIndexBean;

import java.util.List;

public class ClazzHomeBean implements AoPeng {

    /**
     * Each list setter keeps the caller's reference, so the getter hands back that same list,
     * including any null that was set.
     */
    List<MedalIndexBean> medalList;

    List<Rank> rankList;

    List<Student> studentList;

    /**
     * aCopper and aCredit are strings while cExp and cLevel are ints. The accessor names keep the
     * lower-case first letter, as in getaCopper and getcExp, not getACopper.
     */
    String aCopper;
    String aCredit;

    String cBkgImg;

    int cExp;
    String cId;
    /**
     * cLevel and cLevelName are independent fields: nothing here keeps them in step, so setting
     * one leaves the other unchanged.
     */
    int cLevel;
    String cLevelName;
    String cLogoImg;
    String cName;

    public List<MedalIndexBean> getMedalList() {
        return medalList;
    }

    public List<Rank> getRankList() {
        return rankList;
    }

    public List<Student> getStudentList() {
        return studentList;
    }

    public String getaCopper() {
        return aCopper;
    }

    public String getaCredit() {
        return aCredit;
    }

    public String getcBkgImg() {
        return cBkgImg;
    }

    public int getcExp() {
        return cExp;
    }

    public String getcId() {
        return cId;
    }

    public int getcLevel() {
        return cLevel;
    }

    public String getcLevelName() {
        return cLevelName;
    }

    public String getcLogoImg() {
        return cLogoImg;
    }

    public String getcName() {
        return cName;
    }

    public void setMedalList(List<MedalIndexBean> medalList) {
        this.medalList = medalList;
    }

    public void setRankList(List<Rank> rankList) {
        this.rankList = rankList;
    }

    public void setStudentList(List<Student> studentList) {
        this.studentList = studentList;
    }

    public void setaCopper(String aCopper) {
        this.aCopper = aCopper;
    }

    public void setaCredit(String aCredit) {
        this.aCredit = aCredit;
    }

    public void setcBkgImg(String cBkgImg) {
        this.cBkgImg = cBkgImg;
    }

    public void setcExp(int cExp) {
        this.cExp = cExp;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public void setcLevel(int cLevel) {
        this.cLevel = cLevel;
    }

    public void setcLevelName(String cLevelName) {
        this.cLevelName = cLevelName;
    }

    public void setcLogoImg(String cLogoImg) {
        this.cLogoImg = cLogoImg;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }
}
