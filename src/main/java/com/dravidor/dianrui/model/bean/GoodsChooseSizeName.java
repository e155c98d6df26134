/*
 * A Parcelable group of size options: a title and a list of GoodsChooseSizeName_Model entries. It
 * is written to a Parcel and read back in the same order, title first and then the list.
 */
package com.dravidor.dianrui.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsChooseSizeName implements Parcelable{

    public String title;
    /**
     * Starts empty, so an instance made with the no-arg constructor never has a null list.
     */
    public List<GoodsChooseSizeName_Model> data=new ArrayList<>(  );


    public GoodsChooseSizeName() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeList(this.data);
    }

    /**
     * The read order must match writeToParcel. The list is rebuilt and then filled with the
     * model's class loader, so each entry is restored as a GoodsChooseSizeName_Model.
     */
    protected GoodsChooseSizeName(Parcel in) {
        this.title = in.readString();
        this.data = new ArrayList<GoodsChooseSizeName_Model>();
        in.readList(this.data, GoodsChooseSizeName_Model.class.getClassLoader());
    }

    public static final Creator<GoodsChooseSizeName> CREATOR = new Creator<GoodsChooseSizeName>() {
        @Override
        public GoodsChooseSizeName createFromParcel(Parcel source) {
            return new GoodsChooseSizeName(source);
        }

        @Override
        public GoodsChooseSizeName[] newArray(int size) {
            return new GoodsChooseSizeName[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
