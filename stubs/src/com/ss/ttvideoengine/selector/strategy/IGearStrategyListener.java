/*
 * Stand-in for the TTVideoEngine SDK (com.ss.ttvideoengine, the closed video-player SDK of the
 * drama service): the gear-strategy listener interface. Its only user here,
 * proguard.gearstrategy.GearStrategyHelper, takes it and calls none of its members, so none are
 * declared.
 */
package com.ss.ttvideoengine.selector.strategy;

public interface IGearStrategyListener {
}
