package app.model;

import json.SerializedName;

public class PairModel extends JsonModel {

    @SerializedName("")
    public String title;
    @SerializedName("")
    public String content;
}
