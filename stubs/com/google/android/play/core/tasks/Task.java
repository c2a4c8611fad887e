package com.google.android.play.core.tasks;

/** Stand-in for Play Core's Task, which no reachable registry serves: the same ended task as the Play services stand-in. */
public class Task<T> extends com.google.android.gms.tasks.Task<T> {

    public Task(boolean successful, T result) {
        super(successful, result);
    }
}
