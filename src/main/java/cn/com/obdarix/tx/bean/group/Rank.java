/*
 * Holds one Rank entry as public fields with matching getters and setters. Face, gender, grade and
 * name are strings, and conValue is the single int.
 */
package cn.com.obdarix.tx.bean.group;

import cn.com.obdarix.tx.bean.AoPeng;

public class Rank implements AoPeng {

    public String conFace;
    public String conGender;
    public String conGrade;
    public String conName;
    /**
     * conValue is the only numeric field, so sorting by it needs no parsing. conGrade is a String,
     * even though Student keeps its grade as an int.
     */
    public int conValue;

    public String getConFace() {
        return conFace;
    }

    public String getConGender() {
        return conGender;
    }

    public String getConGrade() {
        return conGrade;
    }

    public String getConName() {
        return conName;
    }

    public int getConValue() {
        return conValue;
    }

    public void setConFace(String conFace) {
        this.conFace = conFace;
    }

    public void setConGender(String conGender) {
        this.conGender = conGender;
    }

    public void setConGrade(String conGrade) {
        this.conGrade = conGrade;
    }

    public void setConName(String conName) {
        this.conName = conName;
    }

    public void setConValue(int conValue) {
        this.conValue = conValue;
    }

}
