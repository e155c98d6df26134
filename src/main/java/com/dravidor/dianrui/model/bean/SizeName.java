/*
 * An option with a name, an int is_check field and a separate boolean chosen flag; the
 * constructors set only the flag.
 */
package com.dravidor.dianrui.model.bean;

public class SizeName {
    public String name;
    public int is_check;
    public boolean isChoose;

    public SizeName() {
    }

    public SizeName(boolean isChoose) {
        this.isChoose = isChoose;
    }

}
