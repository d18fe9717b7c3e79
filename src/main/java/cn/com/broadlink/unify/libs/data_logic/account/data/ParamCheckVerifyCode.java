package cn.com.broadlink.unify.libs.data_logic.account.data;

/**
 * Body of the verification code check (sent as JSON through its getters). type says which of phone
 * and email is set; codetype says what the code was sent for.
 */
public class ParamCheckVerifyCode {

    private String phone;
    private String email;
    private String type;
    private String code;
    private String companyid;
    private String codetype;

    public String getCode() {
        return code;
    }

    public String getCodetype() {
        return codetype;
    }

    public String getCompanyid() {
        return companyid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodetype(String codetype) {
        this.codetype = codetype;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
