// Stand-in for firebase-abt's com.google.firebase.abt.component.AbtRegistrar (not served by any registry). Only the shrunk static
// factory "a" that the app's component registrar calls; with the SDK absent it makes a plain
// placeholder component.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {
    public static Object a(ComponentContainer container) {
        return new Object();
    }
}
