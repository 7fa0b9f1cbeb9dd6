package com.velnono.manager.ui.index.model;

/**
 * Posted after a daily photo log entry is added. Carries no data.
 */
public class EventUpdateDialy {
}
