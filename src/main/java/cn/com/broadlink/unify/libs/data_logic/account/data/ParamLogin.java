package cn.com.broadlink.unify.libs.data_logic.account.data;

/**
 * Body of the account login request (sent as JSON through its getters). Only one of phone and
 * email is set.
 */
public class ParamLogin {

    private String companyid;
    private String password;
    private String phone;
    private String email;

    public String getCompanyid() {
        return companyid;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
