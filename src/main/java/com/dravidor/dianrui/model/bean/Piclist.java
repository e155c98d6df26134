package com.dravidor.dianrui.model.bean;

import java.util.List;

/**
 * Posted when the detail photos of the edit form change.
 */
public class Piclist {

    private List<String> pic;

    public Piclist(List<String> pic) {
        this.pic = pic;
    }

    public List<String> getPic() {
        return pic;
    }
}
