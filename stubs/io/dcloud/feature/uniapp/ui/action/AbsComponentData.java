/* Stand-in for the uni-app runtime, which hosts this plug-in on a device and is not served by any registry here. */
package io.dcloud.feature.uniapp.ui.action;

/** The attributes and styles a page gives a component. */
public abstract class AbsComponentData {
}
