/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.velnono.manager.ui.project.model;

public class EventUpdateChat {
}
