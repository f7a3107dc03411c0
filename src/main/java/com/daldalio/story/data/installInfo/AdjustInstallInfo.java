/*
 * Builds an install record labelled adjustAttribution from attribution fields, marking it organic
 * or inorganic by its source and filling the info map only in the inorganic case.
 */
package com.daldalio.story.data.installInfo;

import java.util.HashMap;

public class AdjustInstallInfo extends InstallInfo {
    public String campaign;
    public String adgroup;
    public String creative;

    /**
     * A null source throws NullPointerException, because source.equals runs while the super call's
     * arguments are being built.
     */
    public AdjustInstallInfo(final String source, final String campaign, final String adgroup, final String creative){
        super(
                "adjustAttribution",
                source.equals("Organic") ? "organic" : "inorganic",
                new HashMap<String, String>() {{
                    // A source of exactly "Organic" leaves the map empty. Any other source is
                    // always stored, and each of campaign, adgroup and creative is added only when
                    // it is not null, so source "Ads" with a null adgroup gives three keys.
                    if (!source.equals("Organic")) {
                        put("source", source);
                        if(campaign != null) put("campaign", campaign);
                        if(adgroup != null) put("adgroup", adgroup);
                        if(creative != null) put("creative", creative);
                    }
                }}
        );
        this.campaign = campaign;
        this.adgroup = adgroup;
        this.creative  = creative;
    }
}
