/*
 * Describes one product tag with text, two image links, int codes and a login flag. position,
 * login and validCount can be changed after loading.
 */
package com.dravetra.dravetra.core.bean;

public class ProductTagDetail {
    private String content;
    private String description;
    private String imageUrl;
    private String imageUrlNew;
    private int jumpType;
    private String name;
    private int position;
    /**
     * showText, jumpType and type are int codes that read as 0 when absent, the same as an
     * explicit 0.
     */
    private int showText;
    private int type;
    /**
     * setValidCount has no lower bound, so a negative count is stored as given.
     */
    private int validCount;
    private boolean login;

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrlNew() {
        return imageUrlNew;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getShowText() {
        return showText;
    }

    public int getType() {
        return type;
    }

    public int getValidCount() {
        return validCount;
    }

    public boolean isLogin() {
        return login;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }
}
