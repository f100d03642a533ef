package app.model;

import json.SerializedName;

public class StringArrayModel {
    @SerializedName("")
    public String[] names;
    @SerializedName("")
    public String[] values;
}
