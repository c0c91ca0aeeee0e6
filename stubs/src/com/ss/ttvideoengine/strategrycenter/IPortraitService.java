/*
 * Stand-in for the TTVideoEngine SDK (com.ss.ttvideoengine, the closed video-player SDK of the
 * drama service): the portrait service interface. Its only user here,
 * proguard.strategy.PortraitHelper, takes it and calls none of its members, so none are declared.
 */
package com.ss.ttvideoengine.strategrycenter;

public interface IPortraitService {
}
