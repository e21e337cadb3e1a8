package cn.com.obdarix.tx.bean;

/**
 * Every field is a String, including grades and experience values. Parse exp, currentGradeExp and
 * nextGradeExp before comparing them or computing progress. Fields never filled stay null.
 */
public class RankListIndexBean implements AoPeng{

   public String id;     // "id": 序列号,
   public String address;       // "address": 地址,
   public String app;
   public String city;      //       "city": 城市,  
   public String conCredit;
   public String currentGrade;      //        "currentGrade": 当前等级,
   public String currentGradeExp;       //  "currentGradeExp": 当前等级所需的经验值,
   public String exp;       //        "exp": 已经获取到的经验值,
   public String face;       //        "face": 头像,
   public String gender;       //        "gender": 性别,
   public String hometown;       //        "hometown": 故乡,
   public String learningCenter;       //        "learningCenter": 学习中心,
   public String name;       //        "name": 名称,
   public String nation;       //        "nation": 民族,
   public String nextGrade;       //        "nextGrade": 下一等级,
   public String nextGradeExp;       //  "nextGradeExp": 下一等级所需的经验值,
   public String province;       //        "province": 省份,
   public String qq;       //        "qq": qq,
   public String status;
   public String type;       //        "type": 类型,
   public String website;
   public String zipcode;       //        "zipcode": 邮政编码,
   public String zone;
	
}
