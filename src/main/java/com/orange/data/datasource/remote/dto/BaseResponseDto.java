package com.orange.data.datasource.remote.dto;

public abstract class BaseResponseDto {
    public abstract String getStatus();
}
