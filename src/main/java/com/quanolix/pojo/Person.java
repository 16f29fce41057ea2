/*
 * Holds one user's account details as a mutable bean that other code fills and reads; it computes,
 * checks and converts nothing. Some fields are public and read or written directly, the rest are
 * private and reached only through plain get/set pairs, and a static nested class holds one
 * image's address and size. Eight String fields are initialised where declared, so they are
 * non-null until overwritten; every other reference field starts null and every int field starts
 * at 0. Several fields are typed Object, so they accept any value type and a reader must test or
 * cast before use.
 */
package com.quanolix.pojo;

public class Person {

    /**
     * Public int, so it reads 0 until assigned, which looks the same as an explicit assignment of
     * 0.
     */
    public int isSet;
    public String isOldUser;
    public String value;
    public String html;
    public String qrcode;
    public String popRandom;
    public String indentKey;
    public String indentId;
    public String indentOddNumbers;
    public String qrNo;
    public String channel;
    /**
     * Initialised at declaration together with openId, so reading either before assignment gives a
     * non-null String.
     */
    public String unionId = "";
    public String openId = "";
    public String infoStr;
    /**
     * Returns the held NewUserImg reference itself, not a copy, so changes made through it show in
     * this Person; it is null until setNewUserImg runs.
     */
    public NewUserImg getNewUserImg() {
        return newUserImg;
    }

    public void setNewUserImg(NewUserImg newUserImg) {
        this.newUserImg = newUserImg;
    }

    public String status = "";
    /**
     * Public, and initialised at declaration like status above, so both are non-null until a
     * caller overwrites them, possibly with null.
     */
    public String alipay_user_id="";

    /**
     * Private and reached only through getNewUserImg and setNewUserImg.
     */
    private NewUserImg newUserImg;
    /**
     * Static nested class, so an instance is created without an enclosing Person; width, height
     * and size are kept as Strings and never parsed here, so any text is accepted.
     */
    public static class NewUserImg{
        private String url;
        private String imgWide;
        private String imgHigh;
        private String imgSize;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImgWide() {
            return imgWide;
        }

        public void setImgWide(String imgWide) {
            this.imgWide = imgWide;
        }

        public String getImgHigh() {
            return imgHigh;
        }

        public void setImgHigh(String imgHigh) {
            this.imgHigh = imgHigh;
        }

        public String getImgSize() {
            return imgSize;
        }

        public void setImgSize(String imgSize) {
            this.imgSize = imgSize;
        }
    }

    /**
     * These four counters are Strings initialised at declaration, so they stay non-null before
     * assignment, and any arithmetic on them needs a parse by the caller.
     */
    public String couponCount = "";
    public String integral = "";
    public String collectCount = "";
    public String balance = "";
    private String regTime;
    /**
     * Numeric grade id, kept apart from the String grade field further down; setting one leaves
     * the other unchanged.
     */
    private int gradeId;
    private String wxTureName;
    private String wxImg;
    private Object yuanId;
    private String tel;



    private String ip;
    private String promoCode;
    private Object wxId;
    private Object upTime;
    /**
     * int id, distinct from the String userId below; the two are stored independently and nothing
     * here keeps them in step.
     */
    private int id;
    private int authority;
    private String wxName;
    private String authorityName;
    private String token;
    private String deviceId;
    private String login;
    public Object userBirthday;
    public Object realName;
    /**
     * Sixteen separately named fields rather than an array, each with its own getter and setter
     * near the end of the class; adding another one means adding a field and its accessor pair by
     * hand.
     */
    private Object fatherUserId1;
    private Object fatherUserId2;
    private Object fatherUserId3;
    private Object fatherUserId4;
    private Object fatherUserId5;
    private Object fatherUserId6;
    private Object fatherUserId7;
    private Object fatherUserId8;
    private Object fatherUserId9;
    private Object fatherUserId10;
    private Object fatherUserId11;
    private Object fatherUserId12;
    private Object fatherUserId13;
    private Object fatherUserId14;
    private Object fatherUserId15;
    private Object fatherUserId16;
    private Object regPlace;
    private Object wxEwm;
    private Object appid;
    private Object trueName;
    /**
     * Object-typed and separate from the public String userPwd, so a value written to one is not
     * seen through the other.
     */
    private Object pwd;

    private String grade;
    public Object userSex;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public Object userIdentityCard;
    public String osType;
    public String userName;
    public String userPhone;
    public String userPwd;
    public Object userLoginType;
    public Object userEmail;
    public Object userLevel;
    public Object userHeadUrl;
    private String userId;
    public String userKey;
    /**
     * Public field apart from the private token read by getToken; assigning one does not change
     * the other.
     */
    public String acessToken;
    public String authCode;
    private String regType;

    /**
     * Returns integralAgreement, declared just below; Java lets a method refer to a field declared
     * later in the class.
     */
    public String getIntegralAgreement() {
        return integralAgreement;
    }

    public void setIntegralAgreement(String integralAgreement) {
        this.integralAgreement = integralAgreement;
    }

    private String integralAgreement;
    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }



    public Object getYuanId() {
        return yuanId;
    }

    public void setYuanId(Object yuanId) {
        this.yuanId = yuanId;
    }

    public Object getRegPlace() {
        return regPlace;
    }

    public void setRegPlace(Object regPlace) {
        this.regPlace = regPlace;
    }

    public Object getUpTime() {
        return upTime;
    }

    public void setUpTime(Object upTime) {
        this.upTime = upTime;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Returns 0 until setGradeId is called, because int fields default to zero.
     */
    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getWxTureName() {
        return wxTureName;
    }

    public void setWxTureName(String wxTureName) {
        this.wxTureName = wxTureName;
    }

    /**
     * Returns 0 until setId runs, so an unset id and a stored 0 cannot be told apart.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getTrueName() {
        return trueName;
    }

    public void setTrueName(Object trueName) {
        this.trueName = trueName;
    }

    public Object getWxEwm() {
        return wxEwm;
    }

    public void setWxEwm(Object wxEwm) {
        this.wxEwm = wxEwm;
    }

    public Object getWxId() {
        return wxId;
    }

    public void setWxId(Object wxId) {
        this.wxId = wxId;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getWxImg() {
        return wxImg;
    }

    public void setWxImg(String wxImg) {
        this.wxImg = wxImg;
    }

    public Object getAppid() {
        return appid;
    }

    public void setAppid(Object appid) {
        this.appid = appid;
    }

    /**
     * Returns the Object as stored; a caller expecting text must check its type first.
     */
    public Object getPwd() {
        return pwd;
    }

    public void setPwd(Object pwd) {
        this.pwd = pwd;
    }

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public String getAuthorityName() {
        return authorityName;
    }

    public void setAuthorityName(String authorityName) {
        this.authorityName = authorityName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the String userId, null until set; it is not derived from the int id.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * Accessors for fatherUserId1 through fatherUserId16 all follow this pattern: the getter
     * returns the stored Object unchanged, null if never set.
     */
    public Object getFatherUserId1() {
        return fatherUserId1;
    }

    public void setFatherUserId1(Object fatherUserId1) {
        this.fatherUserId1 = fatherUserId1;
    }

    public Object getFatherUserId2() {
        return fatherUserId2;
    }

    public void setFatherUserId2(Object fatherUserId2) {
        this.fatherUserId2 = fatherUserId2;
    }

    public Object getFatherUserId3() {
        return fatherUserId3;
    }

    public void setFatherUserId3(Object fatherUserId3) {
        this.fatherUserId3 = fatherUserId3;
    }

    public Object getFatherUserId4() {
        return fatherUserId4;
    }

    public void setFatherUserId4(Object fatherUserId4) {
        this.fatherUserId4 = fatherUserId4;
    }

    public Object getFatherUserId5() {
        return fatherUserId5;
    }

    public void setFatherUserId5(Object fatherUserId5) {
        this.fatherUserId5 = fatherUserId5;
    }

    public Object getFatherUserId6() {
        return fatherUserId6;
    }

    public void setFatherUserId6(Object fatherUserId6) {
        this.fatherUserId6 = fatherUserId6;
    }

    public Object getFatherUserId7() {
        return fatherUserId7;
    }

    public void setFatherUserId7(Object fatherUserId7) {
        this.fatherUserId7 = fatherUserId7;
    }

    public Object getFatherUserId8() {
        return fatherUserId8;
    }

    public void setFatherUserId8(Object fatherUserId8) {
        this.fatherUserId8 = fatherUserId8;
    }

    public Object getFatherUserId9() {
        return fatherUserId9;
    }

    public void setFatherUserId9(Object fatherUserId9) {
        this.fatherUserId9 = fatherUserId9;
    }

    public Object getFatherUserId10() {
        return fatherUserId10;
    }

    public void setFatherUserId10(Object fatherUserId10) {
        this.fatherUserId10 = fatherUserId10;
    }

    public Object getFatherUserId11() {
        return fatherUserId11;
    }

    public void setFatherUserId11(Object fatherUserId11) {
        this.fatherUserId11 = fatherUserId11;
    }

    public Object getFatherUserId12() {
        return fatherUserId12;
    }

    public void setFatherUserId12(Object fatherUserId12) {
        this.fatherUserId12 = fatherUserId12;
    }

    public Object getFatherUserId13() {
        return fatherUserId13;
    }

    public void setFatherUserId13(Object fatherUserId13) {
        this.fatherUserId13 = fatherUserId13;
    }

    public Object getFatherUserId14() {
        return fatherUserId14;
    }

    public void setFatherUserId14(Object fatherUserId14) {
        this.fatherUserId14 = fatherUserId14;
    }

    public Object getFatherUserId15() {
        return fatherUserId15;
    }

    public void setFatherUserId15(Object fatherUserId15) {
        this.fatherUserId15 = fatherUserId15;
    }

    public Object getFatherUserId16() {
        return fatherUserId16;
    }

    /**
     * Last accessor of the sixteen; it overwrites the previous value with no check, null included.
     */
    public void setFatherUserId16(Object fatherUserId16) {
        this.fatherUserId16 = fatherUserId16;
    }


}
