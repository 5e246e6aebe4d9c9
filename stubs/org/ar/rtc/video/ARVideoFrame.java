/* Stand-in for the engine SDK's external video frame type. */
package org.ar.rtc.video;

/** A frame that the app pushes to the engine from an external video source. */
public class ARVideoFrame {
}
