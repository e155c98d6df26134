/*
 * A plain holder for wallet figures, with a getter and setter for each field and no checks. The
 * money-like amounts are strings, so callers must parse them before doing any arithmetic. Ids,
 * integral and coupon are primitive ints, so an unset value reads as 0, never null.
 */
package com.dravidor.dianrui.model.response;

public class MyWalletResponse {

    /**
     * Ids are primitive ints, so a missing value reads as 0 rather than null.
     */
    private int wallet_id;
    /**
     * From here on the amounts are strings, kept exactly as supplied; each is null until it is
     * set.
     */
    private String deposit;
    private String balance;
    private String cash_deposit;
    private String freeze;
    /**
     * A plain int count with no range check; it can be set to a negative number.
     */
    private int integral;
    private int member_id;
    private String deduction;
    private String earnings;
    private String expenditure;
    /**
     * Also an int that defaults to 0, so a value of zero cannot be told apart from one that was
     * never set.
     */
    private int coupon;

    public int getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(int wallet_id) {
        this.wallet_id = wallet_id;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCash_deposit() {
        return cash_deposit;
    }

    public void setCash_deposit(String cash_deposit) {
        this.cash_deposit = cash_deposit;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }
}
