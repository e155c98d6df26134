/*
 * Plain holder for the order number, amount, subject, body and order type used to start a payment.
 * ordertype has a getter but no setter here. subject and body have setters but no getters.
 */
package com.dravidor.dianrui.module.pay.payutils;

/**
 * 发起支付时的订单信息
 */
public class InitPayOrderBean {

    private String outOrderNo;  //系统订单号
    private String amount;      //总金额
    private String subject;     //描述
    private String body;        //描述
    private String ordertype;   //订单类型

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getOrdertype() {
        return ordertype;
    }
}
