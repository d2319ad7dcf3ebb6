/*
 * Immutable value holding the nine content and timing fields of one broadcast audio-visual
 * tracking event, any of which may be null. copy$default builds a modified copy field by field
 * from a bit mask. equals, hashCode and toString all cover the same nine fields in declaration
 * order, so instances that are equal also hash alike.
 */
package com.cysanix.tracker.core.models;

import app.tracking.core.model.event.TrackingEvent;

import java.util.Objects;

public final class BroadcastAudioVisual implements TrackingEvent {
    public final String contentId;
    public final String contentProvider;
    public final String contentName;
    public final String contentType;
    /**
     * Lengths and content times are boxed Long, so they may be null; equals and hashCode accept
     * null as an ordinary value.
     */
    public final Long contentLength;
    /**
     * Start and end timestamps are kept as plain strings, with no parsing or format check here.
     */
    public final String startTimestamp;
    public final String endTimestamp;
    public final Long contentStartTime;
    public final Long contentEndTime;
    public BroadcastAudioVisual(String contentId, String contentProvider, String contentName, String contentType, Long contentLength, String startTimestamp, String endTimestamp, Long contentStartTime, Long contentEndTime) {
        this.contentId = contentId;
        this.contentProvider = contentProvider;
        this.contentName = contentName;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.contentStartTime = contentStartTime;
        this.contentEndTime = contentEndTime;
    }

    // Each set bit in mask takes the value from the given instance instead of the argument.
    public static BroadcastAudioVisual copy$default(BroadcastAudioVisual broadcastAudioVisual, String contentId, String contentProvider, String contentName, String contentType, Long contentLength, String startTimestamp, String endTimestamp, Long contentStartTime, Long contentEndTime, int mask) {
        // Example: mask 17 (1 + 16) keeps contentId and contentLength from the instance and takes
        // the other seven fields from the arguments. Mask 0 uses only the arguments, and mask 511
        // (all nine bits) reproduces the instance.
        String newContentId = (mask & 1) != 0 ? broadcastAudioVisual.contentId : contentId;
        String newContentProvider = (mask & 2) != 0 ? broadcastAudioVisual.contentProvider:contentProvider;
        String newContentName = (mask & 4) != 0 ? broadcastAudioVisual.contentName:contentName;
        String newContentType = (mask & 8) != 0 ? broadcastAudioVisual.contentType:contentType;
        Long newContentLength = (mask & 16) != 0 ? broadcastAudioVisual.contentLength:contentLength;
        String newStartTimestamp = (mask & 32) != 0 ? broadcastAudioVisual.startTimestamp:startTimestamp;
        String newEndTimestamp = (mask & 64) != 0 ? broadcastAudioVisual.endTimestamp:endTimestamp;
        Long newContentStartTime = (mask & 128) != 0 ? broadcastAudioVisual.contentStartTime: contentStartTime;
        Long newContentEndTime = (mask & 256) != 0 ? broadcastAudioVisual.contentEndTime:contentEndTime;
        // A new instance is returned even when every field is taken from the given instance.
        return new BroadcastAudioVisual(newContentId, newContentProvider, newContentName, newContentType, newContentLength, newStartTimestamp, newEndTimestamp, newContentStartTime, newContentEndTime);
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference returns true at once. Any other object must be a BroadcastAudioVisual
        // whose nine fields all match under Objects.equals, which counts two nulls as equal; null
        // or a different type returns false.
        if (this != object) {
            if (object instanceof BroadcastAudioVisual) {
                BroadcastAudioVisual broadcastAudioVisual = (BroadcastAudioVisual) object;
                if (!Objects.equals(this.contentId, broadcastAudioVisual.contentId) || !Objects.equals(this.contentProvider, broadcastAudioVisual.contentProvider) || !Objects.equals(this.contentName, broadcastAudioVisual.contentName) || !Objects.equals(this.contentType, broadcastAudioVisual.contentType) || !Objects.equals(this.contentLength, broadcastAudioVisual.contentLength) || !Objects.equals(this.startTimestamp, broadcastAudioVisual.startTimestamp) || !Objects.equals(this.endTimestamp, broadcastAudioVisual.endTimestamp) || !Objects.equals(this.contentStartTime, broadcastAudioVisual.contentStartTime) || !Objects.equals(this.contentEndTime, broadcastAudioVisual.contentEndTime)) {
                    return false;
                }
            } else return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = (h + fieldHash) * 31, with a null field
        // contributing 0 and the last field added without the multiply; int overflow wraps
        // silently. With every field null the result is 0; with only contentEndTime = 5L set it is
        // 5, since Long.hashCode of 5 is 5.
        String contentId = this.contentId;
        int idHash;
        idHash = (contentId != null ? contentId.hashCode() : 0) * 31;
        String contentProvider = this.contentProvider;
        int providerHash;
        providerHash = (idHash + (contentProvider != null ? contentProvider.hashCode() : 0)) * 31;
        String contentName = this.contentName;
        int nameHash;
        nameHash = (providerHash + (contentName != null ? contentName.hashCode() : 0)) * 31;
        String contentType = this.contentType;
        int typeHash;
        typeHash = (nameHash + (contentType != null ? contentType.hashCode() : 0)) * 31;
        Long contentLength = this.contentLength;
        int lengthHash;
        lengthHash = (typeHash + (contentLength != null ? contentLength.hashCode() : 0)) * 31;
        String startTimestamp = this.startTimestamp;
        int startHash;
        startHash = (lengthHash + (startTimestamp != null ? startTimestamp.hashCode() : 0)) * 31;
        String endTimestamp = this.endTimestamp;
        int endHash;
        endHash = (startHash + (endTimestamp != null ? endTimestamp.hashCode() : 0)) * 31;
        Long contentStartTime = this.contentStartTime;
        int startTimeHash;
        startTimeHash = (endHash + (contentStartTime != null ? contentStartTime.hashCode() : 0)) * 31;
        Long contentEndTime = this.contentEndTime;
        return startTimeHash + (contentEndTime != null ? contentEndTime.hashCode() : 0);
    }

    @Override
    final public String toString() {
        // Lists every field as name=value in declaration order; StringBuilder.append prints a null
        // field as the text null.
        StringBuilder sb = new StringBuilder("BroadcastAudioVisual(contentId=");
        sb.append(this.contentId);
        sb.append(", contentProvider=");
        sb.append(this.contentProvider);
        sb.append(", contentName=");
        sb.append(this.contentName);
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", contentLength=");
        sb.append(this.contentLength);
        sb.append(", startTimestamp=");
        sb.append(this.startTimestamp);
        sb.append(", endTimestamp=");
        sb.append(this.endTimestamp);
        sb.append(", contentStartTime=");
        sb.append(this.contentStartTime);
        sb.append(", contentEndTime=");
        sb.append(this.contentEndTime);
        sb.append(")");
        return sb.toString();
    }
}
