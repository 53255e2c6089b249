package com.dravetra.tasksdk.http;

public class HttpErrorCode {
}
