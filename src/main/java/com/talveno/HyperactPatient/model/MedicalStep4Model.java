/*
 * Parcelable model of a prescription's shipment: delivery status, express company and tracking
 * number, recipient details, a total and the list of medicines. writeToParcel and the Parcel
 * constructor must stay mirror images, field for field and in the same order, because Parcel
 * values are read back by position.
 */
package com.talveno.HyperactPatient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 复诊第四步:处方的快递单和药品
 */
public class MedicalStep4Model implements Parcelable {

    public String status;//0待发货 1已发货
    public String express;
    public String number;
    public String nickname;
    public String mobile;
    public String address;
    public String total;
    /**
     * Created eagerly because the Parcel constructor reads into this existing list instead of
     * assigning a new one.
     */
    public List<ListsBean> lists = new ArrayList<>();

    /**
     * Serializable so that writeList can store each item through Parcel's generic value writing.
     */
    public static class ListsBean implements Serializable {
        public String name;
        public String spec;
        public String num;
    }

    public MedicalStep4Model() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding a field to one method without the
     * other shifts every later value.
     */
    protected MedicalStep4Model(Parcel in) {
        status = in.readString();
        express = in.readString();
        number = in.readString();
        nickname = in.readString();
        mobile = in.readString();
        address = in.readString();
        total = in.readString();
        // readList appends to the list that was already created, so the restored object gets the
        // same items in the same order.
        in.readList(lists, ListsBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(express);
        dest.writeString(number);
        dest.writeString(nickname);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeString(total);
        // Written last, so it must also stay the last value read in the constructor.
        dest.writeList(lists);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<MedicalStep4Model> CREATOR = new Creator<MedicalStep4Model>() {
        @Override
        public MedicalStep4Model createFromParcel(Parcel in) {
            return new MedicalStep4Model(in);
        }

        @Override
        public MedicalStep4Model[] newArray(int size) {
            return new MedicalStep4Model[size];
        }
    };
}
