package com.dravidor.dianrui.common.event;

/**
 * An address changed: type 1 deleted, 2 added or edited; addressId is its id ("0" when new).
 */
public class UpdateAddressEvent {

    private int type;
    private String addressId;

    public UpdateAddressEvent(int type, String addressId) {
        this.type = type;
        this.addressId = addressId;
    }

    public int getType() {
        return type;
    }

    public String getAddressId() {
        return addressId;
    }
}
