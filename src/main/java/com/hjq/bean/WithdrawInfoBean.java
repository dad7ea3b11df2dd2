/*
 * Holds the account details typed for one channel. AssetsManager stores them as JSON, and
 * EditAccountDialog loads, edits and saves them. A new bean, or saved JSON that lacks a field, can
 * be put straight into the form's text fields.
 */
package com.hjq.bean;

/**
 * The account details that a user saved for one channel. Every getter gives "" rather than null.
 */
public class WithdrawInfoBean {
    private String name;
    private String email;
    private String phone;
    private String phoneCode;
    /**
     * Only yoomoney, qiwi and pix show this field in EditAccountDialog. For other channels it is
     * still filled from the saved value, so saving writes it back unchanged.
     */
    private String accountID;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneCode() {
        return phoneCode == null ? "" : phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getAccountID() {
        return accountID == null ? "" : accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }
}
