/*
 * Describes a home theme change with a theme limit string, the current theme string and an int
 * position, all given to the constructor. Setters can replace each value afterwards.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 首页主题切换的Event
 */
public class ThemeChangeEvent {

    private String themeLimit;

    private String currentTheme;

    private int position;
    /**
     * Argument order is limit, current theme, then position; none are checked, so null strings or
     * a negative position are stored unchanged.
     */
    public ThemeChangeEvent(String themeLimit,String currentTheme,int position){
        this.themeLimit=themeLimit;
        this.currentTheme=currentTheme;
        this.position=position;
    }

    public String getCurrentTheme() {
        return currentTheme;
    }

    public void setCurrentTheme(String currentTheme) {
        this.currentTheme = currentTheme;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getThemeLimit() {
        return themeLimit;
    }

    public void setThemeLimit(String themeLimit) {
        this.themeLimit = themeLimit;
    }
}
