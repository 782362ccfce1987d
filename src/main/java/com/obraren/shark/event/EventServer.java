package com.obraren.shark.event;

/**
 * Where Shark events go: the Sensors ("shence") upload service or ThinkingData.
 */
public enum EventServer {
    SENSORS,
    THINKING
}
