/*
 * Pairs a letter string with an integer size through getters and setters; nothing here ties the
 * size to the letter.
 */
package com.dravetra.dravetra.core.bean;

public class AddressHeightBean {
    private String letter;
    private int size;

    public String getLetter() {
        return letter;
    }

    public int getSize() {
        return size;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
