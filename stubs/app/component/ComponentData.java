// Stand-in for the ByteDance ugeno ad-template SDK: the data a template action carries.
package app.component;

public class ComponentData {
}
