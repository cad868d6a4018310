/*
 * Abstract subclass whose three methods, two of them static, all have empty bodies.
 */
package app.promo;

import com.volcengine.mobsecBiz.matrix.pgla;

public abstract class StubPluginBase extends pgla {
    public static final void Louis() {
    }

    public static final void Zeoy() {
    }

    public strictfp void Francies() {
    }
}
