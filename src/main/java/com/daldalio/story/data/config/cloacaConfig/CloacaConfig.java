package com.daldalio.story.data.config.cloacaConfig;

import com.google.gson.annotations.SerializedName;

public class CloacaConfig {

    @SerializedName("maxTimeForInstallInfoServices")
    public Integer maxTimeForInstallInfoServices;

    @SerializedName("installInfoServices")
    public String[] installInfoServices;

    public CloacaConfig(Integer maxTimeForInstallInfoServices, String[] installInfoServices) {
        this.maxTimeForInstallInfoServices = maxTimeForInstallInfoServices;
        this.installInfoServices = installInfoServices;
    }
}
