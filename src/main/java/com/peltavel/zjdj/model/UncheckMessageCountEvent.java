/*
 * Event object carrying a single count of unread messages.
 */
package com.peltavel.zjdj.model;

public class UncheckMessageCountEvent {
    public int unread;
}
