// Stand-in for the Adjust SDK's AdjustAttribution (see Adjust).
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;

    /**
     * Sets only network from the argument, whereas the Adjust SDK's class is built without
     * arguments.
     */
    public AdjustAttribution(String network) {
        this.network = network;
    }
}
