// Stand-in for the AnyThink SDK's ATAdInfo: the fixed ecpm and network id the project reads.
package com.anythink.core.api;

public class ATAdInfo {
    /**
     * Fixed here; AnyThink gives each ad's ecpm.
     */
    public double getEcpm() {
        return 1.0;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    @Override
    public String toString() {
        return "ATAdInfo(ecpm=" + getEcpm() + ", networkFirmId=" + getNetworkFirmId() + ")";
    }
}
