/*
 * Holds one String grade: setGrade writes it and getGrade reads it back.
 */
package com.dravetra.dravetra.core.bean;

public class MaskGradeBean {
    private String grade;

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }
}
