/*
 * One order log entry with id, title and a long creation timestamp.
 */
package com.peltavel.zjdj.model;

public class OrderDetailLog {
    public int id;
    public String title;
    public long created;
}
