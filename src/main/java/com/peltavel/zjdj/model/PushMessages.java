/*
 * Wrapper holding a list of push messages under one field.
 */
package com.peltavel.zjdj.model;

import java.util.List;

public class PushMessages {
    public List<PushMessage> pushMessages;
}
