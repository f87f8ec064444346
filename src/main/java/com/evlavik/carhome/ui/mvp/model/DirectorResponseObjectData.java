/*
 * Holds the entries returned for one requested page of a folder. The file screen appends each
 * page's list to its own accumulated list. It treats an empty list after page 1 as the end of the
 * folder. The same entry type is sent back in CloudFileEvent as the user's selected files, so
 * changing it changes that event too.
 */
package com.evlavik.carhome.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of cloud storage entries: folders and files.
 */
public class DirectorResponseObjectData implements Serializable {

    /**
     * One page only; an empty list on page 1 means an empty folder, and on a later page it means
     * no more entries.
     */
    private List<RecordListBean> list;

    public List<RecordListBean> getList() {
        return list;
    }

    public void setList(List<RecordListBean> list) {
        this.list = list;
    }

    /**
     * One folder or file. type is "1" folder, "2" photo, "3" video; coordinates are text.
     */
    public static class RecordListBean implements Serializable {

        /**
         * Text identifier of the entry, as received; nothing here parses it.
         */
        private String id;
        private String name;
        /**
         * Compared as a string, so a check against 1 must use "1", not an int.
         */
        private String type;
        private String imageUrl;
        private String coverUrl;
        /**
         * Latitude and longitude stay text, as in the request's AddCloudFile, so no number
         * conversion happens between upload and listing.
         */
        private String imageLat;
        private String imageLng;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getImageLat() {
            return imageLat;
        }

        public void setImageLat(String imageLat) {
            this.imageLat = imageLat;
        }

        public String getImageLng() {
            return imageLng;
        }

        public void setImageLng(String imageLng) {
            this.imageLng = imageLng;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
