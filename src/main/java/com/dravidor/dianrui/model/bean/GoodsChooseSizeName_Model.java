/*
 * One size option with a name, a price kept as text and a chosen flag. It is flattened to a Parcel
 * as two strings and one byte and rebuilt from them in the same order.
 */
package com.dravidor.dianrui.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsChooseSizeName_Model implements Parcelable{

    public String name;
    public String price;
    public boolean isChoose;

    public GoodsChooseSizeName_Model(String name, String price, boolean isChoose) {
        this.name = name;
        this.price = price;
        this.isChoose = isChoose;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.price);
        // The boolean is stored as a byte: true is written as 1 and false as 0.
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
    }

    protected GoodsChooseSizeName_Model(Parcel in) {
        this.name = in.readString();
        this.price = in.readString();
        // Any nonzero byte reads back as true, so the 1 written for a chosen option gives true
        // again.
        this.isChoose = in.readByte() != 0;
    }

    public static final Creator<GoodsChooseSizeName_Model> CREATOR = new Creator<GoodsChooseSizeName_Model>() {
        @Override
        public GoodsChooseSizeName_Model createFromParcel(Parcel source) {
            return new GoodsChooseSizeName_Model(source);
        }

        @Override
        public GoodsChooseSizeName_Model[] newArray(int size) {
            return new GoodsChooseSizeName_Model[size];
        }
    };

    /**
     * Contains no file descriptors, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
