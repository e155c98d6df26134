/*
 * An option row with name, number and price stored as strings, plus a chosen flag with a getter
 * and setter.
 */
package com.dravidor.dianrui.model.bean;

public class SizeDataBean {

    public String name;
    public String number;
    public String price;
    public boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
