// Plain stand-in for Google Analytics (its collection server can't be had here): builders that
// give a hit as the map of the fields set.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {
    public abstract static class HitBuilder {
        protected final Map<String, String> _hit = new LinkedHashMap<String, String>();

        HitBuilder(String hitType) {
            // The keys are plain words such as "type" and "category", unlike the real builders,
            // which use Measurement Protocol parameter names such as "&t" and "&ec".
            _hit.put("type", hitType);
        }

        public Map<String, String> build() {
            return new LinkedHashMap<String, String>(_hit);
        }
    }

    public static class AppViewBuilder extends HitBuilder {
        public AppViewBuilder() {
            super("appview");
        }
    }

    public static class EventBuilder extends HitBuilder {
        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            _hit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            _hit.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            _hit.put("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            _hit.put("value", String.valueOf(value));
            return this;
        }
    }
}
