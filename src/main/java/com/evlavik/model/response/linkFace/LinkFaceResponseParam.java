/*
 * Holds the check's score and faceId exactly as set; no threshold or comparison is applied here.
 */
package com.evlavik.model.response.linkFace;

import java.io.Serializable;

/**
 * Face check result: the similarity score and the face id.
 */
public class LinkFaceResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Double, so it may be null; unboxing a null score throws a NullPointerException.
     */
    private Double score;
    private String faceId;

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }
}
