/*
 * Save-address response holding the new revisit id and address id.
 */
package com.talveno.HyperactPatient.model;

public class SaveAddressResponseModel {
    public String revisitid;
    public String addressid;
}
