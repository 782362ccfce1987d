// Stands in for the ad SDK's in-house tracking event types.
package thirdparty.scenead.sdk.track;

public enum TrackEventType { TRACK, PROFILE_SET }
