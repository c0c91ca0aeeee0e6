/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): what an ad shown reports. The stand-in's
 * ad comes from network id 15 at ecpm standin.ads.StandInAds.ECPM, with a fresh UUID as show id
 * and an empty encrypted-ecpm text; toString lists these fields.
 */
package com.anythink.core.api;

import standin.ads.StandInAds;

public class ATAdInfo {
    private final int networkFirmId = 15;
    private final double ecpm = StandInAds.ECPM;
    private final String showId = StandInAds.freshId();
    private final String encEcpmInfo = "";
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getShowId() {
        return showId;
    }

    public String getEncEcpmInfo() {
        return encEcpmInfo;
    }

    @Override
    public String toString() {
        return "{\"placement_id\":\"" + placementId + "\",\"network_firm_id\":" + networkFirmId
                + ",\"ecpm\":" + ecpm + ",\"show_id\":\"" + showId + "\"}";
    }
}
