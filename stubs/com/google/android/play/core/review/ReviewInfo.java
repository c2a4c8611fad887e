package com.google.android.play.core.review;

/** Stand-in for Play Core's ReviewInfo, which no reachable registry serves. */
public class ReviewInfo {
}
