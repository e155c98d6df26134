/*
 * Pairs a specification with a price, both as strings. toString prints them quoted, e.g.
 * SpecificationPriceModel{specification='L', price='9.9'}.
 */
package com.dravidor.dianrui.model.bean;

public class SpecificationPriceModel {


    @Override
    public String toString() {
        return "SpecificationPriceModel{" +
                "specification='" + specification + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

    public String specification;
    public String price;


}
