/*
 * Holds an address record, AddressesBean, nested in an otherwise empty outer class so it can be
 * passed between Android components as a Parcelable. Fields are filled through setters or from a
 * Parcel and read through getters, and several fields have only one of the two. The parcel
 * constructor and writeToParcel must move the same 22 values in the same order, since a Parcel
 * stores values by position and not by name.
 */
package com.dravetra.dravetra.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBean {
    /**
     * Snake_case field names, with every value but poBoxCheck kept as a string, ids and the
     * default flag included.
     */
    public static class AddressesBean implements Parcelable {
        private String address1;
        private String address2;
        private String city;
        private String country;
        private String country_code;
        private String country_name;
        private String first_name;
        private String id_address;
        private String id_city;
        private String id_country;
        private String id_state;
        /**
         * Held as text, not a boolean, so callers must compare strings to test it.
         */
        private String is_default;
        private String last_name;
        private String name;
        private String phone;
        private String phonePrefix;
        /**
         * The only int field; in both parcel methods it is the 17th value and goes through readInt
         * and writeInt, not the string calls.
         */
        private int poBoxCheck;
        private String poBoxNo;
        private String province;
        private String province_code;
        private String taxNum;
        private String zip;

        /**
         * Leaves every string field null and poBoxCheck 0; setters fill it afterwards.
         */
        public AddressesBean() {
        }

        /**
         * Reads the 22 values in the order writeToParcel writes them; any mismatch would put every
         * later value into the wrong field.
         */
        protected AddressesBean(Parcel in) {
            address1 = in.readString();
            address2 = in.readString();
            city = in.readString();
            country = in.readString();
            country_code = in.readString();
            country_name = in.readString();
            first_name = in.readString();
            id_address = in.readString();
            id_city = in.readString();
            id_country = in.readString();
            id_state = in.readString();
            is_default = in.readString();
            last_name = in.readString();
            name = in.readString();
            phone = in.readString();
            phonePrefix = in.readString();
            poBoxCheck = in.readInt();
            poBoxNo = in.readString();
            province = in.readString();
            province_code = in.readString();
            taxNum = in.readString();
            zip = in.readString();
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild objects from a Parcel;
         * without it, unparcelling fails.
         */
        public static final Creator<AddressesBean> CREATOR = new Creator<AddressesBean>() {
            @Override
            public AddressesBean createFromParcel(Parcel in) {
                return new AddressesBean(in);
            }

            @Override
            public AddressesBean[] newArray(int size) {
                // Returns an array of nulls of the asked size, for the framework to fill.
                return new AddressesBean[size];
            }
        };

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getCountry_name() {
            return country_name;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getId_address() {
            return id_address;
        }

        public String getId_country() {
            return id_country;
        }

        public String getId_state() {
            return id_state;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getLast_name() {
            return last_name;
        }

        /**
         * name has a getter but no setter, so outside reflection it is only filled by the parcel
         * constructor.
         */
        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getZip() {
            return zip;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * country_code, id_city, phonePrefix, poBoxCheck, poBoxNo, province_code and taxNum have
         * setters but no getters; in this class only writeToParcel reads them.
         */
        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setId_address(String id_address) {
            this.id_address = id_address;
        }

        public void setId_city(String id_city) {
            this.id_city = id_city;
        }

        public void setId_country(String id_country) {
            this.id_country = id_country;
        }

        public void setId_state(String id_state) {
            this.id_state = id_state;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhonePrefix(String phonePrefix) {
            this.phonePrefix = phonePrefix;
        }

        public void setPoBoxCheck(int poBoxCheck) {
            this.poBoxCheck = poBoxCheck;
        }

        public void setPoBoxNo(String poBoxNo) {
            this.poBoxNo = poBoxNo;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public void setTaxNum(String taxNum) {
            this.taxNum = taxNum;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address1);
            dest.writeString(address2);
            dest.writeString(city);
            dest.writeString(country);
            dest.writeString(country_code);
            dest.writeString(country_name);
            dest.writeString(first_name);
            dest.writeString(id_address);
            dest.writeString(id_city);
            dest.writeString(id_country);
            dest.writeString(id_state);
            dest.writeString(is_default);
            dest.writeString(last_name);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(phonePrefix);
            dest.writeInt(poBoxCheck);
            dest.writeString(poBoxNo);
            dest.writeString(province);
            dest.writeString(province_code);
            dest.writeString(taxNum);
            dest.writeString(zip);
        }
    }
}
