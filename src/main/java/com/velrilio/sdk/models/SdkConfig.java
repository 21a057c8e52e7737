package com.velrilio.sdk.models;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The SDK config the config host serves. The disk cache holds it as a serialized object: encode
 * writes it, ADAPTER.decode reads it back.
 */
public class SdkConfig implements Serializable {
    public static final Adapter ADAPTER = new Adapter();

    /**
     * Every class in this tree must stay Serializable, or encode throws NotSerializableException.
     */
    public Common common_config;
    public Android android_config;

    public void encode(ObjectOutputStream out) throws IOException {
        out.writeObject(this);
    }

    public static final class Adapter {
        public SdkConfig decode(ObjectInputStream in) throws IOException, ClassNotFoundException {
            // No serialVersionUID is declared, so changing these classes can make a cached stream
            // fail with InvalidClassException. Any other object in the stream fails the cast.
            return (SdkConfig) in.readObject();
        }
    }

    public static final class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder common_config(Common common) {
            config.common_config = common;
            return this;
        }

        public Builder android_config(Android android) {
            config.android_config = android;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
