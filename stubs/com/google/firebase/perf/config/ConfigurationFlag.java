// Stand-in for firebase-perf's com.google.firebase.perf.config.ConfigurationFlag (not served by any
// registry): the base of the SDK's configuration flags, naming the keys under which a flag's value
// is cached on the device and fetched from remote config.
package com.google.firebase.perf.config;

public abstract class ConfigurationFlag<T> {
    public ConfigurationFlag() {
    }

    public String getDeviceCacheFlag() {
        return null;
    }

    public String getRemoteConfigFlag() {
        return null;
    }
}
