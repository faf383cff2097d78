package com.peltavel.zjdj.ui.webapp;

public interface WebAppFragment$OnOptionsHandler
{
    void handleUrl(String path);
}
