package app.model;

import app.state.AppState;

/**
 * 基类, toString 输出实体的 Json 数据
 */
public class JsonModel {
    @Override
    public String toString() {
        return AppState.gson.toJson(this);
    }
}
