package com.dravidor.dianrui.model.bean;

import java.util.List;

/**
 * Posted when the goods pictures of the edit form change.
 */
public class Piclist1 {

    private List<String> pics;

    public Piclist1(List<String> pics) {
        this.pics = pics;
    }

    public List<String> getPics() {
        return pics;
    }
}
