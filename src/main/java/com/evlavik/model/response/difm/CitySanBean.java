/*
 * Extends ResponseBaseObject with a three-level list: provinces, each with cities, each with
 * districts. Each nested level overrides toString to return only its name, so a list widget that
 * renders items through toString shows the names directly. The district type reuses
 * AreaResponseParam and adds only the toString override. Any level's list can be null when never
 * set, so walking the tree needs a null check at each step.
 */
package com.evlavik.model.response.difm;

import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.province.AreaResponseParam;

import java.io.Serializable;
import java.util.List;

/**
 * Province, city and district tree (URL_1118) for the three-level address picker.
 * toString gives the name the picker shows.
 */
public class CitySanBean extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * data holds the provinces in the order they were set, and no sorting or lookup by id happens
     * here.
     */
    private List<RecordListBean> data;

    public List<RecordListBean> getData() {
        return data;
    }

    public void setData(List<RecordListBean> data) {
        this.data = data;
    }

    /**
     * A province and its cities.
     */
    public static class RecordListBean implements Serializable {
        private String provinceId;
        private String provinceName;
        private List<CityBean> city;

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        /**
         * Returns provinceName unchanged, so a null name yields null rather than the default
         * object text.
         */
        @Override
        public String toString() {
            return provinceName;
        }

        /**
         * A city and its districts.
         */
        public static class CityBean implements Serializable {
            /**
             * cityId and cityName are set separately, and lstArea holds this city's districts by
             * reference.
             */
            private String cityId;
            private String cityName;
            private List<LstAreaBean> lstArea;

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public List<LstAreaBean> getLstArea() {
                return lstArea;
            }

            public void setLstArea(List<LstAreaBean> lstArea) {
                this.lstArea = lstArea;
            }

            /**
             * Mirrors the province override by returning the city name alone, which may be null.
             */
            @Override
            public String toString() {
                return cityName;
            }

            /**
             * A district; the same areaId/areaName pair as AreaResponseParam.
             */
            public static class LstAreaBean extends AreaResponseParam {
                /**
                 * Uses the inherited getAreaName, since the district adds no fields of its own.
                 */
                @Override
                public String toString() {
                    return getAreaName();
                }
            }
        }
    }
}
