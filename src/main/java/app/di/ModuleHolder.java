/*
 * A stateless marker type, used through its one shared INSTANCE.
 */
package app.di;

public final class ModuleHolder implements ModuleMarker {
    public static final ModuleHolder INSTANCE = new ModuleHolder();
}
