/*
 * Request body for cloud storage calls: filter fields for listing, plus entries to create. Every
 * field of both classes has a setter and no getter, so a value set here cannot be read back
 * through these classes, and any field left unset stays null. In the file screen the presenter's
 * upload result arrives as an AddCloudFile. That screen sets pid to the folder it shows and passes
 * the object to submitFileUrl.
 */
package com.evlavik.carhome.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Filter and payload sent inside DirectorRequestObject: project, customer, status and cloud
 * folder fields, and the files to add to cloud storage.
 */
public class DirectorRequestParam implements Serializable {

    private String projectCode;
    private String customerName;
    private String supplementStatus;
    private String capitalSourceBranchId;
    private String visitState;
    private String id;
    private String pid;
    private String name;
    private String keyword;
    /**
     * Stays null unless set; the file screen shown here submits single AddCloudFile objects
     * through the presenter instead of filling this list.
     */
    private List<AddCloudFile> addCloudImages;

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setSupplementStatus(String supplementStatus) {
        this.supplementStatus = supplementStatus;
    }

    public void setCapitalSourceBranchId(String capitalSourceBranchId) {
        this.capitalSourceBranchId = capitalSourceBranchId;
    }

    public void setVisitState(String visitState) {
        this.visitState = visitState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setAddCloudImages(List<AddCloudFile> addCloudImages) {
        this.addCloudImages = addCloudImages;
    }

    /**
     * One folder or file to register in cloud storage: type "1" folder, "2" photo, "3" video.
     */
    public static class AddCloudFile implements Serializable {

        /**
         * Set by the file screen to the folder it shows, after the upload step and right before
         * submitFileUrl.
         */
        private String pid;
        private String type;
        private String name;
        private String imageUrl;
        private String coverUrl;
        /**
         * Coordinates travel as text here, as in DirectorResponseObjectData's entries, while the
         * multimedia models hold them as numbers.
         */
        private String imageLat;
        private String imageLng;
        private String address;

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setImageLat(String imageLat) {
            this.imageLat = imageLat;
        }

        public void setImageLng(String imageLng) {
            this.imageLng = imageLng;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
