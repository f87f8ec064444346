/*
 * Holds one configuration entry from a response as a key and a value, both strings.
 */
package com.evlavik.model.response.appDicInfo;

import java.io.Serializable;

/**
 * 一条后台配置：配置名与配置值。
 */
public class AppConfigureResponseParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String configKey;
    /**
     * configValue is kept as raw text, and any conversion to a number or a flag is left to the
     * reader.
     */
    private String configValue;

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
