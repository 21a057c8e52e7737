// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.AdSlot (not served by Maven Central).
package com.bytedance.sdk.openadsdk;

/** A load request: only the code id is kept, it becomes the blank ad's slot id. */
public class AdSlot {
    final String codeId;

    AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * Ignored here; the SDK's builder keeps the user id in the slot.
         */
        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
