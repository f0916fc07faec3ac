/*
 * Lists four ad events: loaded, impression, click and accepted invitation.
 */
package ad.measurement;

public enum AdEvent {
    LOADED,
    IMPRESSION,
    CLICK,
    ACCEPT_INVITATION
}
