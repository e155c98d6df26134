package com.dravidor.dianrui.common.event;

import java.util.List;

/**
 * Badge counts of the order tabs, as the order list reply gives them (count_num).
 */
public class RedDotData {

    public List<String> numberList;

    public RedDotData(List<String> numberList) {
        this.numberList = numberList;
    }
}
