package com.evlavik.model.response.feedBack;

import java.io.Serializable;

/**
 * One block of the About page: type "5" is the version text, "1" to "4" a text and image.
 */
public class AboutUSResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private String content;
    private String img;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
