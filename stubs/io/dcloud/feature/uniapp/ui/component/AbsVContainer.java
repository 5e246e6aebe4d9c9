/* Stand-in for the uni-app runtime, which hosts this plug-in on a device and is not served by any registry here. */
package io.dcloud.feature.uniapp.ui.component;

/** The container a component is placed in. */
public abstract class AbsVContainer {
}
