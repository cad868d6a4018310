// Stand-in for the Volcengine security SDK: the plugin base class StubPluginBase extends.
package com.volcengine.mobsecBiz.matrix;

public abstract class pgla {
}
