/*
 * Profile fields as strings, plus a list of gender choices, each with an id and a name.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ProfileBean {
    /**
     * birthday is plain text, so date checks or age calculations need parsing first.
     */
    private String birthday;
    private String firstname;
    /**
     * gender is a string and genders is a list of GenderBean. Nothing here checks that gender
     * matches any id_gender in that list.
     */
    private String gender;
    private List<GenderBean> genders;
    private String lastname;
    private String nickname;
    private String photo;

    public String getBirthday() {
        return birthday;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getGender() {
        return gender;
    }

    public List<GenderBean> getGenders() {
        return genders;
    }

    public String getLastname() {
        return lastname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public static class GenderBean {
        private String id_gender;
        private String name;

        public String getId_gender() {
            return id_gender;
        }

        public String getName() {
            return name;
        }
    }
}
