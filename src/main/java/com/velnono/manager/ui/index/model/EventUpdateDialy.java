package com.velnono.manager.ui.index.model;

/**
 * Posted after a daily photo log entry is added or one of its photos is deleted. Carries no data.
 */
public class EventUpdateDialy {
}
