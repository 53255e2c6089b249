package com.dravetra.tasksdk;

public final class BuildConfig {}
