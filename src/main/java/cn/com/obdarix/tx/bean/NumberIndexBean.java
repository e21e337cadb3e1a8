/*
 * Holds one user's profile as twenty-three private fields: numeric id, app, status, logged and
 * three experience counts, plus string name, gender, type, grades, contact and location details
 * and face. Each field has a plain getter and setter that neither checks nor converts the value,
 * and toString prints every field. Int fields are 0 and string fields null until set, and the
 * class implements AoPeng.
 */
package cn.com.obdarix.tx.bean;

public class NumberIndexBean implements AoPeng{
	/**
	 * Int fields stay 0 when a source leaves them out, so 0 cannot be told apart from a value that
	 * was never set.
	 */
	private int id;
	private int app;
	private String name;
	private String gender;
	private String type;
	private int status;
	/**
	 * Grade names are strings, and the experience values for the current and next grade are ints.
	 */
	private String currentGrade;
	private int currentGradeExp;
	private String hometown;
	private String nextGrade;
	private String website;
	private String zipcode;
	private int nextGradeExp;
	private String nation;
	private String city;
	private int exp;
	private String address;
	private String learningCenter;
	private String province;
	private String qq;
	private String zone;
	private String face;
	private int logged;
	
	/**
	 * The getters are in alphabetical order rather than declaration order, and each returns the
	 * field unchanged.
	 */
	public String getAddress() {
		return address;
	}
	public int getApp() {
		return app;
	}
	public String getCity() {
		return city;
	}
	public String getCurrentGrade() {
		return currentGrade;
	}
	public int getCurrentGradeExp() {
		return currentGradeExp;
	}
	public int getExp() {
		return exp;
	}
	public String getFace() {
		return face;
	}
	public String getGender() {
		return gender;
	}
	public String getHometown() {
		return hometown;
	}
	public int getId() {
		return id;
	}
	public String getLearningCenter() {
		return learningCenter;
	}
	public int getLogged() {
		return logged;
	}
	public String getName() {
		return name;
	}
	public String getNation() {
		return nation;
	}
	public String getNextGrade() {
		return nextGrade;
	}
	public int getNextGradeExp() {
		return nextGradeExp;
	}
	public String getProvince() {
		return province;
	}
	public String getQq() {
		return qq;
	}
	public int getStatus() {
		return status;
	}
	public String getType() {
		return type;
	}
	public String getWebsite() {
		return website;
	}
	public String getZipcode() {
		return zipcode;
	}
	public String getZone() {
		return zone;
	}
	/**
	 * The setters follow the same alphabetical order and store the argument as given, null
	 * included.
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	public void setApp(int app) {
		this.app = app;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCurrentGrade(String currentGrade) {
		this.currentGrade = currentGrade;
	}
	public void setCurrentGradeExp(int currentGradeExp) {
		this.currentGradeExp = currentGradeExp;
	}
	public void setExp(int exp) {
		this.exp = exp;
	}
	public void setFace(String face) {
		this.face = face;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setHometown(String hometown) {
		this.hometown = hometown;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLearningCenter(String learningCenter) {
		this.learningCenter = learningCenter;
	}
	public void setLogged(int logged) {
		this.logged = logged;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public void setNextGrade(String nextGrade) {
		this.nextGrade = nextGrade;
	}
	public void setNextGradeExp(int nextGradeExp) {
		this.nextGradeExp = nextGradeExp;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	public void setZone(String zone) {
		this.zone = zone;
	}
	/**
	 * Prints every field in declaration order, with strings in single quotes; a null string shows
	 * as 'null' inside the quotes.
	 */
	@Override
	public String toString() {
		return "NumberIndexBean{" +
				"id=" + id +
				", app=" + app +
				", name='" + name + '\'' +
				", gender='" + gender + '\'' +
				", type='" + type + '\'' +
				", status=" + status +
				", currentGrade='" + currentGrade + '\'' +
				", currentGradeExp=" + currentGradeExp +
				", hometown='" + hometown + '\'' +
				", nextGrade='" + nextGrade + '\'' +
				", website='" + website + '\'' +
				", zipcode='" + zipcode + '\'' +
				", nextGradeExp=" + nextGradeExp +
				", nation='" + nation + '\'' +
				", city='" + city + '\'' +
				", exp=" + exp +
				", address='" + address + '\'' +
				", learningCenter='" + learningCenter + '\'' +
				", province='" + province + '\'' +
				", qq='" + qq + '\'' +
				", zone='" + zone + '\'' +
				", face='" + face + '\'' +
				", logged=" + logged +
				'}';
	}
}
