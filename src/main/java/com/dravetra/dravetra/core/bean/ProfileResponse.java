/*
 * Models a user profile response: plain strings for names, bio, birthday, gender, phone and photo,
 * plus lists of nested beans for activity entries, gender options, measurements and preferences.
 * Measurements and preferences nest two levels deep, with each MeasurementsBean holding
 * MeasurementTypesBean items and each PreferenceBean holding PreferenceTypeBean items. Getters
 * return stored values unchanged, except getGenders, which stands in an empty list for null.
 * Nothing is validated or converted, so birthday and gender stay in whatever text form they were
 * set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;
import java.util.List;

public class ProfileResponse {
    /**
     * May be null; getActivityInfos hands it back unchanged, so callers must check before
     * iterating.
     */
    private List<ActivityInfoBean> activityInfos;
    private String bio;
    private String birthday;
    private String firstname;
    /**
     * Single gender string, separate from the genders option list; nothing here keeps the two in
     * step.
     */
    private String gender;
    private List<GenderBean> genders;
    private String lastname;
    private List<MeasurementsBean> measurements;
    private String nickname;
    private String phoneMobile;
    private String photo;
    private List<PreferenceBean> preferences;

    public List<ActivityInfoBean> getActivityInfos() {
        return activityInfos;
    }

    public String getBio() {
        return bio;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getGender() {
        return gender;
    }

    /**
     * When genders is null this returns a new, empty ArrayList on each call without storing it, so
     * items added to it are lost and two calls give different lists; once a list is set, that same
     * list is returned and changes to it alter this object.
     */
    public List<GenderBean> getGenders() {
        if (genders == null) {
            return new ArrayList<>();
        }
        return genders;
    }

    public String getLastname() {
        return lastname;
    }

    /**
     * Unlike getGenders, a null list passes straight through here, as it does for getActivityInfos
     * and getPreferences.
     */
    public List<MeasurementsBean> getMeasurements() {
        return measurements;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoneMobile() {
        return phoneMobile;
    }

    public String getPhoto() {
        return photo;
    }

    public List<PreferenceBean> getPreferences() {
        return preferences;
    }

    public void setActivityInfos(List<ActivityInfoBean> activityInfos) {
        this.activityInfos = activityInfos;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenders(List<GenderBean> genders) {
        this.genders = genders;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMeasurements(List<MeasurementsBean> measurements) {
        this.measurements = measurements;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoneMobile(String phoneMobile) {
        this.phoneMobile = phoneMobile;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPreferences(List<PreferenceBean> preferences) {
        this.preferences = preferences;
    }

    /**
     * One activity entry: an event name, whether it was attended, and a point count that stays 0
     * when unset.
     */
    public static class ActivityInfoBean {
        private String activityEvent;
        /**
         * Primitive boolean, so an unset value reads false rather than null.
         */
        private boolean isAttend;
        private int point;

        public String getActivityEvent() {
            return activityEvent;
        }

        public int getPoint() {
            return point;
        }

        public boolean isAttend() {
            return isAttend;
        }

        public void setActivityEvent(String activityEvent) {
            this.activityEvent = activityEvent;
        }

        public void setAttend(boolean attend) {
            isAttend = attend;
        }

        public void setPoint(int point) {
            this.point = point;
        }
    }

    /**
     * One gender option; checked is an int rather than a boolean and reads 0 when never set.
     */
    public static class GenderBean {
        private int checked;
        private String gender;
        private String name;
        private String type;

        public int getChecked() {
            return checked;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class MeasurementsBean {
        private String measurementDescription;
        /**
         * Boxed Integer, so it reads null when unset; assigning it to an int unboxes it and throws
         * NullPointerException on null.
         */
        private Integer measurementId;
        private String measurementName;
        /**
         * Child entries for this measurement; may be null and is returned as stored.
         */
        private List<MeasurementTypesBean> measurementTypes;

        public String getMeasurementDescription() {
            return measurementDescription;
        }

        public Integer getMeasurementId() {
            return measurementId;
        }

        public String getMeasurementName() {
            return measurementName;
        }

        public List<MeasurementTypesBean> getMeasurementTypes() {
            return measurementTypes;
        }

        public void setMeasurementDescription(String measurementDescription) {
            this.measurementDescription = measurementDescription;
        }

        public void setMeasurementId(Integer measurementId) {
            this.measurementId = measurementId;
        }

        public void setMeasurementName(String measurementName) {
            this.measurementName = measurementName;
        }

        public void setMeasurementTypes(List<MeasurementTypesBean> measurementTypes) {
            this.measurementTypes = measurementTypes;
        }
    }

    /**
     * Uses primitive ints, so a missing highlight or id reads 0, whereas PreferenceTypeBean uses
     * Integer for its highlight and id and reads null.
     */
    public static class MeasurementTypesBean {
        private int highlight;
        private int measurementTypeId;
        private String measurementTypeName;

        public int getHighlight() {
            return highlight;
        }

        public int getMeasurementTypeId() {
            return measurementTypeId;
        }

        public String getMeasurementTypeName() {
            return measurementTypeName;
        }

        public void setHighlight(int highlight) {
            this.highlight = highlight;
        }

        public void setMeasurementTypeId(int measurementTypeId) {
            this.measurementTypeId = measurementTypeId;
        }

        public void setMeasurementTypeName(String measurementTypeName) {
            this.measurementTypeName = measurementTypeName;
        }
    }

    /**
     * One preference group with its list of type options; preferenceId is boxed and may be null.
     */
    public static class PreferenceBean {
        private Integer preferenceId;
        private String preferenceName;
        private List<PreferenceTypeBean> preferenceTypes;

        public Integer getPreferenceId() {
            return preferenceId;
        }

        public String getPreferenceName() {
            return preferenceName;
        }

        public List<PreferenceTypeBean> getPreferenceTypes() {
            return preferenceTypes;
        }

        public void setPreferenceId(Integer preferenceId) {
            this.preferenceId = preferenceId;
        }

        public void setPreferenceName(String preferenceName) {
            this.preferenceName = preferenceName;
        }

        public void setPreferenceTypes(List<PreferenceTypeBean> preferenceTypes) {
            this.preferenceTypes = preferenceTypes;
        }
    }

    public static class PreferenceTypeBean {
        /**
         * Null when unset; comparing it with an int, as in highlight == 1, unboxes it and throws
         * NullPointerException on null.
         */
        private Integer highlight;
        private Integer preferenceTypeId;
        private String preferenceTypeName;

        public Integer getHighlight() {
            return highlight;
        }

        public Integer getPreferenceTypeId() {
            return preferenceTypeId;
        }

        public String getPreferenceTypeName() {
            return preferenceTypeName;
        }

        public void setHighlight(Integer highlight) {
            this.highlight = highlight;
        }

        public void setPreferenceTypeId(Integer preferenceTypeId) {
            this.preferenceTypeId = preferenceTypeId;
        }

        public void setPreferenceTypeName(String preferenceTypeName) {
            this.preferenceTypeName = preferenceTypeName;
        }
    }
}
