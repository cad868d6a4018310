/*
 * An immutable serializable record of a title, subtitle, path and three playback flags plus an
 * enabled flag. One constructor is for direct use, and the other builds an instance from a
 * presence mask.
 */
package app.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class ConfigModel {
    public static final ConfigModelCompanion Companion = new ConfigModelCompanion();
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String path;
    public final boolean autoPlay;
    public final boolean loop;
    public final boolean shuffle;

    /**
     * The direct constructor fixes enabled to false and autoPlay, loop and shuffle to true.
     */
    public ConfigModel(String title, String subtitle, String path) {
        this.enabled = false;
        this.title = title;
        this.subtitle = subtitle;
        this.path = path;
        this.autoPlay = true;
        this.loop = true;
        this.shuffle = true;
    }

    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 mark enabled, title, subtitle, path, autoPlay, loop and
     * shuffle. A missing field takes its default: enabled true, title and path empty, subtitle
     * null, and the three flags false. For example, n = 3 keeps the given enabled and title values
     * and defaults the rest.
     */
    public ConfigModel(int n, boolean enabled, String title, String subtitle, String path, boolean autoPlay, boolean loop, boolean shuffle) {
        if ((n & 1) == 0) {
            this.enabled = true;
        } else {
            this.enabled = enabled;
        }
        if ((n & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((n & 4) == 0) {
            this.subtitle = null;
        } else {
            this.subtitle = subtitle;
        }
        if ((n & 8) == 0) {
            this.path = "";
        } else {
            this.path = path;
        }
        if ((n & 16) == 0) {
            this.autoPlay = false;
        } else {
            this.autoPlay = autoPlay;
        }
        if ((n & 32) == 0) {
            this.loop = false;
        } else {
            this.loop = loop;
        }
        if ((n & 64) == 0) {
            this.shuffle = false;
        } else {
            this.shuffle = shuffle;
        }
    }
}
