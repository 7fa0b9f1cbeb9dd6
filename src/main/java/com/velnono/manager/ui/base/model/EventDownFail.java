/*
 * Declares an empty class whose instances carry no fields or data.
 */
package com.velnono.manager.ui.base.model;

public class EventDownFail {
}
