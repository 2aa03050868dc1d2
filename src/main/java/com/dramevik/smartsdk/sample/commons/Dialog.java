/*
 * Shows a two-button dialog described by a Properties object, which supplies the title, the
 * message, the button label resource ids and the click callbacks.
 */
package com.dramevik.smartsdk.sample.commons;

public interface Dialog
{
    void showDialog(final Properties properties);
    
    public interface Properties
    {
        String getMessageText();
        
        int getNegativeButtonTextResId();
        
        void onNegativeClicked();
        
        void onPositiveClicked();
        
        int getPositiveButtonTextResId();
        
        String getTitleText();
    }
}
