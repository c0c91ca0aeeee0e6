/*
 * Stand-in for the TTVideoEngine SDK (com.ss.ttvideoengine, the closed video-player SDK of the
 * drama service): the media parameters of the strategy centre. Its only user here,
 * proguard.strategy.StrategyStateHelper, takes it and calls none of its members, so none are
 * declared.
 */
package com.ss.ttvideoengine.strategrycenter;

public class StrategyMediaParam {
}
