package app.model;

import json.SerializedName;

public class UpdateInfo extends JsonModel {
    @SerializedName("")
    private String version;
    @SerializedName("")
    private String md5;
    @SerializedName("")
    private String fileName;
    @SerializedName("")
    private String description;
    @SerializedName("")
    private String url;
    @SerializedName("")
    private boolean forced;

    public String getFileName() {
        return fileName;
    }


    public String getUrl() {
        return url;
    }

}
