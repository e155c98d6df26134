/*
 * Holds one page of bank cards: a list of CardBean entries plus the values p and total_page, all
 * read-only through getters.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class BankCardResponse {

    private List<CardBean> card;
    /**
     * Kept as a String while total_page is an int, so comparing the two needs a parse first.
     */
    private String p;
    private int total_page;

    public List<CardBean> getCard() {
        return card;
    }

    public String getP() {
        return p;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class CardBean {

        private int card_id;
        private String bank_name;
        private String bank_image;
        private String card_num;
        /**
         * An int flag that reads 0 when absent.
         */
        private int is_default;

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

        public int getIs_default() {
            return is_default;
        }
    }
}
