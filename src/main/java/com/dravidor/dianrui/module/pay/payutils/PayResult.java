/*
 * Serializable so that it can travel as an Intent extra. orderno and isHuoDao have setters only,
 * so toString is the only place they are read here.
 */
package com.dravidor.dianrui.module.pay.payutils;

import java.io.Serializable;

/**
 * 支付结果,作为"payresult"传给PayResultActivity.
 * payTag is the pay way ("1" wallet, "2" WeChat, "3" Alipay); isHuoDao marks cash on delivery.
 */
public class PayResult implements Serializable {

    /**
     * Defaults to false, so a result whose flag was never set reads as a failed payment.
     */
    private boolean isSuccess;
    private String amount;
    private String payTag;
    private String ordertype;
    private String orderno;
    private boolean isHuoDao;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayTag() {
        return payTag;
    }

    public void setPayTag(String payTag) {
        this.payTag = payTag;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setIsHuoDao(boolean isHuoDao) {
        this.isHuoDao = isHuoDao;
    }

    /**
     * Lists all six fields; for example, a failed result with nothing else set prints
     * isSuccess=false, the string fields as 'null' and isHuoDao=false.
     */
    @Override
    public String toString() {
        return "PayResult{" +
                "isSuccess=" + isSuccess +
                ", amount='" + amount + '\'' +
                ", payTag='" + payTag + '\'' +
                ", ordertype='" + ordertype + '\'' +
                ", orderno='" + orderno + '\'' +
                ", isHuoDao=" + isHuoDao +
                '}';
    }
}
