/*
 * Browsing cell kinds for video and live content, plus NO_VALUE.
 */
package app.model;

public enum CellType {
    NO_VALUE,
    VIDEO_CELL,
    VIDEO_HEAD,
    LIVE_CELL,
    LIVE_CARD
}
