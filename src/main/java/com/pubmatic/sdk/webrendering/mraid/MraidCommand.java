/*
 * Empty marker interface implemented by MRAID command objects such as the executor.
 */
package com.pubmatic.sdk.webrendering.mraid;

public interface MraidCommand {
}
