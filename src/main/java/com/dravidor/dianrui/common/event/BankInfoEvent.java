/*
 * Event carrying a chosen bank card's image, name, id and number. When it is built with refresh
 * set to true, it carries only that flag, and the other fields stay null or 0. The card fields are
 * filled through setters after the no-argument constructor.
 */
package com.dravidor.dianrui.common.event;

/**
 * Either the bank card picked in the card list, or (refresh) a notice that the cards changed.
 */
public class BankInfoEvent {

    /**
     * False unless the one-argument constructor sets it; there is no setter.
     */
    private boolean refresh;
    private String bank_image;
    private String bank_name;
    private int card_id;
    private String card_num;

    public BankInfoEvent() {
    }

    public BankInfoEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public String getBank_image() {
        return bank_image;
    }

    public void setBank_image(String bank_image) {
        this.bank_image = bank_image;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }
}
