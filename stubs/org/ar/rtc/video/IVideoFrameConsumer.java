/* Stand-in for the engine SDK's frame consumer type. */
package org.ar.rtc.video;

/** The engine's end that a custom video source feeds. */
public interface IVideoFrameConsumer {
}
