package com.orange.domain.entity.auth;

public abstract class BaseResponseEntity {
    public abstract String getStatus();
}
