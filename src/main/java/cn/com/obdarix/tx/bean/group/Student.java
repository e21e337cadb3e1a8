/*
 * Holds one Student entry as public fields with matching getters and setters. Id, name, face and
 * gender are strings, while sGrade and sLogged are ints.
 */
package cn.com.obdarix.tx.bean.group;

import cn.com.obdarix.tx.bean.AoPeng;

public class Student implements AoPeng {

    public String sFace;
    public String sGender;
    /**
     * sGrade is an int here while Rank keeps conGrade as a String, so moving a grade between the
     * two needs a conversion.
     */
    public int sGrade;
    public String sId;
    public int sLogged;
    public String sName;

    public String getsFace() {
        return sFace;
    }

    public String getsGender() {
        return sGender;
    }

    public int getsGrade() {
        return sGrade;
    }

    public String getsId() {
        return sId;
    }

    public int getsLogged() {
        return sLogged;
    }

    public String getsName() {
        return sName;
    }

    public void setsFace(String sFace) {
        this.sFace = sFace;
    }

    public void setsGender(String sGender) {
        this.sGender = sGender;
    }

    public void setsGrade(int sGrade) {
        this.sGrade = sGrade;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public void setsLogged(int sLogged) {
        this.sLogged = sLogged;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

}
