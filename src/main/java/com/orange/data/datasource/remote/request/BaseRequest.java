package com.orange.data.datasource.remote.request;

public abstract class BaseRequest {
    public abstract String getAuthToken();
}
