/*
 * Holds one bank card's id, bank name, image and number, the same fields as
 * BankCardResponse.CardBean minus is_default.
 */
package com.dravidor.dianrui.model.response;

public class BankDefaultResponse {

    private int card_id;
    private String bank_name;
    private String bank_image;
    private String card_num;

    public int getCard_id() {
        return card_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_image() {
        return bank_image;
    }

    public String getCard_num() {
        return card_num;
    }
}
