// Stand-in for the Pgyer feedback SDK's PgyerFeedbackManager: there is no feedback service, so invoke only logs.
package com.pgyersdk.feedback;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Built with PgyerFeedbackBuilder; invoke() writes the settings and extra parameters to the log.
 */
public class PgyerFeedbackManager {

    public enum TYPE {
        DIALOG_TYPE
    }

    private final PgyerFeedbackBuilder builder;

    private PgyerFeedbackManager(PgyerFeedbackBuilder builder) {
        this.builder = builder;
    }

    public void invoke() {
        Log.i("PgyerFeedback", "feedback requested: shake=" + builder.shakeInvoke + ", type="
                + builder.displayType + ", params=" + builder.params);
    }

    public static class PgyerFeedbackBuilder {
        private boolean shakeInvoke;
        private TYPE displayType;
        private final Map<String, String> params = new LinkedHashMap<String, String>();

        public PgyerFeedbackBuilder setShakeInvoke(boolean shakeInvoke) {
            this.shakeInvoke = shakeInvoke;
            return this;
        }

        public PgyerFeedbackBuilder setDisplayType(TYPE displayType) {
            this.displayType = displayType;
            return this;
        }

        public PgyerFeedbackBuilder setMoreParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public PgyerFeedbackManager builder() {
            return new PgyerFeedbackManager(this);
        }
    }
}
